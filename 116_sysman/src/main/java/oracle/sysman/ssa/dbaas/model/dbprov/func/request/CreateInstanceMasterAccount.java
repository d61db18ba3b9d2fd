/*
 * Runs one database provisioning step: it registers SYS preferred credentials for the destination
 * database target, then connects to that database and creates a master user with a role. execute()
 * first reads the procedure variables, then uses isRAC to choose between single instance and
 * cluster handling. For a cluster it resolves the cluster target and instance names. It then runs
 * setPreferredCredentials followed by setMasterAccount as the cloud engine user, and the second
 * call needs the credential guid stored by the first. setMasterAccount resolves host, port and SID
 * or service name, and createMasterAccount uses them to create the user, role and grants when the
 * user is absent. A ProcedureException marks the request as an execution error.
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
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.check.SQLCheckUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RemoteDbConnection;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;

/**
 * This class is responsible for setting preferred credentials and creating the master user account.
 */
public class CreateInstanceMasterAccount extends DbaasAbstractComputeStep
{
  private static final Logger mLogger = Logger.getLogger(CreateInstanceMasterAccount.class);

  /**
   * Key used to read the database credential guid from the map returned by
   * setPrefferedCredentials.
   */
  private static final String DB_CRED_GUID = "dbCredGuid";

  private static final String HOST_CRED_GUID = "hostCredGuid";

  /** The cloud_engine_user. */
  private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";

  /** The property for specifying the move is a primary or standby move.*/
  private static final String PRIMARY_MOVE = "PRIMARY_MOVE";
  
  /** The base target type. */
  private String baseTargetType = "oracle_database";

  /** The Destination Zone Name that the destination database target resides in */
  private String zoneName = null;

  /** The destination pool as currently being mapped from the destination target */
  private String poolDestName = null;
  
  /** The hostname. */
  private String hostName = null;
  
  /** The requestId. */
  private String requestId = null;

  /** The gdbName. */
  private String gdbName = null;

  /** The dbSid. */
  private String dbInstanceSid = null;

  /** The username. */
  private String userName = null;
  
  /** The sysPwd SYS password*/
  private String sysPwd = null;
  
  /** The ssaUsername provided by the ssa context*/
  private String ssaUser = null;

  /** The queryEngine instance */
  private QueryEngine queryEngine = null;

  /** The sid list. */
  private Map<String, String> sids = null;

  /** The standby rac sid list */
  private Map<String, String> standbySids = null;

  /** The rac db hostlist for standby */
  private List<String> racHostlist = null;

  /**
   * The dbCredGuid - used to save the guid for the database credentials
   * returned when setting the preferred credentials.
   */
  private String dbCredGuid = null;

  /** The clusterName.*/
  private String clusterName = null;

  /** The lsnrPort. */
  private String lsnrPort = null;

  /** The cluster target.*/
  private TargetInstance clusterTgt = null;

  /** The flag standbyconfigured. */
  private boolean standbyConfigured = false;

  /** The variable to check whether standby was available. */
  private String standbyAvailable = null;

  /** The primary domain name.*/
  private String primaryDBDomainName;

  /** The action type variable. */
  private String action = null;

  /**
   * Executes the Create Instance Master Account step.
   * @return Object
   * @throws ProcedureException if a step failure occurs
   */
  @Override
  public Object execute() throws ProcedureException
  {
    // Must run first: the QueryEngine below is built from zoneName and requestId, and every later
    // step reads the fields filled here.
    fetchDpVarDetails();

    mLogger.fine("Default target type : " + baseTargetType);

    // The same engine serves the RAC instance lookup and the request status update in the catch
    // block below.
    queryEngine = new QueryEngine(zoneName, requestId, getConn());
    
    TargetManager tgtMgr = TargetManager.getInstance();

    try
    {
      // isRAC re-reads DEST_TARGET_TYPE on each call, so every branch in this class follows the
      // variable as it stands.
      if (isRAC())
      {
        mLogger.fine("This is a RAC request");
        clusterName = getVariableValueAsString("CLUSTERNAME");
        mLogger.fine("Cluster name : " + clusterName);
        try
        {
          // A lookup failure is only logged, and clusterTgt stays null; setMasterAccount then
          // skips the SCAN name and SCAN port fallbacks, which need this target.
          clusterTgt = tgtMgr.getTargetInstance(clusterName,
              "cluster");
        } catch (TargetException e)
        {
          writeDebugMsgToJobLog(SsaDbaasCommonUtil
              .getStringFromResourceBundle("DBAAS_STEP_EX_CLSTR_TGT_ERROR",
                  new Object[]{clusterName})
              + e.getMessage());
        }

        // Switching the type makes setMasterAccount read the properties of the rac_database target
        // rather than an oracle_database one.
        baseTargetType = "rac_database";
        mLogger
          .fine("Updating the target type to  : " + baseTargetType);

        // Instances are found by the prefix gdbName plus an underscore; for example "orcl" gives
        // "orcl_". The map values are later used as instance target names.
        String sidFormat = gdbName + "_";
        mLogger.fine("SID format : " + sidFormat);

        try
        {
          sids = queryEngine.getRacDbInstances(sidFormat);
        } catch (SQLException e)
        {
          // On a SQL failure sids stays null, so setPreferredCredentials sets no per-instance
          // credentials.
          logError(SsaDbaasCommonUtil
              .getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")
              + e.getMessage(), e);
        }

      } else
      {
        // For a single instance, this listener port becomes the fallback when the target has no
        // Port property.
        lsnrPort = getVariableValueAsString("DB_TARGET_PORT");
        mLogger.fine("Listener port :" + lsnrPort);
      }

      final EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      try
      {
        // The two calls run in this order as CLOUD_ENGINE_USER. setMasterAccount connects with
        // dbCredGuid, which only setPreferredCredentials assigns.
        sc.doWorkAsUser(CLOUD_ENGINE_USER, new EMWork()
        {
          /**
           * This method will be executed as the cloud engine user
           * @throws Exception if there is an error
           */
          public void doWork() throws Exception
          {
            setPreferredCredentials();
            setMasterAccount();
          }
        });

      } catch (Exception e)
      {
        // Every failure inside the work, whether a ProcedureException or any other exception, is
        // wrapped here so the outer catch handles it.
        throw new ProcedureException("Error while creating and setting "
            + "preferred credential for the target " + gdbName, e);
      }

    } catch (ProcedureException e)
    {
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle(
              "DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");
      try
      {
        // The request is marked EXECUTION_ERROR. A failure of that update is logged separately,
        // before the original error is passed to logError below.
        queryEngine.updateRequestStatus(requestId,
            RequestStatus.EXECUTION_ERROR);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil
            .getStringFromResourceBundle("DBAAS_PP_MSG_REQ_EXE_ERROR_UPDATE"));

      } catch (RequestException se)
      {
        logError(SsaDbaasCommonUtil
            .getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE")
            + se.getMessage(), se);
      }

      logError(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE")
          + e.getMessage(), e);
    }
    // Returns null on success and also after a handled failure.
    return null;
  }

  /**
   * This method creates the Master Account on the database, using the
   * target properties for the connection and falling back to the request
   * values where a property is missing.
   * @throws ProcedureException if Master Account Creation encounters an exception
   */
  private void setMasterAccount() throws ProcedureException
  {
    writeDebugMsgToJobLog("\n\n---------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil
        .getStringFromResourceBundle("DBAAS_PP_MSG_CREATE_MASTER_ACC"));
    writeDebugMsgToJobLog("\n\n---------------------------\n\n");

    mLogger.fine("Initializing the properties for connection");
    // Cleared when a required connection property cannot be resolved; the loop below throws as
    // soon as this happens.
    boolean reqdPropsAvailable = true;
    // The map is seeded with empty values for the keys a connection needs. Those keys are
    // MachineName and Port, plus ServiceName for RAC or SID for a single instance. Any entry still
    // empty after the target properties are read goes through the fallbacks below.
    final Map<String, String> propValueMap = new HashMap<String, String>();
    propValueMap.put("MachineName", "");
    propValueMap.put("Port", "");

    if (isRAC())
    {
      propValueMap.put("ServiceName", "");
    } else
    {
      propValueMap.put("SID", "");
    }

    try
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_PP_MSG_GET_TGT_PROPS", new Object[]{gdbName, baseTargetType}));

      // Properties come from the target named gdbName with baseTargetType, so a RAC request reads
      // the cluster database target.
      TargetProperty[] tgtProps = EntityManager.instance().getProperties(
          getConn(), new ManageableEntity(baseTargetType,
              gdbName));

      TargetInstance tgtInst = null;

      if (null != tgtProps && tgtProps.length > 0)
      {
        for (TargetProperty tgt : tgtProps)
        {
          // Any property named MachineName, SID, Port or ServiceName, compared ignoring case,
          // overwrites the map entry under the name the target returns.
          if ((null == tgtInst)
              && (tgt.getName().compareToIgnoreCase("MachineName") == 0)
              || tgt.getName().compareToIgnoreCase("SID") == 0
              || tgt.getName().compareToIgnoreCase("Port") == 0
              || tgt.getName().compareToIgnoreCase("ServiceName") == 0)
          {
            String value = tgt.getValue();
            if (SsaCommonUtil.isNullOrEmpty(value))
            {
              value = "";
            }
            // The raw value is stored even when null, and the resolution loop treats null like an
            // empty value.
            propValueMap.put(tgt.getName(), tgt.getValue());
            mLogger.fine("Target property name :" + tgt.getName()
                + " value : " + tgt.getValue());
          }
        }
      }

      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_PP_MSG_TGT_PROP"));
      writeDebugMsgToJobLog("\n"
          + "----------------------"

      );

      Set<Map.Entry<String, String>> propSet = propValueMap.entrySet();
      mLogger.fine("Getting the property values from the target ");
      // Each empty entry gets a fallback chosen by its key. An entry that stays empty fails the
      // whole step.
      for (Map.Entry<String, String> me : propSet)
      {
        String key = me.getKey();
        String value = me.getValue();

        mLogger.fine("Init value key=" + key + " value=" + value);

        if (SsaCommonUtil.isNullOrEmpty(value))
        {
          if (key.compareToIgnoreCase("MachineName") == 0)
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil
                .getStringFromResourceBundle("DBAAS_PP_MSG_MC_NAME", new Object[]{hostName}));
            value = hostName;
            propValueMap.put(key, value);
            mLogger.fine("Updating " + key + " with value " + value);
            if (isRAC() && null != clusterTgt)
            {
              String crsVersion = clusterTgt.getProperty("CRSVersion");
              if (!SsaCommonUtil.isNullOrEmpty(crsVersion))
              {
                if (crsVersion.startsWith("11.2"))
                {
                  if (!SsaCommonUtil.isNullOrEmpty(clusterTgt
                      .getProperty("scanName")))
                  {
                    writeDebugMsgToJobLog("Updating the machine name with the scan name");
                    value = clusterTgt.getProperty("scanName");
                    propValueMap.put(key, value);
                    mLogger.fine("Updating " + key + " with value "
                        + value);
                  }
                }
              }
            }
          } else if (key.compareToIgnoreCase("SID") == 0)
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil
                .getStringFromResourceBundle("DBAAS_PP_MSG_SID_NAME",
                    new Object[]{dbInstanceSid}));
            // SID falls back to DB_SID; if that is empty too, the common check below rejects it.
            value = dbInstanceSid;
            propValueMap.put(key, value);
            mLogger.fine("Updating " + key + " with value " + value);
          } else if (key.compareToIgnoreCase("Port") == 0)
          {
            // A RAC port is taken first from scanPort on an 11.2 cluster. Otherwise it comes from
            // the first instance target that has a Port.
            if (isRAC())
            {
              if (!SsaCommonUtil.isNullOrEmpty(clusterName)
                  && null != clusterTgt)
              {
                String crsVersion = clusterTgt
                .getProperty("CRSVersion");
                if (!SsaCommonUtil.isNullOrEmpty(crsVersion))
                {
                  if (crsVersion.startsWith("11.2"))
                  {
                    if (!SsaCommonUtil
                        .isNullOrEmpty(clusterTgt
                            .getProperty("scanPort")))
                    {
                      writeDebugMsgToJobLog(SsaDbaasCommonUtil
                          .getStringFromResourceBundle(
                              "DBAAS_PP_MSG_RAC_PORT_EMPTY"));
                      value = clusterTgt.getProperty("scanPort");
                      propValueMap.put(key, value);
                      mLogger.fine("Updating " + key + " with value "
                          + value);
                    } else
                    {
                      // Clearing the value makes the instance-port fallback below run.
                      value = null;
                    }
                  }
                }
              }

              // No scan port available: fall back to the port of one of the RAC instance targets
              if (SsaCommonUtil.isNullOrEmpty(value))
              {

                // Instances are tried in the iteration order of the map from the query engine, and
                // the loop stops at the first non-empty Port.
                Set<Map.Entry<String, String>> sidSet = sids.entrySet();

                for (Map.Entry<java.lang.String, java.lang.String> sidList : sidSet)
                {
                  String sidName = sidList.getValue();
                  try
                  {
                    TargetManager tgtMgr = TargetManager.getInstance();

                    TargetInstance racInstTgt = tgtMgr
                    .getTargetInstance(sidName,
                        "oracle_database");
                    if (null != racInstTgt)
                    {
                      String instPort = racInstTgt
                      .getProperty("Port");
                      if (!SsaCommonUtil.isNullOrEmpty(instPort))
                      {
                        value = instPort;
                        writeDebugMsgToJobLog(SsaDbaasCommonUtil
                            .getStringFromResourceBundle(
                                "DBAAS_PP_MSG_RAC_PORT_NULL"));
                        propValueMap.put(key, value);
                        mLogger.fine("Updating " + key + " with value "
                            + value);
                        break;
                      }
                    }
                  } catch (TargetException e)
                  {
                    // A lookup failure for one instance is logged, and the loop goes on to the
                    // next instance.
                    writeDebugMsgToJobLog(SsaDbaasCommonUtil
                        .getStringFromResourceBundle(
                            "DBAAS_PP_MSG_RAC_SID_NULL", new Object[]{dbInstanceSid})
                            + e.getMessage());
                    mLogger.severe("Target exception", e);
                  }
                }
              }
            } else
            {
              // A single instance port falls back to DB_TARGET_PORT. Without it the step fails.
              if (!SsaCommonUtil.isNullOrEmpty(lsnrPort))
              {
                writeDebugMsgToJobLog(SsaDbaasCommonUtil
                    .getStringFromResourceBundle("DBAAS_PP_MSG_PORT_NAME",
                        new Object[]{lsnrPort}));
                value = lsnrPort;
                propValueMap.put(key, value);
                mLogger.fine("Updating " + key + " with value " + value);
              } else
              {
                reqdPropsAvailable = false;
                value = null;
              }

            }
          } else if (isRAC() && key.compareToIgnoreCase("ServiceName") == 0)
          {
            // ServiceName for RAC has no fallback, so a target without it always fails the step.
            writeDebugMsgToJobLog(SsaDbaasCommonUtil
                .getStringFromResourceBundle("DBAAS_PP_MSG_SRV_NAME_NULL"));
            value = null;
          }
          // Common check for every key: a value still null or empty after its fallback marks the
          // properties incomplete.
          if (SsaCommonUtil.isNullOrEmpty(value))
          {
            reqdPropsAvailable = false;
            value = null;
          }
        }

        writeDebugMsgToJobLog("\n" + key + "=" + value);
        // Because this check sits inside the loop, the step fails at the first unresolved key
        // after logging it, and later entries are not examined.
        if (!reqdPropsAvailable)
        {
          throw new ProcedureException(SsaDbaasCommonUtil
              .getStringFromResourceBundle("DBAAS_STEP_EX_RAC_PROP_NULL"));
        }
      }

      mLogger.fine("Creating the master account for " + gdbName
          + " with type " + baseTargetType + " and cred guid "
          + dbCredGuid);
      List<Map.Entry<String, String>> standbyHosts = new ArrayList<Map.Entry<String, String>>();
      String domainName = getVariableValueAsString("COMMON_DOMAIN_NAME");
      if(domainName != null && !domainName.isEmpty()) {
        String serviceName =  propValueMap.get("SID");
        if (!SsaCommonUtil.isNullOrEmpty(domainName))
          createMasterAccount(gdbName, baseTargetType, dbCredGuid,propValueMap,null);  
      }  else {
        // The resolved property map and the credential guid from setPreferredCredentials are
        // handed on with a null service name.
        createMasterAccount(gdbName, baseTargetType, dbCredGuid,propValueMap,null);
      }
      return;
    } catch (SQLException e)
    {
      // Each of the three property lookup failures is logged and wrapped with the same message
      // key. ProcedureExceptions raised inside the try are not caught here and propagate
      // unchanged.
      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR")
          + e.getMessage());
      mLogger.severe("Exception", e);
      throw new ProcedureException(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR")
          + e.getMessage(), e);
    } catch (InvalidEntityException e)
    {
      mLogger.severe("Exception", e);
      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR")
          + e.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR")
          + e.getMessage(), e);
    } catch (EntityException e)
    {
      mLogger.severe("Exception", e);
      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR")
          + e.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR")
          + e.getMessage(), e);
    }
  }

  /**
   * This method sets preferred credentials for the database target and,
   * in case of RAC, for each of its instances.  The inputs to this method
   * come from the context/work flow data.
   * 
   * @throws ProcedureException in case of errors
   */
  private void setPreferredCredentials() throws ProcedureException
  {

    writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil
        .getStringFromResourceBundle("DBAAS_PP_MSG_PREF_CRED_ASS"));
    writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");

    Map<String, String> credGuidMap = null;

    try
    {
      // For a single instance the credential is set on the oracle_database target named gdbName.
      ManageableEntity dbInstanceME = new ManageableEntity(
          "oracle_database", gdbName);
      mLogger.fine("Manageable entity : " + dbInstanceME.toString());

      if (!isRAC())
      {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil
            .getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED")
            + gdbName);
        mLogger
        .fine("Setting the preferred credential for the database");

        // The returned map's guid is kept in dbCredGuid, which is the credential
        // createMasterAccount connects with. The database-level calls pass true for the fourth
        // argument, while the instance calls pass false.
        credGuidMap = setPrefferedCredentials(dbInstanceME, "sys",sysPwd,true,poolDestName,null,CLOUD_ENGINE_USER);
        dbCredGuid = credGuidMap.get(DB_CRED_GUID);
        mLogger.fine("SI DB Credential guid :" + dbCredGuid);

      } else
      {
        // For RAC the entity is replaced so the database-level credential goes to the rac_database
        // target.
        dbInstanceME = new ManageableEntity("rac_database",
            gdbName);
        mLogger.fine("Manageable entity : " + dbInstanceME.toString());
        writeDebugMsgToJobLog(SsaDbaasCommonUtil
            .getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED")
            + gdbName);
        mLogger
        .fine("Setting the preferred credential for the rac  database");
        credGuidMap = setPrefferedCredentials(dbInstanceME, "sys",sysPwd,true,poolDestName,null,CLOUD_ENGINE_USER);
        dbCredGuid = credGuidMap.get(DB_CRED_GUID);
        mLogger.fine("RAC DB Credential guid : " + dbCredGuid);

        // Each instance target from sids gets its own SYS credential. Only the database-level guid
        // is kept, because the instance results are not read.
        if (null != sids && !sids.isEmpty())
        {
          Set<Map.Entry<String, String>> set = sids.entrySet();
          for (Map.Entry<String, String> me : set)
          {
            dbInstanceME = new ManageableEntity(
                "oracle_database", me.getValue());
            mLogger.fine("Manageable entity : "
                + dbInstanceME.toString());
            writeDebugMsgToJobLog(SsaDbaasCommonUtil
                .getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED")
                + me.getValue());
            mLogger
            .fine("Setting the preferred credential for the rac instance");
            credGuidMap = setPrefferedCredentials(dbInstanceME, "sys",sysPwd,false,poolDestName,null,CLOUD_ENGINE_USER);
          }
        }

      }
      return;
    } catch (Exception ecEx)
    {
      // Any exception is logged and rethrown as a ProcedureException, which execute then wraps
      // again.
      String errorMsg = SsaDbaasCommonUtil
      .getStringFromResourceBundle("DBAAS_STEP_EX_SET_TGT_PREF_CRED_ERR");

      mLogger.severe("Exception thrown ", ecEx);
      writeDebugMsgToJobLog(errorMsg + ecEx.getMessage());
      throw new ProcedureException(errorMsg + ecEx.getMessage(), ecEx);
    }
  }

  /**
   * This method is used to fetch values of variables that are available at the 
   * beginning of the DP
   */
  private void fetchDpVarDetails()
  {
    // Values are read once here; the rest of the class uses these fields instead of reading the
    // variables again.
    zoneName = getVariableValueAsString("DEST_ZONE_NAME");
    poolDestName = getVariableValueAsString("DEST_POOL_NAME");
    hostName = getVariableValueAsString("SEL_HOST");
    gdbName = getVariableValueAsString("DEST_TARGET_NAME");
    mLogger.fine("Global DB Name : " + gdbName);
    requestId = getVariableValueAsString("ssaRequestId");
    mLogger.fine("Request ID : " + requestId);
    dbInstanceSid = getVariableValueAsString("DB_SID");
    mLogger.fine("DB Instance SID  : " + dbInstanceSid);
    userName = getVariableValueAsString("ssaUser");
    mLogger.fine("SSA user name  : " + userName);
    primaryDBDomainName = getVariableValueAsString("COMMON_DOMAIN_NAME");
    mLogger.fine("Database Domain Name  : " + primaryDBDomainName);
    sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
    
   
    ssaUser = getVariableValueAsString("ssaUser");
    standbyAvailable = getVariableValueAsString("STANDBY_AVAILABLE");
    if (null != standbyAvailable)
    {
      // Boolean.valueOf gives true only for "true" in any letter case; for example "yes" gives
      // false. A null variable leaves the default false.
      standbyConfigured = Boolean.valueOf(standbyAvailable);
    }
    action = getVariableValueAsString("ACTION_TYPE");
  }

  /**
   * Creates the master account user and grants it a role with the requested privileges.
   * @param dbTargetName - database target name
   * @param dbTargetType - database target type
   * @param dbCredGuid - database credential guid
   * @param tgtProperties - set of target properties
   * @param serviceName - service name used for the connection
   * @throws ProcedureException if the master account cannot be created
   */ 
  private void createMasterAccount(String dbTargetName, String dbTargetType, String dbCredGuid, Map<String, String> tgtProperties,String serviceName)
  throws ProcedureException
  {
    // The connection is built from the target name and type plus the resolved property map, and
    // opened with the credential guid.
    RemoteDbConnection rdbConn = new RemoteDbConnection(dbTargetName,
        dbTargetType);
    rdbConn.setPropMap(tgtProperties);

    Connection conn = null;
    PreparedStatement pStmt = null;
    CallableStatement cs = null;
    ResultSet rSet = null;
    try
    {
      String masterAccName = getVariableValueAsString("USER_NAME");
      String masterAccPassword = getVariableValueAsString("USER_PASSWORD");

      writeDebugMsgToJobLog("\nCreating the Master Account for \""
          + masterAccName + "\"");

      conn = rdbConn.getConnection(dbCredGuid,serviceName);

      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_PP_MSG_CHK_USER"));
      boolean createUser = true;

      // Looks up the user case-insensitively so that an existing account is not created twice.
      String checkUserStmt = "select user_id from dba_users where upper(username)= ?";

      pStmt = conn.prepareStatement(checkUserStmt);
      // The name is upper-cased with Locale.ENGLISH and compared against
      // upper(username), so the lookup ignores case.
      pStmt.setString(1, masterAccName.toUpperCase(Locale.ENGLISH));

      rSet = pStmt.executeQuery();

      // Any row with a non-empty user_id counts as existing. The method then returns without
      // creating the user, the role or the grants, and the finally block still closes the
      // resources.
      if (rSet != null)
      {
        while (rSet.next())
        {
          if (!SsaCommonUtil.isNullOrEmpty(rSet.getString(1)))
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil
                .getStringFromResourceBundle("DBAAS_PP_MSG_USER_EXISTS"));
            createUser = false;
          }
        }
      }

      if(!createUser) {
        return;
      } 

      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("\t\t\tUser Creation");
      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      
      writeDebugMsgToJobLog("User Name: " + SQLCheckUtil.SimpleSQLName(masterAccName));

      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_PP_MSG_NEW_USER"));

      // The password is placed inside double quotes in the DDL, so text containing a quote or NUL
      // character is rejected before the statement is built.
      checkQuotedText(masterAccPassword, "USER_PASSWORD");

      // DDL cannot take bind variables, so each full statement is bound as text to this anonymous
      // block and run with EXECUTE IMMEDIATE.
      String mainStmt = " DECLARE " + "  BEGIN " + "   EXECUTE IMMEDIATE ?; "
      + "END;";

      // The user name passes through SQLCheckUtil.SimpleSQLName before being placed in the
      // statement. The user gets SYSTEM as default tablespace with an unlimited quota there.
      String createStmt = "create user "
        + SQLCheckUtil.SimpleSQLName(masterAccName)
        + " identified by \"" + masterAccPassword
        + "\" DEFAULT TABLESPACE SYSTEM QUOTA UNLIMITED ON SYSTEM ";

      cs = conn.prepareCall(mainStmt);
      cs.setString(1, createStmt);
      cs.execute();

      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_PP_MSG_USER_COUNT"));
      
      String grantStmt = "grant connect, resource to "
        + SQLCheckUtil.SimpleSQLName(masterAccName);

      // The same callable block is reused for the grant after its parameter is cleared.
      cs.clearParameters();
      cs.setString(1, grantStmt);
      cs.execute();

      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_PP_MSG_ADD_CON_PRIV"));

      // Both values are optional: an empty role name gets a generated name and empty privileges
      // get the default list below.
      String roleName = getVariableValueAsString("ROLE_NAME");
      String privileges = getVariableValueAsString("USER_PRIVILEGES");

      // Without a requested role name, a time stamped one is generated
      if (null == roleName || roleName.isEmpty())
      {
          // Spaces in the request id become underscores. The full name has 26 characters plus the
          // id length, so an id of "1234" gives 30 characters, cut to 27.
          String svcName = "ROLE_" + requestId;
          String pattern = "MMM_dd_yyyy_HH_mm_aaa";
          SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
          String name = svcName.replace(' ', '_') + "_" + format.format(new Date()).toString();
          // The generated name is "ROLE_", the request id and a 20 character time stamp (3 letter
          // month, 2 digit day, 4 digit year, 2 digit hour and minute, 2 letter AM/PM, with 5
          // underscores). The cut to 27 characters shortens the time stamp, keeping the request id
          // that makes the name distinct per request.
          if (name.length() > 27)
              name = name.substring(0, 27);

          roleName = name;
      }

      if (null == privileges || privileges.isEmpty())
      {
          // Default privilege list used when USER_PRIVILEGES is empty; it still goes through
          // checkPrivileges like a requested list.
          privileges = "CREATE SESSION, ALTER SESSION, CREATE INDEXTYPE, CREATE ANY OPERATOR, CREATE ANY PROCEDURE, CREATE ANY SEQUENCE, CREATE ANY INDEX, CREATE JOB, CREATE ANY MATERIALIZED VIEW, CREATE ANY TABLE, CREATE ANY TRIGGER, CREATE ANY TYPE, CREATE ANY VIEW, CREATE ANY SYNONYM, CREATE ANY DIRECTORY, SELECT ANY DICTIONARY";
      }
      // The role name is quoted inside the statements, hence the quote check. The privileges are
      // placed unquoted in the GRANT, hence the stricter checkPrivileges.
      checkQuotedText(roleName, "ROLE_NAME");
      checkPrivileges(privileges);
      // createRole leaves an existing role as it is. The role is then granted to the user in
      // either case.
      createRole(conn, roleName, privileges);
      assignRoleToUser(conn, roleName, SQLCheckUtil.SimpleSQLName(masterAccName));

      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_PP_MSG_GRANTED_PRIV"));
    } catch (Exception ex)
    {
      // Any failure is logged with its message, but the thrown ProcedureException carries only the
      // resource message, with the original exception as cause.
      writeErrMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_MA_SCRIPT_FAILURE")
          + ex.getMessage());
      mLogger.severe(
          SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_MA_SCRIPT_FAILURE")
          + ex.getMessage(), ex);
          throw new ProcedureException(SsaDbaasCommonUtil
              .getStringFromResourceBundle("DBAAS_STEP_EX_MA_SCRIPT_FAILURE"), ex);
    } finally
    {
      // Runs on success, failure and the early return for an existing user.
      JDBCUtil.close(pStmt, rSet);
      JDBCUtil.close(cs, rSet);
      JDBCUtil.close(conn);
    }
  }


  /**
   * getRACDbSids.
   * 
   * @param gdbStandbyName String
   * @param dbInstanceSid String
   * @param queryEngine QueryEngine
   * @return Map<String, String>
   * @throws ProcedureException in case of errors
   */
  protected Map<String, String> getRACDbSids(String gdbStandbyName,
      String dbInstanceSid, QueryEngine queryEngine)
  throws ProcedureException
  {
    // The prefix joins the standby name and the SID with an underscore; for example "stby" and
    // "orcl" give "stby_orcl".
    String standbySidFormat = gdbStandbyName + "_" + dbInstanceSid;

    Map<String, String> standbySids = new HashMap<String, String>();
    try
    {
      // The empty map created above is replaced by the query result. A SQL failure is logged and
      // rethrown, unlike the RAC lookup in execute.
      standbySids = queryEngine.getRacDbInstances(standbySidFormat);
      return standbySids;
    } catch (SQLException e)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")
          + e.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil
          .getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR")
          + e.getMessage(), e);
    }
  }

  /**
   * @param standbySelectedHomes String
   * @return List<String>
   */
  protected List<String> getHostsForOracleHome(String standbySelectedHomes)
  {
    // Entries are split on commas without trimming, so "h1, h2" looks up " h2" with its leading
    // space.
    String[] selectedHomeList = standbySelectedHomes.split(",");
    List<String> standbyHosts = new ArrayList<String>();
    for (String selectHome : selectedHomeList)
    {
      try
      {
        TargetInstance tgtInstHome = TargetManager.getInstance()
        .getTargetInstance(selectHome,
            "oracle_home");
        // Each resolved oracle_home target contributes its host. A failed lookup is logged and
        // skipped, so the list can be shorter than the input.
        standbyHosts.add(tgtInstHome.getHost());
      } catch (TargetException e)
      {
        writeDebugMsgToJobLog("Error retrieving standby oracle home details."
            + e.getMessage());
      }
    }
    return standbyHosts;
  }

  /**
   * Checks that a value used inside double quotation marks does not contain them.
   * @param value - value to check
   * @param label - name of the value for the error message
   * @throws ProcedureException if the value contains a double quotation mark
   */
  private static void checkQuotedText(String value, String label) throws ProcedureException
  {
    // A null value passes. Any double quote or NUL character rejects the value, because it would
    // end or corrupt the quoted identifier or password.
    if (value != null && (value.indexOf('"') >= 0 || value.indexOf('\0') >= 0))
    {
      throw new ProcedureException(label + " must not contain double quotation marks");
    }
  }

  /**
   * Checks that the privileges are a comma separated list of privilege or role names.
   * @param privileges - database privileges
   * @throws ProcedureException if an entry is not a privilege or role name
   */
  private static void checkPrivileges(String privileges) throws ProcedureException
  {
    // split drops trailing empty strings, so "A," yields only "A". An inner empty entry, as in
    // "A,,B", fails the pattern because a leading letter is required.
    for (String privilege : privileges.split(","))
    {
      String trimmed = privilege.trim();
      // Each trimmed entry must start with a letter and contain only letters, digits, underscore,
      // dollar, hash and spaces; for example "CREATE SESSION" passes.
      boolean valid = trimmed.matches("[A-Za-z][A-Za-z0-9_$# ]*");
      if (valid)
      {
        for (String word : trimmed.split("\\s+"))
        {
          // A separate word TO in any letter case rejects the entry; for example "DBA TO PUBLIC"
          // fails, since it would change the grantee of the GRANT.
          if (word.equalsIgnoreCase("TO"))
          {
            valid = false;
          }
        }
      }
      if (!valid)
      {
        throw new ProcedureException("Invalid privilege: " + trimmed);
      }
    }
  }

  /**
   * @param msg String
   * @throws ProcedureException in case of errors
   */
  protected void throwError(String msg) throws ProcedureException
  {
    // Writes the message to the job error log, then always throws.
    writeErrMsgToJobLog(msg);
    throw new ProcedureException(msg);
  }


  /**
   * Assigns role to user
   * @param conn - database connection
   * @param roleName - database role
   * @param user - database user
   * @throws SQLException
   * @throws IOException
   */
  private void assignRoleToUser(Connection conn, String roleName, String user) throws SQLException, IOException
  {
    CallableStatement cs = null;

    try
    {
      String assignRoleToMasterAccount = " DECLARE "
      + "  BEGIN "
      + "   EXECUTE IMMEDIATE ?; "
      + "END;";

      writeDebugMsgToJobLog("Assigning role  " + roleName + " to user "
          + user + " \n");

      cs = conn
      .prepareCall(assignRoleToMasterAccount);
      // The role is quoted, matching how createRole creates it. The user name arrives already
      // processed by SQLCheckUtil.SimpleSQLName and is placed unquoted.
      cs.setString(
          1,
          "GRANT  \"" + roleName + "\" TO "
          + user);
      cs.execute();

      writeDebugMsgToJobLog("Role assigned to user " + user
          + " successfully! \n");
    } finally
    {
      JDBCUtil.close(cs);
    }
  }

  /**
   * This method will be used for creating a role in the database
   * @param conn - database connection
   * @param roleName - database role
   * @param privileges - database privileges
   * @throws SQLException
   * @throws IOException
   */
  private void createRole(Connection conn, String roleName, String privileges) throws SQLException, IOException,ProcedureException
  {

    CallableStatement cs = null;

    int roleCount = 0;
    
    // The count compares role names exactly. Because the role is created with a quoted name, its
    // stored name keeps the case given, so the same text is found on a rerun.
    String checkIfRoleExists = " DECLARE " +
    "    l_count NUMBER(1); " +
    " BEGIN " +
    "   SELECT COUNT(*) INTO l_count FROM dba_roles WHERE role= ?; " +
    "  ? := l_count; " +
    "END;";

    String createRoleSQL = " DECLARE "
      + "  BEGIN "
      + "   EXECUTE IMMEDIATE ?; "
      + "  EXECUTE IMMEDIATE ?; "
      + "END;";

    try
    {

      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("\t\t\tRole Creation");
      writeDebugMsgToJobLog("\n-----------------------------------------------------------------\n");
      writeDebugMsgToJobLog("Role Name: " + roleName);
      writeDebugMsgToJobLog("\nRole Privileges: " + privileges);

      writeDebugMsgToJobLog("\nChecking if this role already exists..." + "\n");
      writeDebugMsgToJobLog("\n" + checkIfRoleExists + "\n");

      cs = conn.prepareCall(checkIfRoleExists);
      cs.setString(1, roleName);
      cs.registerOutParameter(2, java.sql.Types.INTEGER);
      cs.execute();
      // The out parameter is read as an Integer. A count above zero means the role exists, and its
      // privileges are then left unchanged.
      roleCount = (Integer) cs.getObject(2);

      if(roleCount == 0) {
        // The count statement is closed before a new one is prepared in the same variable, so the
        // finally block only closes the last one.
        JDBCUtil.close(cs);
        writeDebugMsgToJobLog("\n" + createRoleSQL + "\n");
        cs = conn.prepareCall(createRoleSQL);
        cs.clearParameters();
        // Both statements run in one block: the role is created first, and the GRANT of the
        // unquoted privilege list to the quoted role follows it.
        cs.setString(1, "CREATE ROLE \"" + roleName + "\"");
        cs.setString(2, "GRANT " + privileges + " TO \"" + roleName + "\"");
        writeDebugMsgToJobLog("\nRole not present. About to create the role....");
        cs.execute();
        writeDebugMsgToJobLog("\nRole created successfully....");
      } else
      {
        writeDebugMsgToJobLog("\nRole '" +  roleName + "' already exists in the database....");
      }
    } finally
    {
      JDBCUtil.close(cs);
    }
  }


  /**
   * Returns true only when DEST_TARGET_TYPE equals "rac_database" or "dbTypeRAC" ignoring case.
   * Any other value, or a null one, is treated as a single instance.
   */
  @Override
  public boolean isRAC()
  {
    String dbType = getVariableValueAsString("DEST_TARGET_TYPE");
    mLogger.info("Database type " + dbType);
    
    if(dbType != null && (dbType.equalsIgnoreCase("rac_database") || dbType.equalsIgnoreCase("dbTypeRAC")))
    {
      return true;
    }
    return false;
  }

}
