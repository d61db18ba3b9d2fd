/*
 * Base class for procedure steps. The job framework calls the two-argument execute, which stores
 * the current procedure, job owner, connection, configuration and procedure managers, execution
 * data and context in fields, then hands off to the subclass's one-argument execute. Subclasses
 * use the helpers to read and write named variables on the execution data or on a given
 * ConfigData, to write lines to the job's output or error log, and to turn failures into
 * ProcedureException through throwException. Most helpers depend on these fields, so they only do
 * real work once the framework entry method has run.
 */
package oracle.sysman.fmw.lbr.model.common;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.util.logging.Logger;

public abstract class CommonCompute  implements Function {

	/**
	 * Per-run state assigned by the framework entry method; each field stays null until then.
	 */
	private Connection conn;
	private ExecutionContext executionContext;
	private ExecutionData execData;
	private Procedure currentProcedure;
	private ProcedureConfigurationManager procedureConfigManager; 
	private ProcedureManager procedureManager;
	private String loginUserName;
	
	public static final String IS_ADMIN_SERVER ="isAdminServer";
	public static final String ATTRIB_LISTEN_PORT = "ListenPort";
	public static final String ATTRIB_SSL_LISTEN_PORT="SSLListenPort";
	public static final String OTD_CONFIGURATION_TYPE="weblogic_j2eeserver";
	public static final String WEBLOGIC_TARGET_TYPE_DOMAIN="weblogic_domain";
	public static final String WEBLOGIC_TARGET_TYPE_CLUSTER="weblogic_cluster";
	public static final String ARCHIVE="ARCHIVE";
	public static final String PLAN="PLAN";
	public static final String PRE_DEPLOY="PRE_DEPLOY";
	public static final String POST_DEPLOY="POST_DEPLOY";
	public static final String MANIFEST_FILE_NAME="JavaEEAppComp.manifest";
	public static final String CREDENTIAL_GUID_PROP="normal_credential_guid";
	public static final String HOST_TARGET_TYPE="host";
	private static final Logger logger =
		      Logger.getLogger(CommonCompute.class);
	
	/**
	 * The fields are filled before the custom implementation is called, so the subclass's variable
	 * and logging helpers can see the execution data and connection.
	 */
	@Override
	public Object execute(ExecutionContext executionContext, Object[] objects)
			throws ProcedureException {

		//Obtain current step and set it as instance parameter
		currentProcedure = executionContext.getCurrentProcedure();
		
		//Obtain login user details
		loginUserName = executionContext.getJobOwner();
		
		// The connection is fetched first because both managers are looked up through it.
		try {
			//Obtain database connection , DP configuration Manager and Execution data objects
			this.conn = executionContext.getConnection();
			this.procedureConfigManager = ProcedureManagerFactory.instance(conn).getConfigurationManager();
			this.procedureManager = ProcedureManagerFactory.instance(conn).getManager();
			this.execData = executionContext.getExecutionData();
			this.executionContext = executionContext;
		} catch (SQLException e) {
			if( this.getConn() != null)
				writeErrMsgToJobLog("Exception occured while fetching connection data from the Deployment Procedure");
			// The caller sees only this fixed message; the text of the SQLException is not carried
			// into it.
			throw new ProcedureException("Exception occured while fetching connection data from the Deployment Procedure");
		}
		
		//Invoking Custom Implementation
		return execute(objects);
	}
	
	/**
	 * Step-specific logic, run after the context fields are set; the objects argument is passed
	 * through unchanged.
	 */
	public abstract Object  execute(Object[] objects) throws ProcedureException;
	
	protected Logger getLogger(){
		return logger;	
	}
	
	/*
	 * This API wraps the given exception, logs it to the log file as well as to the job log, and throws it
	 */
	protected void throwException(String message,Exception e) throws ProcedureException{
		// Always throws. With a non-null e the message becomes message, a newline, then
		// e.getMessage(); for example "Error while creating LBR configuration" followed by the
		// parse error text on a second line. It is logged with the stack trace, then written to
		// the job error log. Subclasses call this from a catch of Exception, so a
		// ProcedureException thrown inside their try block is wrapped again with the prefix.
		String errorMsg = message;
		if(e != null){
			errorMsg = errorMsg+"\n" + e.getMessage();
			getLogger().severe(errorMsg,e);
		}else
			getLogger().severe(errorMsg);
		
		this.writeErrMsgToJobLog(errorMsg);
		throw new ProcedureException(errorMsg);
	}

	/**
	 * Goes to the job's error writer, not its output writer.
	 */
	public void writeErrMsgToJobLog(String errorMessage){
		this.writeToJobLog( errorMessage, true);
	}
	
	public void writeDebugMsgToJobLog(String debugMessage){
		this.writeToJobLog(debugMessage, false);
	}
	
	/**
	 * Writes nothing unless both executionContext and conn are set. A fresh writer is fetched for
	 * each message and flushed and closed in finally. IO and SQL failures are only logged, so
	 * logging never fails the step. No newline is added, which is why callers end their messages
	 * with "\n".
	 */
	private void writeToJobLog(String message, boolean isErr){
		Writer writer = null;
			if (this.executionContext != null && this.conn != null) {
				try {
					if(isErr)
						writer = this.executionContext.getErrorWriter(this.getConn());
					else
						writer = this.executionContext.getOutputWriter(this.getConn());
					
					if (writer != null) 
						writer.write(message);
				} catch (IOException e) {
					logger.severe("Error occured while logging data", e);
				} catch (SQLException e) {
					logger.severe("Error occured while logging data", e);
				}finally{
					if (writer != null){
						try {
							writer.flush();
							writer.close();
						} catch (IOException e) {
							logger.severe("Unable to close writer",e);
						}
					}
				}
			}
		
	}

	public Connection getConn() {
		return this.conn;
	}
	
	/**
	 * A null ConfigData means the step's own execution data.
	 */
	public String getVariableValueAsString(String paramName)  {
		return getVariableValueAsString(paramName, null);
	}
	
	/**
	 * Returns null when there is no data or the variable is missing. The value is cast to
	 * ScalarValue, so a variable holding another kind of value raises ClassCastException.
	 */
	public String getVariableValueAsString(String paramName, ConfigData configData)  {
		ConfigData cData = (configData == null)?execData:configData;
		
		if(null != cData){
			Variable v = cData.getVar(paramName);
			if(null != v){
				return ((ScalarValue) v.getValue()).getActualValue();
			}
		}	
		return null;

	}
	
	/**
	 * Always reads the execution data. A software library reference returns its URN string and a
	 * scalar returns its text; any other value kind throws ProcedureException.
	 */
	public String getSwlibVariableValueAsString(String paramName) throws ProcedureException  {
		ConfigData cData = execData;
		if(null != cData){
			Variable v = cData.getVar(paramName);
			if(null != v){
				if (v.getValue() instanceof SwlibRefValue) {
					return ((SwlibRefValue) v.getValue()).getURNString();
				} else if (v.getValue() instanceof ScalarValue) {
					return ((ScalarValue) v.getValue()).getActualValue();
				} else {
					throw new ProcedureException("exception while getting "+paramName);
				}
			
			}
	}
		return null;

	}
	
	public Object getVariableValue(String paramName)  {
		return getVariableValue(paramName, null);
	}
	
	/**
	 * Returns the raw value object without casting, or null when the data or the variable is
	 * absent.
	 */
	public Object getVariableValue(String paramName, ConfigData configData)  {
		ConfigData cData = (configData == null)?execData:configData;
		
		if(null != cData){
			Variable v = cData.getVar(paramName);
			if(null != v){
				return v.getValue();
			}
		}	
		return null;

	}
	
	
	/**
	 * Updates the scalar in place and returns it. When the variable or its value is missing,
	 * nothing is set and null is returned.
	 */
	public  ValueObject setScalarData(String sVarName, String sValue, ConfigData configData) throws LockedVariableException{
		ValueObject retObj = null;
		ConfigData cData = (configData == null)?execData:configData;
		
		if(null != cData){
			Variable v = cData.getVar(sVarName);
			if(null != v){
				if(null !=v.getValue()){
					((ScalarValue) v.getValue()).setActualValue(sValue);
					retObj = v.getValue();
				}
			}
		}
		
		return retObj;
		
	}
	
	public  ValueObject setScalarData(String paramName, String paramValue) throws LockedVariableException{
		return setScalarData(paramName, paramValue, null);
	}
	
	/**
	 * Same contract as setScalarData, but the value must be a SwlibRefValue whose URN is replaced.
	 */
	public  ValueObject setSwlibRef(String paramName, String paramValue) throws LockedVariableException{
		ValueObject retObj = null;
		ConfigData cData = execData;
		
		if(null != cData){
			Variable v = cData.getVar(paramName);
			if(null != v){
				if(null !=v.getValue()){
					((SwlibRefValue) v.getValue()).setURNString(paramValue);
					retObj = v.getValue();
				}
			}
		}
		
		return retObj;
		
	}
	
	/**
	 * The variable must exist in the execution data, because its lookup result is used directly.
	 * The whole value is replaced by the given ConfigData, and the method always returns null.
	 */
	public  ValueObject setConfigData(String paramName, ConfigData paramValue) throws LockedVariableException{
		ValueObject retObj = null;
		
		if(null != execData){
			Variable v = execData.getVar(paramName);
			v.setValue(paramValue);
		}
		
		return retObj;
		
	}
	
	
	public ProcedureConfigurationManager getProcedureConfigManager() {
		return procedureConfigManager;
	}
	
	public Procedure getCurrentProcedure() {
		return currentProcedure;
	}
	
	public ExecutionData getExecData() {
		return execData;
	}
	
	public String getLoginUserName(){
		return this.loginUserName;
	}
	
	public ExecutionContext getExecutionContext(){
		return this.executionContext;
	}
	
	/**
	 * Needs procedureConfigManager, which is only set by the framework entry method.
	 */
	public ScalarValue toScalar(String strValue){
		return procedureConfigManager.createScalarValue(strValue);
	}

}
