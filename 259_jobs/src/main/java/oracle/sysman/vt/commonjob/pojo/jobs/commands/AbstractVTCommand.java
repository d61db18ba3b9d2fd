package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sql.CLOB;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.metadata.SwlibMetadataHandlingException;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationErrorCodes;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.IntegrationManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.sync.GuestVM;
import oracle.sysman.vt.ovm.integration.client.EMOVMIntegrationContextUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.log4j.Category;

public abstract class AbstractVTCommand implements CommandExecutor {
	protected String m_sName;
	protected CommandManager m_oManager;
	protected Connection m_oConnection;
	protected static final Category LOGGER = Category.getInstance("em.vt_jobs");

	public static final String CHK_LOG = "Check log for more details.";
	public static final String LINE_SEPARATOR = System
			.getProperty("line.separator");
	
	// ovm utility contants
	public static final String VT_TARGET_TYPE_OVM_MANAGER = "oracle_vm_manager";
	
	public static final String OVM_GUID_FROM_UUID_SQL = "select t.target_guid as TARGET_GUID from mgmt_target_properties p,mgmt_targets t where t.target_type=? and t.target_guid=p.target_guid and p.property_name = ? and p.property_value= ?";
	public static final String GVM_TARGET_NAME_FROM_UUID_SQL = "select t.target_name as TARGET_NAME from mgmt_target_properties p,mgmt_targets t where t.target_type=? and t.target_guid=p.target_guid and p.property_name = ? and p.property_value= ?";

	private static final String ORACLE_VM_MANAGER_SQL = "select target_guid, target_name from mgmt_targets where target_name = ? and target_type = ?";
	private static final String ORACLE_VM_ZONE_SQL = "select parent_target_guid, parent_target_name from vt_zone_ovm_manager_assoc where target_name = ? and target_type = ?";
	private static final String ORACLE_VM_SERVER_POOL_SQL = "select povm_manager_target_guid, povm_manager_target_name from VT_VSP_FLAT_ASSOC_NOSTATUS where target_name = ? and target_type = ?";
	private static final String ORACLE_VM_SERVER_SQL = "select povm_manager_target_guid, povm_manager_target_name from VT_VS_FLAT_ASSOC_NOSTATUS where target_name = ? and target_type = ?";
	private static final String ORACLE_VM_GUEST_SQL = "select povm_manager_target_guid, povm_manager_target_name from VT_GVM_FLAT_NO_STATE_ASSOC where target_name = ? and target_type = ?";

	protected AbstractVTCommand() {
	};

	protected String getCommandName() {
		return m_sName;
	}

	protected Connection getConnection() {
		return m_oConnection;
	}

	protected CommandManager getCommandManager() {
		return m_oManager;
	}

	public String getJobId() {
		return m_oManager.getJobId();
	}

	public String getExecutionId() {
		return m_oManager.getExecutionId();
	}

	/**
	 * Returns the name of the job
	 */
	public String getJobName() {
		return m_oManager.getJobName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * oracle.sysman.emSDK.job.CommandExecutor#executeCommand(java.lang.String,
	 * java.util.HashMap, oracle.sysman.emSDK.job.CommandManager)
	 */
	public final int[] executeCommand(String commandName, HashMap cmdParams,
			CommandManager manager) {
		// Every command runs through this template: the name and manager are recorded, the job
		// context is set, a connection is taken from the security context, and the subclass hook
		// runs. The connection is always closed on the way out, so subclasses must not keep it or
		// use it after executeVTCommand returns.
		try {
			m_sName = commandName;
			m_oManager = manager;

			// set job context
			EMJobInfoContext.setContext(manager.getJobId(), manager.getJobName());

			// get connection from security context
			try {
				m_oConnection = EMSecurityContext.getConnection();
			} catch (SQLException sqe) {
				LOGGER.error("Error extracting connection for the job. ["
						+ sqe.getMessage() + "]", sqe);
				// Returned when no repository connection can be obtained; no subclass command runs
				// in that case. The finally block still executes, but m_oConnection may still hold
				// whatever an earlier call left in it, so it is closed again.
				return new int[] { 4, 7 };
			}

			// The subclass result is returned unchanged as the job status array. The connection is
			// closed only after it has been computed.
			return executeVTCommand(cmdParams);
		}

		// close the connection when done
		finally {
			if (m_oConnection != null) {
				try {
					m_oConnection.close();
				} catch (SQLException sqle) {
					LOGGER.warn(
							"Error while trying to close job owner connection",
							sqle);
				}
			}
		}
	}

	/**
	 * Implemented by each concrete command. When it runs, m_sName, m_oManager and m_oConnection
	 * are all set, and the connection stays open until this call returns.
	 */
	protected abstract int[] executeVTCommand(HashMap cmdParams);

	protected boolean writeOutput(Map<String, String> msgs) {
		if (msgs != null)
			for (String key : msgs.keySet())
				writeOutput(key + "=>" + msgs.get(key));
		return true;
	}

	protected boolean writeOutput(OVMBean bean) {
		if (bean != null) {
			writeOutput(bean.getJobs());
		}
		return true;
	}

	protected boolean writeOutput(OVMJobResult result) {
		if (result != null) {
			writeOutput(result.getJobs());
		}
		return true;
	}

	protected boolean writeOutput(List<String> msg) {
		if (msg != null)
			for (String str : msg) {
				writeOutput(str);
			}
		return true;
	}

	protected boolean writeOutput(String output) {
		if (output == null) {
			return true;
		}

		// obtain output writer from the command manager and write to the stream
		Writer outputWriter = null;
		try {
			// A new writer is obtained for every line, then closed and committed. Each call
			// therefore becomes visible in the job output by itself, at the cost of one commit per
			// line.
			outputWriter = m_oManager.getOutputWriter(m_oConnection);
			if (null == outputWriter) {
				LOGGER.error("output writer is null");
				// Returns false without throwing; callers that ignore the return value simply lose
				// the line.
				return false;
			}
			outputWriter.write(output);
			outputWriter.write(System.getProperty("line.separator"));
		} catch (SQLException sqle) {
			LOGGER.error("Error writing job output writer", sqle);
			return false;
		} catch (IOException ioe) {
			LOGGER.error("Error extracing job output writer.", ioe);
			return false;
		}
		// close and flush output stream
		finally {
			try {
				if (outputWriter != null) {
					outputWriter.close();
					// The commit follows the close, so the text the writer buffered is in the
					// repository before it is committed. The commit also covers any other
					// uncommitted work on the same job connection.
					m_oConnection.commit();
				}
			} catch (SQLException sqle) {
				LOGGER.error("Error commiting output writer", sqle);
				return false;
			} catch (IOException ioe) {
				LOGGER.error("Error closing job output writer", ioe);
				return false;
			}
		}

		return true;
	}

	protected boolean writeError(String error, Exception ex) {
		// The exception part is written only if the text part succeeded, because && stops at the
		// first false.
		return writeError(error) && writeError(ex);
	}

	protected boolean writeError(Exception ex) {
		// OVM job details are written to the output stream before the message goes to the error
		// stream. The exception itself and its direct cause are checked, but nothing deeper in the
		// chain.
		if (ex instanceof EMOVMCommunicationServiceException) {
			EMOVMCommunicationServiceException ovmex = (EMOVMCommunicationServiceException) ex;
			writeOutput(ovmex.getJobs());
		} else if (ex.getCause() instanceof EMOVMCommunicationServiceException) {
			EMOVMCommunicationServiceException ovmex = (EMOVMCommunicationServiceException) ex
					.getCause();
			writeOutput(ovmex.getJobs());
		}
		// ex must not be null, since getCause and getMessage are called on it. A null message
		// writes nothing and returns true.
		return writeError(ex.getMessage());
	}

	protected boolean writeError(String error) {
		if (error == null) {
			return true;
		}

		// obtain error writer from the command manager and write to the stream
		Writer errorWriter = null;
		try {
			errorWriter = m_oManager.getErrorWriter(m_oConnection);
			// Unlike writeOutput, there is no null check on the writer here.
			errorWriter.write(error);
			errorWriter.write(System.getProperty("line.separator"));
		} catch (SQLException sqle) {
			LOGGER.error("Error writing job error writer", sqle);
			return false;
		} catch (IOException ioe) {
			LOGGER.error("Error extracing job error writer.", ioe);
			return false;
		}
		// close and flush error stream
		finally {
			try {
				if (errorWriter != null) {
					errorWriter.close();
					// Committed after the close, in the same way as the output writer.
					m_oConnection.commit();
				}
			} catch (SQLException sqle) {
				LOGGER.error("Error commiting error writer", sqle);
				return false;
			} catch (IOException ioe) {
				LOGGER.error("Error closing job error writer", ioe);
				return false;
			}
		}

		return true;
	}

	/**
	 * Method to find the Oracle_VM_Manager corresponding to a specified target.
	 * The specified target can be an Oracle_VM_Zone, Oracle_VM_Server_Pool,
	 * Oracle_VM_Server or a Oracle_VM_Guest. If the target type is not
	 * supported, an exception is thrown. If the OVM Manager's name is not
	 * found or the lookup fails, null is returned.
	 * 
	 * @param targetName
	 *            Name of the target PoVM* target
	 * @param targetType
	 *            Type of the target
	 * @return String OVM Manager Name
	 * @throws TargetException
	 * @throws Exception
	 */
	public String getOvmManagerName(String targetName, String targetType)
			throws TargetException, Exception {
		// Maps each supported type to a query whose second column holds the manager name. For the
		// manager type itself this is just its own target_name.
		String sql = null;

		// determine the SQL we should be executing
		if (VT_TARGET_TYPE_OVM_MANAGER.equals(targetType)) {
			sql = ORACLE_VM_MANAGER_SQL;
		} else if ("oracle_vm_zone".equals(targetType)) {
			sql = ORACLE_VM_ZONE_SQL;
		} else if ("oracle_vm_server_pool".equals(targetType)) {
			sql = ORACLE_VM_SERVER_POOL_SQL;
		} else if ("oracle_vm_server".equals(targetType)) {
			sql = ORACLE_VM_SERVER_SQL;
		} else if ("oracle_vm_guest".equals(targetType)) {
			sql = ORACLE_VM_GUEST_SQL;
		}

		// could not find a SQL for this target, fail operation
		if (sql == null) {
			// An unknown type fails fast. A supported type that has no row, or a query error,
			// returns null instead.
			throw new Exception("Unsupported target type " + targetType);
		}

		// execute query against repository
		String ovmmName = null;
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		try {
			pStmt = m_oConnection.prepareStatement(sql);
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			rSet = pStmt.executeQuery();
			if (rSet != null && rSet.next()) {
				// Only the first row is used. Column 2 is the name; column 1, the guid, is not
				// read.
				ovmmName = rSet.getString(2);
			}
		} catch (Exception e) {
			// The failure is reported to the job error stream and the log, but it is swallowed so
			// the job can go on without a manager name.
			String msg = "Error retrieving the OVM Manager name for "
					+ targetName + "(" + targetType + ")";
			writeError(msg + "[" + e.getMessage() + "]");
			LOGGER.warn(msg, e);

			// DO NOT FAIL JOB -- OVM MANAGER IS NOT CRITICAL
			// return null manager name
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}

		return ovmmName;
	}

	/**********************************************************
	 * 
	 * UTILITY METHODS TO AID IN OVM JOBS
	 * 
	 *********************************************************/

	/**
	 * Method to find a target property with given name corresponding to
	 * specified target's type
	 * 
	 * @param targetName
	 *            Name of the target PoVM* target
	 * @param targetType
	 *            Type of the target
	 * @param propertyName
	 *            Property name
	 * @return String target's proper value
	 * @throws TargetException
	 * @throws Exception
	 */
	public String getTargetProperty(String targetName, String targetType,
			String propertyName) throws TargetException, Exception {
		TargetManager targetManager = TargetManager.getInstance();
		if (targetManager == null) {
			throw new Exception("Error getting target manager");
		}

		// A missing target is reported by TargetManager through its own exception; the result is
		// not checked for null here.
		TargetInstance tInst = targetManager.getTargetInstance(targetName,
				targetType);
		String propertyValue = tInst.getProperty(propertyName);

		return propertyValue;
	}

	/**
	 * Method to find a target guid (Raw(16) string) corresponding to specified
	 * target's type
	 * 
	 * @param targetName
	 * @param targetType
	 * @return
	 * @throws TargetException
	 * @throws Exception
	 */
	public String getTargetGuid(String targetName, String targetType)
			throws TargetException, Exception {
		String retString = null;

		EntityManager entityManager = EntityManager.instance();
		if (entityManager == null) {
			throw new Exception("Error getting Entity Manager.");
		}

		ManageableEntity entity = new ManageableEntity(targetType, targetName);
		if (entity == null) {
			throw new Exception("Error getting ManageableEntity.");
		}

		// Resolved on the job's own connection, so this method works only while a command is
		// executing.
		retString = entityManager.getEntityGuid(m_oConnection,
				entity);
		return retString;
	}

	/**
	 * Returns ovm manager's name from VT VIEW
	 * 
	 * @param targetGuid
	 * @return
	 */
	protected String getOvmManagerNameFromVTView(String targetGuid) {
		String ovmmName = null;
		PreparedStatement pStmt = null;
		ResultSet rSet = null;

		try {
			// The guid is bound as a hex string and turned into RAW by HEXTORAW, so callers pass
			// the 32-character hex form. Only guest VM rows appear in this view.
			String sql = "select POVM_MANAGER_TARGET_NAME from VT_GVM_FLAT_NO_STATE_ASSOC where TARGET_GUID = HEXTORAW(?)";

			pStmt = m_oConnection.prepareStatement(sql);
			pStmt.setString(1, targetGuid);
			rSet = pStmt.executeQuery();
			if (rSet != null && rSet.next()) {
				ovmmName = rSet.getString(1);
			}
		} catch (Exception e) {
			// Errors are reported and swallowed, and null is returned, the same as when no row
			// matches.
			writeError("Error retrieving the OVM Manager name for GVM Guid"
					+ targetGuid);
			LOGGER.error(
					"Error retrieving the OVM Manager name for GVM Guid"
							+ targetGuid, e);
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}

		return ovmmName;
	}

	/**
	 * Sets integration context for read call
	 * 
	 * @param targetName
	 * @param targetType
	 * @throws EMOVMCommunicationServiceException
	 */
	protected void setOMSReadContext(String targetName, String targetType)
			throws EMOVMCommunicationServiceException {
		EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
	}

	/**
	 * Sets integration context and other parameters necessary for performing a
	 * wite operation
	 * 
	 * @param targetName
	 * @param targetType
	 * @throws EMOVMCommunicationServiceException
	 */
	protected void setOMSWriteContext(String targetName, String targetType)
			throws EMOVMCommunicationServiceException {
		// Passed as false: this is the plain, non-sync write context.
		boolean isSyncOperation = false;
		EMOVMIntegrationContextUtil.setOMSWriteContext(targetName, targetType,
				getConnection(), isSyncOperation);
	}

	/**
	 * Sets integration context and other parameters necessary for performing an
	 * async write operation
	 * 
	 * @param targetName
	 * @param targetType
	 * @throws EMOVMCommunicationServiceException
	 */
	protected void setOMSWriteContextAsync(String targetName, String targetType)
			throws EMOVMCommunicationServiceException {
		setOMSWriteContextAsync(targetName, targetType, false);
	}

	/**
	 * Sets integration context and other parameters necessary for performing an
	 * async write operation over command channel
	 * 
	 * @param targetName
	 * @param targetType
	 * @throws EMOVMCommunicationServiceException
	 */
	protected void setOMSWriteContextAsyncCommandChannel(String targetName,
			String targetType) throws EMOVMCommunicationServiceException {
		setOMSWriteContextAsync(targetName, targetType, true);
	}

	/**
	 * Sets integration context and other parameters necessary for performing an
	 * async write operation
	 * 
	 * @param targetName
	 * @param targetType
	 * @param commandChannel
	 * @throws EMOVMCommunicationServiceException
	 */
	private void setOMSWriteContextAsync(String targetName, String targetType,
			boolean commandChannel) throws EMOVMCommunicationServiceException {

		// obtain EMD URL of the target
		String emdUrl = null;
		try {
			// The agent URL is looked up first, because the async context needs it to route the
			// call. A missing target gives null, not an error.
			emdUrl = getEmdUrl(targetName, targetType);
		} catch (SQLException sqe) {
			LOGGER.warn("Failed to get EMD URL for " + targetName + ":" + targetType, sqe);
			// Only a repository failure is turned into an OVM communication error, with code 1047,
			// so callers deal with a single exception type.
			throw new EMOVMCommunicationServiceException(
					1047,
					EMOVMCommunicationErrorCodes.messageFormatWithParams(
							"Error while getting emd url for {0}:{1}", new Object[] {targetName, targetType}));
		}

		boolean isSyncOperation = false;
		// The current step id ties the async write back to this job step. commandChannel chooses
		// between the normal and the command-channel path.
		EMOVMIntegrationContextUtil.setOMSWriteAsyncContext(targetName,
				targetType, getConnection(), getCommandManager().getStepId(),
				commandChannel, emdUrl, isSyncOperation);
	}

	/**
	 * Sets integration context and other parameters necessary for performing a
	 * wite operation
	 * 
	 * @param targetName
	 * @param targetType
	 * @param allowWriteOperationsForExalogic
	 * @throws EMOVMCommunicationServiceException
	 */
	protected void setOMSWriteContext(String targetName, String targetType,
			boolean allowWriteOperationsForExalogic)
			throws EMOVMCommunicationServiceException {
		// The flag is passed straight through as the final argument. Here it stands in the same
		// position that the single-argument overload fills with isSyncOperation=false.
		EMOVMIntegrationContextUtil.setOMSWriteContext(targetName,
				targetType, getConnection(),
				allowWriteOperationsForExalogic);
	}

	/**
	 * Method to get an instance of Integration Manager Class from
	 * EMOVMIntegrationService
	 * 
	 * @param managerId
	 *            Id of the IntegrationManager to be fetched
	 * @return IntegrationManager
	 * @throws EMOVMCommunicationServiceException
	 */
	public IntegrationManager getIntegrationManager(String managerId)
			throws EMOVMCommunicationServiceException {
		IntegrationManager intgMgr = EMOVMIntegrationService.getInstance()
				.getManagerById(managerId);

		return intgMgr;
	}

	public void printEntities(ManageableEntity[] entities) {
		if (entities == null || entities.length == 0) {
			return;
		}

		for (ManageableEntity entity : entities) {
			writeOutput(entity.getName() + "  ,  " + entity.getType());
		}
	}

	public void printGvmList(List<GuestVM> gvmList) {
		// An empty or null list writes nothing at all.
		if (gvmList == null || gvmList.size() == 0) {
			return;
		}
		for (GuestVM gvm : gvmList) {
			String parentPool = gvm.getParentPoolName();
			String parentServer = gvm.getParentServerName();
			String msg = gvm.getName();

			String parentPoolMsg = "";
			String parentServerMsg = "";
			boolean needBracket = false;
			if (parentPool != null) {
				parentPoolMsg = "Virtual server pool=" + parentPool;
				needBracket = true;
			}
			if (parentServer != null) {
				parentServerMsg = "Virtual server=" + parentServer;
				needBracket = true;
			}
			// The brackets are added only when a pool or a server is known. With both known the
			// result reads like "vm1 (Virtual server pool=p1  Virtual server=s1)"; with only a
			// server there are extra leading spaces.
			if (needBracket) {
				msg += " (" + parentPoolMsg + "  " + parentServerMsg + ")";
			}
			writeOutput(msg);
		}
	}

	/**
	 * Convenience method to add scalar job params
	 * 
	 * @param paramName
	 * @param paramValue
	 * @throws SQLException
	 */
	protected void addScalarParam(String paramName, String paramValue)
			throws SQLException {
		getCommandManager().addJobParams(
				new Parameter[] { new Parameter(paramName, paramValue) });
	}

	/**
	 * Convenience method to add vector job params
	 * 
	 * @param vectorParamName
	 * @param vectorParamValue
	 * @throws SQLException
	 */
	protected void addVectorParams(String vectorParamName,
			Collection<String> vectorParamValue) throws SQLException {
		// An empty collection adds no parameter at all, rather than an empty vector.
		if (vectorParamValue == null || vectorParamValue.size() == 0) {
			LOGGER.debug("addVectorParams: Empty param list for param name "
					+ vectorParamName);
			return;
		}
		addVectorParams(vectorParamName, vectorParamValue
				.toArray(new String[0]));
	}

	/**
	 * Convenience method to add vector job params
	 * 
	 * @param vectorParamName
	 * @param vectorParamValue
	 * @throws SQLException
	 */
	protected void addVectorParams(String vectorParamName,
			String[] vectorParamValue) throws SQLException {
		getCommandManager().addJobParams(
				new Parameter[] { new Parameter(vectorParamName,
						vectorParamValue) });
	}

	/**
	 * Obtains a ComponentState based on the given component type and sub-type.
	 * 
	 * @param componentType
	 * @param componentSubType
	 * @return The component state
	 * @throws SwlibMetadataHandlingException
	 */
	protected ComponentState getComponentState(String componentType,
			String componentSubType) throws SwlibMetadataHandlingException {

		// obtain the provisioning component type from a String
		ComponentType compType = ComponentType.fromInternalName(componentType);

		try {

			// obtain component sub type
			ComponentSubtype subType = compType
					.getSubtypeFromInternalName(componentSubType);
			ComponentState compState = new ComponentState(compType, subType);

			return compState;

		} catch (ComponentException ce) {
			// The component error is wrapped so that callers see only the swlib metadata
			// exception. An unknown componentType is not caught here.
			throw new SwlibMetadataHandlingException(ce);
		}
	}

	/**
	 * Returns a valid template name
	 * 
	 * @param gvmName
	 * @return Valid template name string
	 */
	protected String getValidTemplateName(String gvmName) {
		// maximum template name length
		int maxLength = 60;

		// The name comes only from the current time, with milliseconds, for example
		// "Template_2020-01-02_03-04-05-6". gvmName and maxLength do not affect the result.
		String templateName = "Template_"
				+ new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.ENGLISH)
						.format(new Date());
		return templateName;
	}

	/**
	 * Sets the software library provisioning context for the current caller
	 * 
	 * @throws SQLException
	 */
	protected void setSwLibContext() throws SQLException {

		// The execution context is captured when the provider is built. Each call to
		// getRepositoryConnection asks that context for a connection, and on failure it returns
		// null after writing an error.
		ProvisionContext provContext = new ProvisionContext() {

			private EMExecutionContext emContext = EMExecutionContext
					.getExecutionContext();

			@Override
			public Connection getRepositoryConnection() {
				Connection conn = null;
				try {
					conn = emContext.getConnection();
				} catch (SQLException se) {
					writeError("A SQLException occurred while getting the connection");
					LOGGER.error(
							"A SQLException occurred while getting the connection",
							se);
				}
				return conn;
			}

			@Override
			public String getCallerUsername() {
				return emContext.getEMUser();
			}

			@Override
			public void setRollbackOnly() {
			}
		};

		// The context remains set until clearSwLibContext is called, so the two calls should be
		// paired by the caller.
		ProvisioningRequest.setContext(provContext);
	}

	/**
	 * Clears the software library provisioning context
	 */
	protected void clearSwLibContext() {
		ProvisioningRequest.clearContext();
	}

	/**
	 * Gets the EMD URL of the specified target
	 * 
	 * @param targetName
	 *            Name of the target
	 * @param targetType
	 *            OMS type of the target
	 * @return String EMD URL
	 * @throws SQLException
	 */
	protected String getEmdUrl(String targetName, String targetType)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {

			Connection conn = getConnection();

			stmt = conn
					.prepareStatement("SELECT emd_url from mgmt_targets  WHERE target_name = ? and target_type = ?");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();

			// No row gives null; a SQL error propagates to the caller.
			if (!rs.next())
				return null;

			return rs.getString(1);

		} finally {
			JDBCUtil.close(stmt, rs);
		}

	}
	
	/** Gets the owner of the specified target
	 * @param targetName
	 * @param targetType
	 * @return target owner
	 * @throws SQLException
	 */
	protected String getTargetOwner(String targetName, String targetType)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try {
			
			Connection conn = getConnection();
			
			stmt = conn
					.prepareStatement("SELECT owner from mgmt_targets  WHERE target_name = ? and target_type = ?");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			
			// No row gives null; a SQL error propagates to the caller.
			if (!rs.next())
				return null;
			
			return rs.getString(1);
			
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Method to retrieve a large parameter from the job command manager as a
	 * String
	 * 
	 * @param parameterName
	 * @return String value of the large parameter
	 * @throws SQLException
	 */
	protected String getLargeParameterAsString(String parameterName)
			throws SQLException {
		CLOB largeParam = JobManager.instance().getLargeParameter(
				getConnection(), getCommandManager().getJobId(),
				getCommandManager().getExecutionId(), parameterName);
		// The whole CLOB is read into one String. CLOB positions start at 1, and a length above
		// Integer.MAX_VALUE would be truncated by the cast.
		if (largeParam != null)
			return largeParam.getSubString(1, (int) largeParam.length());
		else
			return null;
	}

	protected String getOVMManagerTargetGuidFromUuid(String uuid)
			throws SQLException {
		String targetGuid = null;
		PreparedStatement stmt = null;
		ResultSet rSet = null;
		try {
			// These uuid lookups use the execution context's connection, not the job connection
			// the other queries use.
			Connection conn = EMExecutionContext.getExecutionContext()
					.getConnection();

			stmt = conn.prepareStatement(OVM_GUID_FROM_UUID_SQL);
			stmt.setString(1, VT_TARGET_TYPE_OVM_MANAGER);
			// The uuid is matched against the OVMTargetUuid target property; only the first
			// matching guid is returned, or null.
			stmt.setString(2, "OVMTargetUuid");
			stmt.setString(3, uuid);

			rSet = stmt.executeQuery();
			if (rSet.next()) {
				targetGuid = rSet.getString("TARGET_GUID");
			}

		} finally {
			JDBCUtil.close(stmt, rSet);
		}
		return targetGuid;
	}

	protected String getGVMTargetNameFromUuid(String uuid) throws SQLException {
		String targetName = null;
		PreparedStatement stmt = null;
		ResultSet rSet = null;
		try {
			Connection conn = EMExecutionContext.getExecutionContext()
					.getConnection();

			stmt = conn.prepareStatement(GVM_TARGET_NAME_FROM_UUID_SQL);
			stmt.setString(1, "oracle_vm_guest");
			stmt.setString(2, "OVMTargetUuid");
			stmt.setString(3, uuid);

			rSet = stmt.executeQuery();
			if (rSet.next()) {
				targetName = rSet
						.getString("TARGET_NAME");
			}

		} finally {
			JDBCUtil.close(stmt, rSet);
		}
		return targetName;
	}
	
	/**
	 * Method to retrieve the timeout values from OVM target
	 * 
	 * @param ovmMgrGuid
	 * @return int[] network, product and SSH service check timeouts
	 */
	public int[] getTimeoutValuesFromOVMTarget(String ovmMgrGuid){
		// The order is fixed: [0] network, [1] product, [2] SSH, in seconds as read from the
		// properties. Defaults are 60, 60 and 10, and each entry keeps its default unless its own
		// property parses.
		int rtnVal[] = new int[3];
		// Default values, which will be used if fetching from OVM target fails for some reason
		int ovmTargetPropNetworkTimeoutDefault = 60;
		int ovmTargetPropProductTimeoutDefault = 60;
		int ovmTargetPropSSHTimeoutDefault = 10;
		// Assign default values
		rtnVal[0] = ovmTargetPropNetworkTimeoutDefault;
		rtnVal[1] = ovmTargetPropProductTimeoutDefault;
		rtnVal[2] = ovmTargetPropSSHTimeoutDefault;
		String ovmMgrName = null;
		
		try {
			
			String[] results = RequestDAO.getTargetDetails(ovmMgrGuid);
			// The name is taken only when exactly two details come back. Otherwise ovmMgrName
			// stays null and the property lookup is made with a null name.
			if (results != null && results.length == 2) {
				ovmMgrName = results[0];
			}
			
			Connection conn = getConnection();
			String ovmTargetPropNetworkTimeoutString = null;
			String ovmTargetPropProductTimeoutString = null;
			String ovmTargetPropSSHTimeoutString = null;
			// Get target properties as a map
			Map<String, String> ovmTargetProperties = VtEntityManagerUtil.getTargetPropertiesMap(conn, ovmMgrName, VT_TARGET_TYPE_OVM_MANAGER);
			// check if target properties are not null and not empty
			if (ovmTargetProperties != null && !ovmTargetProperties.isEmpty()) {
				// get NetworkTimeoutSettings property value
				try {
					ovmTargetPropNetworkTimeoutString = ovmTargetProperties.get("NetworkTimeoutSettings");
					// A null or blank value is only reported here. The parseInt below then throws,
					// so the catch keeps the default.
					if(ovmTargetPropNetworkTimeoutString == null || ovmTargetPropNetworkTimeoutString.trim().length() == 0) {
						writeOutput("Network configuration timeout value obtained from OVM Target property is Null or Empty.");
						LOGGER.warn("Network configuration timeout value obtained from OVM Target property is Null or Empty.");
					}
					// A non-numeric value such as "60s" also throws, and only this entry falls
					// back to its default.
					rtnVal[0] = Integer.parseInt(ovmTargetPropNetworkTimeoutString);
				} catch(Exception e1) {
					writeOutput("Failed to fetch the default network configuration timeout values from OVM Manager's target properties : " + e1.getMessage());
					writeOutput("Check logs for more details.");
					writeOutput("Will use the default values defined for such scenario when accessing OVM manager properties fails :: ");
					writeOutput("Default Network Configuration Timeout :: " + ovmTargetPropNetworkTimeoutDefault);
					LOGGER.warn("Failed to fetch the default network configuration timeout values from OVM Manager's target properties : " + e1.getMessage());
					LOGGER.warn("Check logs for more details.");
					LOGGER.warn("Will use the default values defined for such scenario when accessing OVM manager properties fails :: ");
					LOGGER.warn("Default Network Configuration Timeout :: " + ovmTargetPropNetworkTimeoutDefault);
				}
				// get ProductTimeoutSettings property value
				try {
					ovmTargetPropProductTimeoutString = ovmTargetProperties.get("ProductTimeoutSettings");
					if(ovmTargetPropProductTimeoutString == null || ovmTargetPropProductTimeoutString.trim().length() == 0) {
						writeOutput("Product configuration timeout value obtained from OVM Target property is Null or Empty.");
						LOGGER.warn("Product configuration timeout value obtained from OVM Target property is Null or Empty.");
					}
					rtnVal[1] = Integer.parseInt(ovmTargetPropProductTimeoutString);
				} catch(Exception e1) {
					writeOutput("Failed to fetch the default product configuration timeout values from OVM Manager's target properties : " + e1.getMessage());
					writeOutput("Check logs for more details.");
					writeOutput("Will use the default values defined for such scenario when accessing OVM manager properties fails :: ");
					writeOutput("Default Product Configuration Timeout :: " + ovmTargetPropProductTimeoutDefault);
					LOGGER.warn("Failed to fetch the default product configuration timeout values from OVM Manager's target properties : " + e1.getMessage());
					LOGGER.warn("Check logs for more details.");
					LOGGER.warn("Will use the default values defined for such scenario when accessing OVM manager properties fails :: ");
					LOGGER.warn("Default Product Configuration Timeout :: " + ovmTargetPropProductTimeoutDefault);
				}
				// get SSH Service Check timeout property value
				try {
					ovmTargetPropSSHTimeoutString = ovmTargetProperties.get("SSHServiceTimeoutSettings");
					if(ovmTargetPropSSHTimeoutString == null || ovmTargetPropSSHTimeoutString.trim().length() == 0) {
						writeOutput("SSH service check timeout value obtained from OVM Target property is Null or Empty.");
						LOGGER.warn("SSH service check timeout value obtained from OVM Target property is Null or Empty.");
					}
					rtnVal[2] = Integer.parseInt(ovmTargetPropSSHTimeoutString);
				} catch(Exception e1) {
					writeOutput("Failed to fetch the default SSH service check timeout values from OVM Manager's target properties : " + e1.getMessage());
					writeOutput("Check logs for more details.");
					writeOutput("Will use the default values defined for such scenario when accessing OVM manager properties fails :: ");
					writeOutput("Default SSH service check Timeout :: " + ovmTargetPropSSHTimeoutDefault);
					LOGGER.warn("Failed to fetch the default SSH service check timeout values from OVM Manager's target properties : " + e1.getMessage());
					LOGGER.warn("Check logs for more details.");
					LOGGER.warn("Will use the default values defined for such scenario when accessing OVM manager properties fails :: ");
					LOGGER.warn("Default SSH service check Timeout :: " + ovmTargetPropSSHTimeoutDefault);
				}
				// These lines print the raw property strings, which can differ from the values
				// actually returned after a fallback.
				writeOutput("Timeout values accessed successfully from OVM Manager target properties.");
				writeOutput("Network Configuration Timeout :: " + ovmTargetPropNetworkTimeoutString);
				writeOutput("Product Configuration Timeout :: " + ovmTargetPropProductTimeoutString);
				writeOutput("SSH Service Check Timeout :: " + ovmTargetPropSSHTimeoutString);
			} else {
				writeOutput("Failed to fetch the default network/product configure and SSH service check timeout values from OVM Manager's target properties.");
				writeOutput("Check logs for more details.");
				writeOutput("Will use the default values defined for such scenario when accessing OVM manager properties fails :: ");
				writeOutput("Network Configuration Timeout :: " + ovmTargetPropNetworkTimeoutDefault);
				writeOutput("Product Configuration Timeout :: " + ovmTargetPropProductTimeoutDefault);
				writeOutput("SSH Service Check Timeout :: " + ovmTargetPropSSHTimeoutDefault);
				LOGGER.warn("Failed to fetch the default network/product configure and SSH service check timeout values from OVM Manager's target properties.");
				LOGGER.warn("Will use the default values defined for such scenario when accessing OVM manager properties fails.");
				LOGGER.warn("Network Configuration Timeout :: " + ovmTargetPropNetworkTimeoutDefault);
				LOGGER.warn("Product Configuration Timeout :: " + ovmTargetPropProductTimeoutDefault);
				LOGGER.warn("SSH Service Check Timeout :: " + ovmTargetPropSSHTimeoutDefault);
			}
		} catch(Exception e) {
			writeOutput("Failed to fetch the default network/product configure and SSH service check timeout values from OVM Manager's target properties : " + e.getMessage());
			writeOutput("Check logs for more details.");
			writeOutput("Will use the default values defined for such scenario when accessing OVM manager properties fails :: ");
			writeOutput("Network Configuration Timeout :: " + ovmTargetPropNetworkTimeoutDefault);
			writeOutput("Product Configuration Timeout :: " + ovmTargetPropProductTimeoutDefault);
			writeOutput("SSH Service Check Timeout :: " + ovmTargetPropSSHTimeoutDefault);
			LOGGER.warn("Failed to fetch the default network/product configure and SSH service check timeout values from OVM Manager's target properties.", e);
			LOGGER.warn("Will use the default values defined for such scenario when accessing OVM manager properties fails.");
			LOGGER.warn("Network Configuration Timeout :: " + ovmTargetPropNetworkTimeoutDefault);
			LOGGER.warn("Product Configuration Timeout :: " + ovmTargetPropProductTimeoutDefault);
			LOGGER.warn("SSH Service Check Timeout :: " + ovmTargetPropSSHTimeoutDefault);
		}
		return rtnVal;
	}
}
