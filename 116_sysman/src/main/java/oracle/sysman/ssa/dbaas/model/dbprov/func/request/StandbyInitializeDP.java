/*
 * Builds the input configuration for a standby-database provisioning procedure from the variables
 * of the running primary-database job, and stores it in the job's STANDBY_CONFIG_DATA variable.
 * execute does this only when STANDBY_REQUIRED is "true". getStandbyProcedureConfiguration finds
 * the standby procedure through provisioning metadata, creates an empty configuration from it, and
 * fills that configuration with primary and standby values. For a RAC primary it also resolves the
 * cluster, lists the instance targets, and forces a log switch on each one through a short-lived
 * sys credential. It then joins the per-instance values with ":" and builds host target lists for
 * the primary's nodes, giving each host a credential and an instance name.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class StandbyInitializeDP extends DbaasAbstractComputeStep
{
  private static final Logger s_logger = Logger.getLogger(StandbyInitializeDP.class);
  /**
   * Association name used to find the cluster a RAC database runs on when no cluster target can be
   * looked up by the RAC's ClusterName property.
   */
  private static final String ASSOC_RUNS_ON_CLUSTER       = "runs_on_cluster";

  /**
   * Returns null in every case; its only effect is the variable update. When STANDBY_REQUIRED is
   * anything other than "true" (case ignored), null included, nothing is read or written.
   */
  public Object execute()
    throws ProcedureException
  {
    writeDebugMsgToJobLog("\n=================== Start of Standby Initialize Dp Step =========================================== \n");

    String standbyRequired = getVariableValueAsString("STANDBY_REQUIRED");
    if (Boolean.TRUE.toString().equalsIgnoreCase(standbyRequired)) {

      try
      {
        ConfigData  innerData = getStandbyProcedureConfiguration(getExecData());

        Variable cVar = getExecData().getVar("STANDBY_CONFIG_DATA");

        // The variable is left unchanged when the job has no STANDBY_CONFIG_DATA variable or when
        // no configuration could be built, for example when no standby procedure name is found in
        // metadata.
        if((null != cVar) && (null != innerData)){
          cVar.setValue(innerData);
        }
      }
      catch(LockedVariableException e){
        String msg = "\n ERROR:: Error setting standby configuration. ";
        writeDebugMsgToJobLog(msg);
        logError(msg, e);
        throw new ProcedureException("Error:: Error setting standby configuration. ping ");
      }
    }
    writeDebugMsgToJobLog("\n=================== End of Standby Initialize Dp Step =========================================== \n");

    return null;
  }

  /**
   * Reads primary-database values from executionData and from the DYNAMIC_CONFIG_DATA
   * sub-configuration. When the primary is a cluster database it derives RAC-specific values, then
   * writes everything as string variables into a fresh configuration of the standby procedure.
   * Each checked failure named in the catch blocks is wrapped into one ProcedureException whose
   * message starts with msg.
   */
  protected ConfigData getStandbyProcedureConfiguration(ExecutionData executionData)
    throws ProcedureException 
  {
    String msg = "\n ERROR:: Exception while reading Standby Procedure Configurations. ";

    writeDebugMsgToJobLog("\n Reading Standby Procedure Configurations... ");

    ConfigData innerData           = null;
    ConfigData innerDPData         = null;
    boolean isPrimaryRAC           = false;
    String primaryDatabaseType     = null;
    String primaryOracleBase       = null;
    String primaryOracleHome       = null;
    String primaryDbName           = null;
    String primaryDomainName       = null;
    String primaryInstanceList     = null;
    String primaryInstanceName     = null;
    String primaryHostList         = null;
    String primaryVIPList          = null;
    String primaryListenerPort     = null;
    String primarySLRLocation      = null;
    String primaryScanName         = null;
    String workDirLocation         = null;
    String fraDiskGroup            = null;
    String dbServiceName           = null;
    // Per-instance values collected in the RAC loop. All three lists are filled in the same order,
    // so index i of each list describes the same instance.
    java.util.List<String> primaryDbInstanceList               = new ArrayList<String>();
    java.util.List<String> primaryVIPHostList                  = new ArrayList<String>();
    java.util.List<String> primaryHostListArray                = new ArrayList<String>();

    try {
      // Must run first, because all later writes go into this configuration.
      innerData   = getProcedureConfigurationData();

      primaryDatabaseType   = getVariableValueAsString("DATABASE_TYPE", executionData);
      // Either of the two type names marks the primary as RAC. A null or empty type means a single
      // instance.
      if(!SsaCommonUtil.isNullOrEmpty(primaryDatabaseType) && (primaryDatabaseType.equalsIgnoreCase("rac_database") 
                         || (primaryDatabaseType.equalsIgnoreCase("dbTypeRAC")))){
        isPrimaryRAC = true;
      }

      innerDPData = getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", executionData);

      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_RAC", String.valueOf(isPrimaryRAC), false);

      // Read from the dynamic data so it can be copied into the standby configuration and used for
      // the primary host targets below.
      String normalCredName   = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "HOST_NORMAL_NAMED_CRED");

      primaryOracleHome     = getVariableValueAsString("DB_ORACLE_HOME_LOC", executionData);
      primaryOracleBase     = getVariableValueAsString("DB_ORACLE_BASE_LOC", executionData);

      primaryDbName         = getVariableValueAsString("COMMON_DB_SID", executionData);
      primaryDomainName     = getVariableValueAsString("COMMON_DOMAIN_NAME", executionData);
      // Single-instance defaults: the SID serves as the only instance name, and the host list
      // doubles as the VIP list and the SCAN name. The RAC branch below replaces all of these.
      primaryInstanceList   = primaryDbName;
      primaryInstanceName   = primaryDbName;
      primaryHostList       = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "TARGET_HOST_LIST");
      primaryVIPList        = primaryHostList;
      primaryListenerPort   = getVariableValueAsString("LISTENER_PORT", executionData);
      primaryScanName       = primaryHostList;
      dbServiceName         = getVariableValueAsString("DB_SERVICE_NAME", executionData);

      if(isPrimaryRAC){
        writeDebugMsgToJobLog("\n Primary Database is a RAC database. ");

        // The RAC target is looked up by global database name, not by SID.
        String racTargetName = getVariableValueAsString("COMMON_GLOBAL_DB_NAME", executionData);
        writeDebugMsgToJobLog("\n Primary RAC Database name: " + racTargetName);

        // The RAC target's ClusterName property names the cluster target whose SCAN name and port
        // the standby needs.
        TargetInstance racInstTgt    = TargetManager.getInstance().getTargetInstance(racTargetName, "rac_database");
        String clusterName = racInstTgt.getProperty("ClusterName");
        writeDebugMsgToJobLog("\n Cluster Name is : " + clusterName);
        TargetInstance clusterInstTgt    = null;
        try{
          clusterInstTgt    = TargetManager.getInstance().getTargetInstance(clusterName, "cluster");
        }
        catch(TargetException tgtEx){
          writeDebugMsgToJobLog("\n Cluster Target not found for the cluster target name : " + clusterName +"\n");
          try{
            scheduleCollections(racTargetName,"rac_database");
          }
          catch (Exception e) {
            writeDebugMsgToJobLog("Exception during collections "+ e);
          }

          Collection<TargetInstance> assocs = TargetManager.getInstance().getAssociatedTargets(racTargetName, "rac_database",
              ASSOC_RUNS_ON_CLUSTER);

          if((null != assocs) && (assocs.size() > 0)){
            writeDebugMsgToJobLog("\n runs_on_cluster Assocations found for : " + racTargetName +"? ");
            for (TargetInstance tgtInst : assocs) {
              clusterInstTgt = tgtInst;
            }
            if(null != clusterInstTgt){
              clusterName = clusterInstTgt.getName();
            }
          }
          else{
            throw tgtEx;
          }
        }
        writeDebugMsgToJobLog("\n Cluster Target Name is : " + clusterName);

        // For a RAC primary the listener port passed on is the cluster's SCAN port, not the
        // LISTENER_PORT variable.
        primaryListenerPort         = clusterInstTgt.getProperty("scanPort");
        primaryScanName             = clusterInstTgt.getProperty("scanName");
        // Instance targets are named as the global name, an underscore, the SID, then a number.
        // For example, global name "orcl" and SID "orcl" give the prefix "orcl_orcl", which
        // matches "orcl_orcl1" and "orcl_orcl_2".
        String sidFormat            = getVariableValueAsString("COMMON_GLOBAL_DB_NAME", executionData) + 
          "_" + getVariableValueAsString("COMMON_DB_SID", executionData);
        List<String>    sidList     = getRacDbInstances(sidFormat);

        // A temporary sys/sysdba credential is created only for the log switches below and deleted
        // once the loop ends, whether or not a switch throws.
        String credGuid = createDatabaseCredential(executionData);
        TargetInstance dbnstTgt = null;
        String dbMachine = null;
        try {
        for(String sid : sidList)
        {
          // Each instance contributes its SID, its fully qualified machine name and its host, and
          // gets one forced log switch using the temporary credential.
          dbnstTgt                = TargetManager.getInstance().getTargetInstance(sid, "oracle_database");
          primaryDbInstanceList.add(dbnstTgt.getProperty("SID"));
          dbMachine = dbnstTgt.getProperty("MachineName");
          // Appends the domain only when the machine name lacks it: "node1" with domain "dom1"
          // becomes "node1.dom1", while "node1.dom1" stays as it is.
          if(!dbMachine.contains(primaryDomainName)){
            dbMachine += ("." + primaryDomainName);
          }
          primaryVIPHostList.add(dbMachine);
          primaryHostListArray.add(dbnstTgt.getHost());
          switchLogFile(sid, "oracle_database", credGuid);
        }
        } finally {
          deleteDatabaseCredential(credGuid);
        }
        // Joins in instance order, so SIDs "orcl1" and "orcl2" become "orcl1:orcl2". The host and
        // VIP lists are joined the same way, so their positions line up with the index used in
        // createHostTargetList.
        primaryInstanceList         = SsaCommonUtil.implodeList(primaryDbInstanceList, ":");
        // The first instance found becomes the instance name. At least one instance must have
        // matched; with an empty list get(0) throws IndexOutOfBoundsException, which none of these
        // catch blocks handles.
        primaryInstanceName         = primaryDbInstanceList.get(0);
        primaryVIPList              = SsaCommonUtil.implodeList(primaryVIPHostList, ":");
        primaryHostList             = SsaCommonUtil.implodeList(primaryHostListArray, ":");
      }

      primarySLRLocation  = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "DATA_FILE_LOCATION");
      // nanoTime makes the directory name differ between runs; for example, WORK_DIR "/tmp/w"
      // gives "/tmp/w/standby_work" followed by the current nanosecond counter.
      workDirLocation     = getVariableValueAsString("WORK_DIR", executionData) + "/standby_work" + System.nanoTime();
      fraDiskGroup        = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "RECOVERY_FILE_LOCATION");

      // Locations may start with a placeholder in braces. Only {ORACLE_HOME} and {ORACLE_BASE},
      // case ignored, are replaced, by the primary's home or base, and any other placeholder is
      // left as it is. For example, "{ORACLE_BASE}/oradata" with base "/u01/app" becomes
      // "/u01/app/oradata".
      Pattern pattern = Pattern.compile("^\\{(.*)\\}(.*)$");
      Matcher matcher = null;
      if (primarySLRLocation.matches("^\\{(.*)\\}(.*)$")) {
        matcher = pattern.matcher(primarySLRLocation);
        if (matcher.matches()) {
          if (matcher.group(1).equalsIgnoreCase("ORACLE_HOME")) {
            primarySLRLocation = expandFileLocation(primarySLRLocation, "ORACLE_HOME", primaryOracleHome);
          } else if (matcher.group(1).equalsIgnoreCase("ORACLE_BASE")) {
            primarySLRLocation = expandFileLocation(primarySLRLocation, "ORACLE_BASE", primaryOracleBase);
          }

        }
      }
      // The same expansion is applied to the recovery area location.
      if (fraDiskGroup.matches("^\\{(.*)\\}(.*)$")) {
        matcher = pattern.matcher(fraDiskGroup);
        if (matcher.matches()) {
          if (matcher.group(1).equalsIgnoreCase("ORACLE_HOME")) {
            fraDiskGroup = expandFileLocation(fraDiskGroup, "ORACLE_HOME", primaryOracleHome);
          } else if (matcher.group(1).equalsIgnoreCase("ORACLE_BASE")) {
            fraDiskGroup = expandFileLocation(fraDiskGroup, "ORACLE_BASE", primaryOracleBase);
          }
        }
      }

      // The expanded data-file location is passed on both as DATA_DISK_GROUP and as
      // PRIMARY_SLR_LOCATION.
      String dataDiskGroup   = primarySLRLocation;
      String sysPasswd    = getVariableValueAsString("COMMON_DB_SYS_PASSWORD", executionData);
      String standbyMasterList    = getVariableValueAsString("STANDBY_DATABASE_MASTER", executionData);
      String standbyDelayMasterList    = getVariableValueAsString("STANDBY_DELAY_DATABASE_MASTER", executionData);
      String provType     = getVariableValueAsString("PROVISIONING_TYPE", executionData);
      String standbyPreScript     = getVariableValueAsString("DBAAS_SSA_STANDBY_CUSTOM_PRE_SCRIPTS_URN", executionData);
      String standbyPostScript     = getVariableValueAsString("DBAAS_SSA_STANDBY_CUSTOM_POST_SCRIPTS_URN", executionData);

      String dbStorageType ="";
      String fraType ="";
      // Storage types are filled in only for RMAN and DBCA_TEMPLATE provisioning; other types send
      // empty strings. The FRA type also stays empty when no recovery location is set.
      if(provType.equalsIgnoreCase("RMAN")) {
        dbStorageType = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "DB_STORAGE_TYPE");
        if(!DbaasModelUtil.isNullOrEmpty(fraDiskGroup)){
          fraType =  SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "FRA_STORAGE_TYPE");
        }
      } else if(provType.equalsIgnoreCase("DBCA_TEMPLATE")) {
        dbStorageType = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "DB_STORAGE_TYPE");
        String fraStorageTypeSameAsDataFile = SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "REC_STORAGE_TYPE_SAME_AS_DB_FILES");
        if(!DbaasModelUtil.isNullOrEmpty(fraDiskGroup)){
          fraType =  SsaDbProvCommonProcedureUtil.getVariableValueAsString(innerDPData, "FRA_STORAGE_TYPE");
          // For a DBCA template the FRA type is derived. "Y" copies the data-file storage type;
          // otherwise the FRA type is the opposite of it, so data on "ASM" gives FRA "FS" and any
          // other data type gives FRA "ASM".
          if(fraStorageTypeSameAsDataFile.equals("Y")){
            fraType = dbStorageType;
          }else if("ASM".equals(dbStorageType)){
            fraType = "FS";
          }else{
            fraType = "ASM";
          }
        }
      }

      String primaryDbTargetName = "";
      // The target name is the SID plus the domain when a domain is set, so "orcl" and "dom1" give
      // "orcl.dom1".
      if(!SsaCommonUtil.isNullOrEmpty(primaryDomainName)){
        primaryDbTargetName = primaryDbName + "." + primaryDomainName;
      }else{
        primaryDbTargetName = primaryDbName;
      }

      String primaryDbTargetType  = "oracle_database";
      if(isPrimaryRAC){
        primaryDbTargetType = "rac_database";
      }
      // The connect descriptor is built from the primary's target name and type, so both must be
      // settled before this point.
      RemoteDatabaseConnection rConn = new RemoteDatabaseConnectionImpl(
          primaryDbTargetName, primaryDbTargetType, null);
      String primaryDbConnectString   = rConn.getConnectionDescriptor();

      writeDebugMsgToJobLog("\n\n Setting all required DP values required for the Standby creation ...");

      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "HOST_NORMAL_NAMED_CRED", normalCredName, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_ORACLE_HOME", primaryOracleHome, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_ORACLE_BASE", primaryOracleBase, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_DBNAME", primaryDbName, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_DB_EM_TARGET_NAME", primaryDbTargetName, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_DB_EM_TARGET_TYPE", primaryDbTargetType, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_DB_CONNECT_STR", primaryDbConnectString, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_INSTANCE_LIST", primaryInstanceList, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_HOST_LIST", primaryHostList, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_VIP_LIST", primaryVIPList, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_LISTENER_PORT", primaryListenerPort, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_SCAN_NAME", primaryScanName, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_DOMAIN_NAME", primaryDomainName, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "WORK_DIR", workDirLocation, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PROVISIONING_TYPE", provType, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "DATA_DISK_GROUP", dataDiskGroup, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "FRA_DISK_GROUP", fraDiskGroup, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_SLR_LOCATION", primarySLRLocation, false);
      // The sys password is passed into the standby configuration as DB_PASSWORD.
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "DB_PASSWORD", sysPasswd, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "DB_STORAGE_TYPE", dbStorageType, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "FRA_STORAGE_TYPE", fraType, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "DB_SERVICE_NAME", dbServiceName, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "DBAAS_SSA_STANDBY_CUSTOM_PRE_SCRIPTS_URN",standbyPreScript, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "DBAAS_SSA_STANDBY_CUSTOM_POST_SCRIPTS_URN",standbyPostScript, false);

      String standbyDbName = getVariableValueAsString("STANDBY_COMMON_DB_SID", executionData);
      String standbyListenerPort = getVariableValueAsString("STANDBY_LISTENER_PORT", executionData);
      // The standby port defaults to the primary's, which for a RAC primary is the SCAN port set
      // earlier.
      if((null == standbyListenerPort) || standbyListenerPort.isEmpty()){
        standbyListenerPort = primaryListenerPort;
      }
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "STANDBY_DBNAME", standbyDbName, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "STANDBY_LISTENER_PORT", standbyListenerPort, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "STANDBY_DATABASE_MASTER", standbyMasterList, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "STANDBY_DELAY_DATABASE_MASTER", standbyDelayMasterList, false);

      // The first-node list gets exactly one host target (count 1): the first entry of the host
      // list, paired with primaryInstanceName.
      TargetList tgtList    = innerData.getTargetList("first_rac_node_at_primary_site");
      createHostTargetList(tgtList, primaryHostList, 1, primaryInstanceName, primaryDbTargetName, normalCredName);
      printData(innerData.getTargetList("first_rac_node_at_primary_site"));

      // RAC to RAC standby (or) multiple node to multiple node setup
      if(isPrimaryRAC){
        TargetList     restPrimaryList    = innerData.getTargetList("remaining_rac_node_at_primary_site");
        // A count of 0 never equals the incremented index, so every host is added, each with its
        // instance by position. Removing the first-node targets leaves only the other nodes, and
        // an empty remainder marks a one-node RAC.
        createHostTargetList(restPrimaryList, primaryHostList, 0, primaryInstanceList, primaryDbTargetName, normalCredName);
        TargetList firstPrimaryList    = innerData.getTargetList("first_rac_node_at_primary_site");
        restPrimaryList.getValues().removeAll(firstPrimaryList.getValues());
        if(restPrimaryList.getValues().size() == 0){
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_SINGLE_RAC", "true", false);
        }
        else{
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_SINGLE_RAC", "false", false);
        }
        printData(innerData.getTargetList("remaining_rac_node_at_primary_site"));
      }

      // Copies the pool targets from this step's own STANDBY_POOL_LIST into the standby
      // configuration's list of the same name.
      TargetList  poolTgtList = getTargetList("STANDBY_POOL_LIST");
      for(Target target : poolTgtList.getValues()) {
        innerData.getTargetList("STANDBY_POOL_LIST").add(target);
      }

      String primaryProtectionMode  = getVariableValueAsString("PRIMARY_PROTECTION_MODE", executionData);

      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "PRIMARY_PROTECTION_MODE", primaryProtectionMode, false);

      String  isRACOne = getVariableValueAsString("IS_RAC_ONE", executionData);
      String  serviceName = getVariableValueAsString("DB_SERVICE_NAME", executionData);
      // RAC One Node values are set only when IS_RAC_ONE is "Y", case ignored; otherwise neither
      // variable is written.
      if("Y".equalsIgnoreCase(isRACOne)){
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "RAC_ONE_SERVICE_NAME", serviceName, false);
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(innerData, "IS_RAC_ONE", isRACOne, false);
        writeDebugMsgToJobLog("\n Primary Database is a RAC One Node Database, hence setting up Standby RAC One Node - service name: " + serviceName);
      }

      writeDebugMsgToJobLog("All Standby variables set successfully.");
    }
    catch (LockedVariableException e)
    {
      msg = msg + " " + e.getMessage();
      writeDebugMsgToJobLog(msg);
      logError(msg, e);
      throw new ProcedureException(msg, e);
    }
    catch (SQLException e) {
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    } catch (PAFException e) {
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    } catch (TargetException e) {
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    } catch (EMCredentialException e) {
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    } catch (CredentialException e) {
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    }
    catch (ServiceRequestException e) {
      msg = msg + " " + e.getMessage();
      logError(msg, e);
      throw new ProcedureException(msg, e);
    }

    return innerData;
  }

  /**
   * Returns null when no procedure name is configured. Otherwise it finds the latest out-of-box
   * procedure with that name and creates a new configuration object from it.
   */
  private ConfigData getProcedureConfigurationData()
    throws SQLException, PAFException
      {
    ConfigData configData = null;
    // The procedure name is the STANDBY_DATAPROV_PROCEDURE property of the DBPROV/STANDBY metadata
    // at the given version.
    String procProp = getStringProperty("STANDBY", "DATAPROV_PROCEDURE", "DBPROV", "STANDBY", "12.1.0.6.0");

    if (SsaCommonUtil.isNullOrEmpty(procProp)) {
      return null;
    }
    // Fetch the configuration data

    ProcedureManager procMgr = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getManager();

    Procedure proc = procMgr.getLatestOOBProcByName(procProp);

    configData = procMgr.createConfigData(proc);
    return configData;
      }

  /**
   * Looks up the property named prefix, underscore, suffix (for example "STANDBY" and
   * "DATAPROV_PROCEDURE" give "STANDBY_DATAPROV_PROCEDURE") under the application type, subtype
   * and version. Returns null when the prefix is empty, when the metadata is missing, or when a
   * SQL or format error occurs. Only the SQL and format errors are logged.
   */
  private String getStringProperty(String prefix,String suffix,String applicationType,String subType,String version)
  {
    String mode = prefix;
    String value = null;

    try
    {
      if (SsaCommonUtil.isNullOrEmpty(mode)) return value;

      // Fetch metadata manager
      ProvAppMetadataHandlerManager mgr = ProvAppAdapterFactory.instance(EMSecurityContext.getConnection()).getMetadataManager();

      // Get application metadata details
      ProvAppMetadataDetails details = mgr.getApplicationMetadata(applicationType,subType);

      // Get version levels
      ProvAppVersionProperties props = details.getVersion(version);

      // Build property name
      String propName = mode+"_"+suffix;

      // Get property
      ProvAppMetadataProperty prop = props.getProperty(propName);

      // Set property value
      value = prop.getPropertyValueAsString();
    }
    catch (java.sql.SQLException e)
    {
      s_logger.severe("Unable to fetch the data content mode. " + e.getMessage(), e);
    }
    catch (ProvAppMetadataNotFoundException e)
    {
      value = null;
    }
    catch (ProvAppIllegalDataFormatException e)
    {
      s_logger.severe("Unable to fetch the data content mode. " + e.getMessage(), e);
    }

    return value;
  }
  // Create a Host Target List
  private void createHostTargetList(TargetList tgtList, String hostList, int targetCount, String instanceName, String dbTargetName, String normalCredName)
    throws ProcedureException, EMCredentialException, CredentialException, SQLException
  {
  
    writeDebugMsgToJobLog("\n\t Create Host target list ========= Start\n");
    if(SsaCommonUtil.isNullOrEmpty(hostList)){
      throw new ProcedureException("Empty Hostlist");
    }
  
    // Create list of hosts
    List<String> hosts= SsaCommonUtil.explodeString(hostList, ":");
    writeDebugMsgToJobLog("\n\tHosts :"+hosts);
    List<String> instanceNameList = SsaCommonUtil.explodeString(instanceName, ":");
    // This credential set name is used both for the preferred-credential lookup and when resolving
    // a named credential reference.
    String credSetName = "HostCredsNormal";  
    writeDebugMsgToJobLog("\n\tHost Named Cred Name:" +normalCredName + "\tCred Set Name:"+ credSetName );
    List<String> hostCredList=null;
    // Named credentials arrive as a ","-separated list. When none are given, each host falls back
    // to the preferred credential set of the database's Oracle home on that host.
    if(!SsaCommonUtil.isNullOrEmpty(normalCredName))
    {
      hostCredList = SsaCommonUtil.explodeString(normalCredName, ",");
    }else   
      writeDebugMsgToJobLog("\nNamed creds is null using pref creds");
    
    // Iterate over the list, create targets and associate credentials
    int i = 0;
    String hostcredName=null;
    String dbInstanceName =null;
    // Decides whether the Oracle home is looked up for a RAC target or a single-instance target,
    // using the same RAC type names as getStandbyProcedureConfiguration.
    String prmdbType =  getVariableValueAsString("DATABASE_TYPE");
    String dbType = "oracle_database";
    if(!SsaCommonUtil.isNullOrEmpty(prmdbType)){
      if(prmdbType.equalsIgnoreCase("rac_database") || prmdbType.equalsIgnoreCase("dbTypeRAC")){
        dbType = "rac_database";
      }
      else{
        dbType = "oracle_database";
      }
    }
  
    for (String hostName : hosts) {
      writeDebugMsgToJobLog("\n\tHost Name : " +   hostName);
  
      Target tgt = tgtList.createTarget(hostName, "host");
      // A single credential or instance name is reused for every host, while longer lists are
      // indexed by the host's position. For example, hosts "h1:h2" with credentials "c1,c2" give
      // h1 c1 and h2 c2. i is incremented only at the end of the loop body.
      if(hostCredList!=null && hostCredList.size() == 1)
      {
        hostcredName = hostCredList.get(0);
      }else if(hostCredList!=null && hostCredList.size() >= 1)
        hostcredName = hostCredList.get(i);
      if(instanceNameList!=null && instanceNameList.size() == 1)
      {
          dbInstanceName = instanceNameList.get(0);
      }else if(instanceNameList!=null && instanceNameList.size() >= 1)
          dbInstanceName = instanceNameList.get(i);
      writeDebugMsgToJobLog("\n\t* Host Named Credential : " +   hostcredName);
      EMCredentialReference credRef = null;
      try{
        // Branches on whether any named credential was given at all, not on hostcredName.
        if(SsaCommonUtil.isNullOrEmpty(normalCredName)){
          String primaryOracleHomeTarget = SsaCommonUtil.getOracleHomeTargetNameOnHost(hostName, dbTargetName, dbType);
          EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) getEMCredRef(
              null,
              primaryOracleHomeTarget,
              "oracle_home",
              credSetName);
          // The credential-set reference is resolved to the named credential it points to for that
          // Oracle home.
          credRef = prefCred.getAssociatedNamedCredentialReference(primaryOracleHomeTarget);
        }else{
          credRef = SsaDbLifecycleOperationHelper.getCredentialReference(hostcredName,hostName,"host",credSetName);
        }
      }catch(SQLException e){
        writeErrMsgToJobLog(e.getMessage());
        throw new ProcedureException(e.getMessage());
      }
      
      // Every host target gets its credential under the usage name defaultHostCred.
      addEMCredRefToTarget(tgt, "defaultHostCred", credRef);
  
      writeDebugMsgToJobLog("\n\t* Host Named Credential : " +   hostcredName);
      setTargetPropertyForStringVal(tgt, "INSTANCE_NAME", dbInstanceName);
      setTargetPropertyForStringVal(tgt, "DB_TARGET_NAME", dbTargetName);
  
      // With targetCount 1 the loop ends after the first host. With 0 the comparison never holds,
      // since i is at least 1 here.
      if(targetCount == ++i)
      {
        break;
      }
    }
    
    writeDebugMsgToJobLog("\n\tCreate Host target list ========= End");
  }
  
 
  /**
   * Writes a debug dump of a target list: name, type, DB_TARGET_NAME and each credential usage.
   * Named credentials print their name and owner, credential sets print the set name, and other
   * reference types are skipped. A null or empty list prints only the header.
   */
  private void printData(TargetList tgtList)
  {
    writeDebugMsgToJobLog("\n\n\t Printing Target List Data\n");
  
    if(null != tgtList){
      List<Target> tgts = tgtList.getValues();
      if(null != tgts && tgts.size() > 0){
        for(Target tgt : tgts)
        {
          writeDebugMsgToJobLog("\n\tName : " + tgt.getName());
          writeDebugMsgToJobLog("\n\tType : " + tgt.getType());
          writeDebugMsgToJobLog("\n\tDB Target name : " + getStringTargetProperty(tgt, "DB_TARGET_NAME"));
  
          Map<String, EMCredentialReference> credMap = tgt.getCredentials();
          if (null != credMap) {
            Set set = credMap.entrySet();
            Iterator iter = set.iterator();
            while(iter.hasNext()) {
              Map.Entry entry = (Map.Entry)iter.next();
              EMCredentialReference ref = (EMCredentialReference)entry.getValue();
              EMCredentialReference.CredReferenceType type = ref.getCredReferenceType();
              if (type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
                writeDebugMsgToJobLog("\n\tCredential usage : " + entry.getKey() + " , Credential name : " + ((EMCredentialReferenceForCredName)ref).getCredName()  + ":" + ((EMCredentialReferenceForCredName)ref).getCredOwner() );
              }
              else if (type.equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)) {
                writeDebugMsgToJobLog("\n\tCredential usage : " + entry.getKey() + " , Credential name : " + ((EMCredentialReferenceForCredSet)ref).getCredSetName());
              }
            }
          }
        }
      }
    }
    writeDebugMsgToJobLog("\n");
  }

  /**
   * Returns the names of all oracle_database targets whose name is the given prefix followed by an
   * instance number, or an empty list when none match.
   */
  private List<String> getRacDbInstances(String dbSID) throws SQLException {
    List<String> result = new ArrayList<String>();
    // The LIKE pattern narrows the rows in the repository. The Java check below then keeps only
    // names whose remainder after the prefix is an optional underscore followed by digits, so
    // "orcl_orcl1" is kept and "orcl_orcl1x" is not.
    String query =
      "select gc.entity_name sid " +
        "from gc_manageable_entities gc " +
        " where gc.entity_type = 'oracle_database' " +
        " and entity_name like ? ";

    PreparedStatement pStmt = null;
    ResultSet rSet = null;

    try {
      pStmt = EMSecurityContext.getConnection().prepareStatement(query);
      // The prefix followed by "%" is bound as the LIKE pattern.
      pStmt.setString(1, dbSID+"%");
      rSet = pStmt.executeQuery();
      if (rSet != null) {
        while (rSet.next()) {
          String name = rSet.getString("sid");
          if (name != null && name.startsWith(dbSID) && name.substring(dbSID.length()).matches("_?\\d+")) {
            result.add(name);
          }
        }
      }
    }
    finally {
      // Closes the statement and result set whether or not the query fails; the connection from
      // EMSecurityContext is not closed here.
      JDBCUtil.close(pStmt, rSet);
    }

    return result;
  }

  /**
   * Replaces a leading "{candiateString}" placeholder, case ignored, with targetString and keeps
   * the rest. For example, "{ORACLE_HOME}/dbs" with "ORACLE_HOME" and "/u01/db" gives
   * "/u01/db/dbs". Returns null when the location has no placeholder or a different one.
   */
  public String expandFileLocation(String origLocation, String candiateString, String targetString){
  
    String expandedLocation = null;
    
    // Pattern used to split the location into constituent parts
    Pattern pattern = Pattern.compile("^\\{(.*)\\}(.*)$");
    Matcher matcher = pattern.matcher(origLocation);
    if (matcher.matches()) {
      s_logger.fine("Pattern matched");
      if(matcher.group(1).equalsIgnoreCase(candiateString)){
        String restOfDirs = matcher.group(2);
        expandedLocation = targetString + restOfDirs;
        s_logger.fine("Final =" + expandedLocation);
      }
    }
    return expandedLocation;
  }

  /**
   * Opens a direct connection to the named database target with the credential stored under
   * credGuid and runs "alter system switch logfile", so the instance moves to a new redo log. The
   * finally block closes the connection and statement even if the statement fails.
   */
  private void switchLogFile(String targetName, String targetType, String credGuid) throws SQLException, EMCredentialException, ServiceRequestException {
    EMCredentialReference dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credGuid);

    Connection dbConn = SsaDbLifecycleOperationHelper.createDatabaseConnection(targetName, targetType,  dbCredRef);
    String alterSQL = "alter system switch logfile";

    PreparedStatement pStmt = null;
    try {
      pStmt = dbConn.prepareStatement(alterSQL);
      pStmt.execute();
      JDBCUtil.close(pStmt);
    }
    finally {
      JDBCUtil.close(dbConn, pStmt);
    }
  }

  /**
   * Stores sys as sysdba, with the job's COMMON_DB_SYS_PASSWORD, as a new named credential and
   * returns the GUID that the credential service hands back. The name is "DBCRED_" plus the
   * nanosecond counter in hex, so a counter of 255 gives "DBCRED_ff".
   */
  private String createDatabaseCredential(ExecutionData executionData) throws EMCredentialException, SQLException {
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    Connection conn = EMSecurityContext.getConnection();

    String userName = "sys";
    String role = "sysdba";
    String sysPwd    = getVariableValueAsString("COMMON_DB_SYS_PASSWORD", executionData);
    EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
    DBCreds dbcreds = DBCreds.createDBCreds(userName, sysPwd, role);
    String credname = "DBCRED_" + Long.toHexString(System.nanoTime());
    credinfo.setCredName(credname);
    return cs.createCredential(conn, credinfo, dbcreds);
  }
  /**
   * A credential-service error during the delete is logged as a warning and not thrown; a
   * SQLException still propagates to the caller.
   */
  private void deleteDatabaseCredential(String credGuid) throws SQLException {
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    try {
      cs.deleteCredential(conn, credGuid);
    } catch (EMCredentialException e) {
      s_logger.warning("Unable to delete the temporary database credential. " + e.getMessage(), e);
    }
    JDBCUtil.close(conn);
  }
  /**
   * Asks the target's agent to run one configuration collection right away and logs each returned
   * status. rac_database targets get the rac_database_config collection and all others get
   * oracle_dbconfig. Nothing runs when no agent URL is found or no client is returned.
   */
  protected void scheduleCollections(String gdbName, String tType) throws Exception {
    writeDebugMsgToJobLog("\n------------------------\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_START_COLL"));
    writeDebugMsgToJobLog("\n------------------------\n");
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SCHD_COLL", new Object[]{gdbName, tType}));

    // The agent URL is resolved from the target's name and type.
    String emdURL = TargetManager.getInstance().getAgentEmdUrl(gdbName, tType, getConn());
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TGT_EMD_URL") + emdURL);

    if(!SsaCommonUtil.isNullOrEmpty(emdURL)){

      TMClient tmClient = TMClientFactory.getTMClient(emdURL);
      TargetID tid = TargetID.generateID(tType, gdbName);

      if(null != tmClient)
      {
        List<CollectionID> collection = new ArrayList<CollectionID>();
        String collectionName = tType.equalsIgnoreCase("rac_database")?"rac_database_config":"oracle_dbconfig";
        collection.add(new CollectionID(tid,collectionName));

        List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
        // A single default metric input is passed along with the collection list.
        metrics.add(new TMMetricInput());

        Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_RUN"));
        if(null != status && !status.isEmpty())
        {
          Iterator<TMCollectionStatus> itr = status.iterator();
          while(itr.hasNext())
          {
            TMCollectionStatus collectionStat = itr.next();
            writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_STATS",
                new Object[]{collectionStat.getId().getCollectionName(),
                    collectionStat.getId().getTargetName(),
                    collectionStat.getId().getTargetType(),
                    collectionStat.getException()}));
          }
        }
      }
    }
  }
}
