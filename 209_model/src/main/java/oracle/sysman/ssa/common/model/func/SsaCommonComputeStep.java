package oracle.sysman.ssa.common.model.func;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

/**
 * Purpose: This class contains all the common utility methods
 *           that are required by the SSA model.
 */
public abstract class SsaCommonComputeStep implements Function
{
	/**
	 * Our resident Procedure Configuration Manager object
	 */
	private ProcedureConfigurationManager m_procedureConfigManager = null;

	/**
	 * The procedure instance manager
	 */
	private ProcedureManager m_procedureManager = null;

	/**
	 * The current procedure object associated with this compute step
	 */
	private Procedure m_currentProcedure = null;

	/**
	 * The execution data object associated with this procedure
	 */
	private ExecutionData m_execData = null;

	/**
	 * The login user name
	 */
	private String m_loginUserName = null;

	/**
	 * The connection object for this compute step object
	 */
	private Connection m_conn = null;

	/**
	 * The reference to execution context for this computeStep
	 */
	private ExecutionContext m_executionContext = null;

	/**
	 * The reference to the Location info fetched from 
	 * the procedure context execution info
	 */
	private Locale m_locale = null;

	private static final String CRED_SEP = ":";
	private static final String CUSTOM_TARGET_PROP_LIST ="CUSTOM_TARGET_PROP_LIST";
	private static final String TARGET_PROP_LIST ="TARGET_PROP_LIST";

	private static final Logger logger = Logger.getLogger(SsaCommonComputeStep.class);

	/**
	 * <b>Function: execute</b>
	 *   This is the method that any derived class
	 *   should implement.  It is considered the "main"
	 *   entry point for the computation specified by
	 *   a derived class.
	 *
	 * @return the execute method call result
	 * @throws ProcedureException - This method can throw this exception
	 */
	abstract public Object execute() throws ProcedureException;

	/**
	 * <b>Function: execute</b>
	 *  This method is expected to do the initialization of the compute step
	 *  and should be executed before executing any derived class logic.
	 *
	 * @param executionContext - the execution context for this compute step
	 * @param objects - the objects required (if any additional-currently not used)
	 * @return the execute method call result
	 * @throws ProcedureException - This method can throw this exception
	 */
	public Object execute(ExecutionContext executionContext, Object[] objects) throws ProcedureException
	{
		Object retValue = null;

		this.m_currentProcedure = executionContext.getCurrentProcedure();
		this.m_loginUserName = executionContext.getJobOwner();

		try
		{
			this.m_conn = executionContext.getConnection();
			this.m_locale = EMExecutionContext.getExecutionContext().getLocale();
			this.m_procedureConfigManager = ProcedureManagerFactory.instance(executionContext.getConnection()).getConfigurationManager();
			this.m_procedureManager = ProcedureManagerFactory.instance(executionContext.getConnection()).getManager();
			this.m_execData = executionContext.getExecutionData();
			this.m_executionContext = executionContext;
		}
		catch (SQLException e)
		{
			if (this.getConn() != null)
			{
				this.writeErrMsgToJobLog("Exception occured while fetching connection data from the Deployment Procedure");
			}
			throw new ProcedureException("Exception occured while fetching connection data from the Deployment Procedure");
		}

		retValue = this.execute();
		return retValue;

	}

	public void writeErrMsgToJobLog(String errorMessage)
	{
		writeToJobLog(errorMessage, true);
	}

	public void writeDebugMsgToJobLog(String debugMessage)
	{
		writeToJobLog(debugMessage, false);
	}

	private void writeToJobLog(String message, boolean isErr)
	{
		Writer writer = null;
		if (this.m_executionContext != null)
		{
			try
			{
				if (isErr)
				{
					writer = this.m_executionContext.getErrorWriter(this.getConn());
				}
				else
				{
					writer = this.m_executionContext.getOutputWriter(this.getConn());
				}
				if (writer != null)
				{
					writer.write(message);
				}
			}
			catch (IOException e)
			{
				logger.severe("Error occured while logging data", e);
			}
			catch (SQLException e)
			{
				logger.severe("Error occured while logging data", e);
			}
			finally
			{
				if (writer != null)
				{
					try
					{
						writer.flush();
						writer.close();
					}
					catch (IOException e)
					{
						logger.severe("Unable to close writer", e);
					}
				}

			}
		}
	}

	public void removeArtifactTableEntry(String requestIdAsString)
	{
		long requestId = Long.parseLong(requestIdAsString);
		Connection conn = null;
		CallableStatement cStmt = null;
		try
		{
			String deleteSql = "DELETE FROM SSA_DBAAS_REQ_SEQ_ARTIFACT  WHERE request_id  =?";
			conn = this.getConn();
			cStmt = conn.prepareCall(deleteSql);
			cStmt.clearParameters();
			cStmt.setLong(1, requestId);
			cStmt.executeUpdate();
		}
		catch (SQLException e)
		{
			logger.warning("Exception occurs while deleting entries from artifacts table.",e);
		}
		finally
		{
			JDBCUtil.close(cStmt);
		}
	}

	/**
	 * 
	 * <b>Function: getPreferredCredentials </b>
	 *   Helper method to fetch EM Credential Reference using
	 *         credential set.
	 * @param targetName - optional parameter refers to target name.
	 * @param targetType - Mandatory parameter. refers to target type.
	 * @param credSetName - Mandatory parameter. refers to credential set name.
	 * @return EMCredentialReference
	 * @throws EMCredentialException
	 */
	public EMCredentialReference getPreferredCredentials(String targetName, String targetType, String credSetName)
			throws EMCredentialException
	{
		return getEMCredRef(null, targetName, targetType, credSetName);
	}

	/**
	 * 
	 * <b>Function: getNamedCredentials </b>
	 *   Helper method to fetch EM Credential Reference using
	 *         explicit named credential (not in credential set).
	 * @param credName - optional parameter refers to named credential"
	 * @return EMCredentialReference
	 * @throws EMCredentialException
	 */
	public EMCredentialReference getNamedCredentials(String credName)
			throws EMCredentialException
	{
		return getEMCredRef(credName, null, null, null);

	}

	/**
	 * 
	 * <b>Function: getEMCredRef </b>
	 *   Helper method to fetch EM Credential Reference .
	 * @param credName
	 * @param targetName
	 * @param targetType
	 * @param prefCredSetName
	 * @return
	 * @throws oracle.sysman.emSDK.core.sec.credstore.EMCredentialException
	 */
	public EMCredentialReference getEMCredRef(final String credName, final String targetName, final String targetType, final String prefCredSetName)
			throws oracle.sysman.emSDK.core.sec.credstore.EMCredentialException
	{
		System.out.println("DEBUG +++ EM OWNER :" +EMExecutionContext.getExecutionContext().getEMUser() );
		EMCredentialReference credRef = null;

		if (SsaCommonUtil.isNullOrEmpty(credName) && SsaCommonUtil.isNullOrEmpty(prefCredSetName))
		{
			return credRef;
		}

		if (!SsaCommonUtil.isNullOrEmpty(prefCredSetName))
		{
			if (SsaCommonUtil.isNullOrEmpty(targetType))
			{
				return credRef;
			}
			EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,
					prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());
			if (!SsaCommonUtil.isNullOrEmpty(targetName))
			{
				credRefForCredSet.setTargetName(targetName);
			}
			credRef = credRefForCredSet;
		}
		else if (!SsaCommonUtil.isNullOrEmpty(credName))
		{
			String sCredName = null;
			String sCredOwner = null;
			// Named credentials are given as "name:owner"; without an owner the current EM user owns them
			if (credName.indexOf(CRED_SEP) != -1)
			{
				List<String> credList = SsaCommonUtil.explodeString(credName, CRED_SEP);
				sCredName = credList.get(0);
				sCredOwner = credList.get(1);
			}
			else
			{
				sCredName = credName;
				sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
			}
			credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null,
					EMCredentialObjectFactory.createDefaultActivity());
		}

		if (null != credRef)
		{
			EMSecurityContext.getCredentialService()
					.saveCredentialReference(getConn(), credRef);
		}
		return credRef;
	}

	/**
	 * 
	 * <b>Function: addEMCredRefToTarget </b>
	 *  
	 * @param tgt
	 * @param sCredUsageName
	 * @param emCredRef
	 * @throws CredentialException
	 */
	public void addEMCredRefToTarget(Target tgt, String sCredUsageName, EMCredentialReference emCredRef)
			throws CredentialException
	{
		if (null != tgt)
			tgt.addCredential(sCredUsageName, emCredRef);
	}

	//----------------------------------------------------------------
	// The utility methods for getting and setting the variable values
	//----------------------------------------------------------------

	/**
	 * 
	 * <b>Function: getVariableValueAsString </b>
	 *  
	 * @param sVarName
	 * @param eData
	 * @return
	 */
	public String getVariableValueAsString(String sVarName, ExecutionData eData)
	{
		ExecutionData executionData = (eData == null) ? m_execData : eData;
		if (null != executionData)
		{
			Variable v = executionData.getVar(sVarName);
			if (null != v)
			{
				return ((ScalarValue) v.getValue()).getActualValue();
			}
		}
		return null;
	}

	/**
	 * 
	 * <b>Function: getVariableValueAsString </b>
	 *  
	 * @param sVarName
	 * @return
	 */
	public String getVariableValueAsString(String sVarName)
	{
		return getVariableValueAsString(sVarName, null);
	}

	/**
	 * 
	 * <b>Function: setVariableValue </b>
	 *  
	 * @param sVarName
	 * @param sValue
	 * @param executionData
	 * @return
	 * @throws LockedVariableException
	 */
	public ValueObject setVariableValue(String sVarName, String sValue, ExecutionData executionData)
			throws LockedVariableException
	{
		ValueObject retObj = null;
		ExecutionData exData = (executionData == null) ? m_execData : executionData;
		if (null != exData)
		{
			Variable v = exData.getVar(sVarName);
			if ((null != v) && (null != v.getValue()))
			{
				((ScalarValue) v.getValue()).setActualValue(sValue);
				retObj = (ValueObject) v.getValue();
			}
		}
		return retObj;
	}

	/**
	 * 
	 * <b>Function: setVariableValue </b>
	 *  
	 * @param sVarName
	 * @param sValue
	 * @return
	 * @throws LockedVariableException
	 */
	public ValueObject setVariableValue(String sVarName, String sValue)
			throws LockedVariableException
	{
		return setVariableValue(sVarName, sValue, null);
	}

	//----------------------------------------------------------------
	//  utility methods for copying the target variable contents
	//-----------------------------------------------------------------

	/**
	 * 
	 * <b>Function: shallowCloneTargetList </b>
	 *  
	 * @param src
	 * @param dest
	 */
	protected void shallowCloneTargetList(TargetList src, TargetList dest)
	{
		List<? extends ValueObject> list = src.getValues();

		for (ValueObject v : list)
		{
			if (v instanceof Target)
			{
				dest.add((Target) v);
			}
		}
	}

	/**
	 * <b>Function: getTargetList</b>
	 *  Get a TargetList from the configuration. The name must match that of the 
	 *  variable in the procedure definition.
	 * @param targetListName the name of the target list variable to be returned
	 * @return the TargetList object representing that variable
	 */
	public TargetList getTargetList(String targetListName)
	{
		TargetList tgtList = null;
		if (!SsaCommonUtil.isNullOrEmpty(targetListName))
		{
			if (m_execData != null)
			{
				tgtList = m_execData.getTargetList(targetListName);
			}
		}
		return tgtList;
	}

	/**
	 * <b>Function: createTarget</b>
	 *  Create a Target to add to a TargetList.
	 * @param targetList the list in which the new Target lives
	 * @return the new Target
	 */
	public Target createTarget(TargetList targetList)
	{
		Target target = null;
		if (targetList != null)
		{
			target = targetList.createTarget();
		}
		return target;
	}

	/**
	 * <b>Function: setTargetProperty</b>
	 *  Sets the property of the given target with the value 
	 *         of the public variable name specified
	 * @param tgt  target whose property needs to be set
	 * @param propertyName
	 * @param pubVarName public variable name whose value has to be set for the property
	 */
	public void setTargetProperty(Target tgt, String propertyName, String pubVarName)
	{
		if (tgt != null && (!SsaCommonUtil.isNullOrEmpty(propertyName)) && (!SsaCommonUtil.isNullOrEmpty(pubVarName)))
		{
			ValueObject property = tgt.getProperty(propertyName);
			try
			{
				((ScalarValue) property).setActualValue(this.getVariableValueAsString(pubVarName));
				tgt.setProperty(propertyName, property);
			}
			catch (LockedVariableException e)
			{
				logger.severe("Error occured while setting target property.", e);
			}
		}
	}

	/**
	 * <b>Function: setTargetPropertyForStringVal</b>
	 *  Sets the property of the given target with the value passed
	 * @param target  target whose property needs to be set
	 * @param propertyName
	 * @param propertyValue property value as string that needs to be set
	 */
	public void setTargetPropertyForStringVal(Target target, String propertyName, String propertyValue)
	{
		if (target != null && (!SsaCommonUtil.isNullOrEmpty(propertyName)) && (!SsaCommonUtil.isNullOrEmpty(propertyValue)))
		{
			ValueObject property = target.getProperty(propertyName);
			try
			{
				((ScalarValue) property).setActualValue(propertyValue);
				target.setProperty(propertyName, property);
			}
			catch (LockedVariableException e)
			{
				logger.severe("Error occured while setting target property.", e);
			}
		}
	}

	public ProcedureConfigurationManager getProcedureConfigManager()
	{
		return m_procedureConfigManager;
	}

	public Procedure getCurrentProcedure()
	{
		return m_currentProcedure;
	}

	public ExecutionData getExecData()
	{
		return m_execData;
	}

	public String getLoginUserName()
	{
		return m_loginUserName;
	}

	public Connection getConn()
	{
		Connection conn = null;
		if (this.getExecutionContext() == null)
		{
			return conn;
		}
		try
		{
			conn = this.getExecutionContext().getConnection();
		}
		catch (SQLException e)
		{
			logger.severe("Exception occured while fetching connection", e);
		}
		return conn;
	}

	public ExecutionContext getExecutionContext()
	{
		return m_executionContext;
	}

	/**
	 * 
	 * <b>Function: getVariableValueAsConfigData </b>
	 *  
	 * @param sVarName
	 * @param eData
	 * @return
	 */
	public ConfigData getVariableValueAsConfigData(String sVarName, ExecutionData eData)
	{
		ExecutionData executionData = (eData == null) ? m_execData : eData;
		if (null != executionData)
		{
			Variable v = executionData.getVar(sVarName);
			if (null != v)
			{
				return (ConfigData) v.getValue();
			}
		}
		return null;
	}

	/*
	 * Get the Locale taken from the execution context
	 */
	public Locale getLocale()
	{
		return m_locale;
	}

	public void createInputStreamOfExecVar()
	{
	}

	/**
	 * 
	 * <b>Function: getNativePath </b>
	 *  
	 * @param path
	 * @param isWin
	 * @return
	 */
	public static String getNativePath(String path, boolean isWin)
	{
		// Define our characters
		final char UNIX_PATH_SEP = '/';
		final char WIN_PATH_SEP = '\\';
		if (path == null)
		{
			return path;
		}

		// canonical form
		path = oracle.sysman.oii.oiix.OiixPathOps.getStandardForm(path);
		// convert to native format
		if (isWin)
		{
			path = path.replace(UNIX_PATH_SEP, WIN_PATH_SEP);
		}
		return path;
	}

	/**
	 * For Storage
	 * @param hostName
	 * @param emCredRef
	 * @throws CommException 
	 * @throws IOException 
	 * @throws RemoteOperationException 
	 */

	public void saveVariableValues(String fileLocation, String filename, String hostName, EMCredentialReference emCredRef)
			throws RemoteOperationException, IOException, CommException
	{

		saveVariableValues(fileLocation, filename, hostName, emCredRef, "");

	}
	
	public void saveVariableValues(String fileLocation, String filename, String hostName, EMCredentialReference emCredRef, boolean includePrivateVars)
			throws RemoteOperationException, IOException, CommException
	{

		saveVariableValues(fileLocation, filename, hostName, emCredRef, includePrivateVars, "");

	}

	/**
	 * Save the variable values in the specified host
	 * @param hostName
	 * @param emCredRef
	 * @param appendContent
	 * @throws CommException 
	 * @throws IOException 
	 * @throws RemoteOperationException 
	 */
	public void saveVariableValues(String fileLocation, String filename, String hostName, EMCredentialReference emCredRef, String appendContent)
			throws RemoteOperationException, IOException, CommException
	{

		saveVariableValues(fileLocation, filename, hostName, emCredRef,false, appendContent);

	}

	public void saveVariableValues(String fileLocation, String filename, String hostName, EMCredentialReference emCredRef, boolean includePrivateVars, String appendContent)
			throws RemoteOperationException, IOException, CommException
	{

        boolean convertCharSet = false;

		String varValues = getVariableValuesAsStringProperties(this.getCurrentProcedure(), this.getExecData(), includePrivateVars);
		varValues= varValues +   getDBProps(getVariableValuesAsStringProperties(this.getCurrentProcedure(), this.getExecData(), true));
		varValues = varValues + appendContent;

		writeDebugMsgToJobLog("\n\t Variable values to be written to the properties file \n\t\t" + varValues + "\n");
		if (!SsaCommonUtil.isNullOrEmpty(varValues))
		{

			byte[] content = varValues.getBytes("UTF-8");
			InputStream is = new ByteArrayInputStream(content);
		
			writeDebugMsgToJobLog("\n Saving the properties file to the target "+hostName + "\n");
			oracle.sysman.emSDK.job.model.Target target = new JobTarget(hostName,"host");
			boolean windows = this.isWindows(hostName);
			fileLocation= getNativePath(fileLocation, windows);
			
			createDir(target, emCredRef, fileLocation);
			String fullpath = getNativePath(fileLocation+"/"+filename,windows);
			this.getExecutionContext().putFile(target,is,content.length, fullpath, emCredRef, convertCharSet );
		}

	}
	
	
	private String getDBProps(String varValues ) throws IOException
	{
		Properties props = new Properties();
		props.load(new StringReader(varValues));
		String targetName  = props.getProperty("REF_DB_NAME"); 
		String targetType = props.getProperty("REF_DB_TYPE"); 
		String sidAndOH = getsidAndOracleHome(targetName, targetType);
		if (SsaCommonUtil.isNullOrEmpty(sidAndOH))
		{
			return "";
		}
		return sidAndOH;
	}
	
	


	private String getsidAndOracleHome(String targetName, String targetType)
	{
		if (!SsaCommonUtil.isNullOrEmpty(targetName) && !SsaCommonUtil.isNullOrEmpty(targetType)) {
			String SID_QUERY = "select property_name,property_value from mgmt$target_properties where target_name = ? and target_type=? and property_name IN (?,?)";
			String props = "";
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			try
			{
				pstmt = getConn().prepareStatement(SID_QUERY); 
				pstmt.setString(1, targetName); 
				pstmt.setString(2, targetType);
				if(targetType.equals("oracle_database")) {
					pstmt.setString(3, "SID");
				}
				else
					pstmt.setString(3, "ServiceName");
				pstmt.setString(4, "OracleHome");
				rs = pstmt.executeQuery();
				while (rs.next()) {
					
					if ("OracleHome".equals(rs.getString("property_name")))
					{
						props = props + "DB_ORACLE_HOME_LOC=" + rs.getString("property_value") + "\n";
					}
					else if (rs.getString("property_name").equals("SID") || rs.getString("property_name").equals("ServiceName"))
					{
						props = props + "COMMON_DB_SID=" + rs.getString("property_value") + "\n";
					}
				}
			}
			catch (SQLException e)
			{
				logger.severe("Exception occured while fetching Sid details. "+e.getMessage(), e);
			}
			finally
			{
				JDBCUtil.close(pstmt, rs);
			}
			return props;
		}
				
			return null;
			
	}
	
	/**
	 * Function: isWindows
	 *         Utility method to determine whether target is a Windows target
	 * @param targetName the host name
	 * @return
	 */ 

	protected boolean isWindows(final String targetName)
	{
		List<String> winPlatforms = Arrays.asList("233", "912", "176", "208", "100", "244", "50", "215", "207", "206");
		final String TARGET_PLATFORM_QUERY = "select platform_id  tgt_platform_id, name  tgt_platform, vendor_name tgt_vendor, base_version  tgt_version from MGMT$OS_SUMMARY os_summ where os_summ.host = ? and os_summ.target_type = 'host'";
		boolean windows = false;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String platformId = null;
		try
		{
			pstmt = getConn().prepareStatement(TARGET_PLATFORM_QUERY); 
			pstmt.setString(1, targetName); 
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				platformId = rs.getString("tgt_platform_id");
			}
			if (!SsaCommonUtil.isNullOrEmpty(platformId) )
			{
				if (winPlatforms.contains(platformId))
				{
					windows = true;
				}
			}
		}
		catch (SQLException e)
		{
			logger.severe("Exception occured while fetching windows platform details. "+e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
		return windows;
		
	}
	
	
	public List<String> getVariableValueAsList(String sVarName, ExecutionData eData)
	{
		ExecutionData executionData = (eData == null) ? m_execData : eData;
		List<String> result = null;
		if (null != executionData)
		{
			Variable v = executionData.getVar(sVarName);
			if (null != v)
			{
				ListValue lv = (ListValue)v.getValue();
				if(null != lv)
				{					
					List<ScalarValue> values = (List<ScalarValue>)lv.getValues();
					if(null != values && values.size() > 0)
					{
						result = new ArrayList<String>();
						for(ScalarValue sv : values)
						{
							result.add(sv.getActualValue());
						}
					}
				}
			}
		}
		return result;
	}
	
	/*
	 * To get the String Properties of the public varibales 
	 */
	public String getVariableValuesAsStringProperties(final Procedure proc, final ExecutionData execData, boolean includePrivateVars)
	{
		StringBuffer sb = new StringBuffer();
		List<VariableDef> varDefs = proc.getVariableDefs();

		String name;
		String value;
		if (null != varDefs)
		{
			logger.fine("Writing the variable values");

			for (VariableDef vDef : varDefs)
			{
				logger.fine("Variable name :" + vDef.getName() + " is secret ?" + vDef.isSecret() + " type ?" + vDef.getTypeName());
				if (!vDef.isSecret())
				{
					if(includePrivateVars || (!includePrivateVars && vDef.isPublic()))
					{
					if (vDef.getTypeName().equalsIgnoreCase("scalar"))
					{
						name = vDef.getName();
						value = getVariableValueAsString(name);
						if (!SsaCommonUtil.isNullOrEmpty(value))
						{
							sb.append(name + "=" + value + "\n");
						}
						logger.fine("Variable Name : " + name + " Value : " + value);
					}

					// For the list no need to resolve the list values as it is ready to use.
					else if (vDef.getTypeName().equalsIgnoreCase("list"))
					{
						name = vDef.getName();
                        //if the list is of target properties then continue;
						if(name.equalsIgnoreCase(CUSTOM_TARGET_PROP_LIST) || name.equalsIgnoreCase(TARGET_PROP_LIST))
							continue;
						List<String> values = getVariableValueAsList(name, execData);
						value =SsaCommonUtil.implodeList(values,",");
						if (!SsaCommonUtil.isNullOrEmpty(value))
						{
							sb.append(name + "=" + value + "\n");
						}
						logger.fine("Variable Name : " + name + " Value : " + value);
					}
				}
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * 
	 * <b>Function: createDir </b>
	 *  
	 * @param tgt
	 * @param credsRef
	 * @param dirName
	 * @throws RemoteOperationException
	 * @throws CommException
	 */
	protected void createDir(oracle.sysman.emSDK.job.model.Target tgt,	EMCredentialReference credsRef, String dirName)
			throws RemoteOperationException, CommException
	{
		final String PERL_COMMAND = "%perlbin%/perl";
		StringBuffer input = new StringBuffer();
		input.append("#!/usr/bin/perl \n");
		input.append("use File::Path;\n"); 
		String dir = dirName.replace("\\", "\\\\");
		input.append("my $file = \"" + dir + "\"; \n");
		input.append("print $file;\n"); 
		input.append("mkpath($file)  or die (\"Error: Unable to create the working directory $!\" );\n");
		input.append("exit 0; \n");

		String script = input.toString(); 
		String[] output = new String[1];
		this.getExecutionContext().executeRemoteCommand(PERL_COMMAND,new String[0], tgt, credsRef, script, output);
		logger.fine(output[0]);
	}
	
	/**
	 * 
	 * <b>Function: deleteDir </b>
	 *  Deletes the parent directory of the given path on the target.
	 * @param tgt
	 * @param credsRef
	 * @param dirName
	 * @return
	 * @throws RemoteOperationException
	 * @throws CommException
	 */
	protected int deleteDir(oracle.sysman.emSDK.job.model.Target tgt, EMCredentialReference credsRef, String dirName)
			throws RemoteOperationException, CommException
	{
		final String PERL_COMMAND = "%perlbin%/perl";
		StringBuffer input = new StringBuffer();
		input.append("#!/usr/bin/perl \n");
		input.append("use File::Path;\n");
		input.append("use File::Spec;\n");
		input.append("use File::Basename;\n");
		input.append("my $dirN = \"" + dirName.replace("\\", "\\\\") + "\"; \n");
		input.append("my $dir= dirname($dirN);\n");
		
		input.append("rmtree( $dir ) or die \"can not delete $dirN\";\n");
		
		input.append("exit 0; \n");

		String script = input.toString();
		// exec
		String[] output = new String[1];
		return this.getExecutionContext().executeRemoteCommand(PERL_COMMAND,new String[0], tgt, credsRef, script, output);
	} //deleteDir
	
	/**
	 * This is a generic method which can be used for checking any target property values.
	 * This method retrieves the property value of the specified target and specified property name 
	 * from the request properties of the teanat db
	 * 
	 * @param conn The sqlDB connection 
	 * @param targetName 
	 * @param targetType
	 * @param propertyName
	 * @return property val
	 * @throws SQLException
	 */
	public String checkTargetPropertyValue(Connection conn, String targetName,String targetType,String propertyName) throws SQLException
	{
	
		String propVal =null;	
		logger.info("Trying to get the value of the given property for the target", new Object[0]);
		final String GET_REQUEST_DATA ="select property_value "
				+ " from SSA_DBAAS$REQUEST_PROPERTIES "
				+ "where target_name=? and target_type=? and property_name=?";
			PreparedStatement pStmt = null;
			ResultSet rs = null;
			try
			{
				pStmt = conn.prepareStatement(GET_REQUEST_DATA);
				pStmt.clearParameters();
				pStmt.setString(1, targetName);		//target name
				pStmt.setString(2, targetType);	//target type
				pStmt.setString(3,  propertyName);  //Property name
				
				logger.info("Registering the target name and target type " + targetName+"  & "+targetType, new Object[0]);
				rs = pStmt.executeQuery();
				String val;
				if (rs != null)
				{
					while (rs.next())
					{
						val = rs.getString(1);
						logger.info("Property value  :"+val,new Object[0]);
						if(null != val && !val.trim().isEmpty())
						{
							propVal=val;
						}
					}//end of while
				}//not null
			}
			finally
			{
				JDBCUtil.close(pStmt, rs);
			}	
			return propVal;
	}
	
	/**
	 * This is a generic method which can be used for checking any service template property values.
	 * This method retrieves the property value of the specified serviceTemplate and specified property name 
	 * 
	 * @param conn The sqlDB connection 
	 * @param serviceTemplateGuid
	 * @param propertyName
	 * @return property val
	 * @throws SQLException
	 */
	public String getServiceTemplateProperty(Connection conn, String serviceTemplateGuid,String propertyName) throws SQLException
	{
	
		String propVal =null;	
		logger.info("Trying to get the value of the given property for the target", new Object[0]);
		propVal = SsaCommonUtil.getPayloadData(conn, propertyName, serviceTemplateGuid);
		return propVal;
		
	}
	
	
	/**
	 * 
	 * <b>Function: setListValuetoDPVariable </b>
	 *  
	 * @param dpVar
	 * @param varValue
	 * @param executionData
	 * @throws ProcedureException
	 */
	public void setListValuetoDPVariable( String dpVar,  List<String> varValue, ExecutionData executionData) throws ProcedureException
	{
		if(!SsaCommonUtil.isNullOrEmpty(dpVar) && null != varValue && varValue.size() >0)
		{
			ValueObject retObj = null;
			ExecutionData exData = (executionData == null) ? this.getExecData() : executionData;
			if (null != exData)
			{
				Variable v = exData.getVar(dpVar);
				if ((null != v) )
				{
					ListValue<ScalarValue> property =  (ListValue<ScalarValue>) v.getValue();
					// Now add the values to the list;
					for (String val : varValue)
					{
						try
						{
							ScalarValue  scalarVal	= this.getProcedureConfigManager().createScalarValue();
							if(null != scalarVal)
							{
								scalarVal.setActualValue(val);
								property.add(scalarVal);
							}							

						}
						catch (LockedVariableException e)
						{
							this.writeErrMsgToJobLog("\n\n"+e.getMessage());
							throw new ProcedureException(e.getMessage());
						}
					}//end of for				
				}
			}
		}		
	}	
	/**
	 * Function:   getParentRequestId
	 *       get the parent request id (If is called as a subpro by service 
	 *                               pro, the parent req id > 0
	 * @param requestId
	 * @return
	 * @throws SQLException
	 */
	protected BigDecimal getParentRequestId(BigDecimal requestId) throws SQLException
	{
		Connection conn = this.getConn();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		BigDecimal tgtGuid = null;
		try
		{
			String sql = "select parent_request_id from gp_cfw_requests where request_id = ?";
			pstmt = conn.prepareStatement(sql); 
			pstmt.setBigDecimal(1, requestId); 
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				tgtGuid = rs.getBigDecimal("parent_request_id");
				
			}
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
		return tgtGuid;
	}
	/**
	 * <b>Function: getDatabaseTargetForService</b>
	 *  This function is used for getting the database target for 
	 *  DB service or PDB. 
	 * @param target
	 * @param type
	 * @return
	 * @throws SQLException
	 * @throws TargetException 
	 */
	public TargetInstance getDatabaseTargetForService(String target, String type) throws SQLException, TargetException
	{
		TargetInstance dbTargetInstance = null;
		String getdbtgtSQL = null;
		
		if("oracle_dbsvc".equals(type)) {
			getdbtgtSQL = "SELECT tgt.target_guid, tgt.target_name, tgt.target_type " + 
			"  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct " + 
			"  WHERE assoc.source_me_guid = srct.target_guid " + 
			"  AND srct.target_name = ? and srct.target_type = ?" + 
			"  AND assoc.assoc_type = 'relies_on_key_component' " + 
			"  AND assoc.dest_me_guid = tgt.target_guid " + 
			"  AND assoc.created_by <> 3";
		}
		else if("oracle_pdb".equals(type)) 
		{
			getdbtgtSQL = "SELECT cdb.target_guid, "
					+ "  cdb.target_name, "
					+ "  cdb.target_type "
					+ "FROM gc_assoc_instances ga, "
					+ "  mgmt_targets cdb, "
					+ "  mgmt_targets pdb "
					+ "WHERE ga.assoc_type   = 'app_composite_contains' "
					+ "AND ga.source_me_guid = cdb.target_guid "
					+ "AND pdb.target_name   = ? "
					+ "AND pdb.target_type   = ? "
					+ "AND pdb.target_guid   = ga.dest_me_guid "
					+ "AND (cdb.target_type = 'oracle_database' "
					+ "OR cdb.target_type   = 'rac_database')";
		}
		
		PreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			stmt = getConn().prepareStatement(getdbtgtSQL);
			stmt.clearParameters();
			stmt.setString(1, target);
			stmt.setString(2, type);
			result = stmt.executeQuery();
			if (result.next())
			{
				String m_dbName = result.getString("target_name");
				String m_dbType = result.getString("target_type");
				
				dbTargetInstance = TargetManager.getInstance().getTargetInstance(m_dbName, m_dbType);
				
			}
		}
		finally
		{
			JDBCUtil.close(stmt, result);
		}
		return dbTargetInstance;
	}
	/**
	 * <b>Function: getOracleHome</b>
	 *  This function is used for getting the oracle_home for the database target several cases as mentioned below:
	 *  1. For oracle_dbsvc: Get the DB target for the service and get the orcalehome from the dbTarget
	 *  2. For oracle_pdb:   Get the DB target for the PDB.and get the orcalehome from the dbTarget
	 *  3. For database:     Get oraclehome for the any other database target.
	 * @param targetName
	 * @param targetType
	 * @return
	 * @throws SQLException
	 * @throws TargetException 
	 */
	public String getOracleHome(String targetName, String targetType) throws SQLException, TargetException
	{
		String oracleHome = null;
		TargetInstance tgtInstance =null;
		if( "oracle_pdb".equals(targetType) || "oracle_dbsvc".equals(targetType) )
		{
			tgtInstance = getDatabaseTargetForService(targetName,targetType);
		}
		else
		{
			tgtInstance = TargetManager.getInstance().getTargetInstance(targetName,targetType);
		}
		if(tgtInstance != null)
		{
			oracleHome= tgtInstance.getProperty("OracleHome");
		}
		
		return oracleHome;
	}
	
	/**
	 * <b>Function: registerDPExecutionWithCfw</b>
	 *  This function is used to register the DP execution with Cloud FW.
	 * @param requestId
	 * @throws ProcedureException
	 */
	public void registerDPExecutionWithCfw(String requestId)throws ProcedureException
	{
		writeDebugMsgToJobLog("\nRegistering the DP with Cloud framework...\n");
		try
		{
			SsaCommonUtil.registerDPExecutionWithCfw(this.m_executionContext.getExecutionGUID(), requestId);
		}
		catch (SQLException e)
		{
			writeDebugMsgToJobLog("Unable to register the Execution Guid. " + e.getMessage());
			throw new ProcedureException("Unable to register the Execution Guid. " + e.getMessage(),e);
			
		}
		catch (RequestException e)
		{
			writeDebugMsgToJobLog("Unable to register the Execution Guid. " + e.getMessage());
			throw new ProcedureException("Unable to register the Execution Guid. " + e.getMessage(),e);
		}
	}
	
	/**
	 * <b>Function: setListValue</b>
	 *  This helper function can be used to set the list values for the respective variable.
	 * @param varName
	 * @param listvalues
	 * @throws LockedVariableException
	 * @throws SQLException
	 * @throws ProcedureVariableNotFoundException
	 */
    public  void setListValue( String varName ,List<String> listvalues ) throws LockedVariableException, SQLException, ProcedureVariableNotFoundException
    {
        ExecutionData exData = m_execData;
        ProcedureConfigurationManager procConfigManager = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getConfigurationManager();
        
        ListValue<ScalarValue> listValue =   procConfigManager.createListValue();

        for(String dir: listvalues)
        {
            ScalarValue value =  procConfigManager.createScalarValue();
            value.setActualValue(dir);
            listValue.add(value);
           
        }
        
        if(listValue != null) {
        	Variable var = exData.getVar(varName);
        	if(var == null) {
        		throw new ProcedureVariableNotFoundException("Procedure variable:"+varName+" not found in the DP.");
        	}
        	var.setValue(listValue);
        }
    }

}
