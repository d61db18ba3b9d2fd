/*
 * Completes a database provisioning request once the database exists, for either a single-instance
 * or a RAC database as isRAC() decides. execute reads the request's job variables and registers
 * preferred credentials on the new targets. It then creates a master account over a connection
 * built from the target's properties, and sets a cost-center property and transfers target
 * ownership in one committed transaction. Last, it asks the agent to run a configuration
 * collection, releases the request's in-progress placement entries and reports the created service
 * instance. A ProcedureException from these stages marks the request as failed before it is
 * rethrown, while collection failures are only logged.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cloud.request.RequestException;
import oracle.sysman.emInternalSDK.cloud.update.ServiceRequestUpdate;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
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
import oracle.sysman.ssa.dbaas.model.dbprov.placement.PlacementModel;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RemoteDbConnection;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RequestUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;

/**
 * Each stage calls isRAC() again to choose target types (rac_database or oracle_database) and
 * which fallbacks apply, so the stages agree with each other only while isRAC() keeps giving the
 * same answer for the whole run.
 */
public class DbaasPostProcessing extends DbaasAbstractComputeStep
{
  /**
   * Used only by the request-id and in-progress cleanup error branches of execute; all other
   * progress and errors go to the job log through writeDebugMsgToJobLog.
   */
  private static Logger LOGGER = Logger.getLogger(DbaasPostProcessing.class);

  /**
   * Keys of the map returned by SetPrefferedCredentials; execute reads the DB entry with the
   * literal "dbCredGuid", so renaming this constant alone would not change that lookup, and
   * execute never reads the host entry.
   */
  private static final String DB_CRED_GUID = "dbCredGuid";
  private static final String HOST_CRED_GUID = "hostCredGuid";

  public DbaasPostProcessing()
  {
    // The inherited step name is set to a resource-bundle key rather than to display text.
    STEP_NAME = "DBAAS_STEP_POST_PROCESSING_NAME";
  }

  /**
   * Runs the stages in a fixed order. Credentials come first because createMasterAccount connects
   * with the SYSDBA credential GUID that stage returns. Cost center, ownership and zone logging
   * share one privileged connection, and in-progress entries are released last inside the guarded
   * block. The result is always null, and the failures it handles are rethrown as
   * ProcedureException.
   */
  @Override
  public Object execute() throws ProcedureException
  {
    String zoneName = getVariableValueAsString("ssaTargetName");
    String hostName = getVariableValueAsString("SEL_HOST");
    String memReqd = getVariableValueAsString("MEM_SIZE");
    String diskReqd = getVariableValueAsString("STORAGE_SIZE");
    String gdbName = getVariableValueAsString("COMMON_GLOBAL_DB_NAME");
    // requestId is later parsed with Long.parseLong for the in-progress cleanup, so a non-numeric
    // value ends the step through the NumberFormatException branch.
    String requestId = getVariableValueAsString("ssaRequestId");
    String dbInstanceSid = getVariableValueAsString("DB_SID");
    String userName = getVariableValueAsString("ssaUser");
    // The sys password becomes the SYSDBA credential of the new database and, for RAC, of each of
    // its instances.
    String sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");

    String osbInstId = getVariableValueAsString("osb_instance_id");
    writeDebugMsgToJobLog("\n\n--------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_INIT_DP"));
    writeDebugMsgToJobLog("\n\n--------------------------------\n\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_INIT_VAL", new Object[] { zoneName, hostName, memReqd, diskReqd, gdbName, requestId, dbInstanceSid, userName }));

    Map<String, String> sids = null;
    List<String> racHostlist = null;
    String clusterName = null;
    // Target type of the database as a whole; it switches to rac_database for RAC and is used for
    // the property lookup, the master-account connection and the Oracle home lookup.
    String baseTargetType = "oracle_database";
    // Only set for a single-instance database, where it is the fallback for a missing Port
    // property; RAC derives its port from the cluster or an instance instead.
    String lsnrPort = null;
    // Bound to the zone, the request id and the step's repository connection; it serves RAC
    // instance discovery, entity GUID lookups and the failure status update.
    QueryEngine queryEngine = new QueryEngine(zoneName, requestId, getConn());
    TargetManager tgtMgr = TargetManager.getInstance();
    try
    {
      if (isRAC())
      { // For RAC get all the sids
        clusterName = getVariableValueAsString("CLUSTERNAME");
        baseTargetType = "rac_database";
        String hostList = getVariableValueAsString("RAC_HOSTLIST");
        writeDebugMsgToJobLog("\nHost List = " + hostList);
        // A null or blank RAC_HOSTLIST leaves racHostlist null, which later skips the RAC
        // ownership transfer without any error.
        if (null != hostList && hostList.trim().length() > 0)
          racHostlist = explodeString(hostList, ",");

        // Instances are looked up by the pattern "<global db name>_<DB_SID>", e.g. gdbName "sales"
        // and DB_SID "a" give "sales_a"; the values of the returned map are the instance target
        // names used by the credential, cost-center and collection stages.
        String sidFormat = gdbName + "_" + dbInstanceSid;
        // This is to retrieve all the sid name created on all racnode
        try
        {
          sids = queryEngine.getRacDbInstances(sidFormat);
        }
        catch (SQLException e)
        {
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage());
          // Wrapped as ProcedureException so the outer handler marks the request as failed.
          throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SID_ERROR") + e.getMessage(), e);
        }
      }
      else
      {
        lsnrPort = getVariableValueAsString("DB_TARGET_PORT");
      }
      /*************************************************************************************
       * 
       * Assign the preferred credentials to the created database.
       * 
       *************************************************************************************/
      writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_PREF_CRED_ASS"));
      writeDebugMsgToJobLog("\n\n--------------------------------------------------------------\n\n");
      String dbCredGuid = null;
      Map<String, String> credGuidMap = null;
      try
      {
        // The single-instance path registers credentials on an oracle_database target named after
        // the global database name, and doCreate true also adds the master-account credential.
        ManageableEntity dbInstanceME = new ManageableEntity("oracle_database", gdbName);
        if (!isRAC())
        { // Get Cred GUID
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED") + gdbName);
          credGuidMap = SetPrefferedCredentials(dbInstanceME, "sys", sysPwd, true);
          dbCredGuid = credGuidMap.get("dbCredGuid");
        }
        else
        { // For RAC assign to the main database and all the sids.
          // For RAC, the cluster database gets SYSDBA, host and master-account credentials and
          // supplies the GUID later passed to createMasterAccount. Each instance then gets only
          // SYSDBA and host credentials (doCreate false), and the maps returned for them are
          // discarded.
          dbInstanceME = new ManageableEntity("rac_database", gdbName);
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED") + gdbName);
          credGuidMap = SetPrefferedCredentials(dbInstanceME, "sys", sysPwd, true);
          dbCredGuid = credGuidMap.get("dbCredGuid");
          if (null != sids && !sids.isEmpty())
          {
            Set<Map.Entry<String, String>> set = sids.entrySet();
            for (Map.Entry<String, String> me : set)
            {
              dbInstanceME = new ManageableEntity("oracle_database", me.getValue());
              writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_TGT_PREF_CRED") + me.getValue());
              credGuidMap = SetPrefferedCredentials(dbInstanceME, "sys", sysPwd, false);
            }
          }
        }

      }
      catch (Exception ecEx)
      {
        // Any failure here, whether from the credential store, SQL or the host credential lookup,
        // aborts the step with one message.
        String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SET_TGT_PREF_CRED_ERR");
        writeDebugMsgToJobLog(errorMsg + ecEx.getMessage());
        throw new ProcedureException(errorMsg + ecEx.getMessage(), ecEx);
      }

      /*************************************************************************************
       * 
       * Create the master account and assign the required set of privileges.
       * 
       *************************************************************************************/
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_CREATE_MASTER_ACC"));
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");
      // Turns false once any required connection property has neither a value nor a usable
      // fallback; it is checked after each entry, so the first gap aborts.
      boolean reqdPropsAvailable = true;
      Map<String, String> propValueMap = new HashMap<String, String>();
      // Seeding the required keys with empty strings makes the check loop below visit each one
      // even when the target does not report it: RAC needs ServiceName and single instance needs
      // SID, both together with MachineName and Port.
      propValueMap.put("MachineName", "");
      propValueMap.put("Port", "");
      if (isRAC())
        propValueMap.put("ServiceName", "");
      else
        propValueMap.put("SID", "");
      try
      {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_GET_TGT_PROPS", new Object[] { gdbName, baseTargetType }));
        // Repository properties of the new database target replace the seeded values for the four
        // names matched case-insensitively below; all other properties are ignored.
        TargetProperty[] tgtProps = EntityManager.instance().getProperties(getConn(), new ManageableEntity(baseTargetType, gdbName));
        TargetInstance tgtInst = null;
        if ((null != tgtProps) && (tgtProps.length > 0))
        {
          for (TargetProperty tgt : tgtProps)
          {
            if ((null == tgtInst && tgt.getName().compareToIgnoreCase("MachineName") == 0) || tgt.getName().compareToIgnoreCase("SID") == 0 || tgt.getName().compareToIgnoreCase("Port") == 0 || tgt.getName().compareToIgnoreCase("ServiceName") == 0)
            {
              String value = tgt.getValue();
              if (SsaCommonUtil.isNullOrEmpty(value))
                value = "";
              propValueMap.put(tgt.getName(), tgt.getValue());
            }
          }
        }
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TGT_PROP"));
        writeDebugMsgToJobLog("\n----------------------");
        Set<Map.Entry<String, String>> propSet = propValueMap.entrySet();
        // Fills empty required values from fallbacks. Calling put on a key already in the map only
        // replaces its value, so updating entries while iterating the entry set does not disturb
        // the iteration. HashMap order is unspecified, so which missing property is reached and
        // reported first can vary.
        for (Map.Entry<String, String> me : propSet)
        {
          String key = me.getKey();
          String value = me.getValue();
          if (SsaCommonUtil.isNullOrEmpty(value))
          {
            // MachineName falls back to the selected host SEL_HOST; for RAC with a known cluster
            // it may then be replaced by the cluster's scan name.
            if (key.compareToIgnoreCase("MachineName") == 0)
            {
              writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_MC_NAME", new Object[] { hostName }));
              value = hostName;
              propValueMap.put(key, value);
              if (isRAC() && !SsaCommonUtil.isNullOrEmpty(clusterName))
              { // For RAC use the scan name of the cluster for the connection
                try
                {
                  writeDebugMsgToJobLog("\nSince it is a RAC installation and we have the cluster name trying to get the scan name for Connection\n");
                  TargetInstance clusterTgt = tgtMgr.getTargetInstance(clusterName, "cluster");
                  if (null != clusterTgt)
                  {
                    String crsVersion = clusterTgt.getProperty("CRSVersion");
                    if (!SsaCommonUtil.isNullOrEmpty(crsVersion) && crsVersion.startsWith("11.2") && !SsaCommonUtil.isNullOrEmpty(clusterTgt.getProperty("scanName")))
                    {
                      writeDebugMsgToJobLog("\nGetting the scan name from the cluster target for the connection string in case of RAC\n");
                      value = clusterTgt.getProperty("scanName");
                      propValueMap.put(key, value);
                      writeDebugMsgToJobLog("\nThe updated " + key + " is set to " + value + "\n");
                    }
                  }
                }
                catch (TargetException e)
                {
                  // A failed cluster lookup is only logged; the host name then stays as the
                  // machine name.
                  writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_CLSTR_TGT_ERROR", new Object[] { clusterName }) + e.getMessage());
                }
              }
            }
            else if (key.compareToIgnoreCase("SID") == 0)
            {
              // A missing SID is taken from the DB_SID job variable.
              writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SID_NAME", new Object[] { dbInstanceSid }));
              value = dbInstanceSid;
              propValueMap.put(key, value);
            }
            else if (key.compareToIgnoreCase("Port") == 0)
            {
              if (!isRAC())
              { // For single database take the listener port
                // A single instance depends on DB_TARGET_PORT; if that is empty too, the step
                // fails after this entry.
                if (!SsaCommonUtil.isNullOrEmpty(lsnrPort))
                {
                  writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_PORT_NAME", new Object[] { lsnrPort }));
                  value = lsnrPort;
                  propValueMap.put(key, value);
                }
                else
                {
                  reqdPropsAvailable = false;
                  value = null;
                }
              }
              else
              { // For RAC get the port from the cluster target or from one of the sids
                // For RAC the cluster's scanPort is tried first when CRSVersion starts with "11";
                // otherwise value becomes null, which triggers the per-instance fallback below.
                if (!SsaCommonUtil.isNullOrEmpty(clusterName))
                {
                  try
                  {
                    TargetInstance clusterTgt = tgtMgr.getTargetInstance(clusterName, "cluster");
                    if (null != clusterTgt)
                    {
                      String crsVersion = clusterTgt.getProperty("CRSVersion");
                      if (!SsaCommonUtil.isNullOrEmpty(crsVersion) && crsVersion.startsWith("11") && !SsaCommonUtil.isNullOrEmpty(clusterTgt.getProperty("scanPort")))
                      {
                        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_PORT_EMPTY"));
                        value = clusterTgt.getProperty("scanPort");
                        propValueMap.put(key, value);
                      }
                      else
                        value = null;
                    }
                  }
                  catch (TargetException e)
                  {
                    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_CLSTR_TGT_ERROR", new Object[] { clusterName }) + e.getMessage());
                  }
                }
                // Also runs when clusterName is empty and value is still the empty seed. The first
                // instance whose target reports a Port wins and ends the loop, e.g. if the first
                // instance has no Port and the second has one, the second's port is used.
                if (SsaCommonUtil.isNullOrEmpty(value))
                { // No scan port available, take the port of the first sid that has one
                  Set<Map.Entry<String, String>> sidSet = sids.entrySet();
                  for (Map.Entry<String, String> sidList : sidSet)
                  {
                    String sidName = sidList.getValue();
                    try
                    {
                      TargetInstance racInstTgt = tgtMgr.getTargetInstance(sidName, "oracle_database");
                      if (null != racInstTgt)
                      {
                        String instPort = racInstTgt.getProperty("Port");
                        if (!SsaCommonUtil.isNullOrEmpty(instPort))
                        {
                          value = instPort;
                          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_PORT_NULL"));
                          propValueMap.put(key, value);
                          break;
                        }
                      }
                    }
                    catch (TargetException e)
                    {
                      // A lookup failure for one instance is only logged, and the next instance is
                      // tried.
                      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_SID_NULL", new Object[] { dbInstanceSid }) + e.getMessage());
                    }
                  }
                }
              }
            }
            else if (isRAC() && key.compareToIgnoreCase("ServiceName") == 0)
            {
              // RAC has no fallback for ServiceName, so an empty value always fails the step
              // through the check below.
              writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SRV_NAME_NULL"));
              value = null;
            }
            // Any key still empty after its branch marks the properties incomplete; value is
            // nulled so the log line shows null.
            if (SsaCommonUtil.isNullOrEmpty(value))
            {
              reqdPropsAvailable = false;
              value = null;
            }
          }
          writeDebugMsgToJobLog("\n" + key + "=" + value);
          // Throws on the first missing property, before createMasterAccount is ever called.
          if (!reqdPropsAvailable)
          {
            throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_RAC_PROP_NULL"));
          }
        }
        // Connects with the SYSDBA credential GUID from the credential stage and the completed
        // property map; that GUID may belong to a credential that already existed under the same
        // name.
        createMasterAccount(gdbName, baseTargetType, dbCredGuid, propValueMap);
      }
      catch (SQLException e)
      {
        // Failures while reading the target's properties are reported with the master-account
        // creation message.
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") + e.getMessage());
        throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") + e.getMessage(), e);
      }
      catch (InvalidEntityException e)
      {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") + e.getMessage());
        throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") + e.getMessage(), e);
      }
      catch (EntityException e)
      {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") + e.getMessage());
        throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_CREATION_ERROR") + e.getMessage(), e);
      }
      /*************************************************************************************
       * 
       * Locate the Oracle home for the cleanup schedule.
       * 
       *************************************************************************************/
      writeDebugMsgToJobLog("\n\n-------------------------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_CLNUP_SCHD"));
      writeDebugMsgToJobLog("\n\n-------------------------------------------\n\n");
      String ohPathLoc = null;
      // Get the ORACLE_HOME location from the property of the target if
      // available,
      // If it is not available get it from the DB_ORACLE_HOME_LOC variable.
      try
      {
        // The Oracle home comes from the target's OracleHome property and falls back to
        // DB_ORACLE_HOME_LOC when the target is not found or reports none; a TargetException
        // aborts the step.
        TargetInstance tgtInstance = tgtMgr.getTargetInstance(gdbName, baseTargetType);
        if (null != tgtInstance)
          ohPathLoc = tgtInstance.getProperty("OracleHome");
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_OH_PROP_TGT", new Object[] { gdbName, ohPathLoc }));
        if (SsaCommonUtil.isNullOrEmpty(ohPathLoc))
        {
          ohPathLoc = getVariableValueAsString("DB_ORACLE_HOME_LOC");
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_OH_MISSING", new Object[] { ohPathLoc }));
        }
      }
      catch (TargetException ex)
      {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_CLNUP_OH_MISSING") + ex.getMessage());
        throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_CLNUP_OH_MISSING") + ex.getMessage(), ex);
      }
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_CLNUP_SUBMIT", new Object[] { userName }));

      /*************************************************************************************
       * 
       * Set the cost center for the created databases.
       * 
       *************************************************************************************/
      writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COST_CENTER"));
      writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
      Connection privConn = null;
      try
      {
        // Cost center, ownership transfer and zone association run on this one connection and are
        // committed together at the end; it is separate from the repository connection getConn()
        // used by the other stages.
        privConn = EMSecurityContext.getConnection(true);
        // RAC sets the cost center on the cluster database first, then on each discovered
        // instance; the property value is always the requesting user's name.
        if (isRAC())
        {
          ManageableEntity dbInstanceME = new ManageableEntity("rac_database", gdbName);
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_COST_CENTER", new Object[] { userName, gdbName }));
          setCostCenterAttribute(userName, dbInstanceME, privConn);
          if (null != sids && !sids.isEmpty())
          {
            Set<Map.Entry<String, String>> set = sids.entrySet();
            for (Map.Entry<String, String> me : set)
            {
              dbInstanceME = new ManageableEntity("oracle_database", me.getValue());
              writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_RAC_IN_COST_CENTER", new Object[] { userName, me.getValue() }));
              setCostCenterAttribute(userName, dbInstanceME, privConn);
            }
          }
        }
        else
        { // For single instance database assign this attribute
          ManageableEntity dbInstanceME = new ManageableEntity("oracle_database", gdbName);

          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SET_SI_COST_CENTER", new Object[] { userName, gdbName }));
          setCostCenterAttribute(userName, dbInstanceME, privConn);
        }

        /*************************************************************************************
         * 
         * Transferring the ownership of the databases to the users.
         * 
         * 
         *************************************************************************************/
        writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TRFR_OWNRSIP"));
        writeDebugMsgToJobLog("\n\n------------------------------------------------\n\n");
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_ADD_PRIV"));
        try
        {
          if (isRAC())
          {
            // With no host list the RAC transfer is skipped. Otherwise the cluster database's
            // entity GUID is looked up on the selected host, then each listed host's instance
            // named "<gdbName>_<DB_SID>"; three hosts give three instance transfers after the one
            // database transfer.
            if ((null != racHostlist) && racHostlist.size() > 0)
            {
              String dbEntityGuid = queryEngine.getRacDbInstanceEntityGuid(hostName, gdbName, "rac_database");

              RequestUtil.transferTargetOwnShip(privConn, dbEntityGuid, userName);

              writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_OWN_TRFRD", new Object[] { gdbName, userName }));
              String sidFormat = gdbName + "_" + dbInstanceSid;

              for (String host : racHostlist)
              {
                dbEntityGuid = queryEngine.getRacDbInstanceEntityGuid(host, sidFormat, "oracle_database");

                RequestUtil.transferTargetOwnShip(privConn, dbEntityGuid, userName);
                writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RAC_INST_TRFRD", new Object[] { sidFormat, userName }));
              }

            }
          }
          else
          { // For single instance database transfer the ownership of the database
            // For a single instance only the one database target found on the selected host
            // changes owner.
            String dbEntityGuid = queryEngine.getDbInstanceEntityGuid(hostName, gdbName);

            RequestUtil.transferTargetOwnShip(privConn, dbEntityGuid, userName);
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SI_OWN_TRFRD", new Object[] { gdbName, userName }));
          }

        }
        catch (SQLException ex)
        {
          // Lookup or transfer SQL errors become ProcedureException, which the enclosing handler
          // turns into a rollback of the cost-center writes too.
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_OWN_TRFR_FAILURE", new Object[] { userName }) + ex.getMessage());
          throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_OWN_TRFR_FAILURE", new Object[] { userName }) + ex.getMessage(), ex);

        }

        /*************************************************************************************
         * 
         * Database to Zone Association
         * 
         * 
         *************************************************************************************/
        writeDebugMsgToJobLog("\n\n-----------------------------------------------\n\n");
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_DB_ZONE_ASSOC"));
        writeDebugMsgToJobLog("\n\n-----------------------------------------------\n\n");
        try
        {
          // This stage writes one log message naming the database and the zone, with different
          // wording for RAC and single instance.
          if (!isRAC())
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_DB_TO_ZONE_ASSOCIATING", new Object[] { gdbName, zoneName }));
          }
          else
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_RACDB_TO_ZONE_ASSOCIATING", new Object[] { gdbName, zoneName }));
          }
        }
        catch (Exception ex)
        {
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_DB_ZONE_ASSOC_FAILURE") + ex.getMessage());
          throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_DB_ZONE_ASSOC_FAILURE") + ex.getMessage(), ex);

        }
        // Commits the cost-center and ownership changes only after every earlier write on privConn
        // has succeeded.
        privConn.commit();
      }
      catch (Exception ex)
      {
        // Any failure, including the ProcedureExceptions thrown above, undoes the uncommitted
        // writes; a rollback error is only logged so that the original cause is still rethrown.
        try
        {
          if (null != privConn)
            privConn.rollback();
        }
        catch (SQLException e)
        {
          writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_ROLLBACK_FAILURE") + e.getMessage());
        }
        writeDebugMsgToJobLog("\n\n" + ex.getMessage());
        throw new ProcedureException(ex.getMessage(), ex);
      }
      finally
      {
        // Closes the privileged connection after commit or rollback on every path.
        JDBCUtil.close(privConn);
      }
      /*************************************************************************************
       * 
       * Schedule the data collection within the database. Failures are only logged.
       * 
       *************************************************************************************/
      try
      {
        // Collections are scheduled per instance for RAC and never for the rac_database target
        // itself. Any exception is caught below and only logged, so the request can still
        // complete.
        if (!isRAC())
        { // For single instance database
          scheduleCollections(gdbName, "oracle_database");
        }
        else
        { // For RAC iterate on the sids and schedule.
          if (null != sids && !sids.isEmpty())
          {
            Set<Map.Entry<String, String>> set = sids.entrySet();
            for (Map.Entry<String, String> me : set)
            {
              scheduleCollections(me.getValue(), "oracle_database");

            }
          }
        }
      }
      catch (Exception e)
      {
        writeDebugMsgToJobLog("\n\n" + e.getMessage());
      }
      /*************************************************************************************
       * 
       * Release the in progress entries held for this request.
       * 
       *************************************************************************************/
      writeDebugMsgToJobLog("\n\n------------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SRV_BLOCK_RELEASE"));
      writeDebugMsgToJobLog("\n\n------------------------------\n\n");
      // Releases the placement entries held for this request. A non-numeric requestId raises
      // NumberFormatException here and is handled by its own branch, which does not update the
      // request status.
      PlacementModel model = new PlacementModel(zoneName, null, getConn());
      model.delTgtFromInProgress(getConn(), Long.parseLong(requestId));


    }
    catch (ProcedureException e)
    {
      /*************************************************************************************
       * 
       * On failure mark the request as failed and rethrow.
       * 
       * 
       *************************************************************************************/
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");
      // Marks the request as EXECUTION_ERROR; a failure of that update is only logged, and the
      // original exception is rethrown wrapped either way.
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");

      try
      {
        queryEngine.updateRequestStatus(requestId, RequestStatus.EXECUTION_ERROR);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_EXE_ERROR_UPDATE"));
      }
      catch (RequestException se)
      {
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + se.getMessage());
      }
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE") + e.getMessage(), e);
    }
    catch (NumberFormatException e)
    {
      // Neither this branch nor the SQLException branch below updates the request status; both
      // only log and rethrow.
      LOGGER.severe("Request ID provided in incorrect format", e);
      throw new ProcedureException("Request ID provided in incorrect format");
    }
    catch (SQLException e)
    {
      LOGGER.severe("Exception occured whlie clearing the in progress data", e);
      throw new ProcedureException("Exception occured while clearing the in progress data.");
    }
    // Reached only when every stage above has succeeded; it records the created database as a
    // service instance of the zone named by ssaTargetType and ssaTargetName.
    try
    {

      writeDebugMsgToJobLog("\n\n---------------------------\n\n");
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_STATUS_UPDATE"));
      writeDebugMsgToJobLog("\n\n---------------------------\n\n");

      // Parsed again from the same variable that requestId was read from.
      long ssaRequestId = Long.parseLong(getVariableValueAsString("ssaRequestId"));
      String dbTargetType = null;
      if (isRAC())
      {
        dbTargetType = "rac_database";
      }
      else
      {
        dbTargetType = "oracle_database";
      }
      // For RAC only the cluster database is reported as the service instance, not its instances.
      ManageableEntity zone = new ManageableEntity(getVariableValueAsString("ssaTargetType"), getVariableValueAsString("ssaTargetName"));
      ManageableEntity dataBase = new ManageableEntity(dbTargetType, gdbName);
      ArrayList<ManageableEntity> list = new ArrayList<ManageableEntity>();
      list.add(dataBase);
      ServiceRequestUpdate.serviceInstancesCreated(getConn(), ssaRequestId, zone, new HashSet<ManageableEntity>(list));
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REQ_SUCCESS_UPD"));
    }
    catch (Exception pafe)
    {
      // A reporting failure aborts the step without the EXECUTION_ERROR update, because this block
      // lies outside the earlier handler.
      pafe.printStackTrace();
      throw new ProcedureException("Exception during PostProcessing()", pafe);
    }

    // Runs only after successful reporting, just before the step returns.
    removeartifactTableEntry(requestId);

    return null;
  }

  /*************************************************************************************
   * 
   * Associate the preferred credentials.
   * 
   * 
   *************************************************************************************/
  protected Map<String, String> SetPrefferedCredentials(ManageableEntity entity, String username, String password, boolean doCreate) throws EMCredentialException, SQLException, InvalidEntityException, ProcedureException {
    // Creates up to three named credentials for the target, owned by the current EM user, and
    // makes each one preferred. They are a SYSDBA credential "DB_<name>" from username and
    // password, a host credential "Host_<name>" from the first provisioning host and, with
    // doCreate, a normal-role credential "User<name>". Target "orcl" gives DB_orcl, Host_orcl and
    // Userorcl. An existing name is reused and not made preferred again.
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    Connection conn = EMSecurityContext.getConnection();
    // Getting the Host Creds object from the target list
    HostCreds creds = getHostCred();
    EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
    // Create and assign the dbcreds for "sys" password.
    DBCreds dbcreds = DBCreds.createDBCreds(username, password, "sysdba");
    // The convention is to prefix the tgt name with the string DB_.
    String credname = "DB_" + entity.getName();
    credinfo.setCredName(credname);
    // The owner of the new credentials and preferences, and also the owner under which existing
    // names are looked up.
    String ownerName = EMSecurityContext.getSecurityContext().getEMUser();

    String guid;
    String guid1;
    // When a credential with this name exists, the GUID returned to the caller is the existing
    // one, whatever password it holds.
    guid = isCredNameExisting(cs, credname, ownerName); // For DBCredsSysDBA
                                                        // type cred
    if (SsaCommonUtil.isNullOrEmpty(guid))
    {
      guid = cs.createCredential(conn, credinfo, dbcreds);
      cs.saveCredentialReference(conn, cs.getCredentialReference(guid));
      // The SYSDBA credential becomes the preferred DBCredsSYSDBA credential of this target name
      // and type for the owner.
      cs.setPreferredCredential(conn, entity.getName(), entity.getType(), "DBCredsSYSDBA", ownerName, credname);
    }

    // creating host credential object
    credname = "Host_" + entity.getName();
    credinfo.setCredName(credname);
    guid1 = isCredNameExisting(cs, credname, ownerName); // For dbHostCreds
                                                         // type cred
    if (SsaCommonUtil.isNullOrEmpty(guid1))
    {
      guid1 = cs.createCredential(conn, credinfo, creds);
      cs.saveCredentialReference(conn, cs.getCredentialReference(guid1));
      // The host credential becomes the preferred DBHostCreds credential for the target.
      cs.setPreferredCredential(conn, entity.getName(), entity.getType(), "DBHostCreds", ownerName, credname);
    }

    if (doCreate)
    {
      // These are the same variables createMasterAccount uses for the account it creates, so the
      // stored normal credential matches that user.
      String masterUName = getVariableValueAsString("USER_NAME");
      String masterPwd = getVariableValueAsString("USER_PASSWORD");
      DBCreds dbcredsNormal = DBCreds.createDBCreds(masterUName, masterPwd, "normal");
      credname = "User" + entity.getName();
      credinfo.setCredName(credname);
      String guid2 = isCredNameExisting(cs, credname, ownerName); // For DBCredsNormal
                                                                  // type cred
      if (SsaCommonUtil.isNullOrEmpty(guid2))
      {
        guid2 = cs.createCredential(conn, credinfo, dbcredsNormal);
        cs.saveCredentialReference(conn, cs.getCredentialReference(guid2));
        cs.setPreferredCredential(conn, entity.getName(), entity.getType(), "DBCredsNormal", ownerName, credname);
      }
    }


    // Commits every credential, reference and preference created above in one step on the
    // security-context connection.
    conn.commit();

    Map<String, String> credMap = new HashMap<String, String>();
    // Both GUIDs are either newly created or the ones found for existing names.
    credMap.put(DB_CRED_GUID, guid);
    credMap.put(HOST_CRED_GUID, guid1);

    return credMap;
  }

  // Getting the Host Credentials of the first host in the target list.
  private HostCreds getHostCred() throws ProcedureException {
    // Reads the credential "dbhost_creds" of the first target in the "hostsForDBCreation" list and
    // builds HostCreds from its attributes. Throws when the list or that target's credential map
    // is empty. Returns null when the entry is absent or is not a name-based reference, because
    // instanceof is false for null.
    String tgtCredsName = "dbhost_creds";
    String tgtListName = "hostsForDBCreation";
    TargetList tgtList = getExecData().getTargetList(tgtListName);
    List<Target> targetList = tgtList.getValues();
    if (targetList.size() > 0)
    {
      Map<String, EMCredentialReference> credMap = targetList.get(0).getCredentials();
      if (credMap.size() > 0)
      {
        EMCredentialReference credRef = credMap.get(tgtCredsName);
        if ((credRef instanceof EMCredentialReferenceForCredName))
        {
          try
          {
            List<EMCredentialAttribute> attr = credRef.getCredential().getAttributes();
            return new HostCreds(attr);
          }
          catch (EMCredentialException e) {
            // The credential-store failure is rethrown with its message only.
            throw new ProcedureException(e.getMessage());
          }
        }
        return null;
      }
    }
    throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_HOST_CRED_MISSING"));
  }


  /*************************************************************************************
   * 
   * Set the Cost Center Attribute for the database machine cost center property
   * 
   * 
   *************************************************************************************/
  private void setCostCenterAttribute(String userName, ManageableEntity dbInstanceME, Connection conn) throws ProcedureException {
    // Writes the cost-center target property orcl_gtp_cost_center, with the requesting user's name
    // as its value, to one target through the caller's connection. It does not commit, which
    // leaves that to execute's transaction. Every exception is logged and rethrown as
    // ProcedureException with the same message.
    try
    {
      EntityManager entityManager = EntityManager.instance();
      TargetProperty tp = new TargetProperty("orcl_gtp_cost_center", userName, "INSTANCE");
      TargetProperty[] tgtProps = new TargetProperty[1];
      tgtProps[0] = tp;
      // Replaces the entity's property array with this single property before it is saved.
      dbInstanceME.setProperties(tgtProps);
      ManageableEntity[] meList = { dbInstanceME };
      entityManager.saveProperties(conn, meList);
    }
    catch (InvalidEntityException ieEx)
    {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[] { userName });
      writeDebugMsgToJobLog(errorMsg + ieEx.getMessage());
      throw new ProcedureException(errorMsg + ieEx.getMessage(), ieEx);
    }
    catch (EntityException ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[] { userName }) + ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[] { userName }) + ex.getMessage(), ex);

    }
    catch (SQLException ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[] { userName }) + ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[] { userName }) + ex.getMessage(), ex);
    }
    catch (Exception ex)
    {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[] { userName }) + ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_FAILED_COST_ASSIGN", new Object[] { userName }) + ex.getMessage(), ex);
    }

  }


  /**
   * Sets the actual value of a scalar job variable in the given configuration data and returns its
   * value object. Returns null when executionData is null, the variable is absent or it has no
   * value; a non-scalar value fails the cast with ClassCastException.
   */
  public ValueObject setVariableValue(String sVarName, String sValue, ConfigData executionData) throws LockedVariableException {
    ValueObject retObj = null;
    if (null != executionData)
    {
      Variable v = executionData.getVar(sVarName);
      if (null != v && null != v.getValue())
      {
        ((ScalarValue) (v.getValue())).setActualValue(sValue);
        retObj = v.getValue();
      }
    }
    return retObj;
  }

  /**
   * Method responsible for creating a master account on the newly created database.
   * @param dbTargetName New database name
   * @param dbTargetType New database type
   * @param dbCredGuid GUID of the sys password.
   * @param tgtProperties Properties of the database required to connect.
   * @throws ProcedureException
   */
  private void createMasterAccount(String dbTargetName, String dbTargetType, String dbCredGuid, Map<String, String> tgtProperties) throws ProcedureException {
    // Connects to the new database with the stored SYSDBA credential and the given connection
    // properties, then creates the master account named by USER_NAME unless dba_users already
    // lists it. The new account gets connect and resource, then all privileges, then loses a fixed
    // set of system privileges.
    RemoteDbConnection rdbConn = new RemoteDbConnection(dbTargetName, dbTargetType);
    rdbConn.setPropMap(tgtProperties);
    Connection conn = null;
    PreparedStatement pStmt = null;
    CallableStatement cs = null;
    ResultSet rSet = null;
    try
    {
      // Anonymous PL/SQL block whose single bind variable is the DDL text run by EXECUTE
      // IMMEDIATE, so each statement is passed as a bound string.
      String mainStmt = " DECLARE   BEGIN    EXECUTE IMMEDIATE ?; END;";

      String masterAccName = getVariableValueAsString("USER_NAME");
      String masterAccPassword = getVariableValueAsString("USER_PASSWORD");
      writeDebugMsgToJobLog("\nCreating the Master Account for \"" + masterAccName + "\"");
      // Use the sys connection.
      // If the master account is already present on the given target
      // the rest of the steps are skipped.

      conn = rdbConn.getConnection(dbCredGuid, null);
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_CHK_USER"));
      boolean createUser = true;
      // Matches case-insensitively, comparing upper(username) with the upper-cased name bound
      // below.
      String checkUserStmt = "select user_id from dba_users where upper(username) = ?";
      pStmt = conn.prepareStatement(checkUserStmt);
      // The name is upper-cased with a locale-neutral mapping to match the upper(username)
      // comparison in the query.
      pStmt.setString(1, masterAccName.toUpperCase(Locale.ROOT));
      rSet = pStmt.executeQuery();
      if (rSet != null)
      {
        // Any returned row with a non-empty user_id marks the account as existing.
        while (rSet.next())
        {
          if (!SsaCommonUtil.isNullOrEmpty(rSet.getString(1)))
          {
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_USER_EXISTS"));
            createUser = false;
          }
        }
      }
      // An existing account gets no grants or revokes; the finally block still closes the
      // statements and the connection.
      if (!createUser)
        return;

      // Creating the Master Account
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_NEW_USER"));
      // The password is quoted so that it cannot extend the DDL statement
      String createStmt = "create user " + SQLCheckUtil.SimpleSQLName(masterAccName) + " identified by \"" + String.valueOf(masterAccPassword).replace("\"", "") + "\"";
      // Password double quotes are removed before the password is quoted, e.g. ab"cd becomes
      // "abcd"; the account name goes through SQLCheckUtil.SimpleSQLName in every statement.
      String grantStmt = "grant connect, resource to " + SQLCheckUtil.SimpleSQLName(masterAccName);
      String grantDbaStmt = "grant all privileges to " + SQLCheckUtil.SimpleSQLName(masterAccName);
      // Order matters: this revoke withdraws privileges that the grant of all privileges just
      // gave, and run before that grant those privileges would remain.
      String revokeStmt = "revoke alter database, alter system , create any directory, drop any directory, grant any object privilege, grant any privilege, grant any role from  " + SQLCheckUtil.SimpleSQLName(masterAccName);

      // Each DDL statement is run through EXECUTE IMMEDIATE in a PL/SQL block
      cs = conn.prepareCall(mainStmt);
      // Each statement gets a freshly prepared call on the same SYSDBA connection and runs in the
      // order create, grant, grant all, revoke.
      cs.setString(1, createStmt);
      cs.execute();
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_USER_COUNT"));

      cs = conn.prepareCall(mainStmt);
      cs.setString(1, grantStmt);
      cs.execute();
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_ADD_CON_PRIV"));

      cs = conn.prepareCall(mainStmt);
      cs.setString(1, grantDbaStmt);
      cs.execute();
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_ADD_OTHR_PRIV"));

      cs = conn.prepareCall(mainStmt);
      cs.setString(1, revokeStmt);
      cs.execute();
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_REVOKE_PRIV"));
    }
    catch (Exception ex)
    {
      // Any failure, including one midway through the sequence, aborts with the master-account
      // script message; DDL already run stays in effect, since Oracle commits each DDL statement
      // implicitly.
      writeErrMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_SCRIPT_FAILURE") + ex.getMessage());
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_MA_SCRIPT_FAILURE"), ex);
    }
    finally
    {
      // Closes both statements, the result set and then the remote connection, also on the early
      // return for an existing account.
      JDBCUtil.close(pStmt, rSet);
      JDBCUtil.close(cs, rSet);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Method for scheduling the collections of the new database.
   * @param gdbName Database target or RAC sid name for which data collection is required
   * to be scheduled.
   * @param tType Type of the sid name / database target.
   * @throws Exception
   */
  private void scheduleCollections(String gdbName, String tType) throws Exception {
    // Finds the EMD URL of the agent monitoring the target and asks it to run the oracle_dbconfig
    // collection with one default metric input, then logs each returned status together with its
    // exception. Does nothing when no URL or client is available; exceptions propagate to execute,
    // which only logs them.
    writeDebugMsgToJobLog("\n------------------------\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_START_COLL"));
    writeDebugMsgToJobLog("\n------------------------\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SCHD_COLL", new Object[] { gdbName, tType }));
    String emdURL = TargetManager.getInstance().getAgentEmdUrl(gdbName, tType, getConn());
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TGT_EMD_URL") + emdURL);
    if (!SsaCommonUtil.isNullOrEmpty(emdURL))
    { // URL is available
      TMClient tmClient = TMClientFactory.getTMClient(emdURL);
      // The collection is identified by the target's type and name, so a RAC call names one
      // instance target.
      TargetID tid = TargetID.generateID(tType, gdbName);
      if (null != tmClient)
      {
        List<CollectionID> collection = new ArrayList<CollectionID>();
        collection.add(new CollectionID(tid, "oracle_dbconfig"));
        List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
        metrics.add(new TMMetricInput());
        Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_RUN"));
        // A null or empty status collection is skipped; only the run message is logged then.
        if (null != status && !status.isEmpty())
        {
          Iterator<TMCollectionStatus> itr = status.iterator();
          while (itr.hasNext())
          {
            TMCollectionStatus collectionStat = itr.next();
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_STATS", new Object[] { collectionStat.getId().getCollectionName(), collectionStat.getId().getTargetName(), collectionStat.getId().getTargetType(), collectionStat.getException() }));
          }
        }
      }
    }
  }
}
