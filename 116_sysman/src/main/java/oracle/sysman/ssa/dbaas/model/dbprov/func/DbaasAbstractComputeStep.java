package oracle.sysman.ssa.dbaas.model.dbprov.func;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.SsaDbaasRequestModel;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * A generic procedure to create procedure where access to Procedure configuration APIs is required.
 */
public abstract class DbaasAbstractComputeStep implements Function
{
	private ProcedureConfigurationManager procedureConfigManager = null;
	private ProcedureManager procedureManager = null;
	private Procedure currentProcedure = null;
	private ExecutionData execData = null;
	private String loginUserName = null;
	private Connection conn = null;
	private ExecutionContext executionContext = null;
	protected final String STEP_HEADER = "DBAAS_STEP_HEADER";

	protected final String STEP_FOOTER = "DBAAS_STEP_FOOTER";
	
	// This will be modified in successor classes
	protected String STEP_NAME = null;

	private static final String DB_CRED_GUID = "dbCredGuid"; 
	private static final String HOST_CRED_GUID = "hostCredGuid";
	public static final String RAC_DP_NAME = "RAC_Database_as_a_Service";
	private static final String CRED_SEP = ":";
	// Operations logger
	private static final Logger logger = Logger.getLogger(DbaasAbstractComputeStep.class);
	
	// This holds the arguments passed on to the execute()
	private Object[] arguments;
	
	private InputStream is;
	private String varValues;
	
	private BigDecimal m_parentRequestId = null;
	private ConfigData m_configData = null;
	
	public abstract Object execute() throws ProcedureException;
	/**
	 * @return the arguments
	 */
	public Object[] getArguments() {
		return arguments;
	}
	
	/**
	 * Entry point called by the job framework. It fills the step's fields (procedure, arguments,
	 * user, connection, managers, execution data, context) before calling the subclass's
	 * execute(), so subclasses can rely on the getters.
	 */
	public Object execute(ExecutionContext executionContext, Object [] objects) throws ProcedureException
	{
		
		this.currentProcedure = executionContext.getCurrentProcedure();
		this.arguments=objects;
		this.loginUserName = EMExecutionContext.getExecutionContext().getEMUser();
		try
		{
			this.conn = executionContext.getConnection();
			this.procedureConfigManager = ProcedureManagerFactory.instance(executionContext.getConnection()).getConfigurationManager();
			this.procedureManager = ProcedureManagerFactory.instance(executionContext.getConnection()).getManager();
			this.execData = executionContext.getExecutionData();
			this.executionContext = executionContext;
		}
		catch (SQLException e)
		{
			// The connection field is set only if getConnection() succeeded. writeToJobLog also
			// needs the execution context, which is not assigned yet at this point, so this
			// message may never reach the job log.
			if(getConn() != null)
			{
				writeErrMsgToJobLog("Exception occured while fetching connection data from the Deployment Procedure");
			}
			throw new ProcedureException("Exception occured while fetching connection data from the Deployment Procedure");
		}
		return execute();
	}
	
	/**
	 * Write error message to the job log as deployment procedure error log
	 * @param errorMessage
	 */
	public void writeErrMsgToJobLog(String errorMessage)
	{
		writeToJobLog(errorMessage, true);
	}
	
	/**
	 * Write error message to the job log as deployment procedure error log
	 * @param errorMessage
	 */
	public void writeErrMsgToJobLog(String errorMessage, Exception e)
	{
		logger.severe(errorMessage, e);
		writeToJobLog(errorMessage, true);
	}
	
	/**
	 * Utility method to write error log and throw exception with same message
	 * @param errMsg
	 * @param e
	 * @throws ProcedureException
	 */
	protected void writeToErrLogAndThrowException(String errMsg, Exception e)
			throws ProcedureException
	{
		//write to job log
		writeErrMsgToJobLog(errMsg,e);
		
		//throw exception
		throw new ProcedureException(errMsg);
	}
	
	/**
	 * Write debug message to the job log as deployment procedure output log
	 * @param debugMessage
	 */
	public void writeDebugMsgToJobLog(String debugMessage)
	{
		writeToJobLog(debugMessage, false);
	}
	
	/**
	 * Helper method that performs the actual writing to the job log.
	 * @param message
	 * @param isErr
	 */
	private void writeToJobLog(String message, boolean isErr)
	{
		// Each call opens its own writer from the execution context and closes it in finally.
		// Messages are written one by one, with no newline added.
		Writer writer = null;
		
		/**
		 * If error writer is to be used, get the error writer from executiuon
		 * context else get the debug writer from execution context.
		 */
		if(executionContext != null && conn != null)
		{
			try
			{
				if(isErr)
				{
					writer = executionContext.getErrorWriter(getConn());
				}
				else
				{
					writer = executionContext.getOutputWriter(getConn());
				}
	
				if(writer != null)
				{
					writer.write(message);
				}
			} catch (IOException e)
			{
				// Logging failures are never rethrown, so a step never fails because of its job
				// log.
				logger.severe("Error occured while logging data", e);
			} catch (SQLException e)
			{
				logger.severe("Error occured while logging data", e);
			}
			finally
			{
				/**
				 * Close the writer after writing the message.
				 */
				if(writer != null)
				{
					try
					{
						writer.flush();
						writer.close();
					} catch (IOException e)
					{
						logger.severe("Unable to close writer",e);
					}
				}
			}
		}
	}
	
	/**
	 * This methods return the credentials set for the target name, type and credential set name associated with it
	 * for the current DP owner. If not found, then returns null.
	 * 
	 * @param targetName
	 * @param targetType
	 * @param credSetName
	 * @return
	 */
	public EMCredentialReference getPreferredCredentials(final String targetName,final String targetType,final String credSetName) throws EMCredentialException
	{
		// A null credName sends getEMCredRef down the preferred-credential-set branch.
		return getEMCredRef(null, targetName, targetType, credSetName);
	}
	
	/**
	 * This method gets the named credentials that is qualified with the credname:ownername (or just credname) and returns
	 * the EMCredRef for the same. Note: usage of ':' indicates representation of <credname>:<credowner>. If you represent just the credname,
	 * then the credname is assumed to be owned by the current DP owner.
	 * 
	 * @param credName
	 * @return
	 */
	public EMCredentialReference getNamedCredentials(final String credName) throws EMCredentialException
	{
		// Null target and set name send getEMCredRef down the named-credential branch.
		return getEMCredRef(credName, null, null , null);
	}
	
	/**
	 * this methods returns the emcredentialreference for the given preferred credential set name if not null. If it is null, returns based on the credential name.
	 * 
	 * @param credName
	 * @param targetName
	 * @param targetType
	 * @param prefCredName
	 * @return
	 * @throws EMCredentialException 
	 */
	public EMCredentialReference getEMCredRef (final String credName, final String targetName,final String targetType, final String prefCredName) throws EMCredentialException
	{
		System.out.println("DEBUG +++ EM OWNER :" + EMExecutionContext.getExecutionContext().getEMUser());
		EMCredentialReference emCredRef = null;
		
		// The preferred set name wins over credName when both are given. If neither is given, null
		// is returned and nothing is saved.
		if(SsaCommonUtil.isNullOrEmpty(credName) && SsaCommonUtil.isNullOrEmpty(prefCredName))
		{
			//both credname as well as preferred cred are empty - rest cannot go further
			return emCredRef;
		}
		else if(!SsaCommonUtil.isNullOrEmpty(prefCredName))
		{
			//if targettype is not found - then return
			if(SsaCommonUtil.isNullOrEmpty(targetType))
			{
				return emCredRef;
			}
			EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType
					, prefCredName , null , EMCredentialObjectFactory.createDefaultActivity());
			// Without a target name the set reference is left unbound to any target.
			if(!SsaCommonUtil.isNullOrEmpty(targetName))
			{
				credRefForCredSet.setTargetName(targetName);
			}
			
			emCredRef = credRefForCredSet;
		}
		else if(!SsaCommonUtil.isNullOrEmpty(credName))
		{
			String sCredName = null;
			String sCredOwner = null;
			// A name such as "MYCRED:ADMIN" gives credential "MYCRED" owned by "ADMIN". Anything
			// after a second ':' is ignored.
			if(credName.indexOf(CRED_SEP) != -1)
			{
				final List<String> credList = SsaCommonUtil.explodeString(credName, CRED_SEP);
				sCredName = credList.get(0);
				sCredOwner = credList.get(1);
			}
			else 
			{
				// Without a separator, the owner is the current EM user.
				sCredName = credName ;
				sCredOwner = EMExecutionContext.getExecutionContext().getEMUser(); 
			}
			emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner
					, sCredName , null,EMCredentialObjectFactory.createDefaultActivity());
		}
		
		//lastly populate the credential reference to the security context
		if(null != emCredRef)
		{
			//from the security context, get the credential service
			EMSecurityContext.getCredentialService().saveCredentialReference(getConn(), emCredRef);
		}
		// Any non-null reference has already been saved through the credential service on the step
		// connection.
		return emCredRef;
	}
	
	/**
	 * Attaches the passed in credential reference to the passed in target object.
	 * 
	 * @param tgt - Logical target object to which the corresponding emcredref is to be added.
	 * @param sCredUsageName - Credential usage name
	 * @param emCredRef - Credential reference to add
	 * @throws CredentialException
	 */
	public void addEMCredRefToTarget(final Target tgt, final String sCredUsageName, final EMCredentialReference emCredRef) throws CredentialException
	{
		// A null target is ignored and no credential is attached.
		if(null != tgt)
		{
			tgt.addCredential(sCredUsageName, emCredRef);
		}
	}
	
	public String getVariableValueAsString(String sVarName)
	{
		return getVariableValueAsString(sVarName, null);
	}
	
	/**
	 * Get the value of the variable as a string.
	 * If the passed in execdata is null, then fetches the variable data from the execution data of the current DP being executed. 
	 * 
	 * @param sVarName
	 * @return
	 */
	public String getVariableValueAsString(String sVarName, ExecutionData eData)
	{
		// A null eData falls back to the step's own execution data. The same rule holds in every
		// overload below that takes an ExecutionData.
		ExecutionData executionData = (null == eData) ? execData : eData;
		
		String sVarValue = null;
		
		if(null != executionData)
		{
			Variable v = executionData.getVar(sVarName);
			if(null != v)
			{
				// The value is assumed to be a ScalarValue. A list or config variable fails the
				// cast with ClassCastException.
				sVarValue = ((ScalarValue)v.getValue()).getActualValue();
			}
		}
		
		return sVarValue;
	}
	
	/**
	 * This method gets the variable with the name sVarName and sets the value to the actual value as sValue (scalar value).
	 * If the variable or its value is not found, no value is set and null is returned.
	 * 
	 * @param sVarName
	 * @param sValue
	 */
	public ValueObject setVariableValue(String sVarName, String sValue) throws LockedVariableException
	{
		return setVariableValue(sVarName, sValue, null);
	}

	/**
	 * This method gets the variable with the name sVarName and sets the value to the actual value as sValue (scalar value).
	 * If the variable or its value is not found, no value is set and null is returned.
	 * 
	 * @param sVarName
	 * @param sValue
	 */
	public ValueObject setVariableValue(String sVarName, String sValue, ExecutionData eData) throws LockedVariableException
	{
		ValueObject retObj = null;
		
		ExecutionData exData = (null == eData) ? execData : eData;
		
		if(null != exData)
		{
			Variable v = exData.getVar(sVarName);
			// Returns null and changes nothing when the variable or its value is missing. A locked
			// variable throws LockedVariableException.
			if(null != v && null != v.getValue())
			{
				((ScalarValue)v.getValue()).setActualValue(sValue);
				retObj = v.getValue(); 
			}
		}
		
		return retObj;
	}
	
	/**
	 * Does nothing for a null config, a null name, a missing variable or a non-scalar value.
	 */
	public static void setStringValueToDPVariable(ConfigData configData, String variableName, String value, boolean shouldLock) throws LockedVariableException
	{
		if(null != configData && null != variableName)
		{
			Variable dpVar = configData.getVar(variableName);
			if(null != dpVar && null != dpVar.getValue() && dpVar.getValue() instanceof ScalarValue)
			{
				final ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
				if(null != scalarVal)
				{
					// The variable is unlocked first so that setActualValue is not refused on a
					// locked variable. Afterwards the lock state follows shouldLock, whatever it
					// was before.
					dpVar.unlock();
					scalarVal.setActualValue(value);					
					if(shouldLock)
					{
						dpVar.lock();
					}
					else
					{
						dpVar.unlock();
					}
				}
			}
		}
	}
	
	
	/**
	 * Copies references, not copies, so src and dest share the same Target objects. Entries that
	 * are not Targets are skipped.
	 */
	protected void shallowCloneTargetList(final TargetList src, final TargetList dest)
	{
		List<? extends ValueObject> list = src.getValues();
		for(final ValueObject v : list)
		{
			if(v instanceof Target)
			{
				dest.add((Target)v);
			}
		}
	}

	/**
	 * Returns null for a null or empty name, or before execute() has set the execution data.
	 */
	public TargetList getTargetList(final String targetListName)
	{
		TargetList tgtList = null;
		
		if(!SsaCommonUtil.isNullOrEmpty(targetListName) && execData != null)
		{
			tgtList = execData.getTargetList(targetListName);
		}
		
		return tgtList;
	}
	
	/**
	 * Null when no list is given.
	 */
	public Target createTarget(final TargetList targetList)
	{
		Target target = null;
		if(targetList != null)
			target = targetList.createTarget();
		
		return target;
	}
	
	/**
	 * The value set is the scalar variable whose name is targetListName, not the list name itself.
	 * A locked property is logged and skipped rather than thrown.
	 */
	public void setTargetProperty(final Target tgt, final String propertyName, final String targetListName)
		throws LockedVariableException
	{
		if(tgt != null && !SsaCommonUtil.isNullOrEmpty(propertyName) && !SsaCommonUtil.isNullOrEmpty(targetListName))
		{
			final ValueObject property = (ValueObject)tgt.getProperty(propertyName);
			try
			{
				((ScalarValue)property).setActualValue(getVariableValueAsString(targetListName));
				tgt.setProperty(propertyName, property);
			} catch (LockedVariableException e)
			{
				logger.severe("Error occured while setting target property.", e);
			}
		}
	}

	
	/**
	 * Empty or null values are ignored, so this cannot clear a property.
	 */
	public void setTargetPropertyForStringVal(final Target target, final String propertyName,final String propertyValue)
	{
		if(target != null && !SsaCommonUtil.isNullOrEmpty(propertyName) && !SsaCommonUtil.isNullOrEmpty(propertyValue))
		{
			final ValueObject property = (ValueObject)target.getProperty(propertyName);
			try
			{
				((ScalarValue)property).setActualValue(propertyValue);
				target.setProperty(propertyName, property);
			} catch (LockedVariableException e)
			{
				logger.severe("Error occured while setting target property.", e);
			}
		}
	}
	
	public String getStringTargetProperty(final Target tgt, final String propertyName)
	{
		String value = null;
		
		if(tgt != null && !SsaCommonUtil.isNullOrEmpty(propertyName))
		{
			ValueObject vo = tgt.getProperty(propertyName);
			// Only scalar properties are read. Any other type yields null.
			if(vo != null && vo.getValueType().equals(ValueType.SCALAR))
			{
				value = ((ScalarValue)vo).getActualValue();
			}
		}	
		return value;
	}

	/**
	 * @return the procedureConfigManager
	 */
	public ProcedureConfigurationManager getProcedureConfigManager()
	{
		return procedureConfigManager;
	}
	/**
	 * @return the currentProcedure
	 */
	public Procedure getCurrentProcedure()
	{
		return currentProcedure;
	}
	/**
	 * @return the execData
	 */
	public ExecutionData getExecData()
	{
		return execData;
	}
	/**
	 * @return the loginUserName
	 */
	public String getLoginUserName()
	{
		return loginUserName;
	}
	/**
	 * @return the conn
	 */
	public Connection getConn()
	{
		return conn;
	}
	
	public ExecutionContext getExecutionContext()
	{
		return executionContext;
	}
	
	/**
	 * Removes the row from table corresponding to the given request_Id.
	 * @param requestIdAsString
	 */
	protected void removeartifactTableEntry(String requestIdAsString)
	{
		// A request id that is not numeric throws NumberFormatException before any database work
		// is done.
		long requestId = Long.parseLong(requestIdAsString);
		Connection conn = null;
		CallableStatement cStmt = null;
		try
		{
			String deleteSql = "DELETE FROM "+
		             "SSA_DBAAS_REQ_SEQ_ARTIFACT "+
		     " WHERE request_id  =?" ;
		     
		      EMSecurityContext.getSecurityContext();
			// Uses a connection from the security context, not the step connection, and closes it
			// in finally.
			conn = EMSecurityContext.getConnection();
			
			cStmt = conn.prepareCall(deleteSql);
			cStmt.clearParameters();
			cStmt.setLong(1, requestId);
			cStmt.executeUpdate();
		} catch (SQLException e)
		{
			// Delete failures are only logged, so the caller cannot tell whether the row was
			// removed.
			logger.warning("Exception occurs while deleting entries from artifacts table.",e);
		} 
		finally
		{
			JDBCUtil.close(conn, cStmt);
		}
	}
	
	public boolean isRAC()
	{
		// This line reads currentProcedure before the null check below, so it needs execute() to
		// have run first.
		logger.info("Current Procedure name : "+currentProcedure.getName());
		// The procedure name check ignores case. Failing that, DATABASE_TYPE decides, and a
		// missing variable means not RAC.
		if(null != currentProcedure && currentProcedure.getName().compareToIgnoreCase(RAC_DP_NAME) == 0)
		{
			// This is RAC deployment
			return true;
		}
		
		
		// Otherwise decide by the database type variable
		String dbType = getVariableValueAsString("DATABASE_TYPE");
		logger.info("Database type "+dbType);
		if((null != dbType)  && (dbType.equalsIgnoreCase("rac_database") ||
				dbType.equalsIgnoreCase("dbTypeRAC")))
		{
			return true;
		}
	
		return false;
	}

    /**
     * Splits on a literal delimiter, not a regex, and trims each part. A null or empty delimiter
     * means a single space, and a null source gives an empty list. For example, "a, b,,c" with ","
     * gives [a, b, "", c]. A trailing delimiter adds no empty last element: "a," gives [a].
     */
    public List<String> explodeString( String source, String sDele)
    {
        String  v_str;
        int     index;
        String  v_sDelim = (   sDele != null
                && ! sDele.equals( ""))? sDele: " ";
        int     v_iDelimLen = v_sDelim.length();
        String  sOne;
        java.util.Vector    v = new java.util.Vector();

        index = -1;
        v_str = null != source? source: "";
        while( 0 < v_str.length())
        {
            index = v_str.indexOf( v_sDelim, 0);
            sOne = -1 == index? v_str: v_str.substring( 0, index);
            sOne = sOne.trim();
            v.addElement( sOne);
            v_str = -1 == index? "": v_str.substring( index + v_iDelimLen);
        }
        return vect2sarr( v);
    }

    /**
     * Each element is cast to String, so a Vector holding other types throws ClassCastException.
     */
    public List<String> vect2sarr(java.util.Vector vect)
    {
        int numElems = vect.size();
        List<String> sarr = new ArrayList<String>(numElems);
        for(int i = 0; i < numElems; i++)
        	sarr.add(i, (String) vect.elementAt(i));
        return sarr;
    }
    
    /**
     * A null list gives null and an empty list gives "". A null delimiter joins with nothing. Null
     * elements are left out but their delimiter stays: [a, null, b] with "," gives "a,,b".
     */
    public String  implodeList(List<String> sarr, String sDele)
    {
        String  v_sRetVal = null != sarr? "": null;

        if(sarr != null)
        {
	        int numElems = sarr.size();
	        if(numElems > 0)
	        {
		        StringBuffer sOneString = new StringBuffer();
		
		        if(sDele == null)
		        	sDele = "";
		        
		        for(int i = 0; i < (numElems - 1); i++)
		        {
		        	if(null != sarr.get(i))
		        		sOneString.append(sarr.get(i));
		            sOneString.append(sDele);
		        }
		        if(null != sarr.get(numElems-1))
		        	sOneString.append( sarr.get( numElems - 1));
		        v_sRetVal = sOneString.toString();
	        }
        }
        return  v_sRetVal;
    }

	
	/**
	 * Get the value of the variable as a ConfigData Object.
	 * 
	 * @param sVarName
	 * @return
	 */
	public ConfigData getVariableValueAsConfigData(String sVarName, ExecutionData eData)
	{
		ExecutionData executionData = (null == eData) ? execData : eData;
		
		ConfigData configData = null;
		
		if(null != executionData)
		{
			Variable v = executionData.getVar(sVarName);
			if(null != v)
			{
				// The value must be a ConfigData, otherwise ClassCastException.
				configData = (ConfigData)v.getValue();
			}
		}
		
		return configData;		
	}
	
	/**
	 * Creates input stream object for after appending the passed in data.
	 * The input stream gets ready for saving to target.
	 *
	 * @param appendContent
	 * @throws ProcedureException 
	 */
	public void createInputStreamOfExecVar(String appendContent) throws ProcedureException
	{
		//Get User inputs (execution variables) and write to the properties file
		varValues = getVariableValuesAsStringProperties(getCurrentProcedure(), getExecData());
		// appendContent is added as given, so it should supply its own "name=value\n" lines. A
		// null appendContent becomes the text "null".
		varValues += appendContent;
		writeDebugMsgToJobLog("\n\t Variable values to be written to the properties file \n\t\t"+varValues+"\n");
		// Nothing is streamed when there is no content. The stream from an earlier call is then
		// kept as it was.
		if(!SsaCommonUtil.isNullOrEmpty(varValues))
		{
			try
			{
				is = new ByteArrayInputStream(varValues.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e)
			{
				writeDebugMsgToJobLog("Encoding exception occurred\n");
			}
		}
   }
	
	/**
	 * Saves the variable values property file to the target.
	 *
	 * @param fileLocation
	 * @param filename
	 * @param hostName
	 * @param emCredRef
	 * @throws RemoteOperationException
	 * @throws IOException
	 * @throws CommException
	 */
	public void saveVariableValues(String fileLocation, String filename, String hostName, EMCredentialReference emCredRef) throws RemoteOperationException, IOException, CommException
	{
		// Writes nothing when createInputStreamOfExecVar produced no text.
		if(!SsaCommonUtil.isNullOrEmpty(varValues))
		{
			writeDebugMsgToJobLog("\n Saving the properties file to the target "+hostName+"\n");
			oracle.sysman.emSDK.job.model.Target target = new JobTarget(hostName, "host");
			// The target directory is created first, including missing parent directories, so
			// putFile has a place to write.
			createDir(target,emCredRef, fileLocation);
			// The length passed is the UTF-8 byte count of varValues, matching the stream.
			getExecutionContext().putFile(target, is, varValues.getBytes("UTF-8").length, fileLocation+"/"+filename, emCredRef, false);
		}
   }
	

	
	/**
	 * Gets the list value for the passed in field name
	 * @param sVarName
	 * @param eData
	 * @return
	 */
	public List<String> getVariableValueAsList(String sVarName, ExecutionData eData)
	{
		
		final ExecutionData executionData = (null == eData) ? execData : eData;
		List<String> result = null;
		if(null != executionData)
		{
		
			Variable v = executionData.getVar(sVarName);
			if(null != v)
			{
				// The value must be a ListValue of ScalarValues.
				ListValue lv = (ListValue)v.getValue();
				if(null != lv)
				{
					
					List values = lv.getValues();
					// A missing or empty list gives null, not an empty list.
					if(null != values && values.size() > 0)
					{
						result = new ArrayList<String>();
					    for (ScalarValue sv : (List<ScalarValue>)values) 
					    { 
					       result.add(sv.getActualValue());
					    }
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * This method returns all list values from the given variable as list of lists
	 * @param sVarName
	 * @return
	 */
	public List<List<String>> getVariableValueAsListOfLists(String sVarName)
	{
		return getVariableValueAsListOfLists(sVarName, null);
	}
	/**
	 * This method returns all list values from the given variable as list of lists
	 * @param sVarName
	 * @param eData
	 * @return
	 */
	public List<List<java.lang.String>> getVariableValueAsListOfLists(String sVarName, final ExecutionData eData)
	{
		
		final ExecutionData executionData = (null == eData) ? execData : eData;
		// Never null. Inner lists that are empty are dropped, so the result may be shorter than
		// the variable's list.
		List<List<java.lang.String>> result = new ArrayList<List<java.lang.String>>();
		if(null != executionData)
		{
		
			Variable v =  executionData.getVar(sVarName);
			if(null != v)
			{
				ListValue lv = (ListValue)v.getValue();
				if(null != lv)
				{
					
					List values = lv.getValues();
					if(null != values && values.size() > 0)
					{
					    for (ListValue listValue : (List<ListValue>)values) 
					    {
					    	List<String> list = new ArrayList<String>();
					    	// Each element of the outer list must itself be a ListValue of
					    	// ScalarValues. Their actual values are copied into the string list.
					    	for (ScalarValue sv : (List<ScalarValue>)listValue.getValues())
					    	{
					    		list.add(sv.getActualValue());
					    	}
					    	if(!list.isEmpty())
					    	{
					    		result.add(list);
					    	}
					    }
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * This method gets the procedure and the current executed data and depending on the type, 
	 * writes the value as appropriate format (list as comma seperated values; scalar as the same as fetched) as
	 * name=value lines and returns them. Secret variables are skipped.
	 * 
	 * @param proc
	 * @param execData
	 * @return
	 */
	public String getVariableValuesAsStringProperties(final Procedure proc
			, final ExecutionData execData)
	{
		final StringBuffer sb = new StringBuffer();
		// Output is one "name=value\n" line per non-secret scalar or list variable with a
		// non-empty value. List items are joined with ",": a list [x, y] named L gives "L=x,y".
		List<VariableDef> varDefs = proc.getVariableDefs();
		if(null != varDefs)
		{
			logger.fine("Writing the variable values");
			for(final VariableDef vDef : varDefs)
			{
				logger.fine("Variable name :"+vDef.getName()
						+" is secret ?"+vDef.isSecret()
						+" type ?"+vDef.getTypeName());
				
				if(!vDef.isSecret())
				{
					if(vDef.getTypeName().equalsIgnoreCase("scalar")){
						final String name = vDef.getName();
						// Scalars are read from the step's own execution data. Lists below use the
						// execData argument.
						final String value = getVariableValueAsString(name);
						if(!SsaCommonUtil.isNullOrEmpty(value)) {
							sb.append(name + "=" + value+"\n");
						}
						logger.fine("Variable Name : "+name+" Value : "+value);
					}else if(vDef.getTypeName().equalsIgnoreCase("list")){

						final String name = vDef.getName();
						// These two target property lists are never written to the properties
						// file.
						if(name.equalsIgnoreCase("CUSTOM_TARGET_PROP_LIST") || name.equalsIgnoreCase("TARGET_PROP_LIST"))
						{
							continue ;
						}	
						final List<String> values = getVariableValueAsList(name, execData);
						String value = SsaCommonUtil.implodeList(values, ",");
						if(!SsaCommonUtil.isNullOrEmpty(value)) {
							sb.append(name + "=" + value+"\n");
						}
						logger.fine("Variable Name : "+name+" Value : "+value);
					}
				}
			}//for -- vardefs
		}//if vardefs not null
		
		return sb.toString();
	}
	
	/**
	 * Create a directory... 
	 * @param tgt
	 * @param credsRef
	 * @param dirName
	 * @throws RemoteOperationException
	 * @throws CommException
	 */
	private void createDir(final oracle.sysman.emSDK.job.model.Target tgt, final EMCredentialReference credsRef, final String dirName)
	throws RemoteOperationException, CommException
	{
	    // %perlbin% is resolved on the agent side to its Perl. The script is passed as standard
	    // input.
	    String PERL_COMMAND = ("%perlbin%/perl");
	    StringBuffer input = new StringBuffer();
	    final String output[] = new String[1];
	    // Escape for a single-quoted Perl literal so the path cannot alter the script
	    final String quotedDirName = String.valueOf(dirName).replace("\\", "\\\\").replace("'", "\\'");
	 
	    input.append("#!/usr/bin/perl \n");
	    input.append("use File::Path;\n");
	    // The path sits inside a single-quoted Perl literal, so only the escaped backslash and
	    // quote can end it. mkpath creates any missing parent directories too.
	    input.append("my $file = '" + quotedDirName + "'; " + "\n");
	    // A failed mkpath makes the script die with a non-zero exit status.
	    input.append("mkpath($file)  or die (\"Error: Unable to create the working directory $!\" );\n");
	    input.append("exit 0; " + "\n");
	 
	    final String script = input.toString();
		getExecutionContext().executeRemoteCommand(PERL_COMMAND, new String[0], tgt, credsRef, script, output);
	}

	/**
	 * This method identifies if the procedure in the dynamic config data is the DBCA provisioning procedure.
	 * 
	 * @return
	 */
	public boolean isDBCAProv()
	{
		// Get the data from the config data
		final ConfigData innerData = getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", this.getExecData());
		// Assumes DYNAMIC_CONFIG_DATA exists and holds a procedure; otherwise a
		// NullPointerException is thrown.
		String procName = innerData.getProcedure().getName();
		// Exact, case-sensitive match.
		if("DBCA_PROV".equals(procName))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * This method gets the value of the given property from the payload data of the given service template.
	 * 
	 * @param conn
	 * @param serviceTemplateGuid
	 * @param propertyName
	 * @return
	 * @throws SQLException 
	 */
	public String getServiceTemplateProperty(Connection conn, final String serviceTemplateGuid, final String propertyName) throws SQLException
	{
		String propVal = null;
		logger.info("Trying to get the value of the given property for the target");
		propVal = SsaCommonUtil.getPayloadData(conn, propertyName,serviceTemplateGuid);
		return propVal;
	}
	/**
	 * This method verifies if the given property has been specified for the given target.
	 * 
	 * @param conn
	 * @param targetName
	 * @param targetType
	 * @param propertyName
	 * @return
	 * @throws SQLException 
	 */
	public String checkTargetPropertyValue(Connection conn,final String targetName, final String targetType
			, final String propertyName) throws SQLException
	{
		String propVal = null;
		logger.info("Trying to get the value of the given property for the target");
		// Several rows may match. The last non-blank value read wins, and if none is non-blank the
		// result is null.
		String GET_REQUEST_DATA = "select property_value  from SSA_DBAAS$REQUEST_PROPERTIES where target_name=? and target_type=? and property_name=?";
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		try
		{
			pStmt = conn.prepareStatement(GET_REQUEST_DATA);
			pStmt.clearParameters();
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);
			pStmt.setString(3,propertyName);
			logger.info("Registering the target name and target type "+targetName+"  & "+targetType);
			
			rs = pStmt.executeQuery();
			if(rs != null)
			{
				while(rs.next())
				{
					String val = rs.getString(1);
					logger.info("Property value  :"+val);
					//check for non-null non empty string
					if(null != val && !val.trim().isEmpty()){
						propVal = val;
					}
				}
			}
		}
		finally
		{
			JDBCUtil.close(pStmt, rs);
		}
		
		return propVal;
	}




    /**
     * Given the variable name, this method will get the string value associated with that variable name
     * @param executionData
     * @param variableName
     * @return
     */
    protected String getVariableValueAsString(ExecutionData executionData, String variableName)
    {
        // Unlike the other overloads, a missing variable gives "" here, not null.
        String retValue = "";
        if (null != executionData && null != variableName) {
            Variable dpVar = executionData.getVar(variableName);
            if (null != dpVar && null != dpVar.getValue()) {
                final ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
                if (null != scalarVal) {
                    retValue = scalarVal.getActualValue();                    
                }
            }
        }
        
        return retValue;
    }
    
    /**
     * This method either retrieve or fetch the parent request id associated with the current request
     * @throws ProcedureException 
     */
    protected void fetchParentRequestId() throws ProcedureException
    {
    	// A parent id already present in the procedure variables is used first. Only if it is
    	// missing is GP_CFW_REQUESTS queried for ssaRequestId.
    	final String value = getVariableValueAsString("ssaParentRequestId");
    	if (SsaCommonUtil.isNullOrEmpty(value))
    	{
    		try
			{
    			// A missing or non-numeric ssaRequestId throws NumberFormatException, which is not
    			// turned into a ProcedureException.
    			m_parentRequestId = getParentRequestId(new BigDecimal(getVariableValueAsString("ssaRequestId")));
			} catch (SQLException e)
			{
				writeErrMsgToJobLog("\n Unable to fetch the parent Request Id. \n" + e.getMessage() +"\n");
				throw new ProcedureException("\n Unable to fetch the parent Request Id. \n" + e.getMessage() +"\n");
			}
    	}
    	else
    	{
    		m_parentRequestId = new BigDecimal(value);
    	}
    }
    
    /**
     * This method either retrieve or fetch the parent request id associated with the current request
     * @param requestID
     * @return
     * @throws ProcedureException
     */
    protected String fetchParentRequestId(String requestID) throws ProcedureException
    {
    // Returned unchanged when the request has no parent.
    final String value = requestID;
    	try
    	{
    		BigDecimal reqID = getParentRequestId(new BigDecimal(requestID));
    		if(!SsaCommonUtil.isNullOrEmpty(reqID)){
    			return  reqID.toString();
    		}
    	} catch (SQLException e)
    	{
    		writeErrMsgToJobLog("\n Unable to fetch the parent Request Id. \n" + e.getMessage() +"\n");
    		throw new ProcedureException("\n Unable to fetch the parent Request Id. \n" + e.getMessage() +"\n");
    	}
    	return value;
    }
    
    /**
     * This method fetch the parent request id for the given request id.
     * @param requestId
     * @return
     * @throws SQLException 
     */
    private BigDecimal getParentRequestId(BigDecimal requestId) throws SQLException
    {
    	Connection conn = getConn();
    	PreparedStatement pstmt = null;
    	ResultSet rs = null;
    	BigDecimal parentRequestId = null;
    	try
    	{
    		String sql = "select parent_request_id from GP_CFW_REQUESTS where request_id = ?";

    		pstmt = conn.prepareStatement(sql);
    		pstmt.setBigDecimal(1, requestId);
    		rs = pstmt.executeQuery();
    		
    		// If several rows match, the last one wins. No row, or a null column, gives null.
    		while(rs.next())
    		{
    			parentRequestId = rs.getBigDecimal(1);
    		}
    	}
    	finally
    	{
    		JDBCUtil.close(pstmt, rs);
    	}
        
    	return parentRequestId;
    }
    
    /**
     * This method registers the current DP Execution GUID with the Cloud Framework, so that,
     * the DP and the corresponding request data will be available to fetch on the cloud UI console.
     * 
     * @param requestId
     */
    public void registerDPExecutionWithCfw(final String requestId) throws ProcedureException
    {
    	writeDebugMsgToJobLog("\nRegistering the DP with Cloud framework...\n");
    	try
		{
    		// A failure here fails the step: both exception types are rethrown as
    		// ProcedureException.
    		SsaCommonUtil.registerDPExecutionWithCfw(getExecutionContext().getExecutionGUID(), requestId);
		} catch (SQLException e)
		{
			writeDebugMsgToJobLog("Unable to register the Execution Guid. " + e.getMessage());
			throw new ProcedureException("Unable to register the Execution Guid. " + e.getMessage(), e);
		} catch (RequestException e)
		{
			writeDebugMsgToJobLog("Unable to register the Execution Guid. " + e.getMessage());
			throw new ProcedureException("Unable to register the Execution Guid. " + e.getMessage(), e);
		}
    }
    
    /**
     * Performs all the common request retrieval steps
     * @throws ProcedureException
     */
    private void fetchServiceTemplateConfigData() throws ProcedureException
    {
		boolean isContextSetAlready = true;
		final String requestId = getVariableValueAsString("ssaRequestId");
		writeDebugMsgToJobLog("Request ID is: "+requestId);
		if(SsaCommonUtil.isNullOrEmpty(requestId))
		{
			writeErrMsgToJobLog("Unable to fetch the request Id value from the request.");
			throw new ProcedureException("Unable to fetch the request Id value from the request.");
		}
		
		try
		{
			// The flag returned here is passed back in finally so that the CFW context is cleared
			// according to how it was found.
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			final SsaDbaasRequestModel model = new SsaDbaasRequestModel();
			final SsaDbaasRequestDetailsBean m_requestData = model.getRequestDetails(getConn(), requestId);
			
			final ServiceTemplateManager mgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext()); 
			final ServiceTemplate tmpl = mgr.getServiceTemplateDetailsByGuid(m_requestData.getServiceTemplateGuid());
			final ServiceTemplateConfiguration configuration = tmpl.getConfiguration();
			// The template configuration must be a ProcedureConfiguration, otherwise a
			// ClassCastException follows. Like every other failure, it is wrapped in a
			// ProcedureException by the catch-all below.
			final ProcedureConfiguration procConfig = (ProcedureConfiguration)configuration.getConfigDataObject();
			m_configData = procConfig.getConfigData();
		}
		catch (RequestException e)
		{
			logger.severe("Unable to fetch request data using request ID: " + requestId+". "+e.getMessage(), e);
			throw new ProcedureException("Unable to fetch request data using request ID: " + requestId+". "+e.getMessage());
		} catch (CfwException e)
		{
			logger.severe("Unable to fetch request data using request ID: " + requestId+". "+e.getMessage(), e);
			throw new ProcedureException("Unable to fetch request data using request ID: " + requestId+". "+e.getMessage());
		} catch (SQLException e)
		{
			logger.severe("Unable to fetch service template details for request ID: " + requestId+". "+e.getMessage(), e);
			throw new ProcedureException("Unable to fetch service template details for request ID: " + requestId+". "+e.getMessage());
		}
		catch (Exception e)
		{
			logger.severe("Unable to fetch request data using request ID: " + requestId+". "+e.getMessage(), e);
			throw new ProcedureException("Unable to fetch request data using request ID: " + requestId+". "+e.getMessage());
		}
		finally
		{
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
    }
    
    /**
     * This method gets the given property from the Service template configuration.
     * @return
     * @throws ProcedureException 
     */
    protected String getStringSrvTemplateConfigProperty(final String propertyName) throws ProcedureException
    {
    	String propertyValue = null;
    	// The template config is loaded once per step instance and then reused for later
    	// properties.
    	if(m_configData == null)
    	{
    		fetchServiceTemplateConfigData();
    	}
    	
    	// Still null only if the template had no config data, since fetch failures throw.
    	if(m_configData == null)
    	{
    		return propertyValue;
    	}
    	
    	propertyValue = SsaDbProvCommonProcedureUtil.getVariableValueAsString(m_configData,propertyName);
    	return propertyValue;
    }
    
    protected static String createGuid()
    {
    	final String guid;
    	// A random UUID without dashes, always 32 hex characters.
    	guid = UUID.randomUUID().toString().replace("-", "");
    	
    	return guid;
    }
    

    
    /**
     * This method fetches the credential reference for the passed in credential guid
     * 
     * @param credGuid
     * @return
     * @throws EMCredentialException
     */
    protected EMCredentialReference getCredentialReference(final String credGuid) throws EMCredentialException
    {
    	final EMCredentialService credServ = EMSecurityContext.getCredentialService();
    	return credServ.getCredentialReference(credGuid);
    }
    
    protected Map<String, String> SetPrefferedCredentials(final ManageableEntity entity, final String username
			, final String password, boolean doCreate
			, String poolname, String hostname) throws EMCredentialException, SQLException, InvalidEntityException, ProcedureException
    {
		// The null owner means credentials are owned by the current EM user.
		return setPrefferedCredentials(entity, username, password, doCreate,poolname, hostname, null);
    }
    
	/**
	 * Creates the credentials and sets the preferred credentials for the normal as well as the dba user for the passed in target.
	 * 
	 * @param entity - the target to which the preferred credentials are to be set.
	 * @throws EMCredentialException 
	 * @throws ProcedureException 
	 */
    protected Map<String, String> setPrefferedCredentials(final ManageableEntity entity, final String username
			, final String password, boolean doCreate
			, String poolName, String hostName, String ownerName) throws EMCredentialException, SQLException, InvalidEntityException, ProcedureException
	{
		//get a reference
		final EMCredentialService cs = EMSecurityContext.getCredentialService();
		
		//setup connection... we shall use one connection throughout
		final Connection conn = EMSecurityContext.getConnection();		
		boolean committed = false;
		try
		{
		boolean doWorkAsUser = true ;
		
		//create a ucm to hold the password
		EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();    
		
		// The DB credential is always a SYSDBA one named "DB_" plus the entity name, for example
		// "DB_orcl" for entity "orcl".
		DBCreds dbcreds = DBCreds.createDBCreds(username,password,"sysdba");
		String credname = "DB_"+entity.getName();
		credinfo.setCredName(credname);
		
		//setup the owner name to the current dp owner if input parameter is null
		if(null == ownerName){
			// With no owner given, the current EM user owns the new credentials.
			ownerName = EMSecurityContext.getSecurityContext().getEMUser();
			doWorkAsUser = false;
		}
		
		//set the guid value first
		String guid = null;
		
		guid = isCredNameExisting(cs, credname, ownerName);
		// An existing credential with this name is never reused. Its preference is cleared before
		// the delete, then a fresh credential is created from the given password.
		if(!SsaCommonUtil.isNullOrEmpty(guid))
		{
			//clear the preference first and delete the same
			cs.clearPreferredCredential(conn, entity.getName(), entity.getType(), "DBCredsSYSDBA");
			//delete credential
			deleteExistingCred(cs, guid);
			//nullify the value
			guid = null;
		}
		//create the credential
		if (SsaCommonUtil.isNullOrEmpty(guid)) {
			// create credential
			guid = cs.createCredential(conn, credinfo, dbcreds);
			
			// save the credential reference
			cs.saveCredentialReference(conn, cs.getCredentialReference(guid));
						
			// set preferred crendentials
			cs.setPreferredCredential(conn, entity.getName(), entity.getType(), "DBCredsSYSDBA", ownerName,
					credname);
		}

        // Now the host creds section on the same lines
        String guid1 = null;
        
        //get guid of the target for the entity
        String targetGuid = "";
        try {
        	//get current target guid for the entity
        	writeDebugMsgToJobLog("\n Retrieveing the target guid for "+entity.getName()+" and type :" + entity.getType() + "\n");
        	// The target GUID is fetched and logged through this call but not used further in this
        	// method.
        	targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(entity.getName(), entity.getType());
        	
        	//Get the request details
        	SsaDbaasRequestModel model = new SsaDbaasRequestModel();
			final String requestId = getVariableValueAsString("ssaRequestId");
			SsaDbaasRequestDetailsBean requestDetails = model.getRequestDetails(getConn(), requestId);
				
			//pool name - if passed, then that pool is used or else
			// use the pool name that is associated with the request
			if((null == poolName || poolName.isEmpty()) 
					&& null != requestDetails){
				// A pool name passed in wins over the one stored with the request.
				poolName = requestDetails.getPoolName();
			}
			
			writeDebugMsgToJobLog("\nThe Pool name associated is "+poolName+"\n");
			
			//From the property value we get the host credentials of the pool
			//we query the target as the ZONE id
			guid1 = SsaDbLifecycleOperationHelper.getTargetInstanceProperty
					(poolName, "oracle_cloud_zone", "host_credential_guid");
			// "pref_creds" means the pool has no host credential of its own. The named credential
			// behind the Oracle home's HostCredsNormal preference is used instead.
			if("pref_creds".equals(guid1))
			{
				//Here, we need to find the preferred credentials set for the oracle_home and return the host creds associated (reversal!)
				
				if(SsaCommonUtil.isNullOrEmpty(hostName)){
					// Falls back to the SEL_HOST variable when no host is passed.
					hostName = getVariableValueAsString("SEL_HOST");
				}
				//get the oh target name
				final String ohHostTgtname = SsaCommonUtil.getOracleHomeTargetNameOnHost
						(hostName, entity.getName(), entity.getType());
				// The casts assume a credential-set reference whose associated reference is a
				// named credential. Any other kind throws ClassCastException.
				final EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)
						SsaCommonUtil.getCredentials(guid1
								, ohHostTgtname
								, "oracle_home"
								, "HostCredsNormal");
				
				final EMCredentialReference destHostCredRef = prefCred.
						getAssociatedNamedCredentialReference(ohHostTgtname);
				
				final EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName)destHostCredRef;
						final String hostCredStr = credRef.getCredName();
						final String origCredOwner = credRef.getCredOwner(); 
				
				//set these as the credentials for hosts based target
				writeDebugMsgToJobLog("\n The host credential to be set is : "+hostCredStr+"\n");
				cs.setPreferredCredential(conn, entity.getName(), entity.getType(), "DBHostCreds", origCredOwner,
						hostCredStr);
			}
			
			// Any other non-empty value is taken as a credential GUID. Only named-credential
			// references are applied.
			if(null != guid1 && !guid1.isEmpty() && !guid1.equals("pref_creds"))
			{
				
				//now use this guid to create the emcredentialreference.
				EMCredentialReference credReference = null;
					
				credReference = EMSecurityContext.getCredentialService().getCredentialReference(guid1);
				
				if(null != credReference && credReference instanceof EMCredentialReferenceForCredName)
				{
					EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName)credReference;
					
					final String hostCredStr = credRef.getCredName();
					final String origCredOwner = credRef.getCredOwner(); 
					
					//set these as the credentials for hosts based target
					writeDebugMsgToJobLog("\n The host credential to be set is : "+hostCredStr+"\n");
					cs.setPreferredCredential(conn, entity.getName(), entity.getType(), "DBHostCreds", origCredOwner,
							hostCredStr);
				}		
			}
        }
        catch (ServiceRequestException e) {
        	writeDebugMsgToJobLog("Error during setting the db host creds from pool : " +e.getMessage());
        	throw new ProcedureException("Error during setting the host credentials from the pool",e);
		}
        
        //only for flag set - we create
        if(doCreate){
			// The normal-role credential is built from the USER_NAME and USER_PASSWORD variables,
			// not from the method's arguments.
			String masterUName = getVariableValueAsString("USER_NAME");
			String masterPwd = getVariableValueAsString("USER_PASSWORD");
	
			DBCreds dbcredsNormal = DBCreds.createDBCreds(masterUName, masterPwd,"normal");
	
			// The name is "User" plus the entity name with no separator, for example "Userorcl".
			credname = "User"+entity.getName();
			credinfo.setCredName(credname);
			
			//we clear the credential first
			//set the guid value first
			String guid2 = null;
			
			guid2 = isCredNameExisting(cs, credname, ownerName);
			if(!SsaCommonUtil.isNullOrEmpty(guid2))
			{
				//clear the preference first and delete the same
				cs.clearPreferredCredential(conn, entity.getName(), entity.getType(), "DBCredsNormal");
				//delete credential
				deleteExistingCred(cs, guid2);
				//nullify the value
				guid2 = null;
			}
	
			if (SsaCommonUtil.isNullOrEmpty(guid2)) {
				// create credential
				guid2 = cs.createCredential(conn, credinfo, dbcredsNormal);
				
				// save the credential reference
				cs.saveCredentialReference(conn, cs.getCredentialReference(guid2));
							
				// set preferred crendentials
				cs.setPreferredCredential(conn, entity.getName(), entity.getType(), "DBCredsNormal",ownerName,
						credname);
	
			}
        }//cred clause -- should only be created for db type		
		
		
		// All credential and preference changes above use this one connection and are committed
		// together here.
		conn.commit();
		committed = true;
		
		final Map<String, String> credMap = new HashMap<String, String>();
		// Keys are dbCredGuid and hostCredGuid. The host value may be "pref_creds", null, or a
		// GUID.
		credMap.put(DB_CRED_GUID, guid);
		credMap.put(HOST_CRED_GUID, guid1);
	
		return credMap;
		}
		finally
		{
			try
			{
				if(!committed)
				{
					conn.rollback();
				}
			}
			finally
			{
				conn.close();
			}
		}
	}

	/**
	 * If one exists, then return cred guid or else null.
	 * @param cs
	 * @param credName
	 * @param credOwner
	 * @return
	 */
	protected String isCredNameExisting(final EMCredentialService cs, final String credName, final String credOwner)
	{
		String existingCredGuid=null;
		try
		{
			// Lookup errors are logged and treated as not found, so a failed lookup leads to
			// creating a new credential.
			existingCredGuid = cs.getCredentialId(credOwner,credName);
		} catch (EMCredentialException ece)
		{
			logger.info("Error during checking if the cred is available "+ece.getMessage());
		}
		
		return existingCredGuid;
	}
	
	/**
	 * Deletes the credential for the given credguid.
	 * 
	 * @param cs
	 * @param credGuid
	 */
	protected void deleteExistingCred(final EMCredentialService cs, final String credGuid)
	{
		try
		{
			writeDebugMsgToJobLog("\nDeleting the credential\n");
			// Delete errors are only logged, so createCredential may then meet a name that still
			// exists.
			cs.deleteCredential(getConn(), credGuid);
			writeDebugMsgToJobLog("\nDeletion successful\n");
		} catch (EMCredentialException ece)
		{
			logger.info("Error during deleting the cred  "+ece.getMessage());
		}
	}
	
	/**
	 * Logs the error message and the corresponding throwable information.
	 * @param message
	 * @throws ProcedureException 
	 */
	protected void logError(final String message, final Throwable throwable) throws ProcedureException
	{
		//log it in the execution log
		logger.severe(message,throwable);
		writeErrMsgToJobLog("\n\n"+message);
		// Always throws, after writing to both the server log and the job log.
		throw new ProcedureException(message);
	}
    
    /**
	 * Removes the row from the SSA_DBAAS_REQ_SEQ_ARTIFACT table corresponding to the given request_Id.
     * @param requestIdAsString
     */
    public void removeArtifactTableEntry(String requestIdAsString)
    {
        // Same delete as removeartifactTableEntry, but run on the step connection, which is left
        // open for the framework; only the statement is closed in finally.
        long requestId = Long.parseLong(requestIdAsString);
        Connection conn = null;
        CallableStatement cStmt = null;
        try
        {
            String deleteSql = "DELETE FROM " + "SSA_DBAAS_REQ_SEQ_ARTIFACT " + " WHERE request_id  =?";

            conn = getConn();

            cStmt = conn.prepareCall(deleteSql);
            cStmt.clearParameters();
            cStmt.setLong(1, requestId);
            cStmt.executeUpdate();
        }
        catch (SQLException e)
        {
            logger.warning("Exception occurs while deleting entries from artifacts table.", e);
        }
        finally
        {
            JDBCUtil.close(cStmt);
        }
    }

    	public void setListValue(String varName, List<String> listvalues) throws LockedVariableException, SQLException, ProcedureVariableNotFoundException
	{
		
		ExecutionData exData =  execData; //storing for later update
		// Builds values with a fresh configuration manager, while the variable updated is in the
		// step's execution data.
		ProcedureConfigurationManager procConfigManager =  ProcedureManagerFactory.instance(getConn()).getConfigurationManager();
		
		//Create the list value from the given strings and set it to the variable
		ListValue<ScalarValue> listValue  = procConfigManager.createListValue();
		// A null listvalues throws NullPointerException. An empty one sets an empty list.
		for(String dir : listvalues)		 
		{
			ScalarValue value = procConfigManager.createScalarValue();
			value.setActualValue(dir);
			listValue.add(value);
		}		
		if(listValue != null)
		{
			Variable var = exData.getVar(varName);
			if(var == null)
			{
				throw new ProcedureVariableNotFoundException("Procedure variable:"+varName+" not found in the DP.");
			}
			// Replaces the whole value. Nothing is appended.
			var.setValue(listValue);
		}
	}

    
    /**
	 * This method gets list values from the config data Object.
	 * 
	 * @param fieldName
	 * @param configData
	 * @return
	 */
	public static List<String> getListValue(String fieldName, ConfigData configData) throws ProcedureVariableNotFoundException
	{
		Variable<?> var = configData.getVar(fieldName);

		if (var == null)
		{
			throw new ProcedureVariableNotFoundException("Procedure variable:" + fieldName + " not found in the DP.");
		}		

		// The variable must hold a ListValue. An empty list gives null, not an empty list.
		ListValue<ScalarValue> valueList = (ListValue)var.getValue();
		List<ScalarValue> scalarValueList = valueList.getValues();
		List<String> stringValueList = null;
		
		if(scalarValueList != null && scalarValueList.size() > 0)
		{
			stringValueList = new ArrayList<String>(scalarValueList.size());
			for (ScalarValue scalarValue : scalarValueList)
			{
				stringValueList.add(scalarValue.getActualValue());
			}
		}
		return stringValueList;
	}

	/**
	 * This method adds the given values to the list property of the Target object.
	 * 
	 * @param tgt
	 * @param propertyName
	 * @param values
	 */
	public void setTargetProperty(Target tgt, String propertyName, List<String> values) throws LockedVariableException
		    {
		        // Null or empty values are ignored. Items are appended to the existing list, never
		        // replacing it. A property that is not a list is left unchanged.
		        if(tgt != null && !SsaCommonUtil.isNullOrEmpty(propertyName) && values != null && !values.isEmpty())
		        {
		            ValueObject property = (ValueObject)tgt.getProperty(propertyName);
		 
		            if(property != null && property instanceof ListValue)
		            {
		                // Uses the step connection, so execute() must have run first.
		                ProcedureManagerFactory procManagerFactory=ProcedureManagerFactory.instance(conn);
		                
		                // ListValue of List
		                for (String item : values)
		                {
		                		ScalarValue scalarVal = procManagerFactory.getConfigurationManager().createScalarValue();
		                		scalarVal.setActualValue(item);
		                	
		                		((ListValue)property).add(scalarVal);
		                }
		            }		          
		        }
		    }
	
	/**
	 * This method returns the string value for the variable name passed,
	 * looked up in the DYNAMIC_CONFIG_DATA of the given config data.
	 * 
	 * @param fieldName
	 * @param configData
	 * @return
	 */
	public static String getVariableValueAsString(String fieldName, ConfigData configData) throws ProcedureVariableNotFoundException
	{					  
		// Looks in the nested DYNAMIC_CONFIG_DATA, not the top level of configData. If that
		// variable is missing, a NullPointerException is thrown.
		ConfigData innerConfigData = (ConfigData)configData.getVar("DYNAMIC_CONFIG_DATA").getValue();
	
		Variable<?> var = innerConfigData.getVar(fieldName);

		if (var == null)
		{
			// An unknown field throws rather than returning null, so the null branch below is
			// never taken.
			throw new ProcedureVariableNotFoundException("Procedure variable:" + fieldName + " not found in the DP.");
		}
		if (null != var)
			return ((ScalarValue) var.getValue()).getActualValue();
		else
			return null;
	}
	
}
