/*
 * Holds the inputs of a procedure that extends a RAC database and its cluster to more hosts, and
 * turns them into per-host TargetLists for the procedure's steps. Inputs move between the fields
 * and RuntimeData, ConfigData or Properties through paired writers and readers;
 * setDeploymentProperties reads them back and validates them. setRuntimeData(rd, conn, emUser)
 * then calls setDerivedData, which loads registered clusters and hosts from the repository and
 * fills the derived fields: member lists, homes, credential templates and the work-dir map. The
 * build methods subtract those repository lists from the selected hosts to find where each home or
 * target is still needed, so they depend on that derivation having run first. log() writes to the
 * command manager's instance details when one is set, and otherwise to log4j debug.
 */
package oracle.sysman.pp.ec.dp;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.Target;
import oracle.sysman.emSDK.core.paf.TargetList;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.pp.common.rac.dao.ProvCommonHostsForOHDAO;
import oracle.sysman.pp.common.rac.dao.ProvCommonRegClustersDAO;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;
import oracle.sysman.pp.common.rac.helper.ProvCommonRegClustersHelper;
import oracle.sysman.pp.ec.ui.exception.RuntimeDataException;
import oracle.sysman.pp.ec.ui.helper.RuntimeDataHelper;

import org.apache.log4j.Category;

public class ExtendClusterRuntimeData implements ExtendClusterDeplProcConstants
{
  /**
   * Shared procedure manager; createDeplTarget asks it for every new Target, so each built list
   * holds fresh Target objects.
   */
  private ProcedureManager pm = ProcedureManager.instance();
  /**
   * Set only through setCommandManager; while it is non-null, log() writes through it to the
   * running instance's details rather than to the log4j debug channel.
   */
  private CommandManager cmdMgr;
  /**
   * Connection fetched once from cmdMgr in setCommandManager and reused by every later log() call,
   * so log() does no connection work of its own.
   */
  private Connection cmdMgrConn;

  public Map getUnboundParamsAndValues()
  {
    return unboundParamsAndValues;
  }

  /**
   * Extra variable name to value pairs. setRuntimeData(RuntimeData) and setConfigData cast each
   * key and value to String and write them after all fixed keys, so a non-String entry raises
   * ClassCastException there.
   */
  public void setUnboundParamsAndValues(Map unboundParamsAndValues)
  {
    this.unboundParamsAndValues = unboundParamsAndValues;
  }

  public boolean isRunPrereqs()
  {
    return runPrereqs;
  }

  public void setRunPrereqs(boolean runPrereqs)
  {
    this.runPrereqs = runPrereqs;
  }

  /**
   * The connection is fetched here at once, so a failure shows up as a ProcedureException wrapping
   * the SQLException when the manager is set, rather than later inside log().
   */
  public void setCommandManager(CommandManager cmgr) throws ProcedureException
  {
    this.cmdMgr = cmgr;
    try
    {
      this.cmdMgrConn = cmgr.getConnection();
    }
    catch(SQLException sqle)
    {
      LOGGER.debug("SQL exception when trying to access the command manager connection", sqle);
      throw new ProcedureException("SQL exception when trying to access the command manager connection", sqle);
    }
  }

  // Logging handle
  private final static Category LOGGER = Category.getInstance(ExtendClusterRuntimeData.class);

  /**
   * rtHelper builds the comma-separated list strings and the per-host prereq entry point;
   * racHelper reads NIC, private and virtual network, time zone and agent entries out of
   * existingHostsData.
   */
  private RuntimeDataHelper rtHelper = RuntimeDataHelper.getInstance();
  private ProvCommonRACHelper racHelper = ProvCommonRACHelper.getInstance();

  // [Source Target Key, Value] Inputs
  private String sourceDatabase;
  /**
   * Optional input: setDeploymentProperties accepts it empty. setDerivedData takes the
   * repository's cluster name only when it is null, and getInstanceName puts it into the instance
   * name as it stands.
   */
  private String sourceCluster;
  private String referenceHost;
  private String referenceHostWorkDir;
  private String asmOracleBase;
  private String racOracleBase;
  private String crsExcludeFilesList;
  private String dbExcludeFilesList;
  private String asmExcludeFilesList;
  /**
   * When a shared flag is true, the archive and copy builders add no target at all for that home,
   * whatever the required-host list holds.
   */
  private boolean crsHomeShared;
  private boolean dbHomeShared;
  private boolean asmHomeShared;
  /**
   * Parallel lists indexed by selected host: entry i of the private, virtual, IP and work-dir
   * lists belongs to entry i of the public list. setDeploymentProperties checks the virtual and
   * work-dir sizes, and the private size before 11.2, against the public size. setWorkDirMap,
   * getVirtualName, getPrivateName, getPrivateInetAddress and getSelHostsNICList all rely on this
   * pairing by position.
   */
  private List selectedHostsPublicNodeList;
  private List selectedHostsPrivateNodeList;
  private List selectedHostsPrivateIPList;
  private List selectedHostsVirtualNodeList;
  private List selectedHostsVirtualIPList;
  private List selectedHostsWorkDirList;
  private List selectedHostsRoleList;
  private String crsUsername;
  private String racUsername;
  private String asmUsername;
  private String agentUsername;
  /**
   * Kept in plain form. The secure setters keep them out of log lines, and createJCR pairs each
   * with its username to build a job credential record.
   */
  private String crsPassword;
  private String racPassword;
  private String asmPassword;
  private String agentPassword;
  /**
   * Starts as sys, but setDeploymentProperties replaces it with whatever DB_SYS_USERNAME holds,
   * which is null when that key is missing. asmSysUsername below follows the same rule.
   */
  private String dbSysUsername = "sys";
  private String dbSysPassword;
  private String asmSysUsername = "sys";
  private String asmSysPassword;
  /**
   * Credential reference GUIDs. Of the writers in this class, only setConfigData copies them out,
   * under the CREDS_REF_GUID_* keys.
   */
  private String crsHomeCredRefGUID = null;
  private String racHomeCredRefGUID = null;
  private String asmHomeCredRefGUID = null;
  private String agentHomeCredRefGUID = null;
  private String rootCredRefGUID = null;
  private String databaseCredRefGUID = null;
  private String asmCredRefGUID = null;
  private String lsCredRefGUID = null;
  /**
   * Starts true, but setDeploymentProperties sets it from RUN_DEPLOYMENT, where a missing key
   * reads as false. A false value puts the Prereq_ prefix on getInstanceName's result.
   */
  private boolean runDeployment = true;
  private boolean runPrereqs = true;
  private boolean isServiceCentric = false;
  /**
   * True for a home at 11.2.0.1.0 or later. It relaxes the private node list checks in
   * setDeploymentProperties and changes the shape of the add-node targets in
   * buildCRSAddNodeTgtList.
   */
  private boolean is112Home = false;
  /**
   * Version string of the RAC database. Each writer recomputes it through getDBVersion before use,
   * so a value from setDBVersion is replaced there.
   */
  private String sDBVersion="";
  private boolean isGnsConfigured = false;
  /**
   * Copied out by setRuntimeData(RuntimeData) and setConfigData only; the other writers ignore it.
   */
  private Map unboundParamsAndValues;
  private ProvCommonScheduleSegBean m_schBean;


  // [Target Group Key, value] Data
  private List existingRACHosts = null;
  /**
   * Filled by setDerivedData from the repository: the RAC database's member nodes, its cluster's
   * member nodes and, with ASM, a copy of the RAC hosts. The required-host getters subtract these
   * from the selection, so they stay null until derivation runs.
   */
  private List existingCRSHosts = null;
  private List existingASMHosts = null;
  /**
   * Hosts the repository lists as already holding each home, fetched by home path in
   * setDerivedData. hostsWithASMOH is fetched only when ASM applies and stays null otherwise.
   */
  private List hostsWithRACOH = null;
  private List hostsWithASMOH = null;
  private List hostsWithCRSOH = null;
  /**
   * Maps each selected public host to its chosen work directory; setWorkDirMap builds it. Hosts
   * outside the selection, such as existing cluster nodes, have no entry, so a lookup for them
   * yields null.
   */
  private Map selHostWorkDirBindings = null;
  
  /**
   * Credential templates built by buildJobCredentials. createDeplTarget clones one for each target
   * so every clone can carry its own host name. asmCreds stays null when ASM does not apply.
   */
  private JobCredRecord racCreds = null;
  private JobCredRecord crsCreds = null;
  private JobCredRecord asmCreds = null;
  private JobCredRecord agentCreds = null;
  
  /**
   * Set in setDerivedData from whether the source database is on ASM. It gates the ASM
   * credentials, the ASM home fields and every ASM target builder.
   */
  private boolean isASMApplicable = false;
  /**
   * Home locations, home names and target names, copied in setDerivedData from the cluster bean,
   * the RAC bean and, for ASM, the first database instance bean.
   */
  private String crsOH = null;
  private String racOH = null;
  private String asmOH = null;
  private String crsOHName = null;
  private String racOHName = null;
  private String asmOHName = null;
  private String crsTgtName = null;
  private String racTgtName = null;
  private String asmTgtName = null;
  
  /**
   * The two maps the registered-clusters DAO returns under KEY_HOSTS_MAP and KEY_CLUSTER_MAP.
   * getClusterwareVersion reads clusterData directly with a cluster target name as the key.
   */
  private Map existingHostsData = null;
  private Map clusterData = null;
  
  /**
   * Private and virtual names and IPs of the existing CRS hosts, read from existingHostsData in
   * setDerivedData. They are merged with the selected hosts' values to build the full-cluster list
   * strings.
   */
  private List existingHostsPrivName = null;
  private List existingHostsPrivIp = null;
  private List existingHostsVipName = null;
  private List existingHostsVipIp = null;
  private String emUserName = null;
  private String refHostTZ = null;
  private String refHostAruID = null;
  /**
   * Current time in milliseconds as text, made in setDerivedData. It is passed to the DAO call
   * and, wrapped in slashes, written as SESSION_TS_LOC.
   */
  private String sessionTimeStamp = null;
  private String crsCredname;
  private String racCredname;
  private String asmCredname;
  private String rootCredName;
  private String agentCredName;
   
  public ExtendClusterRuntimeData()
  {
  }
  
  /**
   * Copies the user inputs into runtime data, typically before derivation. Null strings and lists
   * are left out because the private setters skip nulls; the two Oracle bases are changed to empty
   * strings first so their keys are written. Passwords go through the secure setter, so their
   * values are kept out of the log text. clusterData is null until setDerivedData has run, so on a
   * fresh bean DB_VERSION gets getDBVersion's default.
   */
  public void setRuntimeData(RuntimeData rd)
  {
    if (rd != null)
    {
      // set user inputs first
      setRuntimeDataStr(rd, "DB_TARGET", this.sourceDatabase);
      setRuntimeDataStr(rd, "CLUSTER_NAME", this.sourceCluster);
      setRuntimeDataStr(rd, "REF_NODENAME", this.referenceHost);
      setRuntimeDataStr(rd, "REF_WORK_DIR_LOC", this.referenceHostWorkDir);
      // setting empty strings for null Oracle bases
      asmOracleBase = (asmOracleBase==null) ? "" : asmOracleBase;
      racOracleBase = (racOracleBase==null) ? "" : racOracleBase;
      setRuntimeDataStr(rd, "REF_ASM_ORACLE_BASE", this.asmOracleBase);
      setRuntimeDataStr(rd, "REF_RAC_ORACLE_BASE", this.racOracleBase);
      setRuntimeDataStr(rd, "FILE_EXCLUDE_PATTERN_CRS", this.crsExcludeFilesList);
      setRuntimeDataStr(rd, "FILE_EXCLUDE_PATTERN_RAC", this.dbExcludeFilesList);
      setRuntimeDataStr(rd, "FILE_EXCLUDE_PATTERN_ASM", this.asmExcludeFilesList);
      setRuntimeDataBoolean(rd, "IS_CRS_HOME_SHARED", this.crsHomeShared);
      setRuntimeDataBoolean(rd, "IS_RAC_HOME_SHARED", this.dbHomeShared);
      setRuntimeDataBoolean(rd, "IS_ASM_HOME_SHARED", this.asmHomeShared);
      setRuntimeDataList(rd, "SEL_HOSTS_PUBLIC_NODELIST", this.selectedHostsPublicNodeList);
      setRuntimeDataList(rd, "SEL_HOSTS_PRIVATE_NODELIST", this.selectedHostsPrivateNodeList);
      setRuntimeDataList(rd, "SEL_HOSTS_PRIVATE_IPLIST", this.selectedHostsPrivateIPList);
      setRuntimeDataList(rd, "SEL_HOSTS_VIRTUAL_NODELIST", this.selectedHostsVirtualNodeList);
      setRuntimeDataList(rd, "SEL_HOSTS_VIRTUAL_IPLIST", this.selectedHostsVirtualIPList);
      setRuntimeDataList(rd, "SEL_HOSTS_WORK_DIR_LIST", this.selectedHostsWorkDirList);
      String clusterType="";
      try
      {
        // Any exception from the cluster type lookup is caught, leaving CLUSTER_TYPE as the empty
        // string instead of stopping the copy.
        clusterType = ClusterUtil.getClusterModeType(this.sourceCluster,"cluster").toString();
      }
      catch(Exception e)
      {
        LOGGER.info("can not get cluster type");
      }
      setRuntimeDataStr(rd, "CLUSTER_TYPE", clusterType);
      setRuntimeDataList(rd, "SEL_HOSTS_ROLE_LIST", this.selectedHostsRoleList);
      setRuntimeDataStr(rd, "CRS_USERNAME", this.crsUsername);
      setRuntimeDataStr(rd, "RAC_USERNAME", this.racUsername);
      setRuntimeDataStr(rd, "ASM_USERNAME", this.asmUsername);
      setRuntimeDataStr(rd, "AGENT_USERNAME", this.agentUsername);
      setRuntimeDataSecureStr(rd, "CRS_PASSWORD", this.crsPassword);
      setRuntimeDataSecureStr(rd, "RAC_PASSWORD", this.racPassword);
      setRuntimeDataSecureStr(rd, "ASM_PASSWORD", this.asmPassword);
      setRuntimeDataSecureStr(rd, "AGENT_PASSWORD", this.agentPassword);
      setRuntimeDataStr(rd, "DB_SYS_USERNAME", this.dbSysUsername);
      setRuntimeDataStr(rd, "ASM_SYS_USERNAME", this.asmSysUsername);
      setRuntimeDataSecureStr(rd, "DBPASSWORD", this.dbSysPassword);
      setRuntimeDataSecureStr(rd, "ASMPASSWORD", this.asmSysPassword);
      setRuntimeDataBoolean(rd, "RUN_DEPLOYMENT", this.runDeployment);
      setRuntimeDataBoolean(rd, "IS_PRE_REQ_ENABLED", this.runPrereqs);
      setRuntimeDataBoolean(rd, "IS_SERVICE_CENTRIC", this.isServiceCentric);
      // This overwrites sDBVersion with the repository lookup or its default, so a version set
      // earlier through setDBVersion is lost here.
      sDBVersion = getDBVersion(this.clusterData,sourceDatabase);
      setRuntimeDataStr(rd, "DB_VERSION", sDBVersion);
      // compareVersion returning 0 or 1 means the version is 11.2.0.1.0 or above. For example,
      // both "11.2.0.1.0" and "11.2.0.2.0" set the flag. The flag is
      // only ever raised here, never cleared, so a true value from an earlier call or setter
      // survives.
      int result = ProvCommonUtil.compareVersion(sDBVersion,"11.2.0.1.0");
      if (result >= 0)
      {
          is112Home = true;
      }
      setRuntimeDataBoolean(rd, "IS_GNS_CONFIGURED", this.isGnsConfigured);
      setRuntimeDataBoolean(rd, "IS_HOME_POST_112", this.is112Home);
      // Unbound variables are written last, after every fixed key. A null value is skipped by
      // setRuntimeDataStr, and a non-String key or value fails the cast.
      if(unboundParamsAndValues!=null && !unboundParamsAndValues.isEmpty()){
        Iterator ite = unboundParamsAndValues.keySet().iterator();
        String unboundVarName;
        String unboundVarValue;
        while(ite.hasNext())
        {
          unboundVarName = (String)ite.next();
          unboundVarValue = (String)unboundParamsAndValues.get(unboundVarName);
          setRuntimeDataStr(rd, unboundVarName, unboundVarValue);
        }
      }
      
    }
    else
    {
      LOGGER.error("Runtime data is NULL, unable to set the bean from runtime.");
    }
  }

  /**
   * Reads the inputs back from runtime data into the fields and validates them, throwing
   * ProcedureException at the first problem found. DB_TARGET, REF_NODENAME, REF_WORK_DIR_LOC and a
   * non-empty public node list are mandatory. The virtual node and work-dir lists must match the
   * public list in size, and so must the private node list unless IS_HOME_POST_112 is true.
   * Missing strings and lists become null and missing booleans become false.
   */
  public void setDeploymentProperties(RuntimeData rd) throws ProcedureException
  {
    if (rd != null)
    {
      sourceDatabase = getRuntimeDataStr(rd, "DB_TARGET");
      if (ProvCommonUtil.isNullOrEmpty(sourceDatabase))
      {
        throw new ProcedureException("Missing mandatory input - Database target name for extend: "+sourceDatabase);
      }
      
      sourceCluster = getRuntimeDataStr(rd, "CLUSTER_NAME");
      // The empty branch accepts a missing cluster name on purpose; setDerivedData later takes
      // crsTgtName from the repository when sourceCluster is null.
      if(ProvCommonUtil.isNullOrEmpty(sourceCluster))
      {
        // cluster name is not mandatory
      }
      
      referenceHost = getRuntimeDataStr(rd, "REF_NODENAME");
      if (ProvCommonUtil.isNullOrEmpty(referenceHost))
      {
        throw new ProcedureException("Missing mandatory input - Reference hostname: "+referenceHost);
      }
      
      referenceHostWorkDir = getRuntimeDataStr(rd, "REF_WORK_DIR_LOC");
      if (ProvCommonUtil.isNullOrEmpty(referenceHostWorkDir))
      {
        throw new ProcedureException("Missing mandatory input - Reference host working directory: "+referenceHostWorkDir);
      }
      
      // The Oracle bases and exclude patterns are optional and may stay null; setRuntimeData and
      // setConfigData turn null bases into empty strings when they write them back.
      asmOracleBase = getRuntimeDataStr(rd, "REF_ASM_ORACLE_BASE");
      
      racOracleBase = getRuntimeDataStr(rd, "REF_RAC_ORACLE_BASE");
      
      crsExcludeFilesList = getRuntimeDataStr(rd, "FILE_EXCLUDE_PATTERN_CRS");
      
      dbExcludeFilesList = getRuntimeDataStr(rd, "FILE_EXCLUDE_PATTERN_RAC");

      asmExcludeFilesList = getRuntimeDataStr(rd, "FILE_EXCLUDE_PATTERN_ASM");
      
      crsHomeShared = getRuntimeDataBoolean(rd, "IS_CRS_HOME_SHARED");
      
      dbHomeShared = getRuntimeDataBoolean(rd, "IS_RAC_HOME_SHARED");
      
      asmHomeShared = getRuntimeDataBoolean(rd, "IS_ASM_HOME_SHARED");

      selectedHostsPublicNodeList = getRuntimeDataList(rd, "SEL_HOSTS_PUBLIC_NODELIST");
      selectedHostsPrivateNodeList = getRuntimeDataList(rd, "SEL_HOSTS_PRIVATE_NODELIST");
      selectedHostsPrivateIPList = getRuntimeDataList(rd, "SEL_HOSTS_PRIVATE_IPLIST");
      selectedHostsVirtualNodeList = getRuntimeDataList(rd, "SEL_HOSTS_VIRTUAL_NODELIST");
      selectedHostsVirtualIPList = getRuntimeDataList(rd, "SEL_HOSTS_VIRTUAL_IPLIST");
      selectedHostsWorkDirList = getRuntimeDataList(rd, "SEL_HOSTS_WORK_DIR_LIST");
      
      if (selectedHostsPublicNodeList == null || selectedHostsPublicNodeList.size() == 0)
      {
        throw new ProcedureException("Missing mandatory input - Selected nodes public nodelist: "+selectedHostsPublicNodeList);
      }
      // selSize is the size every parallel list below is checked against. Example: two public
      // nodes with three virtual nodes fails the virtual size check, and a work-dir list of one
      // fails its check.
      int selSize = selectedHostsPublicNodeList.size();
      
      // The flag comes from stored runtime data, not from a version comparison. It must already
      // have been written by setRuntimeData or setConfigData for the private list checks to be
      // skipped.
      is112Home = getRuntimeDataBoolean(rd, "IS_HOME_POST_112");
      log("Is 11.2 home? : "+is112Home);
      if (! is112Home)
      {
          LOGGER.debug("Not a 11.2 home, need to check private node lists");
          if (selectedHostsPrivateNodeList == null || selectedHostsPrivateNodeList.size() == 0)
          {
            throw new ProcedureException("Missing mandatory input - Selected nodes private nodelist: "+selectedHostsPrivateNodeList);
          }
          if (selectedHostsPrivateNodeList.size() != selSize)
          {
            throw new ProcedureException("Invalid input - Selected nodes private nodelist: "+selectedHostsPrivateNodeList+". Nodelist size mismatch with public nodelist.");
          }
      }
      else
      {
          log("Private node list validations have been skipped for 11.2 home");
      }
      if (selectedHostsVirtualNodeList == null || selectedHostsVirtualNodeList.size() == 0)
      {
        throw new ProcedureException("Missing mandatory input - Selected nodes virtual nodelist: "+selectedHostsVirtualNodeList);
      }
      if (selectedHostsVirtualNodeList.size() != selSize)
      {
        throw new ProcedureException("Invalid input - Selected nodes virtual nodelist: "+selectedHostsVirtualNodeList+". Nodelist size mismatch with public nodelist.");
      }
      if (selectedHostsWorkDirList == null || selectedHostsWorkDirList.size() == 0)
      {
        throw new ProcedureException("Missing mandatory input - Selected nodes work dir list: "+selectedHostsWorkDirList);
      }
      if (selectedHostsWorkDirList.size() != selSize)
      {
        throw new ProcedureException("Invalid input - Selected nodes work dir list: "+selectedHostsWorkDirList+". Nodelist size mismatch with public nodelist.");
      }
      
      // Usernames and passwords are not checked here. buildJobCredentials rejects missing CRS, RAC
      // and agent values, and ASM values only when the database is on ASM.
      crsUsername = getRuntimeDataStr(rd, "CRS_USERNAME");
      
      racUsername = getRuntimeDataStr(rd, "RAC_USERNAME");
      
      asmUsername = getRuntimeDataStr(rd, "ASM_USERNAME");
      
      agentUsername = getRuntimeDataStr(rd, "AGENT_USERNAME");
      
      crsPassword = getRuntimeDataSecureStr(rd, "CRS_PASSWORD");
      
      racPassword = getRuntimeDataSecureStr(rd, "RAC_PASSWORD");
      
      asmPassword = getRuntimeDataSecureStr(rd, "ASM_PASSWORD");
      
      agentPassword = getRuntimeDataSecureStr(rd, "AGENT_PASSWORD");
      
      
      dbSysUsername = getRuntimeDataStr(rd, "DB_SYS_USERNAME");
      
      dbSysPassword = getRuntimeDataSecureStr(rd, "DBPASSWORD");
      // A missing SYS password becomes an empty string, so later writes of DBPASSWORD and
      // getDeploymentProperties receive a non-null value.
      if (dbSysPassword == null)
      {
        dbSysPassword = ""; // set it as empty
      }
      asmSysUsername = getRuntimeDataStr(rd, "ASM_SYS_USERNAME");
      
      asmSysPassword = getRuntimeDataSecureStr(rd, "ASMPASSWORD");
      
      // getRuntimeDataBoolean returns false for a missing key, so runDeployment and runPrereqs
      // lose their true defaults when the keys are absent.
      runDeployment = getRuntimeDataBoolean(rd, "RUN_DEPLOYMENT");
      
      runPrereqs = getRuntimeDataBoolean(rd, "IS_PRE_REQ_ENABLED");
      
      isServiceCentric = getRuntimeDataBoolean(rd, "IS_SERVICE_CENTRIC");
      
      // DB_VERSION is taken as stored; no repository lookup happens on this read path.
      sDBVersion = getRuntimeDataStr(rd, "DB_VERSION");
      
      isGnsConfigured = getRuntimeDataBoolean(rd, "IS_GNS_CONFIGURED");
      LOGGER.info("++++ gns configured :"+isGnsConfigured+" service centric : "+isServiceCentric);
      
    }
    else
    {
      LOGGER.error("Runtime data is NULL, unable to set the bean from runtime.");
    }
  }
  
  
  /**
   * Mirrors setRuntimeData(RuntimeData) onto ConfigData through the ProvCommonProcedureUtil
   * wrappers further down, with the same keys in the same order, and also writes the eight
   * credential reference GUIDs. Null handling is left to those utility calls. The version compare
   * raises is112Home in the same way, so the flag can turn true here as well.
   */
  public void setConfigData(ConfigData cd)
  {
    if (cd != null)
    {
      // set user inputs first
      setConfigDataStr(cd, "DB_TARGET", this.sourceDatabase);
      setConfigDataStr(cd, "CLUSTER_NAME", this.sourceCluster);
      setConfigDataStr(cd, "REF_NODENAME", this.referenceHost);
      setConfigDataStr(cd, "REF_WORK_DIR_LOC", this.referenceHostWorkDir);
      // setting empty strings for null Oracle bases
      asmOracleBase = (asmOracleBase==null) ? "" : asmOracleBase;
      racOracleBase = (racOracleBase==null) ? "" : racOracleBase;
      setConfigDataStr(cd, "REF_ASM_ORACLE_BASE", this.asmOracleBase);
      setConfigDataStr(cd, "REF_RAC_ORACLE_BASE", this.racOracleBase);
      setConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_CRS", this.crsExcludeFilesList);
      setConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_RAC", this.dbExcludeFilesList);
      setConfigDataStr(cd, "FILE_EXCLUDE_PATTERN_ASM", this.asmExcludeFilesList);
      setConfigDataBoolean(cd, "IS_CRS_HOME_SHARED", this.crsHomeShared);
      setConfigDataBoolean(cd, "IS_RAC_HOME_SHARED", this.dbHomeShared);
      setConfigDataBoolean(cd, "IS_ASM_HOME_SHARED", this.asmHomeShared);
      setConfigDataList(cd, "SEL_HOSTS_PUBLIC_NODELIST", this.selectedHostsPublicNodeList);
      setConfigDataList(cd, "SEL_HOSTS_PRIVATE_NODELIST", this.selectedHostsPrivateNodeList);
      setConfigDataList(cd, "SEL_HOSTS_PRIVATE_IPLIST", this.selectedHostsPrivateIPList);
      setConfigDataList(cd, "SEL_HOSTS_VIRTUAL_NODELIST", this.selectedHostsVirtualNodeList);
      setConfigDataList(cd, "SEL_HOSTS_VIRTUAL_IPLIST", this.selectedHostsVirtualIPList);
      setConfigDataList(cd, "SEL_HOSTS_WORK_DIR_LIST", this.selectedHostsWorkDirList);
      setConfigDataList(cd, "SEL_HOSTS_ROLE_LIST", this.selectedHostsRoleList);
      String clusterType="";
      try
      {
        clusterType = ClusterUtil.getClusterModeType(this.sourceCluster,"cluster").toString();
      }
      catch(Exception e)
      {
        LOGGER.info("can not get cluster type");
      }
      setConfigDataStr(cd, "CLUSTER_TYPE", clusterType);
      setConfigDataStr(cd, "CRS_USERNAME", this.crsUsername);
      setConfigDataStr(cd, "RAC_USERNAME", this.racUsername);
      setConfigDataStr(cd, "ASM_USERNAME", this.asmUsername);
      setConfigDataStr(cd, "AGENT_USERNAME", this.agentUsername);
      setConfigDataSecureStr(cd, "CRS_PASSWORD", this.crsPassword);
      setConfigDataSecureStr(cd, "RAC_PASSWORD", this.racPassword);
      setConfigDataSecureStr(cd, "ASM_PASSWORD", this.asmPassword);
      setConfigDataSecureStr(cd, "AGENT_PASSWORD", this.agentPassword);
      setConfigDataStr(cd, "DB_SYS_USERNAME", this.dbSysUsername);
      setConfigDataStr(cd, "ASM_SYS_USERNAME", this.asmSysUsername);
      setConfigDataSecureStr(cd, "DBPASSWORD", this.dbSysPassword);
      setConfigDataSecureStr(cd, "ASMPASSWORD", this.asmSysPassword);
      setConfigDataBoolean(cd, "RUN_DEPLOYMENT", this.runDeployment);
      setConfigDataBoolean(cd, "IS_PRE_REQ_ENABLED", this.runPrereqs);
      setConfigDataBoolean(cd, "IS_SERVICE_CENTRIC", this.isServiceCentric);
      sDBVersion = getDBVersion(this.clusterData,sourceDatabase);
      setConfigDataStr(cd, "DB_VERSION", sDBVersion);
      int result = ProvCommonUtil.compareVersion(sDBVersion,"11.2.0.1.0");
      if (result >= 0)
      {
          is112Home = true;
      }
      setConfigDataBoolean(cd, "IS_GNS_CONFIGURED", this.isGnsConfigured);
      setConfigDataBoolean(cd, "IS_HOME_POST_112", this.is112Home);
      
      // The GUID keys come after the version flags and before the unbound variables; no
      // runtime-data writer in this class has them.
      setConfigDataStr(cd, "CREDS_REF_GUID_CRS_HOME", this.crsHomeCredRefGUID);
      setConfigDataStr(cd, "CREDS_REF_GUID_RAC_HOME", this.racHomeCredRefGUID);
      setConfigDataStr(cd, "CREDS_REF_GUID_ASM_HOME", this.asmHomeCredRefGUID);
      setConfigDataStr(cd, "CREDS_REF_GUID_AGENT_HOME", this.agentHomeCredRefGUID);
      setConfigDataStr(cd, "CREDS_REF_GUID_ROOT", this.rootCredRefGUID);
      setConfigDataStr(cd, "CREDS_REF_GUID_DB", this.databaseCredRefGUID);
      setConfigDataStr(cd, "CREDS_REF_GUID_ASM", this.asmCredRefGUID);
      setConfigDataStr(cd, "CREDS_REF_GUID_LS", this.lsCredRefGUID);
      if( unboundParamsAndValues != null && !unboundParamsAndValues.isEmpty() )
      {
        Iterator ite = unboundParamsAndValues.keySet().iterator();
        String unboundVarName;
        String unboundVarValue;
        while(ite.hasNext())
        {
          unboundVarName = (String)ite.next();
          unboundVarValue = (String)unboundParamsAndValues.get(unboundVarName);
          setConfigDataStr(cd, unboundVarName, unboundVarValue);
        }
      }
      
    }
    else
    {
      LOGGER.error("Config data is NULL, unable to set the bean from runtime.");
    }
  }

  
  /**
   * Main derivation step for a running procedure. emUserName is stored before setDerivedData
   * because buildJobCredentials, called inside it, rejects an empty EM username and createJCR puts
   * that name into every credential record. After derivation the full-cluster lists, homes,
   * versions, passwords and flags go into runtime data. Every build method below depends on the
   * fields this call fills, so it has to run before them.
   */
  public void setRuntimeData(RuntimeData rd, Connection conn, String emUser) throws ProcedureException
  {
    log("Setting the Runtime data for Extend Cluster deployment...");
    this.emUserName = emUser;
    log("Using EM username: "+this.emUserName);
    
    setDerivedData(conn);
    
    // values to be derived in this function: All Target Specific derived values
    String commaSepPubHostNamesStr = null;
    String commaSepPrivHostNamesStr = null;
    String commaSepPrivIPStr = null;
    String commaSepVipHostNamesStr = null;
    String commaSepVIPIPStr = null;
    
    // Each full-cluster string is built by rtHelper from the existing CRS hosts' values plus the
    // selected hosts' values. PUB_NODELIST_ADD_INSTANCE_NODES below carries the selected hosts
    // alone.
    commaSepPubHostNamesStr = rtHelper.getCommaSeperatedListStr(this.existingCRSHosts, this.selectedHostsPublicNodeList);
    commaSepPrivHostNamesStr = rtHelper.getCommaSeperatedListStr(this.existingHostsPrivName, this.selectedHostsPrivateNodeList);
    commaSepPrivIPStr = rtHelper.getCommaSeperatedIPListStr(this.existingHostsPrivIp, this.selectedHostsPrivateIPList);
    commaSepVipHostNamesStr = rtHelper.getCommaSeperatedListStr(this.existingHostsVipName, this.selectedHostsVirtualNodeList);
    commaSepVIPIPStr = rtHelper.getCommaSeperatedIPListStr(this.existingHostsVipIp, this.selectedHostsVirtualIPList);
    
    log("Comma Seperated Public Node Name List = "+commaSepPubHostNamesStr);
    log("Comma Seperated Private Node Name List = "+commaSepPrivHostNamesStr);
    log("Comma Seperated Private IP List = "+commaSepPrivIPStr);
    log("Comma Seperated VIP Node Name List = "+commaSepVipHostNamesStr);
    log("Comma Seperated VIP IP List = "+commaSepVIPIPStr);
    
    setRuntimeDataStr(rd, "PUB_NODELIST_ALL_NODES", commaSepPubHostNamesStr);
    setRuntimeDataStr(rd, "PUB_NODELIST_ADD_INSTANCE_NODES", rtHelper.getCommaSeperatedListStr(this.selectedHostsPublicNodeList));
    setRuntimeDataStr(rd, "CLUSTERWARE_ORACLE_HOME_LOC", this.crsOH);
    setRuntimeDataStr(rd, "CLUSTER_ORACLE_HOME_NAME", this.crsOHName);
    // The clusterware version is looked up with crsTgtName as the clusterData key, so it falls
    // back to the default when that name is not a key of the map.
    setRuntimeDataStr(rd, "CLUSTER_VERSION", getClusterwareVersion(this.clusterData,this.crsTgtName)); 
    setRuntimeDataBoolean(rd, "IS_SERVICE_CENTRIC", this.isServiceCentric);
    // This time the version comes from racTgtName, which setDerivedData copied from
    // sourceDatabase, so the same compare as in the other writers follows.
    sDBVersion = getDBVersion(this.clusterData,this.racTgtName);
    setRuntimeDataStr(rd, "DB_VERSION", sDBVersion);
    // This is the same at-or-above test as in the other two writers. Here the version comes
    // from the registered RAC target found in setDerivedData rather than the user's input.
    int result = ProvCommonUtil.compareVersion(sDBVersion,"11.2.0.1.0");
    if (result >= 0)
    {
        is112Home = true;
    }
    setRuntimeDataBoolean(rd, "IS_GNS_CONFIGURED", this.isGnsConfigured);
    setRuntimeDataBoolean(rd, "IS_HOME_POST_112", this.is112Home);        
    LOGGER.info("++++ gns configured :"+isGnsConfigured+" service centric : "+isServiceCentric);

    // DB_SID and DB_TARGET both receive racTgtName, and CLUSTER_NAME gets crsTgtName, which may be
    // the repository's name rather than the user input.
    setRuntimeDataStr(rd, "DB_SID", this.racTgtName);
    setRuntimeDataStr(rd, "DB_ORACLE_HOME_LOC", this.racOH);
    setRuntimeDataStr(rd, "DB_ORACLE_HOME_NAME", this.racOHName);
    setRuntimeDataStr(rd, "ORADATA_LOC", ProvCommonRegClustersHelper.getInstance().getOraDataLocationForRAC(this.clusterData, this.racTgtName));
    setRuntimeDataStr(rd, "NICS", this.racHelper.getNICInfo(this.existingHostsData, this.referenceHost));
    setRuntimeDataSecureStr(rd, "DBPASSWORD", this.dbSysPassword);
    // Without ASM the three ASM keys are written as empty strings rather than skipped, so the keys
    // exist with empty values.
    if(this.isASMApplicable)
    {
      setRuntimeDataStr(rd, "ASM_ORACLE_HOME_LOC", this.asmOH);
      setRuntimeDataStr(rd, "ASM_ORACLE_HOME_NAME", this.asmOHName);
      setRuntimeDataSecureStr(rd, "ASMPASSWORD", this.asmSysPassword);
    }
    else
    {
      setRuntimeDataStr(rd, "ASM_ORACLE_HOME_LOC", "");
      setRuntimeDataStr(rd, "ASM_ORACLE_HOME_NAME", "");
      setRuntimeDataSecureStr(rd, "ASMPASSWORD", "");
    }
    setRuntimeDataStr(rd, "PUB_NODE_LIST", commaSepPubHostNamesStr);
    setRuntimeDataStr(rd, "PRIV_NODELIST_VALUE", commaSepPrivHostNamesStr);
    setRuntimeDataStr(rd, "PRIV_IP_LIST_VALUE", commaSepPrivIPStr);
    setRuntimeDataStr(rd, "VIRTUAL_NODELIST_VALUE", commaSepVipHostNamesStr);
    setRuntimeDataStr(rd, "VIRTUAL_IP_LIST_VALUE", commaSepVIPIPStr);
    setRuntimeDataStr(rd, "REF_NODENAME", this.referenceHost);
    setRuntimeDataStr(rd, "CLUSTER_NAME", crsTgtName);
    setRuntimeDataStr(rd, "DB_TARGET", this.racTgtName);
    setRuntimeDataStr(rd, "AGENT_VERSION", this.racHelper.getAgentVersion(this.existingHostsData, this.referenceHost));
    setRuntimeDataStr(rd, "EM_REP_USER_NAME", this.emUserName);
    
    // Example: a sessionTimeStamp of 12345 gives the value /12345/.
    setRuntimeDataStr(rd, "SESSION_TS_LOC", "/"+this.sessionTimeStamp+"/");
    setRuntimeDataStr(rd, "REF_HOST_TZ", refHostTZ);
    setRuntimeDataStr(rd, "REF_HOST_ARU_ID", refHostAruID);
    setRuntimeDataBoolean(rd, "IS_CRS_HOME_SHARED", this.crsHomeShared);
    setRuntimeDataBoolean(rd, "IS_RAC_HOME_SHARED", this.dbHomeShared);
    setRuntimeDataBoolean(rd, "IS_ASM_HOME_SHARED", this.asmHomeShared);
    // DIFF_USER is true unless the CRS, RAC and, where ASM applies, ASM home users are all the
    // same; see computeIfOracleHomeUsersDiff.
    setRuntimeDataBoolean(rd, "DIFF_USER", computeIfOracleHomeUsersDiff());
    // The ASM and CRS user passwords are written a second time, under their own keys, through the
    // secure setter.
    setRuntimeDataSecureStr(rd, "ASM_USER_OBF_PASSWORD", this.asmPassword);
    setRuntimeDataStr(rd, "ASM_USERNAME", this.asmUsername);
    setRuntimeDataSecureStr(rd, "CRS_USER_OBF_PASSWORD", this.crsPassword);
    setRuntimeDataStr(rd, "CRS_USERNAME", this.crsUsername);
    setRuntimeDataBoolean(rd, "IS_PRE_REQ_ENABLED", this.runPrereqs);
    
    // IS_ASM_TGTS_TOBE_CONF is stored as the string true when at least one selected host has no
    // registered ASM instance, and as false otherwise or when ASM does not apply.
    if (this.isASMApplicable)
    {
      setRuntimeDataStr(rd, "IS_ASM_TGTS_TOBE_CONF", String.valueOf(!getAsmTgtRequiredHostsList().isEmpty()));
    }
    else
    {
      setRuntimeDataStr(rd, "IS_ASM_TGTS_TOBE_CONF", "false");
    }
  }
  
  /**
   * Loads registered clusters and hosts from the repository and fills every derived field from
   * them. It throws ProcedureException when the maps, the cluster holding the source database,
   * that database's bean, its member nodes or its first instance cannot be found. It also throws
   * when the reference host is not a RAC member, and it wraps repository SQL errors.
   */
  private void setDerivedData(Connection conn) throws ProcedureException
  {
    // The timestamp is made first because the DAO call needs it, and setRuntimeData later writes
    // the same value as SESSION_TS_LOC.
    this.sessionTimeStamp = String.valueOf(System.currentTimeMillis());
    Map dataMap = ProvCommonRegClustersDAO.getInstance().getRegisteredClusters(conn, this.sessionTimeStamp);
    // Both map keys must be present; a map missing either one ends derivation before any field is
    // changed.
    if (dataMap == null || ! dataMap.containsKey("KEY_CLUSTER_MAP") ||
        ! dataMap.containsKey("KEY_HOSTS_MAP"))
    {
      throw new ProcedureException("Cluster data could not be built from repository information, cannot set the runtime data");
    }
    this.clusterData = (Map) dataMap.get("KEY_CLUSTER_MAP");
    this.existingHostsData = (Map) dataMap.get("KEY_HOSTS_MAP");
    
    ProvCommonClusterDataBean crsBean = null;
    ProvCommonRACDatabaseDataBean racBean = null;
    ProvCommonDBInstanceDataBean dbBean = null;
    
    if (ProvCommonUtil.isNullOrEmpty(this.sourceDatabase))
    {
      throw new ProcedureException("Source Database name is invalid: "+this.sourceDatabase);
    }
    // The cluster is found by searching clusterData for one whose databases include
    // sourceDatabase; the RAC bean is then taken from that cluster's database map by the same
    // name.
    crsBean = ProvCommonRegClustersHelper.getInstance().getClusterHavingRACTarget(this.clusterData, this.sourceDatabase);
    if (crsBean == null || crsBean.getClusterDatabases() == null)
    {
      throw new ProcedureException("Could not fetch the Clusterware target details containing the Database for extend: "+this.sourceDatabase);
    }
    racBean = (ProvCommonRACDatabaseDataBean) crsBean.getClusterDatabases().get(this.sourceDatabase);
    if (racBean == null)
    {
      throw new ProcedureException("Could not fetch the RAC target details for the target: "+this.sourceDatabase);
    }
    
    // isASMApplicable has to be decided before buildJobCredentials runs, because that call builds
    // and checks the ASM credentials only when the flag is true.
    if (racBean.isOnASM())
    {
      LOGGER.debug("Source Database for extend is on ASM");
      this.isASMApplicable = true;
    }
    else
    {
      LOGGER.debug("Source Database for extend is NOT on ASM");
      this.isASMApplicable = false;
    }

    //Build the Credentials objects for jobs
    buildJobCredentials();
    
    // Fill the data from the bean into the job data variables.
    // RAC DB
    this.racTgtName = this.sourceDatabase;
    // A failure in buildJobCredentials stops derivation before any home field is filled, so these
    // fields keep their earlier values.
    this.racOH = racBean.getOracleHome();
    this.racOHName = racBean.getOracleHomeName();
    this.existingRACHosts = racBean.getMemberNodes();
    if (this.existingRACHosts == null || this.existingRACHosts.size() == 0)
    {
      throw new ProcedureException("Could not fetch the Database node list for target: "+this.sourceDatabase);
    }
    // The archive targets are built on the reference host, and it has to be one of the RAC member
    // nodes; otherwise derivation stops here.
    if (! this.existingRACHosts.contains(this.referenceHost))
    {
      throw new ProcedureException("The Reference host: "+this.referenceHost+" is not part of the database node list: "+this.existingRACHosts);
    }
    
    // CRS
    this.crsTgtName = (this.sourceCluster==null)?crsBean.getClusterName():this.sourceCluster;
    this.crsOH = crsBean.getOracleHome();
    this.crsOHName = crsBean.getOracleHomeName();
    this.existingCRSHosts = crsBean.getMemberNodes();
    if (this.existingCRSHosts == null || this.existingCRSHosts.size() == 0)
    {
      throw new ProcedureException("Could not fetch the Clusterware node list for target: "+this.crsTgtName);
    }
    
    // The first database instance supplies the ASM home details; it is required even when ASM does
    // not apply.
    dbBean = racBean.getFirstDBInstance();
    if (dbBean == null)
    {
      throw new ProcedureException("Could not fetch the Database instance details for target: "+this.sourceDatabase);
    }
    // ASM, if applicable
    if (this.isASMApplicable)
    {
      // ASM is assumed to run on the same hosts as RAC. existingASMHosts is a new list, so
      // changing one list does not change the other.
      this.asmOH = dbBean.getAsmOracleHome();
      this.asmOHName = dbBean.getAsmOracleHomeName();
      this.asmTgtName = dbBean.getAsmTargetName();
      this.existingASMHosts = new ArrayList(this.existingRACHosts);
    }
    
    log("Source Database: RAC node list: "+this.existingRACHosts);
    log("Source Database: CRS node list: "+this.existingCRSHosts);
    log("RAC target name: "+this.racTgtName);
    log("RAC Oracle home: "+this.racOH);
    log("RAC Oracle home name: "+this.racOHName);
    log("CRS target name: "+this.crsTgtName);
    log("CRS Oracle home: "+this.crsOH);
    log("CRS Oracle home name: "+this.crsOHName);
    // ASM details are logged only when an ASM target name was found, which happens only on the ASM
    // path above.
    if (! ProvCommonUtil.isNullOrEmpty(this.asmTgtName))
    {
      log("ASM target name: "+this.asmTgtName);
      log("ASM Oracle home: "+this.asmOH);
      log("ASM Oracle home name: "+this.asmOHName);
    }
    
    // Hosts already holding each home are fetched from the repository by home path; the ASM home
    // is queried only with ASM. A SQLException from any of these queries becomes a
    // ProcedureException.
    try
    {
      this.hostsWithRACOH = ProvCommonHostsForOHDAO.getInstance().getHostsWithOracleHome(conn, this.racOH);
      this.hostsWithCRSOH = ProvCommonHostsForOHDAO.getInstance().getHostsWithOracleHome(conn, this.crsOH);
      if (this.isASMApplicable)
      {
        this.hostsWithASMOH = ProvCommonHostsForOHDAO.getInstance().getHostsWithOracleHome(conn, this.asmOH);
      }
    }
    catch(SQLException sqle)
    {
      LOGGER.debug("SQL exception when trying to hit repository for hosts with oracle home", sqle);
      throw new ProcedureException("SQL exception when trying to hit repository for hosts with oracle home", sqle);
    }

    // setWorkDirMap needs the selected public and work-dir lists, which setDeploymentProperties or
    // the setters supply before this call.
    setWorkDirMap();
    
    // The existing hosts' private and virtual values are read for the CRS member nodes, so they
    // line up with existingCRSHosts in the full-cluster strings.
    this.existingHostsPrivName = this.racHelper.getPrivateHostNameList(existingHostsData, this.existingCRSHosts);
    this.existingHostsPrivIp = this.racHelper.getPrivateIPList(this.existingHostsData, this.existingCRSHosts);
    this.existingHostsVipName = this.racHelper.getVIPHostNameList(this.existingHostsData, this.existingCRSHosts);
    this.existingHostsVipIp = this.racHelper.getVIPIPList(this.existingHostsData, this.existingCRSHosts);
    log("List of private hostnames of existing hosts:"+this.existingHostsPrivName);
    log("List of private IPs of existing hosts:"+this.existingHostsPrivIp);
    log("List of virtual hostnames of existing hosts:"+this.existingHostsVipName);
    log("List of virtual IPs of existing hosts:"+this.existingHostsVipIp);
    
    // Time zone and platform ARU id come from the reference host alone; setRuntimeData writes them
    // as REF_HOST_TZ and REF_HOST_ARU_ID.
    this.refHostTZ = this.racHelper.getHostTimeZone(this.existingHostsData, this.referenceHost);
    this.refHostAruID = ProvCommonDAO.getPlatformAruId(conn, this.referenceHost);
  }
  
  /**
   * Pairs public node i with work directory i. Example: public [n3, n4] and dirs [/w3, /w4] give
   * {n3=/w3, n4=/w4}. A work-dir list shorter than the public list throws
   * IndexOutOfBoundsException, and a repeated host keeps the directory of its last position.
   */
  private void setWorkDirMap()
  {
    this.selHostWorkDirBindings = new HashMap();
    for(int i=0;i<this.selectedHostsPublicNodeList.size();i++)
    {
      this.selHostWorkDirBindings.put(this.selectedHostsPublicNodeList.get(i), this.selectedHostsWorkDirList.get(i));
    }
  }
  
  /**
   * Copies the record field by field into a new JobCredRecord with new CredRowRecord objects,
   * keeping the row order. createDeplTarget then changes the clone's target name, and the copy
   * keeps that change away from the shared template. A null input gives an empty record.
   */
  private JobCredRecord cloneJobCreds(JobCredRecord creds)
  {
    JobCredRecord clone = new JobCredRecord();
    CredRowRecord[] credsRow = null;
    if (creds != null)
    {
      clone.setContainerLocation(creds.getContainerLocation());
      clone.setSetName(creds.getSetName());
      clone.setTargetName(creds.getTargetName());
      clone.setTargetType(creds.getTargetType());
      clone.setUserName(creds.getUserName());
      
      credsRow = new CredRowRecord[creds.getValues().length];
      
      for(int i=0; i<creds.getValues().length; i++)
      {
        CredRowRecord aRow = new CredRowRecord();
        aRow.setCredentialSetColumn(creds.getValues()[i].getCredentialSetColumn());
        aRow.setCredentialValue(creds.getValues()[i].getCredentialValue());
        credsRow[i] = aRow;
      }
      clone.setValues(credsRow);
    }
    
    return clone;
  }
  
  /**
   * Checks and builds the credential templates in a fixed order: EM user, CRS, RAC, agent, and ASM
   * only when isASMApplicable is true. The first empty username or password throws
   * ProcedureException, so later records stay unbuilt. Example: with the RAC password missing,
   * crsCreds is built but racCreds, agentCreds and asmCreds are not.
   */
  private void buildJobCredentials() throws ProcedureException
  {
    if (ProvCommonUtil.isNullOrEmpty(this.emUserName))
    {
      throw new ProcedureException("Error setting job credentials, EM Username is invalid: "+this.emUserName);
    }
    if (ProvCommonUtil.isNullOrEmpty(this.crsUsername))
    {
      throw new ProcedureException("Clusterware home credentials invalid due to missing username: "+this.crsUsername);
    }
    if (ProvCommonUtil.isNullOrEmpty(this.crsPassword))
    {
      throw new ProcedureException("Clusterware home credentials invalid due to missing password");
    }
    this.crsCreds = createJCR(this.crsUsername, this.crsPassword);
    
    if (ProvCommonUtil.isNullOrEmpty(this.racUsername))
    {
      throw new ProcedureException("Database home credentials invalid due to missing username: "+this.racUsername);
    }
    
    if (ProvCommonUtil.isNullOrEmpty(this.racPassword))
    {
      throw new ProcedureException("Database home credentials invalid due to missing password");
    }
    this.racCreds = createJCR(this.racUsername, this.racPassword);
    
    if (ProvCommonUtil.isNullOrEmpty(this.agentUsername))
    {
      throw new ProcedureException("Agent home credentials invalid due to missing username: "+this.agentUsername);
    }
    
    if (ProvCommonUtil.isNullOrEmpty(this.agentPassword))
    {
      throw new ProcedureException("Agent home credentials invalid due to missing password");
    }
    this.agentCreds = createJCR(this.agentUsername, this.agentPassword);
    
    if(this.isASMApplicable)
    {
      if (ProvCommonUtil.isNullOrEmpty(this.asmUsername))
      {
        throw new ProcedureException("Agent home credentials invalid due to missing username: "+this.asmUsername);
      }
      
      if (ProvCommonUtil.isNullOrEmpty(this.asmPassword))
      {
        throw new ProcedureException("Agent home credentials invalid due to missing password");
      }
      this.asmCreds = createJCR(this.asmUsername, this.asmPassword);
    }
  }
  
  /**
   * Builds a two-row credential record with the username in row 0 and the password in row 1;
   * getUsername and getPassword read those same positions back. It passes null, host, emUserName
   * and HostCredsNormal along with the rows. Each clone receives its host name later in
   * createDeplTarget.
   */
  private JobCredRecord createJCR(String username, String password)
  {
    CredRowRecord rCreds[] = new CredRowRecord[2];
    rCreds[0] = new CredRowRecord("username", username);
    rCreds[1] = new CredRowRecord("password", password);
    return new JobCredRecord(null, "host", emUserName, "HostCredsNormal", rCreds);
  }
  
  /**
   * Writes only when the runtime data, key and value are all non-null. Otherwise it logs at debug
   * and leaves the key untouched, so a null never replaces a stored value.
   */
  private void setRuntimeDataStr(RuntimeData rd, String key, String value)
  {
    if (rd != null && key != null && value != null)
    {
      log("Setting into runtime data for variable: "+key+" the value: "+value);
      rd.set(key, value);
    }
    else
    {
      LOGGER.debug("Runtime data: "+rd+" or key: "+key+" or value: "+value+" is NULL");
    }
  }

  /**
   * The list is stored as a single string joined with a comma separator by the helper, and
   * getRuntimeDataList splits it on the same separator when reading back.
   */
  private void setRuntimeDataList(RuntimeData rd, String key, List l)
  {
    if (rd != null && key != null && l != null)
    {
      log("Setting into runtime data for variable: "+key+" the value: "+l);
      rd.set(key, ProvCommonUtil.listToString(l, ","));
    }
    else
    {
      LOGGER.debug("Runtime data: "+rd+" or key: "+key+" or value: "+l+" is NULL");
    }
  }

  /**
   * Stored as a Boolean object. Unlike the other setters it needs no value check, since a
   * primitive cannot be null.
   */
  private void setRuntimeDataBoolean(RuntimeData rd, String key, boolean bl)
  {
    if (rd != null && key != null)
    {
      log("Setting into runtime data for variable: "+key+" the value: "+bl);
      rd.set(key, new Boolean(bl));
    }
    else
    {
      LOGGER.debug("Runtime data: "+rd+" or key: "+key+" is NULL");
    }
  }
  
  /**
   * Writes the value like setRuntimeDataStr but logs a placeholder in its place. The two debug
   * branches tell a null value apart from a null runtime data or key.
   */
  private void setRuntimeDataSecureStr(RuntimeData rd, String key, String secure)
  {
    if (rd != null && key != null && secure != null)
    {
      log("Setting into runtime data for variable: "+key+" the secure value: **NOT DISPLAYED**");
      rd.set(key, secure);
    }
    else if (secure!=null)
    {
      LOGGER.debug("Runtime data: "+rd+ " or key: "+key+" is NULL");
    }
    else
    {
      LOGGER.debug("Secure value to be set into runtime data is NULL for key: "+key);
    }
  }

  /**
   * Returns the stored value only when it is a String; a missing key or a value of another type
   * gives null.
   */
  private String getRuntimeDataSecureStr(RuntimeData rd, String key)
  {
    if (rd != null && key != null)
    {
      Object obj = rd.get(key);
      if (obj != null && obj instanceof String)
      {
        LOGGER.debug("Runtime data key: "+key+" and String value: "+"VALIDVALUE" + " of length" + key.length());
        return (String) obj;
      }
      else
      {
        LOGGER.debug("Runtime data key: "+key+" String value not found");
      }
    }
    else
    {
      LOGGER.error("Runtime data: "+rd+" or the key to search: "+key+" is NULL");
    }
    return null;
  }

  /**
   * Same lookup rule as the secure reader, with the value included in the debug line.
   */
  private String getRuntimeDataStr(RuntimeData rd, String key)
  {
    if (rd != null && key != null)
    {
      Object obj = rd.get(key);
      if (obj != null && obj instanceof String)
      {
        LOGGER.debug("Runtime data key: "+key+" and String value: "+obj);
        return (String) obj;
      }
      else
      {
        LOGGER.debug("Runtime data key: "+key+" String value not found");
      }
    }
    else
    {
      LOGGER.error("Runtime data: "+rd+" or the key to search: "+key+" is NULL");
    }
    return null;
  }
  
  /**
   * Only a stored Boolean counts. A missing key or any other type, including the string true,
   * gives false.
   */
  private boolean getRuntimeDataBoolean(RuntimeData rd, String key)
  {
    if (rd != null && key != null)
    {
      Object obj = rd.get(key);
      if (obj != null &&
          obj instanceof Boolean)
      {
        LOGGER.debug("Runtime data key: "+key+" and Boolean value: "+obj);
        return ((Boolean) obj).booleanValue();
      }
      else
      {
        LOGGER.debug("Runtime data key: "+key+" Boolean value not found");
      }
    }
    else
    {
      LOGGER.error("Runtime data: "+rd+" or the key to search: "+key+" is NULL");
    }
    return false;
  }

  /**
   * A stored String is split on commas into a list. A missing key, or a value held as a List
   * object rather than a string, gives null, which setDeploymentProperties treats as a missing
   * list.
   */
  private List getRuntimeDataList(RuntimeData rd, String key)
  {
    if (rd != null && key != null)
    {
      Object obj = rd.get(key);
      if (obj != null && obj instanceof String)
      {
        String strList = (String)obj;
        LOGGER.debug("Runtime data key: "+key+" and String List value: "+obj);
        return ProvCommonUtil.stringToList(strList, ",");
      }
      else
      {
        LOGGER.debug("Runtime data key: "+key+" String List value not found");
      }
    }
    else
    {
      LOGGER.error("Runtime data: "+rd+" or the key to search: "+key+" is NULL");
    }
    return null;
  }

  public String getSourceDatabase()
  {
    return sourceDatabase;
  }

  public void setSourceDatabase(String sourceDatabase)
  {
    this.sourceDatabase = sourceDatabase;
  }

  public String getReferenceHost()
  {
    return referenceHost;
  }

  public void setReferenceHost(String referenceHost)
  {
    this.referenceHost = referenceHost;
  }

  public String getReferenceHostWorkDir()
  {
    return referenceHostWorkDir;
  }

  public void setReferenceHostWorkDir(String referenceHostWorkDir)
  {
    this.referenceHostWorkDir = referenceHostWorkDir;
  }

  public String getCrsExcludeFilesList()
  {
    return crsExcludeFilesList;
  }

  public void setCrsExcludeFilesList(String crsExcludeFilesList)
  {
    this.crsExcludeFilesList = crsExcludeFilesList;
  }

  public String getDbExcludeFilesList()
  {
    return dbExcludeFilesList;
  }

  public void setDbExcludeFilesList(String dbExcludeFilesList)
  {
    this.dbExcludeFilesList = dbExcludeFilesList;
  }

  public String getAsmExcludeFilesList()
  {
    return asmExcludeFilesList;
  }

  public void setAsmExcludeFilesList(String asmExcludeFilesList)
  {
    this.asmExcludeFilesList = asmExcludeFilesList;
  }

  public boolean isCrsHomeShared()
  {
    return crsHomeShared;
  }

  public void setCrsHomeShared(boolean crsHomeShared)
  {
    this.crsHomeShared = crsHomeShared;
  }

  public boolean isDbHomeShared()
  {
    return dbHomeShared;
  }

  public void setDbHomeShared(boolean dbHomeShared)
  {
    this.dbHomeShared = dbHomeShared;
  }

  public boolean isAsmHomeShared()
  {
    return asmHomeShared;
  }

  public void setAsmHomeShared(boolean asmHomeShared)
  {
    this.asmHomeShared = asmHomeShared;
  }

  public List getSelectedHostsPublicNodeList()
  {
    return selectedHostsPublicNodeList;
  }

  public void setSelectedHostsPublicNodeList(List selectedHostsPublicNodeList)
  {
    this.selectedHostsPublicNodeList = selectedHostsPublicNodeList;
  }

  public List getSelectedHostsPrivateNodeList()
  {
    return selectedHostsPrivateNodeList;
  }

  public void setSelectedHostsPrivateNodeList(List selectedHostsPrivateNodeList)
  {
    this.selectedHostsPrivateNodeList = selectedHostsPrivateNodeList;
  }

  public List getSelectedHostsPrivateIPList()
  {
    return selectedHostsPrivateIPList;
  }

  public void setSelectedHostsPrivateIPList(List selectedHostsPrivateIPList)
  {
    this.selectedHostsPrivateIPList = selectedHostsPrivateIPList;
  }

  public List getSelectedHostsVirtualNodeList()
  {
    return selectedHostsVirtualNodeList;
  }

  public void setSelectedHostsVirtualNodeList(List selectedHostsVirtualNodeList)
  {
    this.selectedHostsVirtualNodeList = selectedHostsVirtualNodeList;
  }

  public List getSelectedHostsVirtualIPList()
  {
    return selectedHostsVirtualIPList;
  }

  public void setSelectedHostsVirtualIPList(List selectedHostsVirtualIPList)
  {
    this.selectedHostsVirtualIPList = selectedHostsVirtualIPList;
  }

  public List getSelectedHostsWorkDirList()
  {
    return selectedHostsWorkDirList;
  }

  public void setSelectedHostsWorkDirList(List selectedHostsWorkDirList)
  {
    this.selectedHostsWorkDirList = selectedHostsWorkDirList;
  }

  public List getSelectedHostsRoleList()
  {
    return selectedHostsRoleList;
  }

  public void setSelectedHostsRoleList(List selectedHostsRoleList)
  {
    this.selectedHostsRoleList = selectedHostsRoleList;
  }

  public String getCrsCredname() {
	return crsCredname;
}

	public void setCrsCredname(String crsCredname) {
		this.crsCredname = crsCredname;
	}

	public String getRacCredname() {
		return racCredname;
	}

	public void setRacCredname(String racCredname) {
		this.racCredname = racCredname;
	}

	public String getAsmCredname() {
		return asmCredname;
	}

	public void setAsmCredname(String asmCredname) {
		this.asmCredname = asmCredname;
	}

	public String getCrsUsername()
  {
    return crsUsername;
  }

  public void setCrsUsername(String crsUsername)
  {
    this.crsUsername = crsUsername;
  }

  public String getRacUsername()
  {
    return racUsername;
  }

  public void setRacUsername(String racUsername)
  {
    this.racUsername = racUsername;
  }

  public String getAsmUsername()
  {
    return asmUsername;
  }

  public void setAsmUsername(String asmUsername)
  {
    this.asmUsername = asmUsername;
  }

  public String getAgentUsername()
  {
    return agentUsername;
  }

  public void setAgentUsername(String agentUsername)
  {
    this.agentUsername = agentUsername;
  }

  public String getCrsPassword()
  {
    return crsPassword;
  }

  public void setCrsPassword(String crsPassword)
  {
    this.crsPassword = crsPassword;
  }

  public String getRacPassword()
  {
    return racPassword;
  }

  public void setRacPassword(String racPassword)
  {
    this.racPassword = racPassword;
  }

  public String getAsmPassword()
  {
    return asmPassword;
  }

  public void setAsmPassword(String asmPassword)
  {
    this.asmPassword = asmPassword;
  }

  public String getAgentPassword()
  {
    return agentPassword;
  }

  public void setAgentPassword(String agentPassword)
  {
    this.agentPassword = agentPassword;
  }

  public String getDbSysUsername()
  {
    return dbSysUsername;
  }

  public void setDbSysUsername(String dbSysUsername)
  {
    this.dbSysUsername = dbSysUsername;
  }

  public String getDbSysPassword()
  {
    return dbSysPassword;
  }

  public void setDbSysPassword(String dbSysPassword)
  {
    this.dbSysPassword = dbSysPassword;
  }

  public String getAsmSysUsername()
  {
    return asmSysUsername;
  }

  public void setAsmSysUsername(String asmSysUsername)
  {
    this.asmSysUsername = asmSysUsername;
  }

  public String getAsmSysPassword()
  {
    return asmSysPassword;
  }

  public void setAsmSysPassword(String asmSysPassword)
  {
    this.asmSysPassword = asmSysPassword;
  }

  public boolean isRunDeployment()
  {
    return runDeployment;
  }

  public void setRunDeployment(boolean runDeployment)
  {
    this.runDeployment = runDeployment;
  }
  
  public void set112DBHome(boolean b112Home)
  {
      this.is112Home = b112Home;
  }
  
  public boolean is112DBHome()
  {
      return this.is112Home;
  }
  
  public void setGnsConfigured(boolean gnsConfigured)
  {
      this.isGnsConfigured = gnsConfigured;
  }
  
  public boolean isGnsConfigured()
  {
      return this.isGnsConfigured;
  }
  
  public void setServiceCentric(boolean serviceCentric)
  {
      LOGGER.info("++++ setting service centric value to :"+serviceCentric);
      this.isServiceCentric = serviceCentric;
  }
  
  public boolean isServiceCentric()
  {
      return this.isServiceCentric;
  }
  
  public void setDBVersion(String dBversion)
  {
      this.sDBVersion = dBversion;
  }
  
  public String getDBVersion()
  {
      return this.sDBVersion;
  }

  /**
   * Looks the RAC bean up by database target name and returns its version, falling back to
   * 10.2.0.1.0 when the bean is missing or carries no version. A null map or an empty name returns
   * the fallback at once without logging.
   */
  public String getDBVersion(Map clusterData, String dbTgtName)
  {
    String ret="10.2.0.1.0";
    if (clusterData != null && ! ProvCommonUtil.isNullOrEmpty(dbTgtName))
    {
      ProvCommonRACDatabaseDataBean rBean = ProvCommonRegClustersHelper.getInstance().getRACDBDataBean(clusterData, dbTgtName);
      if (rBean != null && ! ProvCommonUtil.isNullOrEmpty(rBean.getRacDBVersion()))
      {
        ret=rBean.getRacDBVersion();
        LOGGER.debug("RAC Database version is: "+ret);
        LOGGER.info("++++++++RAC Database version is: "+ret);
      }
      else
      {
        LOGGER.debug("Could not find Rac Database Version. Defaulting to: "+ret);
      }
    }
    
    return ret;
  }
  
  /**
   * Uses the same fallback rule as getDBVersion, but takes the cluster bean straight from
   * clusterData with crsTgtName as the key.
   */
  private String getClusterwareVersion(Map clusterData, String crsTgtName)
  {
    String ret="10.2.0.1.0";
    if (clusterData != null && ! ProvCommonUtil.isNullOrEmpty(crsTgtName))
    {
      ProvCommonClusterDataBean rBean = (ProvCommonClusterDataBean)clusterData.get(crsTgtName);
      if (rBean != null && ! ProvCommonUtil.isNullOrEmpty(rBean.getVersion()))
      {
        ret=rBean.getVersion();
        LOGGER.debug("ClusterwareVersion is: "+ret);
      }
      else
      {
        LOGGER.debug("Could not find ClusterwareVersion. Defaulting to: "+ret);
      }
    }
    
    return ret;
  }

  /**
   * Returns false only when the CRS and RAC usernames are equal and, if ASM applies, the ASM
   * username equals them too. Every other case returns true, including a null CRS username and a
   * null ASM username while ASM is in use. Examples: grid and oracle give true; oracle for CRS and
   * RAC with no ASM gives false; oracle for all three gives false.
   */
  private boolean computeIfOracleHomeUsersDiff()
  {
    boolean isDiff = true;
    LOGGER.debug("CRS user name: "+crsUsername+", RAC user: "+racUsername);
    if (crsUsername != null)
    {
      if (crsUsername.equals(racUsername))
      {
        if (this.isASMApplicable)
        {
          LOGGER.debug("ASM applicable and ASM user name: "+asmUsername);
          if (asmUsername != null)
          {
            if (crsUsername.equals(asmUsername))
            {
              LOGGER.debug("CRS, RAC, ASM homes have same username: "+crsUsername);
              isDiff = false;
            }
            else
            {
              LOGGER.debug("CRS, RAC homes have same username: "+crsUsername+" but ASM is applicable and ASM username:"+asmUsername+ "is different.");
              isDiff = true;
            }
          }
          else
          {
            LOGGER.error("ASM is applicable but ASM user name is NULL");
          }
        }
        else
        {
          LOGGER.debug("CRS, RAC homes have same username: "+crsUsername+" and ASM is not"+
                      "applicable");
          isDiff = false;
        }
      }
      else
      {
        LOGGER.info("CRS home user: "+crsUsername+"and RAC home user: "+racUsername+" are different");
        isDiff = true;
      }
    }
    else
    {
      LOGGER.error("CRS home user name is NULL, cannot proceed with the check");
    }
    return isDiff;
  }
  
  /**
   * Returns a new list of the selected hosts minus those already holding the CRS home, in
   * selection order. Example: selected [n3, n4] and hostsWithCRSOH [n1, n2, n3] give [n4].
   * hostsWithCRSOH is null until setDerivedData runs, and removeAll then throws
   * NullPointerException.
   */
  public List getCrsHomeRequiredHostsList()
  {
    List retList = null;
    retList = new ArrayList(this.selectedHostsPublicNodeList);
    retList.removeAll(this.hostsWithCRSOH);
    
    return retList;
  }
  
  /**
   * This subtracts cluster membership rather than home presence: a host can hold the CRS home and
   * still need to join the cluster.
   */
  public List getCrsTgtRequiredHostsList()
  {
    List retList = null;
    retList = new ArrayList(this.selectedHostsPublicNodeList);
    retList.removeAll(this.existingCRSHosts);
    
    return retList;
  }
  
  /**
   * Same subtraction as the CRS home list, using the hosts that already hold the RAC home.
   */
  public List getRacHomeRequiredHostsList()
  {
    List retList = null;
    retList = new ArrayList(this.selectedHostsPublicNodeList);
    retList.removeAll(this.hostsWithRACOH);
    
    return retList;
  }

  /**
   * Selected hosts that are not yet RAC members; buildRACAddTargetsList and its agent twin use
   * this list.
   */
  public List getRacTgtRequiredHostsList()
  {
    List retList = null;
    retList = new ArrayList(this.selectedHostsPublicNodeList);
    retList.removeAll(this.existingRACHosts);
    return retList;
  }
  
  /**
   * Returns the selected hosts minus every host where clusterData lists an ASM instance, taken
   * from a second getASMHostList call. The first block only logs which selected hosts already have
   * ASM. Example: selected [n3, n4] and ASM hosts [n1, n2, n3] give [n4].
   */
  public List getAsmTgtRequiredHostsList()
  {
    List allASMList = null;
    List asmHomeReqdList = null;
    List selTgtsList = new ArrayList(this.selectedHostsPublicNodeList);
    allASMList = ProvCommonRegClustersHelper.getInstance().getASMHostList(this.clusterData);
    allASMList.retainAll(selTgtsList);
    if(!allASMList.isEmpty())
    {
      LOGGER.debug("Skipping targets for ASM, since ASM is already available : "+allASMList);
    }
    asmHomeReqdList = new ArrayList(this.selectedHostsPublicNodeList);
    allASMList = ProvCommonRegClustersHelper.getInstance().getASMHostList(this.clusterData);
    asmHomeReqdList.removeAll(allASMList);
    return asmHomeReqdList;
  }
  /**
   * Every caller in this class first requires isASMApplicable or a non-null asmOH, and
   * setDerivedData sets asmOH only together with hostsWithASMOH, so the list is filled when this
   * runs.
   */
  public List getAsmHomeRequiredHostsList()
  {
    List asmHomeReqdList = null;
      
    asmHomeReqdList = new ArrayList(this.selectedHostsPublicNodeList);
    asmHomeReqdList.removeAll(this.hostsWithASMOH);
    
    return asmHomeReqdList;
  }
  
  /**
   * Adds a target with the clusterware credentials for every selected host.
   * @param allTgtsCrsList
   * @throws ProcedureException - if any of the inputs are incorrect
   */
  public void buildAllTargetsCrsList(TargetList allTgtsCrsList) throws ProcedureException
  {
    String hostName = null;
    Target target = null;
   
    List  targetsList = null;
    
    // Each selected public host gets one target with its own clone of the CRS credentials and no
    // other variables. The copy makes targetsList non-null, so the exception fires only for an
    // empty selection; a null selection fails in the ArrayList constructor instead.
    targetsList = new ArrayList(selectedHostsPublicNodeList);
    if(targetsList != null && !targetsList.isEmpty())
    {
      Iterator ite = targetsList.iterator();
      while(ite.hasNext())
      {
        hostName = (String) ite.next();
        target = this.createDeplTarget(hostName,crsCreds);
        allTgtsCrsList.add(target);
      }
    }
    else
    {
      throw new ProcedureException("List of existing CRS Hosts is empty");
    }
  }
  
  /**
   * Here first the existing cluster hosts, next the newly selected hosts go into the target List
   * @param allTgtsList
   * @throws ProcedureException - if any of the inputs are incorrect
   */
  public void buildAllTargetsList(TargetList allTgtsList) throws ProcedureException
  {
    String hostName = null;
    Target target = null;
   
    List  targetsList = null;
    
    // Existing CRS hosts come first, then the selected hosts that are not yet members; all carry
    // RAC credentials and the data from setCommonHostDataForAllTgtsList. Example: existing [n1,
    // n2] and selected [n2, n3] give targets n1, n2 and n3 in that order.
    targetsList = new ArrayList(selectedHostsPublicNodeList);
    targetsList.removeAll(this.existingCRSHosts);
    if(this.existingCRSHosts != null && !this.existingCRSHosts.isEmpty())
    {
      Iterator ite = this.existingCRSHosts.iterator();
      while(ite.hasNext())
      {
        hostName = (String) ite.next();
        target = this.createDeplTarget(hostName,racCreds);
        setCommonHostDataForAllTgtsList(target);
        String workDir = null;
        // An existing host that is also selected keeps its chosen work directory. One that is not
        // selected gets the reference host's directory, filling the gap left when the map lookup
        // returned null.
        if(this.selectedHostsPublicNodeList.contains(hostName))
        {
          workDir = (String) selHostWorkDirBindings.get(hostName);
        }
        else
        {
          workDir = referenceHostWorkDir;
        }
        setTargetData(target, "WORK_DIR_LOC", workDir);
        // Existing hosts get prereq lists built from the selected hosts' values only.
        setTargetData(target, "PRIV_NODELIST_PREREQS", rtHelper.getCommaSeperatedListStr(this.selectedHostsPrivateNodeList));
        setTargetData(target, "PRIV_IP_LIST_PREREQS", rtHelper.getCommaSeperatedIPListStr(this.selectedHostsPrivateIPList));
        setTargetData(target, "VIRTUAL_NODELIST_PREREQS", rtHelper.getCommaSeperatedListStr(this.selectedHostsVirtualNodeList));
        setTargetData(target, "VIRTUAL_IP_LIST_PREREQS", rtHelper.getCommaSeperatedIPListStr(this.selectedHostsVirtualIPList));
        allTgtsList.add(target);
      }
      if(targetsList != null && !targetsList.isEmpty())
      {
        Iterator ite1 = targetsList.iterator();
        while(ite1.hasNext())
        {
          hostName = (String) ite1.next();
          target = this.createDeplTarget(hostName,racCreds);
          setCommonHostDataForAllTgtsList(target);
          // For a new host, the private name and IP prereq values join the full-cluster private
          // list with the existing hosts' virtual names or IPs; its virtual prereq lists hold the
          // selected hosts only.
          setTargetData(target, "WORK_DIR_LOC", (String) selHostWorkDirBindings.get(hostName));
          setTargetData(target, "PRIV_NODELIST_PREREQS", rtHelper.joinCommaSeperatedStrings(rtHelper.getCommaSeperatedListStr(this.existingHostsPrivName, this.selectedHostsPrivateNodeList),rtHelper.getCommaSeperatedListStr(this.existingHostsVipName)));
          setTargetData(target, "PRIV_IP_LIST_PREREQS", rtHelper.joinCommaSeperatedStrings(rtHelper.getCommaSeperatedIPListStr(this.existingHostsPrivIp, this.selectedHostsPrivateIPList),rtHelper.getCommaSeperatedIPListStr(this.existingHostsVipIp)));
          setTargetData(target, "VIRTUAL_NODELIST_PREREQS", rtHelper.getCommaSeperatedListStr(this.selectedHostsVirtualNodeList));
          setTargetData(target, "VIRTUAL_IP_LIST_PREREQS", rtHelper.getCommaSeperatedIPListStr(this.selectedHostsVirtualIPList));
          allTgtsList.add(target);
        }
      }
      else
      {
        LOGGER.debug("All the selected targets have already CRS in them.");
      }
    }
    else
    {
      throw new ProcedureException("List of existing CRS Hosts is empty");
    }
    
  }
  
  /**
   * A null value is skipped with a debug line rather than written, and a null target or key is
   * ignored silently. Builders rely on this to pass null lookups straight through.
   */
  private void setTargetData(Target tgt, String key, String value)
  {
    if (tgt != null && key != null)
    {
      if (value != null)
      {
        log("Target value: "+value+" for variable: "+key);
        tgt.set(key, value);
      }
      else
      {
        LOGGER.debug("Target value is NULL for key: "+key);
      }
    }
  }
  
  /**
   * Same rule as setTargetData but logs nothing about the value; used for the converted password
   * so that value stays out of the log.
   */
  private void setTargetValue(Target tgt, String key, String value)
  {
    if (tgt != null && key != null)
    {
      if (value != null)
      {
        tgt.set(key, value);
      }
      else
      {
        LOGGER.debug("Target value is NULL for key: "+key);
      }
    }
  }
  
  /**
   * Same rule again, with a placeholder in place of the value in the log line.
   */
  private void setTargetSecureData(Target tgt, String key, String value)
  {
    if (tgt != null && key != null)
    {
      if (value != null)
      {
        log("Target value: Secure value - ** NOT DISPLAYED ** for variable: "+key);
        tgt.set(key, value);
      }
      else
      {
        LOGGER.debug("Target value is NULL for key: "+key);
      }
    }
  }

  /**
   * Each target gets its own clone of the credentials with the host name set on it, type host, and
   * the host as name. A null name or credential template throws ProcedureException; a builder
   * reaches that case when, for example, asmCreds was never built.
   */
  private Target createDeplTarget(String targetName, JobCredRecord targetCreds) throws ProcedureException
  {
    Target target = null;
    JobCredRecord localCreds = null;
    
    if (targetName == null || targetCreds == null)
    {
      throw new ProcedureException("Either target name : "+targetName+ " or target creds : "+targetCreds+ " is null");
    }
    
    target = pm.createTarget();
    localCreds = cloneJobCreds(targetCreds);
    localCreds.setTargetName(targetName);
    target.setJobCredRecord(localCreds);
    target.setType("host");
    target.setName(targetName);
    log("Adding target for: "+targetName);
    return target;
  }
  
  /**
   * Adds the per-host prereq mapping, which rtHelper derives from the host name and every
   * repository list, then the selected work dir, the user data and the home data. WORK_DIR_LOC is
   * looked up twice with the same key; for a host outside the selection both lookups give null and
   * nothing is written.
   */
  private void setCommonHostDataForAllTgtsList(Target target)
  {
    setTargetData(target, "TARGET_PREREQ_MAPPINGS", rtHelper.getTargetSpecificPrereqEntryPoint(target.getName(), this.existingRACHosts, this.existingCRSHosts, this.isASMApplicable, this.hostsWithRACOH, this.hostsWithASMOH, this.hostsWithCRSOH));
    String workDir = (String) selHostWorkDirBindings.get(target.getName());
    setTargetData(target, "WORK_DIR_LOC", workDir);
    setCommonHostData(target);
    setHostDataForHomesTgtList(target);
  }
  
  /**
   * Username and password come from rows 0 and 1 of the target's cloned credentials. The password
   * is written twice: converted through the Formatter helper under a key written without a log
   * line, and unchanged through the secure setter.
   */
  private void setCommonHostData(Target target)
  {
    String user = null;
    String passwd = null;
    String obfPasswd = null;
    
    if (target != null)
    {
      user = getUsername(target.getJobCredRecord());
      passwd = getPassword(target.getJobCredRecord());
      obfPasswd = obfuscate(passwd);
      
      if (user != null)
      {
        setTargetData(target, "USERNAME", user);
      }
      if (passwd != null)
      {        
        setTargetValue(target, "OBFUSCATED_PASSWORD", obfPasswd);
        setTargetSecureData(target, "PASSWORD", passwd);
      }
    }
    
  }
  
  /**
   * A trailing newline is added for the instance details output; the debug fallback logs the
   * message as it is.
   */
  private void log(String message)
  {
    if(cmdMgr != null)
    {
      ProvCommonInstanceUtil.logDetails(this.cmdMgr, this.cmdMgrConn, message+"\n");
    }
    else
    {
      LOGGER.debug(message);
    }
  }

  /**
   * Builds the node list with existing CRS hosts first and then new selected hosts; existing [n1,
   * n2] and selected [n2, n3] give [n1, n2, n3]. Every node gets a CRS-user target. When the users
   * differ, every node also gets a RAC-user target and, with ASM, an ASM-user target. Three nodes
   * with different users and ASM thus give nine targets, and with a single user three.
   */
  public void buildSSHSetupTargetsList(TargetList sshTgts) throws ProcedureException
  {
    Iterator ite;
    String hostName = null;
    Target target = null;
    boolean isUsersDiff = false;
    List allNodes = null;
    isUsersDiff = computeIfOracleHomeUsersDiff();
    log("Is CRS, RAC, and ASM users same: "+(! isUsersDiff));
    allNodes = new ArrayList(this.selectedHostsPublicNodeList);
    allNodes.removeAll(this.existingCRSHosts);
    // Removing the existing hosts and inserting them at index 0 puts the existing nodes first and
    // keeps each host only once.
    allNodes.addAll(0,this.existingCRSHosts);
    log("List of ALL nodes for SSH Setup : "+allNodes);
    // allNodes always holds the existing CRS hosts, so this throws only when both the existing and
    // selected lists are empty.
    if (allNodes == null || allNodes.isEmpty())
    {
      throw new ProcedureException("List of all nodes  for SSH setup is empty");
    }
    ite = allNodes.iterator();
    while(ite.hasNext())
    {
      hostName = (String) ite.next();
      target = this.createDeplTarget(hostName,crsCreds);
      setDataForSSHTgtsList(target, crsCreds, "sshCRS");
      sshTgts.add(target);
    }
    if (isUsersDiff)
    {
      ite = allNodes.iterator();
      while(ite.hasNext())
      {
        hostName = (String) ite.next();
        target = this.createDeplTarget(hostName, racCreds);
        setDataForSSHTgtsList(target, racCreds, "sshRAC");
        sshTgts.add(target);
      }
      if (isASMApplicable)
      {
        ite = allNodes.iterator();
        while(ite.hasNext())
        {
          hostName = (String) ite.next();
          target = this.createDeplTarget(hostName, asmCreds);
          setDataForSSHTgtsList(target, asmCreds, "sshASM");
          sshTgts.add(target);
        }
      }
      else
      {
        log("In Diff Users case, ASM is not applicable");
      }
    }
    else
    {
      log("Users for CRS, RAC, ASM are the same, setting target list only for the CRS user name");
    }
  }

  /**
   * Same node list and CRS-user targets as the first loop of buildSSHSetupTargetsList, without the
   * user comparison.
   */
  public void buildSSHSetupCRSTargetsList(TargetList sshTgts) throws ProcedureException
  {
    Iterator ite;
    String hostName = null;
    Target target = null;
    List allNodes = null;
    allNodes = new ArrayList(this.selectedHostsPublicNodeList);
    allNodes.removeAll(this.existingCRSHosts);
    allNodes.addAll(0,this.existingCRSHosts);
    log("List of ALL nodes for SSH Setup : "+allNodes);
    if (allNodes == null || allNodes.isEmpty())
    {
      throw new ProcedureException("List of all nodes  for SSH setup is empty");
    }
    ite = allNodes.iterator();
    while(ite.hasNext())
    {
      hostName = (String) ite.next();
      target = this.createDeplTarget(hostName,crsCreds);
      setDataForSSHTgtsList(target, crsCreds, "sshCRS");
      sshTgts.add(target);
    }
  }
  /**
   * Same node list as the CRS variant, but every target carries the RAC credentials and the sshRAC
   * product dir.
   */
  public void buildSSHSetupRACTargetsList(TargetList sshTgts) throws ProcedureException
  {
    Iterator ite;
    String hostName = null;
    Target target = null;
    List allNodes = null;
    allNodes = new ArrayList(this.selectedHostsPublicNodeList);
    allNodes.removeAll(this.existingCRSHosts);
    allNodes.addAll(0,this.existingCRSHosts);
    log("List of ALL nodes for SSH Setup : "+allNodes);
    if (allNodes == null || allNodes.isEmpty())
    {
      throw new ProcedureException("List of all nodes  for SSH setup is empty");
    }
    ite = allNodes.iterator();
    while(ite.hasNext())
    {
      hostName = (String) ite.next();
      target = this.createDeplTarget(hostName,racCreds);
      setDataForSSHTgtsList(target, racCreds, "sshRAC");
      sshTgts.add(target);
    }
  }
  /**
   * When ASM does not apply, the node list is still built and checked, but no target is added.
   */
  public void buildSSHSetupASMTargetsList(TargetList sshTgts) throws ProcedureException
  {
    Iterator ite;
    String hostName = null;
    Target target = null;
    List allNodes = null;
    allNodes = new ArrayList(this.selectedHostsPublicNodeList);
    allNodes.removeAll(this.existingCRSHosts);
    allNodes.addAll(0,this.existingCRSHosts);
    log("List of ALL nodes for SSH Setup : "+allNodes);
    if (allNodes == null || allNodes.isEmpty())
    {
      throw new ProcedureException("List of all nodes  for SSH setup is empty");
    }
    ite = allNodes.iterator();
    if (isASMApplicable)
    {
      while(ite.hasNext())
      {
        hostName = (String) ite.next();
        target = this.createDeplTarget(hostName, asmCreds);
        setDataForSSHTgtsList(target, asmCreds, "sshASM");
        sshTgts.add(target);
      }
    }
    
  }
  
  /**
   * A selected host gets its own work directory and any other host the reference host's.
   * INSTALL_USER and the converted password come from the given credentials, and PRODUCT_DIR
   * carries the passed tag, such as sshCRS.
   */
  private void setDataForSSHTgtsList(Target target, JobCredRecord jcr,String pdtDir)
  {
    String hostName = target.getName();
    String workDir = null;
    if(this.selectedHostsPublicNodeList.contains(hostName))
    {
      workDir = (String) this.selHostWorkDirBindings.get(hostName);
    }
    else
    {
      workDir=this.referenceHostWorkDir;
    }
    setTargetData(target, "WORK_DIR_LOC", workDir);
    setTargetData(target, "INSTALL_USER", getUsername(jcr));
    setTargetValue(target, "OBFUSCATED_PASSWORD", obfuscate(getPassword(jcr)));
    setTargetData(target, "PRODUCT_DIR", pdtDir);
  }
  
  /**
   * Build the Target List for installing CRS Home.
   * CRS Home is installed only on the selected hosts where CRS Home is not available
   * @param deplCRSHomeTgts
   * @throws ProcedureException - if any input is incorrect
   */
  public void buildCRSHomeTargetsList(TargetList deplCRSHomeTgts) throws ProcedureException
  {
    // For each selected host lacking the CRS home, a CRS-credential target gets NIC and private IP
    // data, the home data, and REF_WORK_DIR_LOC set to the reference host's directory. An empty
    // list only logs and adds nothing.
    String crsHostName = null;
    Target crsTarget = null;
    
    List crsHomeReqdList = null;

    crsHomeReqdList = getCrsHomeRequiredHostsList();
    if(crsHomeReqdList == null || crsHomeReqdList.isEmpty())
    {
      log("No crs targets in the extend");
    }
    else
    {
      Iterator ite = crsHomeReqdList.iterator();
      while(ite.hasNext())
      {
        crsHostName = (String) ite.next();
        crsTarget = this.createDeplTarget(crsHostName,this.crsCreds);
        
        setCRSHostDataForCRSHomeTgtList(crsTarget);
        setCrsHostData(crsTarget, this.referenceHostWorkDir);
        deplCRSHomeTgts.add(crsTarget);
      }
    }
  }
 
  public void buildCRSAgentTargetsList(TargetList deplCRSAgentTgts) throws ProcedureException
  {
    // Covers the same hosts as buildCRSHomeTargetsList, but with agent credentials and only the
    // home data.
    String crsHostName = null;
    Target crsAgentTarget = null;
    
    List crsHomeReqdList = null;

    crsHomeReqdList = getCrsHomeRequiredHostsList();
    if(crsHomeReqdList == null || crsHomeReqdList.isEmpty())
    {
      log("No crs agent targets in the extend");
    }
    else
    {
      Iterator ite = crsHomeReqdList.iterator();
      while(ite.hasNext())
      {
        crsHostName = (String) ite.next();
        crsAgentTarget = this.createDeplTarget(crsHostName, this.agentCreds);
        setHostDataForHomesTgtList(crsAgentTarget);
        deplCRSAgentTgts.add(crsAgentTarget);
      }
    }
  }
  
  /**
   * The NIC list and private IP are looked up by the host's position in the selected public list,
   * so a host outside the selection gets an empty NIC string and no IP.
   */
  private void setCRSHostDataForCRSHomeTgtList(Target crsTarget)
  {
    setTargetData(crsTarget, "CRS_NODE_NIC_LIST", getSelHostsNICList(crsTarget.getName()));
    setTargetData(crsTarget, "PRIV_IP_ADDRESS", getPrivateInetAddress(crsTarget.getName()));
    setHostDataForHomesTgtList(crsTarget);
  }
  
  /**
   * Writes the selected work dir and the target's own username and password under both the REF_
   * and REP_ key pairs. For a host outside the selection the work dir is null and is skipped.
   */
  private void setHostDataForHomesTgtList(Target target)
  {
    String workDir = (String) this.selHostWorkDirBindings.get(target.getName());
    setTargetData(target, "WORK_DIR_LOC", workDir);
    String userName = getUsername(target.getJobCredRecord());
    String password = getPassword(target.getJobCredRecord());
    setTargetData(target, "REF_USERNAME", userName);
    setTargetData(target, "REP_USERNAME", userName);
    setTargetSecureData(target, "REF_PASSWORD", password);
    setTargetSecureData(target, "REP_PASSWORD", password);
  }
  
  /**
   * Returns the private IP at the first position where the host appears in the public list and
   * that IP exists; otherwise null. Example: public [n3, n4] and IPs [ip3, ip4] give ip4 for n4.
   */
  private String getPrivateInetAddress(String name)
  {
    if(this.selectedHostsPublicNodeList.contains(name))
    {
      for(int i = 0;i<this.selectedHostsPublicNodeList.size();i++)
      {
        if(this.selectedHostsPublicNodeList.get(i).equals(name))
        {
          if(this.selectedHostsPrivateIPList.size()>i)
          {
            return (String) this.selectedHostsPrivateIPList.get(i);
          }
        }
      }
    }
    return null;
  }
  
  /**
   * For the host's position i, appends the host name, then the private name and the virtual name
   * where present, each through getHostNameSansDomain and separated by commas. Example: n3 at
   * position 0 with private n3-priv and virtual n3-vip gives those three names in that order. A
   * host outside the selection gives the empty string.
   */
  private String getSelHostsNICList(String name)
  {
    StringBuffer sb = new StringBuffer();
    if(this.selectedHostsPublicNodeList.contains(name))
    {
      for(int i = 0;i<this.selectedHostsPublicNodeList.size();i++)
      {
        if(this.selectedHostsPublicNodeList.get(i).equals(name))
        {
          
          sb.append(this.racHelper.getHostNameSansDomain(name));
          if(this.selectedHostsPrivateNodeList != null && this.selectedHostsPrivateNodeList.size()>i)
          {
            sb.append(",").append(this.racHelper.getHostNameSansDomain((String)this.selectedHostsPrivateNodeList.get(i)));
          }
          if(this.selectedHostsVirtualNodeList.size()>i)
          {
            sb.append(",").append(this.racHelper.getHostNameSansDomain((String)this.selectedHostsVirtualNodeList.get(i)));
          }
        }
      }
    }
    return sb.toString();
  }

  /**
   * Uses the RAC credentials by default.
   */
  public void buildRefTargetList(TargetList tgtList) throws ProcedureException
  {
    buildRefTargetList(tgtList,racCreds);
  }
  
  /**
   * Reference-host target carrying the given credentials, the reference work dir and the common
   * user data.
   */
  public void buildRefTargetList(TargetList tgtList, JobCredRecord jcr) throws ProcedureException
  {
    Target refTgt = null;
    refTgt = this.createDeplTarget(this.referenceHost,jcr);
    setTargetData(refTgt,"WORK_DIR_LOC", referenceHostWorkDir);
    setCommonHostData(refTgt);
    tgtList.add(refTgt);
  }
  
  /**
   * Same as the two-argument form, plus PUB_NODELIST_CRS_NODES set to the given node string.
   */
  public void buildRefTargetList(TargetList tgtList, JobCredRecord jcr, String nodeList) throws ProcedureException
  {
    Target refTgt = null;
    refTgt = this.createDeplTarget(this.referenceHost,jcr);
    setTargetData(refTgt,"WORK_DIR_LOC", referenceHostWorkDir);
    setTargetData(refTgt, "PUB_NODELIST_CRS_NODES", nodeList);
    setCommonHostData(refTgt);
    tgtList.add(refTgt);
  }

  public void buildSelectedRACTargetsList(TargetList deplSelRACTgts) throws ProcedureException
  {
    
    // Uses the existing RAC member nodes, not the selection, with RAC credentials and no extra
    // variables. An empty list throws here instead of logging.
    String racHostName = null;
    Target racTarget = null;
    
    if(this.existingRACHosts == null || this.existingRACHosts.isEmpty())
    {
      throw new ProcedureException("List of existing RAC hosts is null or empty");
    }
    else
    {
      Iterator ite = this.existingRACHosts.iterator();
      while(ite.hasNext())
      {
        racHostName = (String) ite.next();
        racTarget = this.createDeplTarget(racHostName, racCreds);
        deplSelRACTgts.add(racTarget);
      }
    }
  }
  
  public void buildASMHomeTargetsList(TargetList deplASMHomeTgts) throws ProcedureException
  {
    // Skips everything when asmOH is null or equal to racOH ignoring case, so ASM served from the
    // RAC home gets no separate home targets.
    String asmHostName = null;
    Target asmTarget = null;
    
    List asmHomeReqdList = null;

    if (this.asmOH != null && ! this.asmOH.equalsIgnoreCase(this.racOH))
    {
      asmHomeReqdList = getAsmHomeRequiredHostsList();
      if(asmHomeReqdList == null || asmHomeReqdList.isEmpty())
      {
        log("No Hosts are there for ASM install");
      }
      else
      {
        Iterator ite = asmHomeReqdList.iterator();
        while(ite.hasNext())
        {
          asmHostName = (String) ite.next();
          asmTarget = this.createDeplTarget(asmHostName,this.asmCreds);
          setHostDataForHomesTgtList(asmTarget);
          deplASMHomeTgts.add(asmTarget);
        }
      }
    }
    else
    {
      log("ASM and RAC are from the same Oracle Home, Skipping ASM Home Targets");
    }
  }

  public void buildRACHomeTargetsList(TargetList deplRACHomeTgts) throws ProcedureException
  {
    // Numbers new instances from the helper's next count for the database. Example: racTgtName
    // orcl, a next count of 3 and two hosts needing the home give orcl3 and orcl4. The count is
    // fetched before the empty check, so it is queried even when no host needs the home.
    String racHostName = null;
    Target racTarget = null;
    int instanceCntr = 1;
    
    List racHomeReqdList = null;
    instanceCntr = ProvCommonRegClustersHelper.getInstance().getNextInstanceCount(clusterData, racTgtName);
    racHomeReqdList = getRacHomeRequiredHostsList();
    if(racHomeReqdList == null || racHomeReqdList.isEmpty())
    {
      log("All the selected hosts have RAC home on them.");
    }
    else
    {
      Iterator ite = racHomeReqdList.iterator();
      while(ite.hasNext())
      {
        racHostName = (String) ite.next();
        racTarget = this.createDeplTarget(racHostName,this.racCreds);
        setHostDataForHomesTgtList(racTarget);
        deplRACHomeTgts.add(racTarget);
        setTargetData(racTarget, "DB_INSTANCE_NAME", this.racTgtName+instanceCntr++);
      }  
    }
  }
  
  public void buildRACAgentTargetsList(TargetList deplRACAgentTgts) throws ProcedureException
  {
    // Walks the same hosts in the same order as buildRACHomeTargetsList, so when the helper
    // returns the same count each host's agent target carries the same instance name as its home
    // target.
    String racHostName = null;
    Target racAgentTarget = null;
    int instanceCntr = 1;
    List racHomeReqdList = null;
    instanceCntr = ProvCommonRegClustersHelper.getInstance().getNextInstanceCount(clusterData, racTgtName);
    racHomeReqdList = getRacHomeRequiredHostsList();
    if(racHomeReqdList == null || racHomeReqdList.isEmpty())
    {
      log("All the selected hosts have RAC home on them.");
    }
    else
    {
      
      Iterator ite = racHomeReqdList.iterator();
      while(ite.hasNext())
      {
        racHostName = (String) ite.next();
        racAgentTarget = this.createDeplTarget(racHostName, this.agentCreds);
        deplRACAgentTgts.add(racAgentTarget);
        setTargetData(racAgentTarget, "DB_INSTANCE_NAME", this.racTgtName+instanceCntr++);
      }
    }
  }
  public void buildFirstCRSHomeTargetList(TargetList deplOneCRSTarget) throws ProcedureException
  {
    // Only the first host of the CRS home required list gets a target; PUB_NODELIST_CRS_NODES on
    // it lists every selected host, not just the ones lacking the home.
    String crsHostName = null;
    Target crsTarget = null;
    
    List crsHomeReqdList = null;

    crsHomeReqdList = getCrsHomeRequiredHostsList();
    if(crsHomeReqdList != null && !crsHomeReqdList.isEmpty())
    {
      Iterator ite = crsHomeReqdList.iterator();
      if(ite.hasNext())
      {
        crsHostName = (String) ite.next();
        crsTarget = this.createDeplTarget(crsHostName,this.crsCreds);
        String commaSepPubHostNamesStr = rtHelper.getCommaSeperatedListStr(this.selectedHostsPublicNodeList);
        setTargetData(crsTarget, "PUB_NODELIST_CRS_NODES", commaSepPubHostNamesStr);
        setTargetData(crsTarget, "WORK_DIR_LOC", (String) selHostWorkDirBindings.get(crsHostName));
        deplOneCRSTarget.add(crsTarget);
      }
    }
  }

  /**
   * Build the Crs add node target list on the reference host
   * @param refTgtList
   * @throws ProcedureException - if any input is incorrect
   */
  public void buildCRSAddNodeTgtList(TargetList refTgtList) throws ProcedureException
  {
    // Before 11.2, each new cluster node gets its own reference-host target with that node's
    // public, private and virtual names. From 11.2 a single target carries comma-joined public and
    // virtual names and an empty private name. Example with new nodes n3 and n4 on 11.2: the
    // public value becomes n3,n4. Nothing is added when every selected host is already a member.
    String crsHostName = null;
    String commaSeparatedPublicNodeList = "";
    String commaSeparatedVirtualNodeList = "";
    Target refTgt = null;
    List crsTgtReqdList = getCrsTgtRequiredHostsList();
    if(crsTgtReqdList != null && !crsTgtReqdList.isEmpty())
    {
      Iterator ite = crsTgtReqdList.iterator();
      while(ite.hasNext()){
        crsHostName = (String) ite.next();
        String pubHostName = this.racHelper.getHostNameSansDomain(crsHostName);
        String virHostName = getVirtualName(crsHostName);
        if(!this.is112Home)
        {
          refTgt = this.createDeplTarget(this.referenceHost, this.crsCreds);
          refTgtList.add(refTgt);
          setTargetData(refTgt,"CLUSTER_NODE_PUBLIC_NAME",pubHostName);
          setTargetData(refTgt,"CLUSTER_NODE_PRIVATE_NAME",getPrivateName(crsHostName));
          setTargetData(refTgt,"CLUSTER_NODE_VIP_NAME",virHostName);
          setTargetData(refTgt, "WORK_DIR_LOC", referenceHostWorkDir);
        }
        else
        {
          commaSeparatedPublicNodeList+=pubHostName+",";
          commaSeparatedVirtualNodeList+=virHostName+",";
        }
      }
      if(this.is112Home)
      {
        // The loop leaves a trailing comma after each name, so the last character is cut: n3,n4,
        // becomes n3,n4.
        if(!ProvisioningUtil.isNullOrEmpty(commaSeparatedPublicNodeList))
          commaSeparatedPublicNodeList = commaSeparatedPublicNodeList.substring(0,commaSeparatedPublicNodeList.length()-1);
        if(!ProvisioningUtil.isNullOrEmpty(commaSeparatedVirtualNodeList))
          commaSeparatedVirtualNodeList = commaSeparatedVirtualNodeList.substring(0,commaSeparatedVirtualNodeList.length()-1);
        refTgt = this.createDeplTarget(this.referenceHost, this.crsCreds);
        refTgtList.add(refTgt);
        setTargetData(refTgt,"CLUSTER_NODE_PUBLIC_NAME",commaSeparatedPublicNodeList);
        setTargetData(refTgt,"CLUSTER_NODE_PRIVATE_NAME","");
        setTargetData(refTgt,"CLUSTER_NODE_VIP_NAME",commaSeparatedVirtualNodeList);
        setTargetData(refTgt, "WORK_DIR_LOC", referenceHostWorkDir);
      }
    }
  }
  
  /**
   * Returns the virtual name at the last position where the host appears in the public list, or
   * null when the host is absent or the virtual list is too short.
   */
  private String getVirtualName(String crsHostName) {
    int hostPosition = -1;
    LOGGER.debug("Searching for hostname: "+ crsHostName + " in list: " + selectedHostsPublicNodeList);
    if(crsHostName!=null && selectedHostsPublicNodeList!=null)
    {
      for (int i = 0; i < selectedHostsPublicNodeList.size(); i++)
      {
        if (crsHostName.equals(selectedHostsPublicNodeList.get(i)))
        {
          hostPosition = i;
          LOGGER.debug("Found hostname: " + crsHostName + " in list: " + selectedHostsPublicNodeList + " at position: " + hostPosition);
        }
      }
    }
    if (hostPosition != -1 && selectedHostsVirtualNodeList != null && selectedHostsVirtualNodeList.size()>hostPosition)
    {
      LOGGER.debug("Virtual hostname:" + selectedHostsVirtualNodeList.get(hostPosition)+" for host: "+crsHostName);
      return (String) selectedHostsVirtualNodeList.get(hostPosition);
    }
    return null;
  }
  
  /**
   * Same position rule as getVirtualName, applied to the private node list.
   */
  private String getPrivateName(String crsHostName) {
    int hostPosition = -1;
    LOGGER.debug("Searching for hostname: "+ crsHostName + " in list: " + selectedHostsPublicNodeList);
    if(crsHostName!=null && selectedHostsPublicNodeList!=null)
    {
      for (int i = 0; i < selectedHostsPublicNodeList.size(); i++)
      {
        if (crsHostName.equals(selectedHostsPublicNodeList.get(i)))
        {
          hostPosition = i;
          LOGGER.debug("Found hostname: " + crsHostName + " in list: " + selectedHostsPublicNodeList + " at position: " + hostPosition);
        }
      }
    }
    if (hostPosition != -1 && selectedHostsPrivateNodeList != null && selectedHostsPrivateNodeList.size()>hostPosition)
    {
      LOGGER.debug("Virtual hostname:" + selectedHostsPrivateNodeList.get(hostPosition)+" for host: "+crsHostName);
      return (String) selectedHostsPrivateNodeList.get(hostPosition);
    }
    return null;
}

  public void buildExistingClusterTargetsList(TargetList deplExistingCRSTgts)throws ProcedureException
  {
    // One CRS-credential target per existing cluster member, with no extra variables.
    String crsHostName = null;
    Target crsTarget = null;
    if(existingCRSHosts == null || existingCRSHosts.isEmpty())
    {
      throw new RuntimeDataException("Existing CRS List is null");
      
    }
    else
    {
      Iterator ite = existingCRSHosts.iterator();
      while(ite.hasNext())
      {
        crsHostName = (String) ite.next();
        crsTarget = this.createDeplTarget(crsHostName,this.crsCreds);
        deplExistingCRSTgts.add(crsTarget);
      }
    }
  }

  public void buildArchiveTargetList(TargetList arcTgtList) throws ProcedureException
  {
    // Adds up to three targets on the reference host, one for each home to archive: CRS, RAC and,
    // with a separate ASM home, ASM. A home is archived only when some selected host lacks it and
    // the home is not marked shared. Each target carries that product's credentials, the common
    // user data and the archive data.
    Target tgt = null;
    List crsHomeReqdList = getCrsHomeRequiredHostsList();
    String oracleHomeLoc = null;
    String productType = null;
    
    if (!crsHomeReqdList.isEmpty() && ! this.crsHomeShared)
    {
      LOGGER.debug("CRS Home required on hosts : "+crsHomeReqdList);
      
      tgt = this.createDeplTarget(this.referenceHost, this.crsCreds); //create target
      setCommonHostData(tgt); // create target password
      
      oracleHomeLoc = this.crsOH;
      productType = "CRS"; //pdtType
      
      setArchiveHostData(tgt, productType, oracleHomeLoc, this.referenceHostWorkDir);
      
      arcTgtList.add(tgt);
    }
    else
    {
      log("CRS Home installation not required on any selected host");
    }
    
    List racHomeReqdList = getRacHomeRequiredHostsList();
    if (!racHomeReqdList.isEmpty() && ! this.dbHomeShared)
    {
      LOGGER.debug("RAC Home required on hosts : "+racHomeReqdList);
      
      tgt = this.createDeplTarget(this.referenceHost, this.racCreds); //create target
      setCommonHostData(tgt); // create target password
      
      oracleHomeLoc = this.racOH;
      productType = "RAC"; //pdtType
      
      setArchiveHostData(tgt, productType, oracleHomeLoc, this.referenceHostWorkDir);
      
      arcTgtList.add(tgt);
    }
    else
    {
      log("RAC Home installation not required on any selected host");
    }
    // ASM needs ASM in use, a non-null asmOH that differs from racOH ignoring case, and an
    // unshared ASM home before its required-host list is even computed.
    if (this.isASMApplicable && this.asmOH != null && !this.asmOH.equalsIgnoreCase(this.racOH) && !this.asmHomeShared )
    {
      List asmHomeReqList = getAsmHomeRequiredHostsList();
      if (!asmHomeReqList.isEmpty())
      {
        log("ASM Home required on hosts : "+asmHomeReqList);
        
        tgt = this.createDeplTarget(this.referenceHost, this.asmCreds); //create target
        setCommonHostData(tgt); // create target password
        
        oracleHomeLoc = this.asmOH;
        productType = "ASM"; //pdtType
        
        setArchiveHostData(tgt, productType, oracleHomeLoc, this.referenceHostWorkDir);
        
        arcTgtList.add(tgt);
      }
      else
      {
        log("ASM Home installation not required on any selected host");
      }
    }
    else
    {
      log("ASM is not applicable in current scenario");
    }
  }

  public void buildArchiveCrsTargetList(TargetList arcTgtList) throws ProcedureException
  {
    // The CRS part of buildArchiveTargetList on its own, with the same conditions.
    Target tgt = null;
    List crsHomeReqdList = getCrsHomeRequiredHostsList();
    String oracleHomeLoc = null;
    String productType = null;
    
    if (!crsHomeReqdList.isEmpty() && ! this.crsHomeShared)
    {
      LOGGER.debug("CRS Home required on hosts : "+crsHomeReqdList);
      
      tgt = this.createDeplTarget(this.referenceHost, this.crsCreds); //create target
      setCommonHostData(tgt); // create target password
      oracleHomeLoc = this.crsOH;
      productType = "CRS"; //pdtType
      
      setArchiveHostData(tgt, productType, oracleHomeLoc, this.referenceHostWorkDir);
      
      arcTgtList.add(tgt);
    }
    else
    {
      log("CRS Home installation not required on any selected host");
    }
    
  }
  

  public void buildArchiveAsmTargetList(TargetList arcTgtList) throws ProcedureException
  {
    // The ASM part of buildArchiveTargetList on its own, with the same conditions.
    Target tgt = null;
    String oracleHomeLoc = null;
    String productType = null;
    
    if (this.isASMApplicable && this.asmOH != null && !this.asmOH.equalsIgnoreCase(this.racOH) && !this.asmHomeShared )
    {
      List asmHomeReqList = getAsmHomeRequiredHostsList();
      if (!asmHomeReqList.isEmpty())
      {
        log("ASM Home required on hosts : "+asmHomeReqList);
        
        tgt = this.createDeplTarget(this.referenceHost, this.asmCreds); //create target
        setCommonHostData(tgt); // create target password
        
        oracleHomeLoc = this.asmOH;
        productType = "ASM"; //pdtType
        
        setArchiveHostData(tgt, productType, oracleHomeLoc, this.referenceHostWorkDir);
        
        arcTgtList.add(tgt);
      }
      else
      {
        log("ASM Home installation not required on any selected host");
      }
    }
    else
    {
      log("ASM is not applicable in current scenario");
    }
  }

  public void buildArchiveRacTargetList(TargetList arcTgtList) throws ProcedureException
  {
    // The RAC part of buildArchiveTargetList on its own, with the same conditions.
    Target tgt = null;
    String oracleHomeLoc = null;
    String productType = null;
    
    List racHomeReqdList = getRacHomeRequiredHostsList();
    if (!racHomeReqdList.isEmpty() && ! this.dbHomeShared)
    {
      LOGGER.debug("RAC Home required on hosts : "+racHomeReqdList);
      
      tgt = this.createDeplTarget(this.referenceHost, this.racCreds); //create target
      setCommonHostData(tgt); // create target password
      
      oracleHomeLoc = this.racOH;
      productType = "RAC"; //pdtType
      
      setArchiveHostData(tgt, productType, oracleHomeLoc, this.referenceHostWorkDir);
      
      arcTgtList.add(tgt);
    }
    else
    {
      log("RAC Home installation not required on any selected host");
    }
  }
  
  public void buildCopyTargetList(TargetList copyTgtList) throws ProcedureException
  {
    // For each unshared home, adds one target per selected host lacking that home, with the
    // product's credentials. An empty required list just adds nothing. setCopyHostData then
    // rewrites the work dir and REF_/REP_ user data that setHostDataForHomesTgtList already set,
    // with the same values.
    Target tgt = null;
    Iterator ite = null;
    String oracleHomeLoc = null;
    String productType = null;
    
    if (!this.crsHomeShared)
    {
      List crsHomeReqdList = getCrsHomeRequiredHostsList();
      ite = crsHomeReqdList.iterator();
      log("CRS Home required on hosts : "+crsHomeReqdList);
      while(ite.hasNext())
      {
        String hostName = (String) ite.next();
        tgt = this.createDeplTarget(hostName, this.crsCreds); //create target
        setHostDataForHomesTgtList(tgt);
        setCommonHostData(tgt); // create target password
        
        oracleHomeLoc = this.crsOH;
        productType = "CRS"; //pdtType
        
        setCopyHostData(tgt, oracleHomeLoc, productType, this.referenceHostWorkDir);
        
        copyTgtList.add(tgt);
      }
      
    }
    
    if (! this.dbHomeShared)
    {
      List racHomeReqdList = getRacHomeRequiredHostsList();
      ite = racHomeReqdList.iterator();
      log("RAC Home required on hosts : "+racHomeReqdList);
      while(ite.hasNext())
      {
        String hostName = (String) ite.next();
        tgt = this.createDeplTarget(hostName, this.racCreds); //create target
        setHostDataForHomesTgtList(tgt);
        setCommonHostData(tgt); // create target password
        
        oracleHomeLoc = this.racOH;
        productType = "RAC"; //pdtType
        
        setCopyHostData(tgt, oracleHomeLoc, productType, this.referenceHostWorkDir);
        
        copyTgtList.add(tgt);
      }
    }
    
    if (this.isASMApplicable && this.asmOH != null && !this.asmOH.equalsIgnoreCase(this.racOH) && !this.asmHomeShared )
    {
      List asmHomeReqList = getAsmHomeRequiredHostsList();
      ite = asmHomeReqList.iterator();
      log("ASM Home required on hosts : "+asmHomeReqList);
      while(ite.hasNext())
      {
        String hostName = (String) ite.next();
        tgt = this.createDeplTarget(hostName, this.asmCreds); //create target
        setHostDataForHomesTgtList(tgt);
        setCommonHostData(tgt); // create target password
        
        oracleHomeLoc = this.asmOH;
        productType = "ASM"; //pdtType
        
        setCopyHostData(tgt, oracleHomeLoc, productType, this.referenceHostWorkDir);
        
        copyTgtList.add(tgt);
      }
    }
    else
    {
      log("ASM is not applicable in current scenario");
    }
    
  }
  
  public void buildCopyCrsTargetList(TargetList copyTgtList) throws ProcedureException
  {
    // The CRS part of buildCopyTargetList on its own.
    Target tgt = null;
    Iterator ite = null;
    String oracleHomeLoc = null;
    String productType = null;
    
    if (!this.crsHomeShared)
    {
      List crsHomeReqdList = getCrsHomeRequiredHostsList();
      ite = crsHomeReqdList.iterator();
      log("CRS Home required on hosts : "+crsHomeReqdList);
      while(ite.hasNext())
      {
        String hostName = (String) ite.next();
        tgt = this.createDeplTarget(hostName, this.crsCreds); //create target
        setHostDataForHomesTgtList(tgt);
        setCommonHostData(tgt); // create target password
        
        oracleHomeLoc = this.crsOH;
        productType = "CRS"; //pdtType
        
        setCopyHostData(tgt, oracleHomeLoc, productType, this.referenceHostWorkDir);
        
        copyTgtList.add(tgt);
      }
      
    }
    
  }
  public void buildCopyAsmTargetList(TargetList copyTgtList) throws ProcedureException
  {
    // The ASM part of buildCopyTargetList on its own, under the same separate-home condition.
    Target tgt = null;
    Iterator ite = null;
    String oracleHomeLoc = null;
    String productType = null;
    
    if (this.isASMApplicable && this.asmOH != null && !this.asmOH.equalsIgnoreCase(this.racOH) && !this.asmHomeShared )
    {
      List asmHomeReqList = getAsmHomeRequiredHostsList();
      ite = asmHomeReqList.iterator();
      log("ASM Home required on hosts : "+asmHomeReqList);
      while(ite.hasNext())
      {
        String hostName = (String) ite.next();
        tgt = this.createDeplTarget(hostName, this.asmCreds); //create target
        setHostDataForHomesTgtList(tgt);
        setCommonHostData(tgt); // create target password
        
        oracleHomeLoc = this.asmOH;
        productType = "ASM"; //pdtType
        
        setCopyHostData(tgt, oracleHomeLoc, productType, this.referenceHostWorkDir);
        
        copyTgtList.add(tgt);
      }
    }
    else
    {
      log("ASM is not applicable in current scenario");
    }
  }
  
  public void buildCopyRacTargetList(TargetList copyTgtList) throws ProcedureException
  {
    // The RAC part of buildCopyTargetList on its own.
    Target tgt = null;
    Iterator ite = null;
    String oracleHomeLoc = null;
    String productType = null;
    
    if (! this.dbHomeShared)
    {
      List racHomeReqdList = getRacHomeRequiredHostsList();
      ite = racHomeReqdList.iterator();
      log("RAC Home required on hosts : "+racHomeReqdList);
      while(ite.hasNext())
      {
        String hostName = (String) ite.next();
        tgt = this.createDeplTarget(hostName, this.racCreds); //create target
        setHostDataForHomesTgtList(tgt);
        setCommonHostData(tgt); // create target password
        
        oracleHomeLoc = this.racOH;
        productType = "RAC"; //pdtType
        
        setCopyHostData(tgt, oracleHomeLoc, productType, this.referenceHostWorkDir);
        
        copyTgtList.add(tgt);
      }
    }
  }
  
  /**
   * CRS home targets learn where the reference host keeps its files through REF_WORK_DIR_LOC only.
   */
  private void setCrsHostData(Target tgt, String refHostWorkDir)
  {
    setTargetData(tgt, "REF_WORK_DIR_LOC", refHostWorkDir);
  }
  
  /**
   * Maps the product type to its directory and archive names. For RAC: PRODUCT_DIR /rac,
   * PRODUCT_ARCHIVE_PATH /rac/racClone.zip and PRODUCT_ARCHIVE racClone.zip. Any other type leaves
   * all three null, and setTargetData skips them. The host's own work dir and credentials follow.
   */
  private void setCopyHostData(Target tgt,String oracleHomeLoc, String pdtType,  String refHostWorkDir)
  {
    String productDir = null;
    String productArchivePath = null;
    String productArchive = null;
    if(pdtType.equals("CRS"))
    {
      productDir = "/crs";
      productArchivePath = productDir+"/crsClone"+".zip";
      productArchive="crsClone"+".zip";
    }
    else if(pdtType.equals("RAC"))
    {
      productDir = "/rac";
      productArchivePath = productDir+"/racClone"+".zip";
      productArchive="racClone"+".zip";
    }
    else if(pdtType.equals("ASM"))
    {
      productDir = "/asm";
      productArchivePath = productDir+"/asmClone"+".zip";
      productArchive="asmClone"+".zip";
    }
    setTargetData(tgt, "REF_WORK_DIR_LOC", refHostWorkDir);
    
    setTargetData(tgt, "ORACLE_HOME_LOC", oracleHomeLoc);
    setTargetData(tgt, "PRODUCT_DIR", productDir);
    setTargetData(tgt, "PRODUCT_ARCHIVE_PATH", productArchivePath);
    setTargetData(tgt, "PRODUCT_ARCHIVE", productArchive);
    
    String workDir = null;
    String userName = getUsername(tgt.getJobCredRecord());
    String password = getPassword(tgt.getJobCredRecord());
    workDir = (String) selHostWorkDirBindings.get(tgt.getName());
    setTargetData(tgt, "WORK_DIR_LOC", workDir);
    setTargetData(tgt, "REF_USERNAME", userName);
    setTargetSecureData(tgt, "REF_PASSWORD", password);
    setTargetData(tgt, "REP_USERNAME", userName);
    setTargetSecureData(tgt, "REP_PASSWORD", password);
  }
  
  /**
   * For CRS: PRODUCT_DIR /crs, PRODUCT_ARCHIVE_PATH /crs/crsClone.zip and FILE_EXCLUDE_PATTERN
   * from crsExcludeFilesList. WORK_DIR_LOC here is the given directory, which callers pass as the
   * reference host's. A null exclude pattern is skipped rather than written.
   */
  private void setArchiveHostData(Target tgt, String pdtType, String oh, String workDir)
  {
    String productDir = null;
    String productArchive = null;
    String excludePattern = null;
    if(pdtType.equals("CRS"))
    {
      productDir = "/crs";
      productArchive = productDir+"/crsClone"+".zip";
      excludePattern = this.crsExcludeFilesList;
    }
    else if(pdtType.equals("RAC"))
    {
      productDir = "/rac";
      productArchive = productDir+"/racClone"+".zip";
      excludePattern = this.dbExcludeFilesList;
    }
    else if(pdtType.equals("ASM"))
    {
      productDir = "/asm";
      productArchive = productDir+"/asmClone"+".zip";
      excludePattern = this.asmExcludeFilesList;
    }
    
    setTargetData(tgt, "WORK_DIR_LOC", workDir);
    
    setTargetData(tgt, "ORACLE_HOME_LOC", oh);
    setTargetData(tgt, "PRODUCT_TYPE", pdtType);
    setTargetData(tgt, "PRODUCT_DIR", productDir);
    setTargetData(tgt, "PRODUCT_ARCHIVE_PATH", productArchive);
    setTargetData(tgt, "FILE_EXCLUDE_PATTERN", excludePattern);
    
  }
  
  /**
   * Build the Target List for crs addition on the selected hosts that are not yet
   * part of the cluster
   * @param deplCRSTgt
   * @throws ProcedureException - if any input is incorrect
   */
  public void buildCRSAddTargetList(TargetList deplCRSTgt) throws ProcedureException
  {
    // Uses cluster membership rather than home presence: each selected host not yet a CRS member
    // gets NIC, private IP and home data, but no REF_WORK_DIR_LOC, unlike buildCRSHomeTargetsList.
    String crsHostName = null;
    Target crsTarget = null;
    
    List crsTgtReqdList = null;

    crsTgtReqdList = getCrsTgtRequiredHostsList();
    if(crsTgtReqdList == null || crsTgtReqdList.isEmpty())
    {
      log("No crs targets in the extend");
    }
    else
    {
      Iterator ite = crsTgtReqdList.iterator();
      while(ite.hasNext())
      {
        crsHostName = (String) ite.next();
        crsTarget = this.createDeplTarget(crsHostName,this.crsCreds);
        
        setCRSHostDataForCRSHomeTgtList(crsTarget);
        deplCRSTgt.add(crsTarget);
      }
    }
  }
  
  public void buildRACAddTargetsList(TargetList deplRACTgts) throws ProcedureException
  {
    // Numbers instances like buildRACHomeTargetsList, but over selected hosts that are not yet RAC
    // members rather than those lacking the home.
    String racHostName = null;
    Target racTarget = null;
    int instanceCntr = 1;
    
    List racReqdList = null;
    instanceCntr = ProvCommonRegClustersHelper.getInstance().getNextInstanceCount(clusterData, racTgtName);
    racReqdList = getRacTgtRequiredHostsList();
    if(racReqdList == null || racReqdList.isEmpty())
    {
      log("All the selected hosts have RAC home on them.");
    }
    else
    {
      Iterator ite = racReqdList.iterator();
      while(ite.hasNext())
      {
        racHostName = (String) ite.next();
        racTarget = this.createDeplTarget(racHostName,this.racCreds);
        setHostDataForHomesTgtList(racTarget);
        deplRACTgts.add(racTarget);
        setTargetData(racTarget, "DB_INSTANCE_NAME", this.racTgtName+instanceCntr++);
      }  
    }
  }
  
  public void buildRACAddTargetsAgentList(TargetList deplRACAgentTgts) throws ProcedureException
  {
    // Same hosts and numbering as buildRACAddTargetsList, with agent credentials and no home data.
    String racHostName = null;
    Target racTarget = null;
    int instanceCntr = 1;
    
    List racReqdList = null;
    instanceCntr = ProvCommonRegClustersHelper.getInstance().getNextInstanceCount(clusterData, racTgtName);
    racReqdList = getRacTgtRequiredHostsList();
    if(racReqdList == null || racReqdList.isEmpty())
    {
      log("All the selected hosts have RAC home on them.");
    }
    else
    {
      Iterator ite = racReqdList.iterator();
      while(ite.hasNext())
      {
        racHostName = (String) ite.next();
        racTarget = this.createDeplTarget(racHostName, this.agentCreds);
        deplRACAgentTgts.add(racTarget);
        setTargetData(racTarget, "DB_INSTANCE_NAME", this.racTgtName+instanceCntr++);
      }  
    }
  }
  
  /**
   * Build the Target List for asm targets addition on the selected hosts
   * where no ASM instance is registered yet
   * @param deplASMTgts
   * @throws ProcedureException - if any input is incorrect
   */
  
  public void buildASMAddTargetsList(TargetList deplASMTgts) throws ProcedureException
  {
    // Targets go to selected hosts with no registered ASM instance, and only when ASM has its own
    // home apart from the RAC home.
    String asmHostName = null;
    Target asmTarget = null;
    
    List asmReqdList = null;
    
    if(this.asmOH != null && !this.asmOH.equalsIgnoreCase(this.racOH))
    {
      asmReqdList = getAsmTgtRequiredHostsList();
      if(asmReqdList == null || asmReqdList.isEmpty())
      {
        log("No Hosts are there for ASM install");
      }
      else
      {
        Iterator ite = asmReqdList.iterator();
        while(ite.hasNext())
        {
          asmHostName = (String) ite.next();
          asmTarget = this.createDeplTarget(asmHostName,this.asmCreds);
          setHostDataForHomesTgtList(asmTarget);
          deplASMTgts.add(asmTarget);
        }
      }
    }
    else
    {
      log("ASM and RAC are from the same Oracle Home, Skipping ASM Home Targets");
    }
  }
  
  
  
  /**
   * Reads row 0 of the credential record, the position createJCR gives the username; any missing
   * part logs a line and returns null.
   */
  public String getUsername(JobCredRecord jcr)
  {
    String userName = null;
    if (jcr != null)
    {
      CredRowRecord crr[] = jcr.getValues();
      if (crr != null &&
          crr.length >= 1)
      {
        CredRowRecord userNameCRR = crr[0];
        if (userNameCRR != null)
        {
          userName = userNameCRR.getCredentialValue();
        }
        else
        {
          log("The Cred Row Record corresponding to the username is NULL");
        }
      }
      else
      {
        log("The Cred Row Record array is NULL or has less that 1 record!");
      }
    }
    else
    {
      log("Invalid Argument : JCR is NULL");
    }
    return userName;
  }

  /**
   * Reads row 1, the position createJCR gives the password; a record with fewer than two rows
   * gives null.
   */
  public String getPassword(JobCredRecord jcr)
  {
    String passwd = null;
    if (jcr != null)
    {
      CredRowRecord crr[] = jcr.getValues();
      if (crr != null &&
          crr.length >= 2)
      {
        CredRowRecord passwdCRR = crr[1];
        if (passwdCRR != null)
        {
          passwd = passwdCRR.getCredentialValue();
        }
        else
        {
          log("The Cred Row Record corresponding to the password is NULL");
        }
      }
      else
      {
        log("The Cred Row Record array is NULL or has less that 2 records!");
      }
    }
    else
    {
      log("Invalid Argument : JCR is NULL");
    }
    return passwd;
  }
  
  /**
   * Converts the text through the Formatter helper with UTF8; a null argument throws
   * IllegalArgumentException rather than returning null.
   */
  private String obfuscate(String plainText)
  {
    String obfuscated = null;
    if (plainText == null)
    {
      throw new IllegalArgumentException("Argument plain text string is NULL, cannot obfuscate");
    }
    try 
    { 
      obfuscated = Formatter.normalStringToHexStringMD5(plainText,"UTF8"); 
    }
    catch (Exception e)
    {
      LOGGER.error("Exception obtained during obfuscation, defaulting to plain text.", e);
      obfuscated = plainText;
    }
    
    return obfuscated;
  }
  
  /**
   * Joins an optional Prereq_ prefix, the cluster name, the database name and the current local
   * time in yyyy-MM-dd_hh-mm-ssaaa form, where hh is the 12-hour clock and aaa the AM/PM marker.
   * Example: runDeployment false, cluster c1 and database db1 give Prereq_c1_db1_ followed by that
   * time. A null cluster name shows up as the text null.
   */
  public String getInstanceName()
  {
    String clusterName = null;
    String dbName = null;
    String sessionLoc = null;
    String instanceName = "";
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssaaa");
    String sessionLocEx = sdf.format(new Date());
    if(!runDeployment)
    {
      instanceName="Prereq_";
    }
    else
    {
      instanceName="";
    }
    instanceName += this.sourceCluster+"_"+this.sourceDatabase+"_"+sessionLocEx;
    // Forward and back slashes are removed from the whole name, so a name containing them loses
    // those characters.
    if(instanceName.indexOf("/") != -1)
    {
      instanceName = instanceName.replaceAll("/","");
    }
    if(instanceName.indexOf("\\") != -1)
    {
      instanceName = instanceName.replace("\\","");
    }
    return instanceName;
  }
  
  public String getSourceCluster() {
    return sourceCluster;
  }

  public void setSourceCluster(String sourceCluster) {
    this.sourceCluster = sourceCluster;
  }
  
  /**
   * Passwords are left out; the ASM exclude pattern and ASM user lines appear only when they are
   * non-empty.
   */
  public String printDeploymentSummary()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("\n\nTarget details and reference host options\n\t");
    sb.append("Real application clusters (RAC) database to be extended: "+this.sourceDatabase+"\n\t");
    sb.append("Cluster to which the RAC database belongs to: "+this.sourceCluster+"\n\t");
    sb.append("Reference host for the extend operation: "+this.referenceHost+"\n\t");
    sb.append("Working directory on the reference host: "+this.referenceHostWorkDir+"\n\t");
    
    sb.append("\n\nFiles to be excluded details\n\t");
    sb.append("Files to be excluded from the Clusterware Oracle home: "+this.crsExcludeFilesList+"\n\t");
    sb.append("Files to be excluded from the RAC Oracle home: "+this.dbExcludeFilesList+"\n\t");
    if (! ProvCommonUtil.isNullOrEmpty(this.asmExcludeFilesList))
    {
      sb.append("Files to be excluded from the ASM Oracle home (if ASM is applicable): "+this.asmExcludeFilesList+"\n\t");
    }
    
    sb.append("\n\nIs Oracle home shared?\n\t");
    sb.append("Is Clusterware Oracle home shared between all hosts?: "+this.crsHomeShared+"\n\t");
    sb.append("Is RAC Oracle home shared between all hosts?: "+this.dbHomeShared+"\n\t");
    sb.append("If applicable is ASM Oracle home shared between all hosts?: "+this.asmHomeShared+"\n\t");
    
    sb.append("\n\nDestination host details\n\t");
    sb.append("Public nodelist of the destination hosts for extend: "+this.selectedHostsPublicNodeList+"\n\t");
    sb.append("Private nodelist of the destination hosts for extend: "+this.selectedHostsPrivateNodeList+"\n\t");
    sb.append("Private IP address list of the destination hosts for extend: "+this.selectedHostsPrivateIPList+"\n\t");
    sb.append("Virtual nodelist of the destination hosts for extend: "+this.selectedHostsVirtualNodeList+"\n\t");
    sb.append("Virtual IP address list of the destination hosts for extend: "+this.selectedHostsVirtualIPList+"\n\t");
    sb.append("Work directory location list of the destination hosts for extend: "+this.selectedHostsWorkDirList+"\n\t");
    
    sb.append("\n\nCredential details\n\t");
    sb.append("Clusterware Oracle home user: "+this.crsUsername+"\n\t");
    sb.append("RAC Oracle home user: "+this.racUsername+"\n\t");
    if (! ProvCommonUtil.isNullOrEmpty(this.asmUsername))
    {
      sb.append("ASM Oracle home user: "+this.asmUsername+"\n\t");
    }
    sb.append("Agent Oracle home user: "+this.agentUsername+"\n\t");
    
    
    return sb.toString();
  }

  public void buildRefCrsTargetList(TargetList list) throws ProcedureException
  {
    // Reference-host target with CRS credentials, whose PUB_NODELIST_CRS_NODES lists every
    // selected host.
    String commaSepPubHostNamesStr = rtHelper.getCommaSeperatedListStr(this.selectedHostsPublicNodeList);
    buildRefTargetList(list,crsCreds,commaSepPubHostNamesStr);
  }

  public void buildRefAsmTargetList(TargetList list) throws ProcedureException
  {
    // Same as buildRefCrsTargetList with the ASM credentials; asmCreds must have been built, or
    // createDeplTarget throws.
    String commaSepPubHostNamesStr = rtHelper.getCommaSeperatedListStr(this.selectedHostsPublicNodeList);
    buildRefTargetList(list,asmCreds,commaSepPubHostNamesStr);
  }

  public boolean isASMApplicable()
  {
    return isASMApplicable;
  }

  public void setASMApplicable(boolean isASMApplicable)
  {
    this.isASMApplicable = isASMApplicable;
  }
  
  /**
   * Builds the counterpart of setDeploymentProperties as plain Properties, with booleans as true
   * or false and lists joined by commas. Optional values are left out when null or empty.
   * DB_TARGET, REF_NODENAME, REF_WORK_DIR_LOC, the CRS, RAC and agent credentials, DBPASSWORD and
   * DB_VERSION are put unguarded, and Properties throws NullPointerException on a null value, so
   * those fields must be set.
   */
  public Properties getDeploymentProperties()
  {
    Properties props = new Properties();
    
    props.setProperty("DB_TARGET", this.sourceDatabase);
    if (!ProvCommonUtil.isNullOrEmpty(this.sourceCluster))
    {
      props.setProperty("CLUSTER_NAME", this.sourceCluster);
    }
    props.setProperty("REF_NODENAME", this.referenceHost);
    props.setProperty("REF_WORK_DIR_LOC", this.referenceHostWorkDir);
    // The CRS and RAC exclude patterns are tested for null only, so an empty pattern is still
    // written; the ASM one is tested for empty as well.
    if (this.crsExcludeFilesList != null)
    {
      props.setProperty("FILE_EXCLUDE_PATTERN_CRS", this.crsExcludeFilesList);
    }
    if (this.dbExcludeFilesList != null)
    {
      props.setProperty("FILE_EXCLUDE_PATTERN_RAC", this.dbExcludeFilesList);
    }
    if (!ProvCommonUtil.isNullOrEmpty(this.asmExcludeFilesList))
    {
      props.setProperty("FILE_EXCLUDE_PATTERN_ASM", this.asmExcludeFilesList);
    }
    props.setProperty("IS_CRS_HOME_SHARED", String.valueOf(this.crsHomeShared));
    props.setProperty("IS_RAC_HOME_SHARED", String.valueOf(this.dbHomeShared));
    props.setProperty("IS_ASM_HOME_SHARED", String.valueOf(this.asmHomeShared));
    props.setProperty("SEL_HOSTS_PUBLIC_NODELIST", ProvCommonUtil.listToString(this.selectedHostsPublicNodeList, ","));
    props.setProperty("SEL_HOSTS_PRIVATE_NODELIST", ProvCommonUtil.listToString(this.selectedHostsPrivateNodeList, ","));
    props.setProperty("SEL_HOSTS_PRIVATE_IPLIST", ProvCommonUtil.listToString(this.selectedHostsPrivateIPList, ","));
    props.setProperty("SEL_HOSTS_VIRTUAL_NODELIST", ProvCommonUtil.listToString(this.selectedHostsVirtualNodeList, ","));
    props.setProperty("SEL_HOSTS_VIRTUAL_IPLIST", ProvCommonUtil.listToString(this.selectedHostsVirtualIPList, ","));
    props.setProperty("SEL_HOSTS_WORK_DIR_LIST", ProvCommonUtil.listToString(this.selectedHostsWorkDirList, ","));
    
    props.setProperty("CRS_USERNAME", this.crsUsername);
    props.setProperty("RAC_USERNAME", this.racUsername);
    if (!ProvCommonUtil.isNullOrEmpty(this.asmUsername))
    {
      props.setProperty("ASM_USERNAME", this.asmUsername);
    }
    props.setProperty("AGENT_USERNAME", this.agentUsername);
    props.setProperty("CRS_PASSWORD", this.crsPassword);
    props.setProperty("RAC_PASSWORD", this.racPassword);
    if (!ProvCommonUtil.isNullOrEmpty(this.asmPassword))
    {
      props.setProperty("ASM_PASSWORD", this.asmPassword);
    }
    props.setProperty("AGENT_PASSWORD", this.agentPassword);
    props.setProperty("DBPASSWORD", this.dbSysPassword);
    if (!ProvCommonUtil.isNullOrEmpty(this.asmSysPassword))
    {
      props.setProperty("ASMPASSWORD", this.asmSysPassword);
    }
    props.setProperty("RUN_DEPLOYMENT", String.valueOf(this.runDeployment));
    props.setProperty("IS_PRE_REQ_ENABLED", String.valueOf(this.runPrereqs));
    props.setProperty("IS_HOME_POST_112", String.valueOf(this.is112Home));
    props.setProperty("DB_VERSION", this.sDBVersion);
    props.setProperty("IS_GNS_CONFIGURED", String.valueOf(this.isGnsConfigured));
    props.setProperty("IS_SERVICE_CENTRIC", String.valueOf(this.isServiceCentric));
    LOGGER.info("++++ gns configured :"+isGnsConfigured+" service centric : "+isServiceCentric);
    return props;
  }

  public String getAsmOracleBase()
  {
    return asmOracleBase;
  }

  public void setAsmOracleBase(String asmOracleBase)
  {
    this.asmOracleBase = asmOracleBase;
  }

  public String getRacOracleBase()
  {
    return racOracleBase;
  }

  public void setRacOracleBase(String racOracleBase)
  {
    this.racOracleBase = racOracleBase;
  }
  
  /**
   * Only held for callers; no logic in this class reads the schedule bean.
   */
  public void setScheduleBean(ProvCommonScheduleSegBean schBean){
    this.m_schBean=schBean;
  }
  
  public ProvCommonScheduleSegBean getScheduleBean()
  {
    return this.m_schBean;
  }
  
  /**
   * These ConfigData accessors only delegate to ProvCommonProcedureUtil, so null handling and
   * value encoding are decided there.
   */
  public void setConfigDataStr(ConfigData cd, String key, String value)
  {
    ProvCommonProcedureUtil.setConfigDataStr(cd, key, value);
  }
  
  public void setConfigDataList(ConfigData cd, String key, List value)
  {
    ProvCommonProcedureUtil.setConfigDataList(cd, key, value);
  }
  
  public void setConfigDataBoolean(ConfigData cd, String key, boolean value)
  {
    ProvCommonProcedureUtil.setConfigDataBoolean(cd, key, value);
  }
  
  public void setConfigDataSecureStr(ConfigData cd, String key, String secure)
  {
   ProvCommonProcedureUtil.setConfigDataSecureStr(cd, key, secure); 
  }
  
  public String getConfigDataSecureStr(ConfigData cd, String key)
  {
    return ProvCommonProcedureUtil.getConfigDataSecureStr(cd, key);
  }
  
  /**
   * A LockedVariableException is caught and logged at debug, so callers see a normal return either
   * way.
   */
  public void setStringValueToDPVariable(ConfigData configData, String variableName,String value)
  {
      try{
          ProvCommonProcedureUtil.setStringValueToDPVariable(configData, variableName, value, false);
      }catch(LockedVariableException lve){
          LOGGER.debug("LockedVariableException when setStringValueToDPVariable ");
      }
  }

    public void setCrsHomeCredRefGUID(String crsHomeCredRefGUID)
    {
        this.crsHomeCredRefGUID = crsHomeCredRefGUID;
    }

    public String getCrsHomeCredRefGUID()
    {
        return this.crsHomeCredRefGUID;
    }

    public void setRacHomeCredRefGUID(String racHomeCredRefGUID)
    {
        this.racHomeCredRefGUID = racHomeCredRefGUID;
    }

    public String getRacHomeCredRefGUID()
    {
        return this.racHomeCredRefGUID;
    }
    
    public void setAsmHomeCredRefGUID(String asmHomeCredRefGUID)
    {
        this.asmHomeCredRefGUID = asmHomeCredRefGUID;
    }

    public String getAsmHomeCredRefGUID()
    {
        return this.asmHomeCredRefGUID;
    }
    
    public void setAgentHomeCredRefGUID(String   agentHomeCredRefGUID)
    {
        this.agentHomeCredRefGUID = agentHomeCredRefGUID;
    }

    public String   getAgentHomeCredRefGUID()
    {
        return this.agentHomeCredRefGUID;
    }
    
    public void setRootCredRefGUID(String rootCredRefGUID)
    {
        this.rootCredRefGUID = rootCredRefGUID;
    }

    public String getRootCredRefGUID()
    {
        return this.rootCredRefGUID;
    }
    
    public void setDatabaseCredRefGUID(String databaseCredRefGUID)
    {
        this.databaseCredRefGUID = databaseCredRefGUID;
    }

    public String getDatabaseCredRefGUID()
    {
        return this.databaseCredRefGUID;
    }
    
    public void setAsmCredRefGUID(String asmCredRefGUID)
    {
        this.asmCredRefGUID = asmCredRefGUID;
    }

    public String getAsmCredRefGUID()
    {
        return this.asmCredRefGUID;
    }
    
    public void setLsCredRefGUID(String lsCredRefGUID)
    {
        this.lsCredRefGUID = lsCredRefGUID;
    }

    public String getLsCredRefGUID()
    {
        return this.lsCredRefGUID;
    }

	public String getRootCredName() {
		return rootCredName;
	}

	public void setRootCredName(String rootCredName) {
		this.rootCredName = rootCredName;
	}

	public String getAgentCredName() {
		return agentCredName;
	}

	public void setAgentCredName(String agentCredName) {
		this.agentCredName = agentCredName;
	}
    
}
