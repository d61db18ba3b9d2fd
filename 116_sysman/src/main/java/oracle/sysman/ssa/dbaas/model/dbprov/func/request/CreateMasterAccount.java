/*
 * Runs a provisioning job step that creates a master database account, with a role of privileges,
 * on a newly provisioned single-instance or RAC database. execute reads the job variables and
 * resolves RAC cluster and instance details. It then sets sys preferred credentials to obtain a
 * credential GUID and hands that GUID to setMasterAccount. setMasterAccount builds the connection
 * properties from target properties with fallbacks, and createMasterAccount connects, creates the
 * user only if it is absent, then creates or reuses a role and grants it. Instance fields carry
 * state between these steps, so the call order in execute must be kept, and a ProcedureException
 * marks the request as failed.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cloud.request.RequestException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.check.SQLCheckUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RemoteDbConnection;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;

public class CreateMasterAccount extends DbaasAbstractComputeStep
{
  private static Logger mLogger = Logger.getLogger(CreateMasterAccount.class);
  /**
   * Key under which SetPrefferedCredentials returns the database credential GUID; it is read after
   * each database-level credential assignment.
   */
  private static final String DB_CRED_GUID = "dbCredGuid";
  private static final String HOST_CRED_GUID = "hostCredGuid";
  /**
   * Target type used for the property lookup and the connection; execute switches it to
   * rac_database for RAC before any use, so the default only affects single-instance requests.
   */
  private String baseTargetType       = "oracle_database";
  private String zoneName             = null;
  private String requestId            = null;
  private QueryEngine queryEngine     = null;
  private String hostName             = null;
  private String gdbName              = null;
  private String dbInstanceSid        = null;
  /**
   * Set true in setMasterAccount when the target reports property CDB with value YES in any case;
   * it later selects the CDB privilege list, the c## role path and the container=all grants.
   */
  private boolean isCDBTarget         = false; 
  private String userName             = null;
  private String sysPwd               = null;
  /**
   * Filled only for RAC, from instances matching the gdbName_SID prefix; it stays null if that
   * lookup fails, which skips the per-instance credentials and the instance port fallback.
   */
  private Map<String,String> sids     = null; // host->SID
  private List<String> racHostlist    = null;
  /**
   * Produced by setPreferredCredentials and needed by createMasterAccount to open the connection,
   * so credentials must be set before the account is created.
   */
  private String dbCredGuid           = null;
  private String clusterName          = null;
  private String lsnrPort             = null; 
  /**
   * Stays null when the cluster lookup fails; every SCAN-based fallback checks for null and then
   * uses other sources.
   */
  private TargetInstance clusterTgt   = null; 
  private Map<String,String> standbySids     = null;
  /**
   * True only when STANDBY_REQUIRED parses as true; then the standby host list decides whether a
   * service name is used to connect.
   */
  private boolean standbyConfigured = false;
  private String standbyRequired = null;
  private String primaryDBDomainName;

  @Override
  public Object execute() throws ProcedureException
  {
    // Must come first, because every later call reads the fields it fills and the QueryEngine
    // needs zoneName and requestId.
    fetchDpVarDetails();
    mLogger.fine("Default target type : " +baseTargetType);
    queryEngine = new QueryEngine(zoneName, requestId,super.getConn());
    TargetManager tgtMgr = TargetManager.getInstance();

    try
    {
      // RAC case
      if(this.isRAC())
      {
        mLogger.fine("This is a RAC request");
        clusterName = this.getVariableValueAsString("CLUSTERNAME");
        mLogger.fine("Cluster name : " +clusterName);
        try
        {
          // A lookup failure is only logged, leaving clusterTgt null so the SCAN name and SCAN
          // port fallbacks are skipped.
          clusterTgt =  tgtMgr.getTargetInstance(clusterName, "cluster");
        }
        catch (TargetException e)
        {
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_CLSTR_TGT_ERROR", new Object[]{clusterName})  + e.getMessage());
        }
        baseTargetType = "rac_database";
        mLogger.fine("Updating the target type to  : " +baseTargetType);
        final String hostList = this.getVariableValueAsString("RAC_HOSTLIST");
        writeDebugMsgToJobLog("\nHost List = " + hostList);
        mLogger.fine("Host list : " + hostList);
        if(null != hostList && hostList.trim().length() >0)
        {
          racHostlist = explodeString(hostList,",");
        }
        // Instances are looked up by this prefix; for example gdbName orcl and DB_SID db gives
        // orcl_db.
        final String sidFormat = this.gdbName+"_"+this.dbInstanceSid;
        mLogger.fine("SID format : " + sidFormat);
        try
        {
          sids  = queryEngine.getRacDbInstances(sidFormat);
        }
        catch (SQLException e)
        {
          // On failure sids stays null, so credentials are set only on the cluster database and
          // the instance port fallback is skipped.
          this.logError(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage(), e);
        }
      }
      else // Single Instance case
      {
        // The listener port is read only for single instance; RAC ports come from the cluster or
        // instance targets.
        lsnrPort = this.getVariableValueAsString("DB_TARGET_PORT");
        mLogger.fine("Listener port :" +lsnrPort);
      }
      
      // Set preffered credentials
      this.setPreferredCredentials();

      // Now set the master account
      this.setMasterAccount();
    }
    catch(ProcedureException e)
    {
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");
      
      try
      {
        // The request is marked EXECUTION_ERROR; if this update fails too, that failure is logged
        // and the original error is still logged after it.
        queryEngine.updateRequestStatus(this.requestId, RequestStatus.EXECUTION_ERROR);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_EXE_ERROR_UPDATE"));
      }
      catch (RequestException se)
      {
        logError(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + se.getMessage(), se);
      }
      logError(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + e.getMessage(), e);
    }

    return null;
  }

  /**
   * This method set the master account information
   * 
   * @return void
   * @throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException 
   */
  private void setMasterAccount() throws ProcedureException
  {
    // Builds the MachineName, Port and SID or ServiceName map that RemoteDbConnection needs,
    // filling blanks from job variables, the cluster target or instance targets. It raises a
    // ProcedureException when a required value is still blank, and rewraps SQL and entity errors
    // the same way.
    writeDebugMsgToJobLog("\n\n---------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_CREATE_MASTER_ACC"));
    writeDebugMsgToJobLog("\n\n---------------------------\n\n");

    mLogger.fine("Initializing the properties for connection");

    // Initialize the agent side property list
    boolean reqdPropsAvailable = true;
    // Seeding the required keys with empty strings makes the check loop below visit each of them
    // even when the target lacks that property: MachineName and Port always, plus ServiceName for
    // RAC or SID for single instance.
    Map<String, String> propValueMap = new HashMap<String,String>();
    propValueMap.put("MachineName", "");
    propValueMap.put("Port", "");
    if(this.isRAC())
    {
      propValueMap.put("ServiceName", "");
    }
    else
    {
      propValueMap.put("SID", "");
    }

    try
    {
      // GDB can be CDB or PDB
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_GET_TGT_PROPS", new Object[]{gdbName, this.baseTargetType})); // Log message
      // Properties of the database target named by the global database name, typed as rac_database
      // for RAC and oracle_database otherwise.
      TargetProperty[] tgtProps =
      EntityManager.instance().getProperties(this.getConn(),new ManageableEntity(this.baseTargetType,this.gdbName));
      TargetInstance tgtInst = null;

      if(null != tgtProps && tgtProps.length > 0)
      {
        for(TargetProperty tgt : tgtProps)
        {
          final String name = tgt.getName();
          // CDB detection happens only here, so isCDBTarget is correct only after this loop has
          // run.
          if("CDB".equals(name) && "YES".equalsIgnoreCase(tgt.getValue()))
          {
            this.isCDBTarget = true;
          }
          // Any of the four connection properties is copied in, even one that was not seeded; a
          // single-instance target that reports ServiceName adds that key, and it is then checked
          // like the others.
          if((null == tgtInst && tgt.getName().compareToIgnoreCase("MachineName") == 0) ||
             (tgt.getName().compareToIgnoreCase("SID") == 0) ||
             (tgt.getName().compareToIgnoreCase("Port") == 0) ||
             (tgt.getName().compareToIgnoreCase("ServiceName") == 0)
            )
          {
            String value = tgt.getValue();
            if(SsaCommonUtil.isNullOrEmpty(value))
            {
              value = "";
            }
            propValueMap.put(tgt.getName(),tgt.getValue());
            mLogger.fine("Target property name :" +tgt.getName() + " value : " +tgt.getValue());
          }
        }
      }
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TGT_PROP"));
      writeDebugMsgToJobLog("\n----------------------");
      Set<Map.Entry<String, String>> propSet = propValueMap.entrySet();
      mLogger.fine("Getting the property values from the target ");

      // Entries are only replaced, never added, while iterating, so the HashMap iteration stays
      // valid; adding a new key inside this loop would throw ConcurrentModificationException.
      for(Map.Entry<String, String> me1 : propSet)
      {
        final String key = me1.getKey();
        String value = me1.getValue();
        mLogger.fine("Init value key=" +key + " value=" +value);
        // Only blank values take a fallback; a value the target reported always wins.
        if(SsaCommonUtil.isNullOrEmpty(value))
        {
          if(key.compareToIgnoreCase("MachineName") == 0)
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_MC_NAME", new Object[]{hostName}));
            // The host selected for the job is the default machine name.
            value = hostName;
            propValueMap.put(key, value);
            mLogger.fine("Updating " +key + " with value "+value);
            //RAC case : check for scan name
            if(this.isRAC() && null != clusterTgt)
            {
              String crsVersion = clusterTgt.getProperty("CRSVersion");
              if(!SsaCommonUtil.isNullOrEmpty(crsVersion) && crsVersion.startsWith("11.2") && !SsaCommonUtil.isNullOrEmpty(clusterTgt.getProperty("scanName")))
              {
                writeDebugMsgToJobLog("Updating the machine name with the scan name");
                value = clusterTgt.getProperty("scanName");
                propValueMap.put(key, value);
                mLogger.fine("Updating " +key + " with value "+value);
              }
            }
          }
          else if(key.compareToIgnoreCase("SID") == 0)
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SID_NAME", new Object[]{dbInstanceSid}));
            // SID falls back to the DB_SID job variable.
            value = this.dbInstanceSid;
            propValueMap.put(key, value);
            mLogger.fine("Updating " +key + " with value "+value);
          }
          else if(key.compareToIgnoreCase("Port") == 0)
          {
            // single instance case
            if(!this.isRAC())
            {
              // A single-instance port comes only from DB_TARGET_PORT; without it the step fails.
              if(!SsaCommonUtil.isNullOrEmpty(lsnrPort))
              {
                writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_PORT_NAME", new Object[]{lsnrPort}));
                value = lsnrPort;
                propValueMap.put(key, value);
                mLogger.fine("Updating " +key + " with value "+value);
              }
              else
              {
                reqdPropsAvailable = false;
                value=null;
              }
            }
            else // RAC case : Check for scan port, for version 11.2
            {
              // The first choice for RAC is the SCAN port of an 11.2 cluster; otherwise value
              // becomes null so the instance fallback below runs.
              if(!SsaCommonUtil.isNullOrEmpty(this.clusterName) && null != clusterTgt)
              {
                String crsVersion = clusterTgt.getProperty("CRSVersion");
                if(!SsaCommonUtil.isNullOrEmpty(crsVersion) && crsVersion.startsWith("11.2") && !SsaCommonUtil.isNullOrEmpty(clusterTgt.getProperty("scanPort")))
                {
                  writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_PORT_EMPTY"));
                  value = clusterTgt.getProperty("scanPort");
                  propValueMap.put(key, value);
                  mLogger.fine("Updating " +key + " with value "+value);
                }
                else
                {
                  value = null;
                }
              }
            
              // The second choice walks the RAC instances in map order and takes the first
              // instance target with a non-blank Port; a lookup error for one instance is logged
              // and the next one is tried.
              if(SsaCommonUtil.isNullOrEmpty(value) && null != this.sids)
              {
                Set<Map.Entry<String, String>> sidSet = this.sids.entrySet();

                for(Map.Entry<String, String> sidList : sidSet)
                {
                  String sidName = sidList.getValue();

                  try
                  {
                    TargetManager tgtMgr = TargetManager.getInstance(); 
                    TargetInstance racInstTgt = tgtMgr.getTargetInstance(sidName,"oracle_database");
                    if(null != racInstTgt)
                    {
                      String instPort= racInstTgt.getProperty("Port");
                      if(!SsaCommonUtil.isNullOrEmpty(instPort))
                      {
                        value = instPort;
                        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_PORT_NULL"));
                        propValueMap.put(key, value);
                        mLogger.fine("Updating " +key + " with value "+value);
                        break;
                      }
                    }
                  }
                  catch (TargetException e)
                  {
                    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_SID_NULL", new Object[]{this.dbInstanceSid}) +e.getMessage());
                    mLogger.severe("Target exception",e);
                  }
                }
              }
            }
          }
          else if(this.isRAC() && key.compareToIgnoreCase("ServiceName") == 0)
          {
            // A blank RAC ServiceName has no fallback, so it always fails the required check
            // below.
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SRV_NAME_NULL"));
            value = null;
          }

          // Any fallback that left the value blank marks the set as incomplete.
          if(SsaCommonUtil.isNullOrEmpty(value))
          {
            reqdPropsAvailable = false;
            value = null;
          }
        }
        writeDebugMsgToJobLog("\n"+key+"="+value);
        // The exception is raised right after the offending key is logged, so the job log shows
        // which property was missing.
        if(!reqdPropsAvailable)
        {
          throw(new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_RAC_PROP_NULL")));
        }
      }

      mLogger.fine("Creating the master account for " +gdbName + " with type " + this.baseTargetType+ " and cred guid " + dbCredGuid);
      // When a standby is configured, the hosts of every selected standby Oracle home across the
      // STANDBY_POOL_LIST targets are gathered.
      final List<String> standbyHostsMaster = new ArrayList<String>();
      if(standbyConfigured)
      {
        TargetList tgtList = getTargetList("STANDBY_POOL_LIST");
        for(Target target : tgtList.getValues())
        {
          standbyHostsMaster.addAll(this.getHostsForOracleHome(getStringTargetProperty(target, "SEL_STANDBY_HOSTS")));
        }
      }
      // A single-instance database on a standby host is reached by service name: the SID plus the
      // domain, so SID db1 with domain d1 gives db1.d1, and with no domain the bare SID. All other
      // cases pass no service name.
      if(standbyHostsMaster.contains(hostName) && !isRAC())
      {
        String domainName     = this.getVariableValueAsString("COMMON_DOMAIN_NAME");
        String serviceName    = propValueMap.get("SID");
        if(!SsaCommonUtil.isNullOrEmpty(domainName))
        {
          serviceName = serviceName + "." + domainName;
        }
        this.createMasterAccount(gdbName, baseTargetType, dbCredGuid, propValueMap, serviceName);
      }
      else
      {
        this.createMasterAccount(gdbName, baseTargetType, dbCredGuid, propValueMap, null);
      }
    }
    catch(SQLException e)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") +e.getMessage());
      mLogger.severe("Exception",e);
      throw(new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") +e.getMessage(),e));
    }
    catch (InvalidEntityException e)
    {
      mLogger.severe("Exception",e);
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") +e.getMessage());
      throw(new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") +e.getMessage(),e));
    }
    catch (EntityException e)
    {
      mLogger.severe("Exception",e);
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") +e.getMessage());
      throw(new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") +e.getMessage(),e));
    }
  }

  /**
   * This method set the preferred credentials in the targets
   * 
   * @return void
   * @throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException 
   */
  private void setPreferredCredentials() throws ProcedureException
  {
    // Registers sys with the sys password as preferred credentials on the database target and, for
    // RAC, on each instance target together with its host. Only the database-level GUID is kept in
    // dbCredGuid. Any failure, including a null returned map, is rethrown as a ProcedureException.
    writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_PREF_CRED_ASS"));
    writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
    Map<String,String> credGuidMap = null;

    try
    {
      // Single-instance targets are of type oracle_database and carry the global database name.
      ManageableEntity dbInstanceME = new ManageableEntity("oracle_database",this.gdbName);
      mLogger.fine("Manageable entity : " +dbInstanceME.toString());
      if(!this.isRAC())
      {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED") + this.gdbName);
        mLogger.fine("Setting the preferred credential for the database");
        credGuidMap = this.SetPrefferedCredentials(dbInstanceME,"sys",sysPwd,true,null, null);
        dbCredGuid = credGuidMap.get(CreateMasterAccount.DB_CRED_GUID);
        mLogger.fine("SI DB Credential guid :" +dbCredGuid);
      }
      else
      {
        // RAC replaces the entity with the rac_database target of the same name.
        dbInstanceME = new ManageableEntity("rac_database",this.gdbName);
        mLogger.fine("Manageable entity : " +dbInstanceME.toString());
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED") + this.gdbName);
        mLogger.fine("Setting the preferred credential for the rac  database");
        credGuidMap = this.SetPrefferedCredentials(dbInstanceME,"sys",sysPwd,true,null, null);
        dbCredGuid = credGuidMap.get(CreateMasterAccount.DB_CRED_GUID);
        mLogger.fine("RAC DB Credential guid : " +dbCredGuid);

        // Each instance gets the same sys credentials with its host taken from the map key;
        // dbCredGuid keeps the database-level value set above.
        if(null != sids && !sids.isEmpty())
        {
          Set<Map.Entry<String, String>> set = sids.entrySet();
          for(final Map.Entry<String, String> me : set)
          {
            final String hostName = me.getKey();

            dbInstanceME = new ManageableEntity("oracle_database",me.getValue());
            mLogger.fine("Manageable entity : " +dbInstanceME.toString());
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED") + me.getValue());
            mLogger.fine("Setting the preferred credential for the rac instance");
            credGuidMap = this.SetPrefferedCredentials(dbInstanceME,"sys",sysPwd,false,null, hostName);
          }
        }
      }
    }
    catch (Exception ecEx)
    {

      final String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SET_TGT_PREF_CRED_ERR");
      mLogger.severe("Exception thrown ",ecEx);
      writeDebugMsgToJobLog(errorMsg +ecEx.getMessage());
      throw(new ProcedureException(errorMsg +ecEx.getMessage(),ecEx));
    }
  }


  /**
   * Copies job variables into fields; every other method depends on them, and a missing variable
   * leaves its field null.
   */
  private void fetchDpVarDetails()
  {
    this.zoneName             =  this.getVariableValueAsString("zoneTargetName");
    this.hostName             =  this.getVariableValueAsString("SEL_HOST");
    this.gdbName              =  this.getVariableValueAsString("COMMON_GLOBAL_DB_NAME");
    mLogger.fine("Global DB Name : " +gdbName);
    this.requestId            = this.getVariableValueAsString("ssaRequestId");
    mLogger.fine("Request ID : " + requestId);
    this.dbInstanceSid        = this.getVariableValueAsString("DB_SID");
    mLogger.fine("DB Instance SID  : " + dbInstanceSid);
    this.userName             = this.getVariableValueAsString("ssaUser");
    mLogger.fine("SSA user name  : " + userName);
    this.primaryDBDomainName  = this.getVariableValueAsString("COMMON_DOMAIN_NAME");
    mLogger.fine("Database Domain Name  : " + this.primaryDBDomainName);
    this.sysPwd               = this.getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
    standbyRequired = this.getVariableValueAsString("STANDBY_REQUIRED");
    if(null != standbyRequired)
    {
      // Boolean.valueOf is true only for the text true in any case; anything else leaves standby
      // off.
      standbyConfigured = Boolean.valueOf(standbyRequired).booleanValue();
    }
  }
  /**
   * Connects with the given credential GUID and optional service name and returns early if the
   * user exists. Otherwise it creates the user, grants connect and resource, builds a role with
   * the privileges and grants that role to the user. Every failure becomes a ProcedureException,
   * and the JDBC resources are closed in finally.
   */
  private void createMasterAccount(final String dbTargetName, final String dbTargetType, final String dbCredGuid, final Map<String, String> tgtProperties, String serviceName) throws ProcedureException
  {
    RemoteDbConnection rdbConn = new RemoteDbConnection(dbTargetName,dbTargetType);
    rdbConn.setPropMap(tgtProperties);
    Connection conn = null;
    PreparedStatement pStmt = null;
    CallableStatement cs          = null;
    ResultSet rSet = null;
    SearchManager sm = null;

    try
    {
      String masterAccName  = this.getVariableValueAsString("USER_NAME");
      String masterAccPassword = this.getVariableValueAsString("USER_PASSWORD");
      writeDebugMsgToJobLog("\nCreating the Master Account for \"" +masterAccName +"\"");
      conn = rdbConn.getConnection(dbCredGuid, serviceName);
      
      // check if user exists
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_CHK_USER"));
      boolean createUser = true;
      // The bound parameter and the upper-cased name make the check case-insensitive; the ENGLISH
      // locale keeps upper-casing stable under locales such as Turkish.
      String checkUserStmt = "select user_id from dba_users where upper(username)= ?";
      pStmt = conn.prepareStatement(checkUserStmt);
      // set USERNAME to upper case
      pStmt.setString(1, masterAccName.toUpperCase(Locale.ENGLISH));
      rSet = pStmt.executeQuery();

      if (rSet != null)
      {
        while(rSet.next())
        {
          if(!SsaCommonUtil.isNullOrEmpty(rSet.getString(1)))
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_USER_EXISTS"));
            createUser = false;
          }
        }
      }
      // An existing user ends the step here, so its roles and grants are left as they are.
      if(!createUser) return;

      /*
       * ADD THE MASTER ACCOUNT*/
      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("\t\t\tUser Creation");
      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("User Name: " +SQLCheckUtil.SimpleSQLName(masterAccName));
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_NEW_USER"));
      // The DDL text is bound as the single parameter of EXECUTE IMMEDIATE, because DDL cannot
      // take bind values itself; the name goes through SimpleSQLName and the password is quoted.
      String mainStmt =
        " DECLARE " +
        "  BEGIN" +
        "    EXECUTE IMMEDIATE ?;" +
        " END;";
      // the password is embedded in a quoted literal, so it must not close the quotes
      if(masterAccPassword != null && masterAccPassword.indexOf('"') >= 0)
      {
        throw(new ProcedureException("Invalid password for the master account"));
      }
      // New users get SYSTEM as their default tablespace, with unlimited quota there.
      String createStmt = "create user " +SQLCheckUtil.SimpleSQLName(masterAccName) +" identified by \"" + masterAccPassword + "\" DEFAULT TABLESPACE SYSTEM QUOTA UNLIMITED ON SYSTEM ";

      cs = conn.prepareCall(mainStmt);
      cs.setString(1, createStmt);
      cs.execute();
      /*
       * ADD PRIVILEGES TO MASTER ACCOUNT*/
     writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_USER_COUNT"));
     String grantStmt = "grant connect, resource to " +SQLCheckUtil.SimpleSQLName(masterAccName);
     // The same prepared block runs the grant by rebinding its one parameter.
     cs.clearParameters();
     cs.setString(1, grantStmt);
     cs.execute();

      /*
       * CREATE A ROLE AND ASSIGN THE PRIVILGES HARD CODED BELOW */
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_ADD_CON_PRIV"));
      // ROLE_NAME and USER_PRIVILEGES are optional; blank values take the defaults below.
      String roleName   = this.getVariableValueAsString("ROLE_NAME");
      String privileges = this.getVariableValueAsString("USER_PRIVILEGES");

      // With no ROLE_NAME given, a name is built from the request id and the current time to the
      // minute. The pattern produces 20 characters (3+1+2+1+4+1+2+1+2+1+2). The 27-character cap
      // leaves room for the 3-character "c##" prefix while keeping the name within 30 characters;
      // it shortens the time stamp and keeps the request id that makes the name distinct per
      // request.
      if(null == roleName || roleName.isEmpty())
      {
        String svcName = "ROLE_" + requestId;
        String pattern = "MMM_dd_yyyy_HH_mm_aaa";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        String name = svcName.replace(' ','_') +"_" +format.format(new Date()).toString();
        // For example, request id 42 gives ROLE_42_ (8 characters) plus the 20-character stamp, 28
        // in all, so the last character of the AM/PM marker is cut; a longer id cuts more of the
        // stamp.
        if (name.length() > 27 ) {
          name = name.substring(0, 27);
        }
        roleName = name;
      }
      // The two defaults differ only by SET CONTAINER, which is added for a CDB so the account can
      // switch containers.
      if(privileges == null || privileges.isEmpty())
      {
        if(this.isCDBTarget)
        {
          privileges = "CREATE SESSION, ALTER SESSION, CREATE INDEXTYPE, " +
            "CREATE ANY OPERATOR, CREATE ANY PROCEDURE, CREATE ANY SEQUENCE, " +
            "CREATE ANY INDEX, CREATE JOB, CREATE ANY MATERIALIZED VIEW, CREATE ANY TABLE, " +
            "CREATE ANY TRIGGER, CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, CREATE ANY DIRECTORY, SELECT ANY DICTIONARY"
              + ",SET CONTAINER ";
        }
        else
        {
          privileges = "CREATE SESSION, ALTER SESSION, CREATE INDEXTYPE, " +
            "CREATE ANY OPERATOR, CREATE ANY PROCEDURE, CREATE ANY SEQUENCE, " +
            "CREATE ANY INDEX, CREATE JOB, CREATE ANY MATERIALIZED VIEW, CREATE ANY TABLE, " +
            "CREATE ANY TRIGGER, CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, CREATE ANY DIRECTORY, SELECT ANY DICTIONARY";
        }

      }

      // the role name is embedded in a quoted identifier, so it must not close the quotes
      if(roleName.indexOf('"') >= 0)
      {
        throw(new ProcedureException("Invalid role name for the master account"));
      }

      // each privilege is made up of plain SQL names only
      StringBuilder privList = new StringBuilder();
      for(String priv : privileges.split(","))
      {
        StringBuilder privWords = new StringBuilder();
        for(String word : priv.trim().split("\\s+"))
        {
          if(!word.isEmpty())
          {
            if(privWords.length() > 0)
            {
              privWords.append(' ');
            }
            privWords.append(SQLCheckUtil.SimpleSQLName(word));
          }
        }
        if(privWords.length() > 0)
        {
          if(privList.length() > 0)
          {
            privList.append(", ");
          }
          privList.append(privWords);
        }
      }
      privileges = privList.toString();

      // Common roles in a container database must start with C##, so the prefix is added before
      // the existence check, and the role grant uses the prefixed name too.
      if(this.isCDBTarget)
      {
        roleName = "c##" + roleName;
        createCDBRole(conn, roleName, privileges, SQLCheckUtil.SimpleSQLName(masterAccName));
      }
      else
      {
        createRole(conn, roleName, privileges);
      }
      // The role is granted even when it already existed, so an existing role is reused with its
      // current privileges.
      assignRoleToUser(conn, roleName, SQLCheckUtil.SimpleSQLName(masterAccName));
      if(this.isCDBTarget)
      {
         mainStmt =
           " DECLARE " +
           "  BEGIN" +
           "    EXECUTE IMMEDIATE ?;" +
           " END;";
         createStmt = "  grant sysdba to "+SQLCheckUtil.SimpleSQLName(masterAccName)+" container=all ";
      }
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_GRANTED_PRIV"));
    }
    catch(Exception ex)
    {
      writeErrMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_SCRIPT_FAILURE") +ex.getMessage());
      mLogger.severe(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_SCRIPT_FAILURE") +ex.getMessage(),ex);
      throw(new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_SCRIPT_FAILURE"),ex));
    }
    finally
    {
      // Statements are closed before the connection; each may still be null if an earlier step
      // failed.
      JDBCUtil.close(pStmt,rSet);
      JDBCUtil.close(cs,rSet);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Looks up standby RAC instances by the prefix standbyName_SID and returns the map from
   * QueryEngine; a query error is logged and rethrown as a ProcedureException.
   */
  protected Map<String, String> getRACDbSids(String gdbStandbyName, String dbInstanceSid,QueryEngine queryEngine) throws ProcedureException
  {
    final String standbySidFormat = gdbStandbyName + "_" + dbInstanceSid;
    Map<String, String> standbySids = new HashMap<String, String>();
    try
    {
      standbySids = queryEngine.getRacDbInstances(standbySidFormat);
      return standbySids;
    }
    catch (SQLException e)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage());
      throw(new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage(),e));
    }
  }

  /**
   * Maps a comma-separated list of Oracle home target names to their hosts, in list order. Homes
   * that fail lookup are logged and skipped, and a host shared by several homes appears once per
   * home. The argument must not be null, and names are not trimmed, so the list must have no
   * spaces after commas.
   */
  protected List<String> getHostsForOracleHome(String standbySelectedHomes)
  {
    String selectedHomeList[] = standbySelectedHomes.split(",");
    List<String> standbyHosts = new ArrayList<String>();
    for(String selectHome : selectedHomeList)
    {
      TargetInstance tgtInstHome;
      try
      {
        tgtInstHome = TargetManager.getInstance().getTargetInstance(selectHome, "oracle_home");
        standbyHosts.add(tgtInstHome.getHost());
      }
      catch(TargetException e)
      {
        writeDebugMsgToJobLog("Error retrieving standby oracle home details." + e.getMessage());
      }
    } 
    return standbyHosts;
  }
  
  /**
   * Writes the message to the job log as an error before throwing it, so the job output shows it
   * even if the caller drops the exception.
   */
  protected void throwError(String msg) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException
  {
    writeErrMsgToJobLog(msg);
    throw(new ProcedureException(msg));
  }
  
  /**
   * The role is quoted so its exact case matches the name created by createRole or createCDBRole;
   * user must already be passed through SimpleSQLName. On a CDB, container=all makes the grant
   * common to every container.
   */
  private void assignRoleToUser(Connection conn, String roleName, String user)
    throws SQLException,IOException
  {
    CallableStatement cs = null;
    try
    {
      String assignRoleToMasterAccount = " DECLARE " +
        "  BEGIN" +
        "    EXECUTE IMMEDIATE ?;" +
        " END;";
      writeDebugMsgToJobLog("Assigning role " +" "+roleName+" to user "+user+" \n");
      cs = conn.prepareCall(assignRoleToMasterAccount);
      if(this.isCDBTarget)
      {
        cs.setString(1, "GRANT " +" \""+ roleName + "\" TO " + user+"   container=all");
      }
      else
      {
        cs.setString(1, "GRANT " +" \""+ roleName + "\" TO " + user);
      }
      cs.execute();
      writeDebugMsgToJobLog("Role assigned to user " +user +" successfully! \n");
    }
    finally
    {
      JDBCUtil.close(cs);
    }
  }

  /**
   * Checks dba_roles for the exact name and, only when it is absent, creates the role and grants
   * the privilege list in one PL/SQL block; an existing role keeps its current privileges. The
   * exact-match check works because the role is created as a quoted identifier, which keeps its
   * case.
   */
  private void createRole(Connection conn, String roleName, String privileges)
    throws SQLException,IOException, ProcedureException
  {
    CallableStatement cs = null;
    int roleCount = 0;
    String checkIfRoleExists =
      " DECLARE " +
      "    l_count NUMBER(1); " +
      " BEGIN" +
      "    SELECT COUNT(*) INTO l_count FROM dba_roles WHERE role= ?;" +
      "   ? := l_count;" +
      " END;";
    String createRoleSQL =
      " DECLARE " +
      "  BEGIN" +
      "    EXECUTE IMMEDIATE ?;" +
      "   EXECUTE IMMEDIATE ?;" +
      " END;";

    try
    {
      /*
       * Create Role */
      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("\t\t\tRole Creation");
      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("Role Name: " +roleName);
      writeDebugMsgToJobLog("\nRole Privileges: " +privileges);
     writeDebugMsgToJobLog("\nChecking if this role already exists...\n");
     writeDebugMsgToJobLog("\n" +checkIfRoleExists +"\n");
     cs = conn.prepareCall(checkIfRoleExists);
     cs.setString(1,roleName);
     cs.registerOutParameter(2, java.sql.Types.INTEGER);
     cs.execute();
     // The out parameter is registered as INTEGER, so an Integer comes back here; NUMBER(1)
     // suffices because role names are unique and the count is 0 or 1.
     roleCount = (Integer)cs.getObject(2);

     if (roleCount == 0)
     {
       // finally closes only the last statement held in cs, so the check statement must be closed
       // before the variable is reused.
       JDBCUtil.close(cs);
       writeDebugMsgToJobLog("\n" +createRoleSQL +"\n");
       cs = conn.prepareCall(createRoleSQL);
       cs.clearParameters();
       cs.setString(1, "CREATE ROLE " +"\""+ roleName + "\"");
       cs.setString(2, "GRANT " + privileges + " TO " +"\""+ roleName + "\"");
       writeDebugMsgToJobLog("\nRole not present. About to create the role....");
       cs.execute();
       writeDebugMsgToJobLog("\nRole created successfully....");
     }
     else
     {
       writeDebugMsgToJobLog("\nRole '" +roleName +"' already exists in the database....");
     }
    }
    finally
    {
      JDBCUtil.close(cs);
    }
  }
  
  /**
   * CDB variant: creates the common role by itself, then grants each privilege in a separate call
   * with container=all; when the role already exists, nothing is granted.
   */
  private void createCDBRole(Connection conn, String roleName, String privileges, String username)
    throws SQLException,IOException, ProcedureException
  {
    CallableStatement cs = null;
    int roleCount = 0;
    String checkIfRoleExists =
      " DECLARE " +
      "    l_count NUMBER(1); " +
      " BEGIN" +
      "    SELECT COUNT(*) INTO l_count FROM dba_roles WHERE role= ?;" +
      "   ? := l_count;" +
      " END;";
    String createRoleSQL =
      " DECLARE " +
      "  BEGIN" +
      "    EXECUTE IMMEDIATE ?;" +
      " END;";
    String createPrivToRoleSQL1 =
        " DECLARE " +
        "  BEGIN" +
        "    EXECUTE IMMEDIATE ?;" +
        " END;";
        
    String createPrivToRoleSQL =
          " DECLARE " +
          "  BEGIN" +
          "    EXECUTE IMMEDIATE ?;" +
          "   EXECUTE IMMEDIATE ?;" +
          " END;";

    try
    {
      /*
       * Create Role */
      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("\t\t\tRole Creation");
      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("Role Name: " +roleName);
      writeDebugMsgToJobLog("\nRole Privileges: " +privileges);
     writeDebugMsgToJobLog("\nChecking if this role already exists...\n");
     writeDebugMsgToJobLog("\n" +checkIfRoleExists +"\n");
     cs = conn.prepareCall(checkIfRoleExists);
     cs.setString(1,roleName);
     cs.registerOutParameter(2, java.sql.Types.INTEGER);
     cs.execute();
     // Same exact-name check as in createRole; the name already carries the c## prefix here.
     roleCount = (Integer)cs.getObject(2);

     if (roleCount == 0)
     {
       JDBCUtil.close(cs);
       writeDebugMsgToJobLog("\n" +createRoleSQL +"\n");
       cs = conn.prepareCall(createRoleSQL);
       cs.clearParameters();
       cs.setString(1, "CREATE ROLE " +"\""+ roleName + "\"");
       writeDebugMsgToJobLog("\nRole not present. About to create the role....");
       cs.execute();
       writeDebugMsgToJobLog("\nRole created successfully....");
     }
     else
     {
       writeDebugMsgToJobLog("\nRole '" +roleName +"' already exists in the database....");
     }
     if (roleCount == 0)
     {
       JDBCUtil.close(cs);
       writeDebugMsgToJobLog("\n" +createRoleSQL +"\n");
       // Splits the comma-joined list back into items, so CREATE SESSION, ALTER SESSION yields two
       // separate grants.
       List<String> role = SsaCommonUtil.explodeString(privileges,",");
       for(String role1 : role){
         // Each pass closes the previous statement before preparing the next, for the same reason
         // as after the existence check.
         JDBCUtil.close(cs);
         cs = conn.prepareCall(createPrivToRoleSQL1);
         final String container = "container=all";
         cs.clearParameters(); 
         cs.setString(1, "GRANT " + role1 + " TO " +"\""+ roleName + "\"  "+(container));
         cs.execute();
       }
     }
     else
     {
       writeDebugMsgToJobLog("\nRole '" +roleName +"' already exists in the database....");
     }
    }
    finally
    {
      JDBCUtil.close(cs);
    }
  }
}
