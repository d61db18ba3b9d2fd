/*
 * Builds the run configuration for the latest CreateStandby deployment procedure and stores it in
 * the STANDBY_CONFIG_DATA execution variable. execute first calls fetchParamDetails to copy
 * request variables into the instance fields and log them, then calls
 * getStandbyProcedureConfiguration, which reads those fields to fill a single target in the
 * source_db_for_clone list. The ACTION_TYPE value picks the source identity and credentials:
 * STANDBY_MOVE uses the PRIMARY_* values, anything else uses the SRC_* values. Named credentials
 * are resolved through retrieveNamedCreds, which keeps its work in shared fields. checkHasTarget
 * queries the repository to decide whether the destination host's DB home listener is selected.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * The fields below are populated only by fetchParamDetails, so any builder method run before it
 * sees them still null.
 */
public class CreateStandbyInitializeDP extends DbaasAbstractComputeStep
{
  private String m_srcTargetName = null;
  private String m_srcTargetType = null;
  private String m_destHostName = null;
  private String m_srcDbCred = null;
  private String m_srcHostCred = null;
  private String m_destDbCred = null;
  private String m_destHostCred = null;
  private String m_destTargetName = null;
  private String m_destDbSid = null;
  private String m_destDbUniqueName = null;
  private String m_destPoolName = null;
  /**
   * Compared with STANDBY_MOVE throughout; null or any other value takes the source-target branch
   * in both logging and configuration building.
   */
  private String m_actionType= null;
  private String m_primaryDbName = null;
  private String m_primaryDbType = null;
  private String m_primaryDbCred = null;
  private String m_primaryHostCred = null;
  private String m_destDatabaseArea = null;
  private String m_destFastRecoveryArea = null;
  private String m_destOracleHome = null;
  private String m_destListenerName = null;
  private String m_destListenerPort = null;

  EMCredentialReference m_srcDBHostCredRef = null;
  EMCredentialReference m_srcDBCredRef = null;
  EMCredentialReference m_destHostCredRef = null;
  EMCredentialReference m_asmDBCredRef = null;
 
  /**
   * Scratch values for retrieveNamedCreds, set before the credential lookup so the anonymous
   * EMWork can read them; each call overwrites them.
   */
  private String sCredOwner = null;
  private String sCredName = null;
  
  /**
   * Result slot written from inside the EMWork callback, because an anonymous class cannot assign
   * a local variable of the enclosing method; retrieveNamedCreds resets it to null on each call.
   */
  EMCredentialReference credRef = null;

  private static final String SOURCE_DB_TARGET_NAME = "source_db_target_name";
  private static final String SOURCE_DB_TARGET_TYPE = "source_db_target_type";
  private static final String DEST_ORACLE_SID = "dest_oracle_sid";
  private static final String SPNAME = "spname";

  /**
   * Variable names written by getStandbyProcedureConfiguration1 through setScalarValue;
   * getStandbyProcedureConfiguration writes target properties with the same key text as literals.
   */
  private static final String STBY_SOURCE_DB_TARGET_NAME_KEY      = "source_db_target_name";
  private static final String STBY_SOURCE_DB_TARGET_TYPE_KEY      = "source_db_target_type";
  private static final String STBY_DEST_ORACLE_SID_KEY            = "dest_oracle_sid";
  private static final String STBY_SPNAME_KEY			  = "spname";
  private static final String STBY_DEST_HOST_NAME_KEY             = "dest_host_name";
  private static final String STBY_DEST_ORACLE_HOME_KEY           = "dest_oracle_home";
  private static final String STBY_DEST_TARGET_NAME_KEY           = "dest_target_name"; 
  private static final String STBY_USE_DUPLICATE		  = "use_duplicate";                  
  private static final String STBY_SOURCE_STAGING_AREA_KEY        = "source_staging_area";        
  private static final String STBY_DEST_STORAGE_TYPE_KEY	  = "storage_type";               
  private static final String STBY_DEST_DBAREA_KEY 		  = "dest_db_database_area";
  private static final String STBY_DEST_RECOVERY_AREA_KEY 	  = "dest_db_recovery_area";      
  private static final String STBY_DEST_LISTENER_SELECTION_KEY    = "dest_listener_selection";    
  private static final String STBY_DEST_LISTENER_NAME_KEY         = "dest_listener_name";     
  private static final String STBY_GI_LISTENER_HOST_KEY           = "gi_listener_host";           
  private static final String STBY_DEST_LISTENER_PORT_KEY         = "dest_listener_port";         
  private static final String STBY_CONFIG_WITH_ORACLE_RESTART_KEY = "configure_with_oracle_restart";
  private static final String STBY_STBY_TYPE           		  = "stby_type";                     
  private static final String STBY_USE_BROKER          		  = "use_broker";     
  private static final String STBY_USE_SYSDBA_MON_CREDS 	  = "use_sys_dba_monitoring_creds";
  private static final String STBY_DEST_STAGING_AREA_KEY          = "dest_staging_area";          
  private static final String STBY_SOURCE_DATABASE_CREDS_KEY      = "source_db_creds_name";       
  private static final String STBY_SOURCE_HOST_CREDS_KEY          = "source_host_creds_name";     
  private static final String STBY_DEST_HOST_CREDS_KEY            = "dest_host_creds_name";       
  private static final String STBY_ASM_INSTANCE_CREDS_KEY         = "asm_inst_creds_name";        


  /**
   * Variable names for getStandbyProcedureConfiguration1; the identical strings also serve as
   * credential slot names on the target in getStandbyProcedureConfiguration.
   */
  private static final String SRC_DB_CRED                         = "src_db_cred";
  private static final String SRC_HOST_CRED                       = "src_host_cred";
  private static final String DEST_HOST_CRED                      = "dest_host_cred";
  private static final String WIN_SVC_CRED			  = "win_svc_host_cred";
  private static final String REG_WITH_ORACLE_RESTART_KEY         = "register_standby_with_gi_listener";
  private static final String ASM_SYS_PWD_KEY                     = "asmSysPwd";

  /**
   * Used both to look up the latest procedure and as the prefix of each generated configuration
   * name.
   */
  public static final String CREATESTANDBY_DP_NAME                = "CreateStandby";
  private final static String STANDBY_MOVE="STANDBY_MOVE";

  /**
   * Execute the step logic: reads the request parameters and stores the
   * standby procedure configuration in the STANDBY_CONFIG_DATA variable.
   * @return null
   * @throws ProcedureException
   */
  @Override
  public Object execute() throws ProcedureException                              
  {
    try
    {
      // Must run before the builder, which reads the fields this call fills.
      fetchParamDetails();
      ConfigData innerData = getStandbyProcedureConfiguration(getExecData());      
    
      // The configuration is stored only when the variable exists and the builder returned data;
      // otherwise the step finishes and returns null without error.
      Variable cVar = getExecData().getVar("STANDBY_CONFIG_DATA");
      if(null !=cVar && innerData != null)
        cVar.setValue(innerData);
    }
    catch(LockedVariableException e)
    {
      String msg = "\n ERROR:: Error setting standby configuration. ";
      writeDebugMsgToJobLog("\n ERROR:: Error setting standby configuration. ");
      logError("\n ERROR:: Error setting standby configuration. ", e);
      throw new ProcedureException("Error:: Error setting standby configuration. ping ");
    }

    return null;
  }
  /**

   * This method is used to get the configuration related to standby database.
   * @param executionData
   * @return
   */
  protected ConfigData getStandbyProcedureConfiguration(ExecutionData executionData) throws ProcedureException
  {
    String msg = "\n ERROR:: Exception while reading Standby Procedure Configurations. ";
    writeDebugMsgToJobLog("\n Reading Standby Procedure Configurations... ");
    try
    {
      // The procedure manager works on the security context's connection; getLatestProcedureByName
      // selects the newest CreateStandby procedure.
      ProcedureManager procMgr = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getManager();
      Procedure createDBProc = procMgr.getLatestProcedureByName(CREATESTANDBY_DP_NAME); 

      ProcedureConfiguration cdp = procMgr.createProcedureConfiguration(createDBProc);

      StringBuilder proc = new StringBuilder();
      // Timestamp text has the form yyyy-mm-dd hh:mm:ss.f with nanosecond digits; removing every
      // non-digit leaves a digit run, so the name becomes CreateStandby_ followed only by digits,
      // keeping names from different runs apart.
      proc.append(CREATESTANDBY_DP_NAME).append("_").append(new Timestamp(new Date().getTime()).toString().replaceAll("[^0-9]", ""));
      String procName = proc.toString();

      cdp.setName(procName);
      cdp.setDescription("Create Standby Database");

      ConfigData data = cdp.getConfigData();

      // The target is created from this list, filled completely, and only then added at the end of
      // the try block.
      TargetList hostTargets = data.getTargetList("source_db_for_clone");
      Target dbTarget = hostTargets.createTarget();

      // For STANDBY_MOVE the primary database's name, type and both credentials replace the source
      // values.
      if(m_actionType !=null && "STANDBY_MOVE".equals(m_actionType)) {
    	  dbTarget.setName(m_primaryDbName);
          dbTarget.setType(m_primaryDbType);
          dbTarget.addCredential("src_db_cred", retrieveNamedCreds(m_primaryDbCred));
          dbTarget.addCredential("src_host_cred", retrieveNamedCreds(m_primaryHostCred));
      }else {
    	  dbTarget.setName(m_srcTargetName);
          dbTarget.setType(m_srcTargetType);    	  
          dbTarget.addCredential("src_db_cred", retrieveNamedCreds(m_srcDbCred));
          dbTarget.addCredential("src_host_cred", retrieveNamedCreds(m_srcHostCred));
      }
   
      // The same named destination host credential is resolved twice, once for each slot; a null
      // or blank name gives a null reference in both.
      dbTarget.addCredential("dest_host_cred", retrieveNamedCreds(m_destHostCred));
      dbTarget.addCredential("win_svc_host_cred", retrieveNamedCreds(m_destHostCred));
       
      if(m_actionType !=null && "STANDBY_MOVE".equals(m_actionType)) {
    	  // The source identity properties repeat whichever name and type were chosen for the
    	  // target above.
    	  setPropertyOnTarget(dbTarget, "source_db_target_name", m_primaryDbName);
          setPropertyOnTarget(dbTarget, "source_db_target_type", m_primaryDbType);  
      }else {
          setPropertyOnTarget(dbTarget, "source_db_target_name", m_srcTargetName);
          setPropertyOnTarget(dbTarget, "source_db_target_type", m_srcTargetType);  
      }
        // setPropertyOnTarget turns a null value into an empty string and skips properties the
        // target does not define.
        setPropertyOnTarget(dbTarget, "dest_oracle_sid", m_destDbSid);
        setPropertyOnTarget(dbTarget, "spname", m_destDbUniqueName);
        setPropertyOnTarget(dbTarget, "dest_host_name", m_destHostName);
        setPropertyOnTarget(dbTarget, "dest_oracle_home", m_destOracleHome);
        setPropertyOnTarget(dbTarget, "dest_target_name", m_destTargetName); 
        setPropertyOnTarget(dbTarget, "dest_db_database_area", m_destDatabaseArea);
        setPropertyOnTarget(dbTarget, "dest_db_recovery_area", m_destFastRecoveryArea);
        setPropertyOnTarget(dbTarget, "use_sys_dba_monitoring_creds", "Yes");

      // single instance source: the listener of the destination DB home is used
      boolean isSISource = false;
      // Listener selection example: source type oracle_database with no 'has' target on the
      // destination host gives DEST_DB_HOME; if the host has one, or the type is anything else,
      // the selection is left unset. Because of short-circuit evaluation the repository query runs
      // only when the type matches, and the move branch never runs it.
      if(m_actionType !=null && "STANDBY_MOVE".equals(m_actionType)) {
    	  if (m_primaryDbType != null && "oracle_database".equals(m_primaryDbType)) {
    		  
    		  		setPropertyOnTarget(dbTarget, "dest_listener_selection", "DEST_DB_HOME");
    		  		isSISource = true;
    	  			
    	  }
      }else {
    	  if (m_srcTargetType != null && "oracle_database".equals(m_srcTargetType) && ! checkHasTarget() ) {
    		  setPropertyOnTarget(dbTarget, "dest_listener_selection", "DEST_DB_HOME");
    		  isSISource = true;
    	  	}
      }

      // Both name and port must be non-blank and the DEST_DB_HOME path must have been taken; a
      // lone name or port is ignored here.
      if(isSISource && ! isNullOrEmpty(m_destListenerName) && !isNullOrEmpty(m_destListenerPort))
      {
    	  setPropertyOnTarget(dbTarget, "dest_listener_name", m_destListenerName);
   	  	  setPropertyOnTarget(dbTarget, "dest_listener_port", m_destListenerPort);
      }	  
      
      hostTargets.add(dbTarget);
 
      return data;
    }

    catch(Exception e)
    {
      // Every exception, including a ProcedureException from retrieveNamedCreds, is wrapped again
      // with its message appended to the fixed text.
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    }
  }

  /**
   * Alternative builder that writes plain scalar variables on the configuration instead of target
   * properties: credential names are stored as text, not resolved references, the monitoring flag
   * is uppercase YES, and no listener or move handling exists.
   */
  protected ConfigData getStandbyProcedureConfiguration1(ExecutionData executionData) throws ProcedureException
  {
    String msg = "\n ERROR:: Exception while reading Standby Procedure Configurations. ";
    writeDebugMsgToJobLog("\n Reading Standby Procedure Configurations... ");
    try
    {
      ProcedureConfiguration dpConfig = getProcedureConfigurationData();
      // setScalarValue appends an empty string, so a null field is stored as the text null rather
      // than an empty value.
      setScalarValue(dpConfig,STBY_SOURCE_DB_TARGET_NAME_KEY, m_srcTargetName);
      setScalarValue(dpConfig,STBY_SOURCE_DB_TARGET_TYPE_KEY, m_srcTargetType);
      setScalarValue(dpConfig,STBY_DEST_ORACLE_SID_KEY,m_destDbSid);
      setScalarValue(dpConfig,STBY_SPNAME_KEY, m_destDbUniqueName);
      setScalarValue(dpConfig,SRC_DB_CRED, m_srcDbCred);
      setScalarValue(dpConfig,SRC_HOST_CRED, m_srcHostCred);
      setScalarValue(dpConfig,DEST_HOST_CRED, m_destHostCred);
      setScalarValue(dpConfig,STBY_DEST_HOST_NAME_KEY, m_destHostName);
      setScalarValue(dpConfig,STBY_DEST_ORACLE_HOME_KEY, m_destOracleHome);
      setScalarValue(dpConfig,STBY_DEST_TARGET_NAME_KEY, m_destTargetName);
      setScalarValue(dpConfig,STBY_DEST_DBAREA_KEY, m_destDatabaseArea);
      setScalarValue(dpConfig,STBY_DEST_RECOVERY_AREA_KEY, m_destFastRecoveryArea);
      setScalarValue(dpConfig,STBY_USE_SYSDBA_MON_CREDS, "YES");

      ConfigData innerData = dpConfig.getConfigData();

      return innerData;
    }

    catch(LockedVariableException e)
    {
      msg = msg + " " + e.getMessage();
      writeDebugMsgToJobLog(msg);
      logError(msg, e);
      throw new ProcedureException(msg, e);
    }
    catch(SQLException e)
    {
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    }
    catch (PAFException e)
    {
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    }
  }

  /**
  * This method returns the procedure configuration for the given procedure
  *
  * @return
  * @throws SQLException
  * @throws PAFException
  */
  private ProcedureConfiguration getProcedureConfigurationData() throws SQLException, PAFException
  {
    // Uses getLatestOOBProcByName, unlike the main builder's getLatestProcedureByName, and each
    // call creates a fresh configuration.
    String procProp = "CreateStandby";

    ProcedureManager procMgr = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getManager();
    Procedure proc = procMgr.getLatestOOBProcByName(procProp);

    //construct a procedure configuration instance for the procedure
    ProcedureConfiguration dpConfig = procMgr.createProcedureConfiguration(proc);

    return dpConfig;
  }

  /**
   * Reads the request parameters into the fields and logs them.
   * @throws ProcedureException 
   */
  private void fetchParamDetails() throws ProcedureException
  {
      writeDebugMsgToJobLog("\n Reading Standby Procedure Configurations... ");

      // Each field takes the request variable with the matching upper-case name.
      m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
      m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");
      m_destDbSid = getVariableValueAsString("DEST_DB_SID");
      m_destDbUniqueName = getVariableValueAsString("DEST_DB_UNIQUE_NAME");
      m_destHostName = getVariableValueAsString("DEST_HOST_NAME");
      m_destTargetName = getVariableValueAsString("DEST_TARGET_NAME");
      m_srcDbCred = getVariableValueAsString("SRC_DB_CRED");
      m_srcHostCred = getVariableValueAsString("SRC_HOST_CRED");
      m_destDbCred = getVariableValueAsString("DEST_DB_CRED");
      m_destHostCred = getVariableValueAsString("DEST_HOST_CRED");
      m_destDatabaseArea = getVariableValueAsString("DEST_DATABASE_AREA");
      m_destFastRecoveryArea = getVariableValueAsString("DEST_FAST_RECOVERY_AREA");
      m_destOracleHome = getVariableValueAsString("DEST_ORACLE_HOME");
      m_destListenerName = getVariableValueAsString("DEST_LISTENER_NAME");
      m_destListenerPort = getVariableValueAsString("DEST_LISTENER_PORT");
      // Exactly one of listener name or port being non-null only logs a message and does not stop
      // the step; the builder then skips both because it needs both.
      if((m_destListenerName != null && m_destListenerPort == null) || (m_destListenerPort != null && m_destListenerName == null))
      {
        String msg1 = "Destination DB listener Name and Port needs to be given. Cannot provide either Listener name or port.";
        writeDebugMsgToJobLog(msg1);
      }
      m_primaryDbName = getVariableValueAsString("PRIMARY_DB_NAME");
      m_primaryDbType = getVariableValueAsString("PRIMARY_DB_TYPE");
      m_primaryDbCred = getVariableValueAsString("PRIMARY_DB_CRED");
      m_primaryHostCred = getVariableValueAsString("PRIMARY_HOST_CRED");
      m_actionType = getVariableValueAsString("ACTION_TYPE");

      writeDebugMsgToJobLog("\n =======================Source DB details==========================");
      // Logging follows the same STANDBY_MOVE split as the configuration, so the log shows the
      // identity actually used.
      if(m_actionType !=null && "STANDBY_MOVE".equals(m_actionType)) {
          writeDebugMsgToJobLog("\n Primary Source DB Name:"+m_primaryDbName); 
	  writeDebugMsgToJobLog("\n Primary Source DB Type:"+m_primaryDbType); 
	  writeDebugMsgToJobLog("\n Primary Source DB Credential:"+m_primaryDbCred);
	  writeDebugMsgToJobLog("\n Primary Source Host Credential:"+m_primaryHostCred);
      }else {
      writeDebugMsgToJobLog("\n Source DB Name:"+m_srcTargetName); 
      writeDebugMsgToJobLog("\n Source DB Type:"+m_srcTargetType); 
      writeDebugMsgToJobLog("\n Source DB Credential:"+m_srcDbCred);
      writeDebugMsgToJobLog("\n Source Host Credential:"+m_srcHostCred);
      }
      writeDebugMsgToJobLog("\n =======================Standby DB details==========================");
      writeDebugMsgToJobLog("\n Standby DB Host Name:"+m_destHostName);
      writeDebugMsgToJobLog("\n Standby DB Target Name:"+m_destTargetName); 
      writeDebugMsgToJobLog("\n Standby DB DB SID:"+m_destDbSid); 
      writeDebugMsgToJobLog("\n Standby DB DB Unique Name:"+m_destDbUniqueName);
      writeDebugMsgToJobLog("\n Standby DB Credential:"+m_destDbCred);
      writeDebugMsgToJobLog("\n Standby DB Host Credential:"+m_destHostCred);
       
      //if Destination DB Storage area is provided it will be taken else source DB storage area will be used
      if(!isNullOrEmpty(m_destDatabaseArea))
      {
        writeDebugMsgToJobLog("\n Standby DB Database Area:"+m_destDatabaseArea);
      }
      else
      {
        writeDebugMsgToJobLog("\n Source DB Database Area is used for Standby DB.");
      }
      //if Destination DB Fast Recovery Area is provided it will be taken else source DB Fast Recovery area will be used
      if(!isNullOrEmpty(m_destFastRecoveryArea))
      {
        writeDebugMsgToJobLog("\n Standby DB Fast Recovery Area:"+m_destFastRecoveryArea);
      }
      else
      {
        writeDebugMsgToJobLog("\n Source DB Fast Recovery Area is used for Standby DB.");
      }
      //if Destination DB Oracle Home is provided it will be taken else source DB Oracle Home area will be used
      if(!isNullOrEmpty(m_destOracleHome))
      {
        writeDebugMsgToJobLog("\n Standby DB Oracle Home:"+m_destOracleHome);
      }
      else
      {
        writeDebugMsgToJobLog("\n Source DB Oracle Home is used for Standby DB.");
      } 
      //the listener details are logged only when both name and port are given
      if(!isNullOrEmpty(m_destListenerName) && !isNullOrEmpty(m_destListenerPort))
      {
        writeDebugMsgToJobLog("\n Standby DB Listener Name:"+m_destListenerName);
        writeDebugMsgToJobLog("\n Standby DB Listener Port:"+m_destListenerPort); 
      }
   
	
  }

   /**
    * Whitespace-only text counts as empty, e.g. "  " returns true, as does null.
    */
   public boolean isNullOrEmpty(String value)
   {
         if(( value == null) || (value.trim().equals("")))
         {
              return true;
         }
         return false;
   }   

  /**
   * Set the scalar value on the given procedure configuration
   * @param dpConfig
   * @param variable
   * @param value
   * @throws LockedVariableException
   */
  private void setScalarValue (ProcedureConfiguration dpConfig, String variable, Object value) throws LockedVariableException
  {
    // The named variable is looked up on the configuration's data and its value is cast to
    // ScalarValue before setting.
    Variable<ScalarValue> executionId = dpConfig.getConfigData().getVar(variable);
    ((ScalarValue)executionId.getValue()).setActualValue(value+"");
  }
  
  /**
   * No-op when the target or property name is null, or when the target has no property of that
   * name.
   */
  public static void setPropertyOnTarget(Target dbTarget, String sProp, String value) throws LockedVariableException
  {
    if(dbTarget == null || sProp == null)
    {
      return;
    }

    if( value == null )
      value = "";

    ScalarValue property = (ScalarValue)dbTarget.getProperty(sProp);

    if(property != null)
    {
      property.setActualValue(value);
      // The mutated property object is set back on the target under the same name after its value
      // changes.
      dbTarget.setProperty(sProp, property);
    }
  }
  
  /**
   * 
   * @param credName
   * @return
   * @throws ProcedureException
   */
  public EMCredentialReference retrieveNamedCreds(String credName) throws ProcedureException
  {
  	// Reset so a blank name returns null instead of the previous call's reference.
  	credRef=null;
  	EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    
  	if( credName != null && !(credName.trim().equals("")))
    {
     if (!SsaCommonUtil.isNullOrEmpty(credName)) {
      // credential name may be given as "name:owner"
      if(credName.indexOf(":") != -1)
      {
        // A name containing a colon is read as name:owner; e.g. DBCRED:ADMIN gives name DBCRED and
        // owner ADMIN, taken as the first two pieces.
        List<String> credList = SsaCommonUtil.explodeString(credName, ":");
        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
      }
      else
      {
        sCredName = credName;
        // Without a colon, the owner defaults to the EM user of the current execution context.
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
    }
  		try
		{
		// The lookup runs as the credential owner so that owner's named credential can be
		// referenced; the result reaches the method only through the credRef field.
		sc.doWorkAsUser(sCredOwner, new EMWork() {  
      public void doWork() throws Exception {
  			credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName,null,null); 
  	  			
        }});
		}
  	
		catch(Exception e)
  		{
  		// Any lookup failure is logged with the credential name and rethrown as
  		// ProcedureException, which the builder wraps once more.
  		writeDebugMsgToJobLog("\n\n Error while retreiving named credential reference for the credential name "+ credName + e.getMessage());
  		throw new ProcedureException("Error while fetching named credential reference for the target "+ m_srcTargetName, e);
  		}
    
    }

    return credRef;
  }
  
  /**
   * Checks whether a 'has' target exists on the destination host.
   * @return 
   * @throws ProcedureException
   */
private boolean checkHasTarget () throws ProcedureException {
    
    // Returns true when the repository lists at least one target of type 'has' on the destination
    // host name.
    boolean isHastarget=false;
    Connection conn = null;
    String GET_HAS_TARGET  ="select target_name from mgmt$target  where target_type='has' and host_name=?";
    
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      // Only the statement and result set are passed to JDBCUtil.close in the finally block; the
      // connection comes from the security context.
      conn = EMSecurityContext.getConnection();
      
      pStmt = conn.prepareStatement(GET_HAS_TARGET);
      
      pStmt.clearParameters();

      pStmt.setString(1, m_destHostName );
      rs = pStmt.executeQuery();
      if(rs != null && rs.next())
      {
    	isHastarget=true;
    	
      }
    }
    catch (SQLException e) {
    	// A failed query is logged and leaves the result false, so the builder treats it as no
    	// 'has' target and selects the DB home listener.
    	writeDebugMsgToJobLog("\n\n Error occurred while retrieving Has Cluster. "+e.getMessage());
    
         } finally {
      JDBCUtil.close(pStmt, rs);
    }
    return isHastarget;
  }

}
