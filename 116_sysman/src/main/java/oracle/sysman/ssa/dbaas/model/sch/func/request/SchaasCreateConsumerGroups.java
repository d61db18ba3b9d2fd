/*
 * Runs as a job step that sets up a resource manager plan and consumer group on the referenced
 * database. It reads the plan name and base group name from the SSA/SCHAAS application metadata
 * and stores them both in job variables and in the DBSERV_CONFIG_DATA configuration. It then turns
 * the request workload's CPU attribute into a percentage of the database's CPU count, and has
 * ConsumerGroupOperation create the plan and group over a remote connection. executeStep must run
 * setTargetDetails first, because the CPU count lookup reads m_tgtInst. Each failure is logged and
 * reported through throwError, and every opened connection is closed in a finally block.
 */
package oracle.sysman.ssa.dbaas.model.sch.func.request;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.sch.SchaasFactory;
import oracle.sysman.ssa.dbaas.model.sch.api.ConsumerGroupOperation;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;

/**
 * This class creates plan and consumer group on the target database
 *
 */
public class SchaasCreateConsumerGroups extends SchaasAbstractComputeStep
{
	private static final String SSA_APP_NAME = "SSA";
	private static final String SSA_SUBTYPE_NAME = "SCHAAS";
	/**
	 * Picks which version of the SSA/SCHAAS metadata getPropValue reads, so the plan and group
	 * properties come only from this version's entry.
	 */
	private static final String SSA_VERSION = "12.1.0.5.0";
	private static final String DEFAULT_PLAN_NAME_PROP = "DEFAULT_PLAN_NAME";
	private static final String DEFAULT_GROUP_NAME_PROP = "DEFAULT_GROUP_NAME";
	/**
	 * Set by setTargetDetails and read by getCPUCount; it stays null until executeStep has run
	 * setTargetDetails.
	 */
	private TargetInstance m_tgtInst = null;

	public SchaasCreateConsumerGroups() {
		super(SchaasCreateConsumerGroups.class, true);
	}

	@Override
	public void executeStep() throws ProcedureException {
		// The order matters: createConsumerGroups reaches getCPUCount, which dereferences
		// m_tgtInst, so the target must be fetched first.
		setTargetDetails();
		createConsumerGroups();
	}

	/***
	 * @throws ProcedureException
	 * This method will fetch the max CPU from the repository and create plan and consumer groups on the target database.
	 */
	private void createConsumerGroups() throws ProcedureException {
		String dbName = this.getVariableValueAsString("REF_DB_NAME");
		String dbtype = this.getVariableValueAsString("REF_DB_TYPE");
		this.printHeader("Database Details");
		this.writeDebugMsgToJobLog("\nDatabase Name: " + dbName);
		this.writeDebugMsgToJobLog("\nDatabase Type: " + dbtype);
		this.printHeader("Create Consumer Groups");
		this.writeDebugMsgToJobLog("\nAbout to fetch remote database connection");
		// This connection is opened before the try block, but the finally block there still closes
		// it once work starts.
		Connection conn = getConnection(dbName, dbtype);
		Variable<ConfigData> configData_var = this.getExecData().getVar("DBSERV_CONFIG_DATA");
		ConfigData configData = configData_var.getValue();
		this.writeDebugMsgToJobLog("\nFetched remote database connection successfully");
		try {
			String planName = this.getPropValue(DEFAULT_PLAN_NAME_PROP);
			this.writeDebugMsgToJobLog("\nPlan name that will be used: "+planName);
			this.setVariableValue("PLAN_NAME", planName);
			setStringValueToDPVariable(configData,"EM_RSC_PLAN_NAME",planName);
			String groupName = this.getPropValue(DEFAULT_GROUP_NAME_PROP);
			// The request id suffix gives each request its own group, e.g. base "GRP" with request
			// 42 gives "GRP_42".
			groupName = groupName + "_" + this.getRequestData().getRequestId();
			this.setVariableValue("CONSUMER_GROUP_NAME", groupName);
			setStringValueToDPVariable(configData,"EM_RSC_GROUP_NAME",groupName);
			// The config data is written back after both names are set, so the variable holds the
			// updated plan and group values.
			configData_var.setValue(configData);
			this.writeDebugMsgToJobLog("\nConsumer group that will be used: "+groupName);
			long cpuMax = getCpuMaxUtilization();
			// The long is narrowed to int, and a result of 0 becomes 1, e.g. 0.004 CPUs on 8 gives
			// 0.05%, rounded to 0, then raised to 1.
			int cpuUtilzation = (int)cpuMax;
			cpuUtilzation = (cpuUtilzation == 0?1:cpuUtilzation);
			this.writeDebugMsgToJobLog("\nAmount of CPU Utilization allocated: "+cpuUtilzation+"\n");
			List<String> schemaList = getSchemaList(this.getVariableValueAsString("CREATE_SCHEMA_OPTION"));
			// The output writer comes from the repository connection getConn(), not from the
			// target connection passed to createPlanAndConsumerGroups.
			ConsumerGroupOperation oper = new ConsumerGroupOperation(planName, groupName, this.getExecutionContext().getOutputWriter(getConn()), cpuUtilzation,schemaList);
			oper.createPlanAndConsumerGroups(conn);
		} catch (SQLException e) {
			this.getLogger().severe("Unable to fetch the group and plan name from repository. "+e.getMessage(),e);
			this.throwError("Unable to fetch the group and plan name from repository "+e.getMessage());
		} catch (IOException e) {
			this.getLogger().severe("Unable to fetch the writer object. "+e.getMessage(),e);
			this.throwError("Unable to fetch the writer object. "+e.getMessage());
		} catch (ProvAppIllegalDataFormatException e) {
			this.getLogger().severe("Schema name in incorrect format. "+e.getMessage(),e);
			this.throwError("Schema name in incorrect format. "+e.getMessage());
		} catch(LockedVariableException e) {
			this.getLogger().severe("Unable to set the value for the dp variable. "+e.getMessage(),e);
			this.throwError("Unable to set the value for the dp variable. "+e.getMessage());
		} finally {
			JDBCUtil.close(conn);
		}
	}

	/**
	 * @param configData
	 * @param variableName
	 * @param value 
	 * @throws LockedVariableException 
	 */
	private void setStringValueToDPVariable(ConfigData configData,
			String variableName, String value) throws LockedVariableException {
		// A null config or name makes this a no-op. Variables whose value is null are also
		// skipped, so only existing scalar values are changed.
		if(null != configData && null != variableName) {
			Variable<?> DPVar = configData.getVar(variableName);
			if(null != DPVar.getValue()) {
				ScalarValue scalarvalue = (ScalarValue)DPVar.getValue();
				if(null != scalarvalue) {
					// The variable is unlocked before the value is set; a locked variable would
					// raise LockedVariableException, which the caller reports.
					DPVar.unlock();
					scalarvalue.setActualValue(value);
				}
			}
		}
	}
	
	/**
	 * @return Amount of CPU Utilization allocated.
	 * @throws ProcedureException
	 */
	private long getCpuMaxUtilization() throws ProcedureException {
		// Stays 0 when the workload has no CPU attribute; the caller then turns 0 into 1.
		long value= 0;
		try {
			double cpucount = getCPUCount();
			WorkLoad wl = WorkLoadFactory.instance().fetchWorkLoadForRequest(getConn(), this.getRequestData().getRequestId().longValue(),
					EMExecutionContext.getExecutionContext().getLocale());
			// Every attribute is visited, so if more than one is named CPU, the last one decides
			// the value.
			for (ResourceAttribute attr: wl.getAttributes()){
				String attrValue = attr.getValue();
				if (attrValue != null){
					// Commas are stripped so that grouped numbers such as "1,200" parse as 1200.
					attrValue= attrValue.replace(",", "");

				}
				if (attr.getName().equals(("CPU")))
				{
					// The workload CPU is turned into a percentage of the database CPU count, e.g.
					// "2" on 8 CPUs gives 2/8*100 = 25.0, rounded to 25.
					Double threshvalue = Double.parseDouble(attrValue)/cpucount*100;
					value = Math.round(threshvalue);
				}
			}
		} catch (SQLException e) {
			this.getLogger().severe("Unable to fetch the max cpu utilization from repository. "+e.getMessage(),e);
			this.throwError("Unable to fetch the max cpu utilization from repository. "+e.getMessage());
		}
		return value;
	}

	/**
	 * Opens a separate connection to the same target as REF_DB_NAME/REF_DB_TYPE and closes it in
	 * finally. A SQLException is logged at info level and rethrown, so getCpuMaxUtilization
	 * reports it.
	 */
	private double getCPUCount () throws SQLException,ProcedureException {
		double count=0;
		Connection cpuConn = null;
		try {
			cpuConn = getConnection(m_tgtInst.getName(), m_tgtInst.getType());
			count = DatabasePoolFactory.instance().getCPUForDb(cpuConn);
			this.writeDebugMsgToJobLog("\nDatabase cage count is: "+count);
		} catch (SQLException e) {
			this.getLogger().info("Exception while fetching CPU for " + m_tgtInst.getName()+ ". "
					+ e.getMessage(), new Object[] { e });
			throw e;
		} finally {
			JDBCUtil.close(cpuConn);
		}
		return count;
	}

	/**
	 * Looks up the target instance for REF_DB_NAME/REF_DB_TYPE and logs its display names. On a
	 * TargetException it reports a fixed message asking that the target still be managed.
	 */
	private void setTargetDetails () throws ProcedureException {
		String m_targetName = this.getVariableValueAsString("REF_DB_NAME");
		String m_targetType =this.getVariableValueAsString("REF_DB_TYPE");
		try {
			m_tgtInst = TargetManager.getInstance().getTargetInstance(m_targetName, m_targetType);
			this.writeDebugMsgToJobLog("\n----------------------------------------------------------------------\n");
			this.writeDebugMsgToJobLog("\t\t\tTarget Details");
			this.writeDebugMsgToJobLog("\n----------------------------------------------------------------------\n");
			this.writeDebugMsgToJobLog("Database name: "+m_tgtInst.getDisplayName());
			this.writeDebugMsgToJobLog("Database type: "+m_tgtInst.getTypeDisplayName());
		} catch (TargetException e) {
			this.getLogger().severe("Exception occured while fetching target details..."+e.getMessage(), e);
			this.throwError("Unable to fetch target details from Repostiroy. Please ensure it is still available and managed by Enterprise Manager.");
		}

	}

	/**
	 * @param dbName
	 * @param dbtype
	 * @return the remote database connection
	 * @throws ProcedureException
	 */
	private Connection getConnection(String dbName, String dbtype) throws ProcedureException {
		// Uses the step's database credential reference. All three failure types are logged and
		// reported the same way, and conn stays null if createConnection fails.
		RemoteDatabaseConnection rconn = SchaasFactory.instance().getRemoteDatabaseConnection(dbName, dbtype, this.getDbCredRef());
		Connection conn = null;
		try {
			conn = rconn.createConnection();
		} catch (SQLException e) {
			this.getLogger().severe("Unable to fetch the remote database connection."+e.getMessage(), e);
			this.throwError("Unable to fetch the remote database connection."+e.getMessage());
		} catch (TargetException e) {
			this.getLogger().severe("Unable to fetch the remote database connection."+e.getMessage(), e);
			this.throwError("Unable to fetch the remote database connection."+e.getMessage());
		} catch (EMCredentialException e) {
			this.getLogger().severe("Unable to fetch the remote database connection."+e.getMessage(), e);
			this.throwError("Unable to fetch the remote database connection."+e.getMessage());
		}
		return conn;
	}

	/**
	 * @param propName
	 * @return property value
	 * @throws ProcedureException
	 */
	private String getPropValue(String propName) throws ProcedureException {
		// Walks the metadata chain: the SSA application with subtype SCHAAS, then version
		// SSA_VERSION, then the named property, returned as a string. A failure at any level is
		// reported through throwError.
		String value = null;
		try {
			ProvAppMetadataHandlerManager mgr = ProvAppAdapterFactory.instance(
					getConn()).getMetadataManager();
			ProvAppMetadataDetails details = mgr.getApplicationMetadata(SSA_APP_NAME,SSA_SUBTYPE_NAME);
			ProvAppVersionProperties versionProps = details.getVersion(SSA_VERSION);
			value = versionProps.getProperty(propName).getPropertyValueAsString();
		} catch (SQLException e) {
			this.getLogger().severe("Unable to fetch the metdata property '"+propName+"'. "+e.getMessage(),e);
			this.throwError("Unable to fetch the metdata property '"+propName+"'. "+e.getMessage()+e.getMessage());
		} catch (ProvAppMetadataNotFoundException e) {
			this.getLogger().severe("Unable to fetch the metdata property '"+propName+"'. "+e.getMessage(),e);
			this.throwError("Unable to fetch the metdata property '"+propName+"'. "+e.getMessage()+e.getMessage());
		} catch (ProvAppIllegalDataFormatException e) {
			this.getLogger().severe("Unable to fetch the metdata property '"+propName+"'. "+e.getMessage(),e);
			this.throwError("Unable to fetch the metdata property '"+propName+"'. "+e.getMessage()+e.getMessage());
		}
		return value;
	}
}
