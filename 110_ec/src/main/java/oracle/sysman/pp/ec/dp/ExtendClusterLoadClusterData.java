/*
 * Reads the printed output of a cluster introspection job step from the repository and republishes
 * it as procedure runtime data for later steps. execute first binds the command manager so log()
 * writes into the job output. parseJobOutput then finds the introspection step of the running
 * execution, reads its output, and stores each key=value line between the start and end markers in
 * clusterProperties. loadClusterProperties(ctx) then reads only that map and the existing runtime
 * data. It writes partition locations, filesystem check flags, a packed device list, network
 * settings, and the OCFS2 host target lists. clusterProperties, cmdMgr and cmdMgrConn are the
 * state shared across these calls.
 */
package oracle.sysman.pp.ec.dp;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.Step;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.Target;
import oracle.sysman.emSDK.core.paf.TargetList;
import oracle.sysman.emSDK.core.paf.TargetListDef;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;

import org.apache.log4j.Category;

/**
 * Implements Function, so the procedure framework drives it through execute. clusterProperties is
 * filled in one call and never cleared, so a reused instance keeps keys from earlier runs unless
 * the new output overwrites them.
 */
public class ExtendClusterLoadClusterData implements ExtendClusterDeplProcConstants, Function 
{

  /**
   * Bound with the job execution id of the introspection step. The first column of each returned
   * row is read as a CLOB holding the step's text output.
   */
  private static final String JOB_OP_QUERY_SQL    = "SELECT OUTPUT from mgmt$job_step_history where EXECUTION_ID = ?";
  /**
   * A trimmed output line that contains this text turns property capture on. The next constant
   * turns it off; matching is by substring, not by whole-line equality.
   */
  private static final String CLUSTER_INTROSPECTION_PRINT_START = "****** Cluster Introspection, Starting to print the cluster properties ****";
  private static final String CLUSTER_INTROSPECTION_PRINT_END = "**** Cluster Introspection, Cluster properties print end ****";

  private static final String DIR_CLUSTER_INTROSPECTION_NAME  = "DIR_CLUSTER_INTROSPECTION_NAME";    
  /**
   * Keys of the parsed job output for partition names, mount locations, filesystem types,
   * locations, counts and OCFS2 flags. The methods below look these keys up by the same literal
   * strings.
   */
  private static final String MAP_KEY_OCRM_PART_NAME = "OCRM_PART_NAME";
  private static final String MAP_KEY_VDSK_PART_NAME = "VDSK_PART_NAME";
  private static final String MAP_KEY_OCR_PART_NAME = "OCR_PART_NAME";
  private static final String MAP_KEY_VDSK1_PART_NAME = "VDSK1_PART_NAME";
  private static final String MAP_KEY_VDSK2_PART_NAME = "VDSK2_PART_NAME";
  private static final String MAP_KEY_OCRM_MOUNT_LOC = "OCRM_MOUNT_LOC";
  private static final String MAP_KEY_VDSK_MOUNT_LOC = "VDSK_MOUNT_LOC";
  private static final String MAP_KEY_OCR_MOUNT_LOC = "OCR_MOUNT_LOC";
  private static final String MAP_KEY_VDSK1_MOUNT_LOC = "VDSK1_MOUNT_LOC";
  private static final String MAP_KEY_VDSK2_MOUNT_LOC = "VDSK2_MOUNT_LOC";
  private static final String MAP_KEY_VDSK_MOUNT_TYPE = "VDSK_FS";
  private static final String MAP_KEY_OCRM_MOUNT_TYPE = "OCRM_FS";
  private static final String MAP_KEY_VDSK2_MOUNT_TYPE = "VDSK2_FS";
  private static final String MAP_KEY_VDSK1_MOUNT_TYPE = "VDSK1_FS";
  private static final String MAP_KEY_OCR_MOUNT_TYPE = "OCR_FS";
  private static final String MAP_KEY_IS_WINDOWS = "IS_WINDOWS";
  private static final String MAP_KEY_IS_LINUX = "IS_LINUX";
  private static final String MAP_KEY_VDSK1_LOC = "VDSK1_LOC";
  private static final String MAP_KEY_OCR_LOC = "OCR_LOC";
  private static final String MAP_KEY_VDSK_LOC = "VDSK_LOC";
  private static final String MAP_KEY_VDSK2_LOC = "VDSK2_LOC";
  private static final String MAP_KEY_OCRM_LOC = "OCRM_LOC";
  private static final String MAP_KEY_OCR_LOCATION_COUNT = "OCR_LOCATION_COUNT";
  private static final String MAP_KEY_VDSK_LOCATION_COUNT = "VDSK_LOCATION_COUNT";
  private static final String MAP_KEY_OCFS2_NODELIST = "OCFS2_NODELIST";
  private static final String MAP_KEY_IS_CRS_HOME_ON_OCFS2 = "IS_CRS_HOME_ON_OCFS2";
  private static final String MAP_KEY_IS_RAC_HOME_ON_OCFS2 = "IS_RAC_HOME_ON_OCFS2";
  private static final String MAP_KEY_IS_ASM_HOME_ON_OCFS2 = "IS_ASM_HOME_ON_OCFS2";
  /**
   * Runtime data variable names that loadClusterProperties(ctx) writes for later steps of the
   * procedure.
   */
  private static final String DP_VAR_NAME_OCR_PARTITION_VALUE = "OCR_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_PARTITION_VALUE = "VDSK_PARTITION_VALUE";
  private static final String DP_VAR_NAME_OCR_MIRROR_PARTITION_VALUE = "OCR_MIRROR_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_MIRROR_1_PARTITION_VALUE = "VDSK_MIRROR_1_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_MIRROR_2_PARTITION_VALUE = "VDSK_MIRROR_2_PARTITION_VALUE";
  private static final String DP_VAR_NAME_IS_OCFS_CHECKS_REQUIRED = "IS_OCFS_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_IS_OCFS_2_CHECKS_REQUIRED = "IS_OCFS_2_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_IS_ASM_CHECKS_REQUIRED = "IS_ASM_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_DEVICES = "DEVICES";
  private static final String DP_VAR_NAME_IS_NOT_WINDOWS = "IS_NOT_WINDOWS";
  private static final String DP_VAR_NAME_IS_OCFS2_APPLICABLE = "IS_OCFS2_APPLICABLE";
  /**
   * Per-role amounts added up in getDevices for each partition entry. For example, a partition
   * holding the OCR and one voting disk gets 100 + 20 = 120.
   */
  private static final int SPACE_REQUIRED_FOR_OCR = 100;
  private static final int SPACE_REQUIRED_FOR_VD = 20;
  private static final int SPACE_REQUIRED_FOR_ORADATA = 1200;
  /**
   * Inside one getDevices entry, fields are joined by "%", and entries are joined by ",".
   */
  private static final String PERCENTAGE_SEPARATOR = "%";
  private static final String COMMA_SEPARATOR = ",";
  /**
   * Fallback sink for log() when no command manager is bound, and the target of the plain debug
   * traces.
   */
  private static final Category LOGGER = Category.getInstance(ExtendClusterLoadClusterData.class);
  /**
   * Bound by setCommandManager at the start of execute. While non-null, log() sends messages to
   * the job output instead of LOGGER.
   */
  private CommandManager cmdMgr = null;
  
  /**
   * Connection taken from the command manager and passed with every log call that writes job
   * output.
   */
  private Connection cmdMgrConn = null;
  
  /**
   * Must run before any log() call that should reach the job output. A null manager throws
   * ProcedureException; this.cmdMgr then stays null, so log() keeps falling back to LOGGER.
   */
  private void setCommandManager(CommandManager cmdMgr)
    throws ProcedureException
  {
    this.cmdMgr = cmdMgr;
    if (this.cmdMgr == null) {
      throw new ProcedureException("Could not initialize, Command Manager is NULL");
    }
    try {
      // A SQLException here is wrapped with its cause, so the caller sees one exception type from
      // setup.
      this.cmdMgrConn = cmdMgr.getConnection();
    }
    catch (SQLException e) {
      LOGGER.debug("SQL exception when trying to access the command manager connection", e);
      throw new ProcedureException("SQL exception when trying to access the command manager connection", e);
    }
  }
  
  /**
   * Routes a message to the job output when a command manager is bound, otherwise to the debug
   * log. A newline is appended only on the job-output path.
   */
  private void log(String message)
  {
    if (this.cmdMgr != null)
      ProvCommonInstanceUtil.logDetails(this.cmdMgr, this.cmdMgrConn, message + "\n");
    else
      LOGGER.debug(message);
  }
  
  /**
   * Error variant of log(String). It passes the exception along with the message on either path.
   */
  private void log(String message, Exception e)
  {
    if (this.cmdMgr != null)
      ProvCommonInstanceUtil.logError(this.cmdMgr, this.cmdMgrConn, message + "\n", e);
    else
      LOGGER.debug(message, e);
  }
  
  /**
   * Map from trimmed property key to trimmed value, filled only by loadClusterProperties(String)
   * during parsing. Later lines with the same key overwrite earlier ones. All publishing methods
   * read it, and a missing key reads as null.
   */
  private Map clusterProperties = new HashMap();
  
  /**
   * The order is fixed: bind the command manager, get the repository connection, parse the job
   * output into clusterProperties, then publish. It returns null. Any failure in parsing or
   * publishing surfaces as a ProcedureException that carries only the original exception's text.
   */
  public Object execute(ExecutionContext ctx, Object[] args)
    throws ProcedureException
  {
    LOGGER.debug("ExtendClusterLoadClusterData.execute : Method Entry");
    
    // The procedure GUID is used only for the debug trace.
    String procGUID = ctx.getCurrentProcedure().getGUID();
    LOGGER.debug("The Procedure GUID : " + procGUID);
    
    String instanceGUID = null;
    
    // Done before parsing so that every later log() call lands in this job's output.
    setCommandManager(ctx.getCommandManager());
    
    instanceGUID = ctx.getInstanceGUID();
    
    LOGGER.debug("The Instance GUID : " + instanceGUID);
    
    Connection conn = null;
    try {
      // This repository connection runs the job step history query in parseJobOutput.
      conn = ctx.getRepositoryConnection();
    }
    catch (PAFException e) {
      e.printStackTrace();
      throw new ProcedureException("Could not obtain the repository connection", e);
    }
    
    try
    {
      // Parsing must come first because every value that loadClusterProperties(ctx) publishes
      // comes from the map filled here. With a null or empty instance GUID nothing is parsed, so
      // on a fresh instance each string variable is published as an empty string.
      parseJobOutput(ctx, conn, instanceGUID);
      
      loadClusterProperties(ctx);
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new ProcedureException(e.toString());
    }
    
    LOGGER.debug("ExtendClusterLoadClusterData.execute : Method Exit");
    return null;
  }
  
  /**
   * Stores a string variable so that later steps never see null when the key and value are null. A
   * missing value is written as an empty string under the key.
   */
  private void setRuntimeDataStr(RuntimeData rd, String key, String value)
  {
    if ((rd != null) && (key != null) && (value != null))
    {
      // Each stored value is also echoed to the job output through log().
      log("Setting into runtime data for variable: " + key + " the value: " + value);
      rd.set(key, value);
    }
    else
    {
      LOGGER.debug(new StringBuilder().append("Runtime data: ").append(rd).append(" or key: ").append(key).append(" or value: ").append(value).append(" is NULL, setting empty string").toString());
      rd.set(key, "");
    }
  }
  
  /**
   * Copies values from clusterProperties into runtime data, computes derived flags and the device
   * list, then builds the OCFS2 data. The string flags hold "true"/"false" text, while
   * IS_NOT_WINDOWS, IS_WINDOWS, IS_LINUX and IS_OCFS2_APPLICABLE hold Boolean objects.
   */
  private void loadClusterProperties(ExecutionContext ctx)
  {
    ctx.getCurrentProcedure();
    RuntimeData rtData = ctx.getRuntimeData();
    
    // The partition location variables are taken straight from the *_LOC properties. An absent
    // property becomes an empty string.
    setRuntimeDataStr(rtData, "OCR_PARTITION_VALUE", (String)this.clusterProperties.get("OCR_LOC"));
    setRuntimeDataStr(rtData, "VDSK_PARTITION_VALUE", (String)this.clusterProperties.get("VDSK_LOC"));
    setRuntimeDataStr(rtData, "OCR_MIRROR_PARTITION_VALUE", (String)this.clusterProperties.get("OCRM_LOC"));
    
    setRuntimeDataStr(rtData, "VDSK_MIRROR_1_PARTITION_VALUE", (String)this.clusterProperties.get("VDSK1_LOC"));
    
    setRuntimeDataStr(rtData, "VDSK_MIRROR_2_PARTITION_VALUE", (String)this.clusterProperties.get("VDSK2_LOC"));
    
    // new Boolean(String) is true only for "true" in any letter case. An absent key, or a value
    // such as "yes", gives false.
    boolean isWindows = new Boolean((String)this.clusterProperties.get("IS_WINDOWS")).booleanValue();
    
    rtData.set("IS_NOT_WINDOWS", new Boolean(!isWindows));
    log("Setting IS_NOT_WINDOWS to " + new Boolean(!isWindows));
    
    // checkFor returns the text "true" or "false", so these three check flags are stored as
    // strings.
    setRuntimeDataStr(rtData, "IS_OCFS_CHECKS_REQUIRED", checkFor("ocfs"));
    
    // This value is overwritten later by setDataAndTargetListsForOcfs2, which also sets it to
    // "true" when only an Oracle home is on OCFS2.
    setRuntimeDataStr(rtData, "IS_OCFS_2_CHECKS_REQUIRED", checkFor("ocfs2"));
    
    setRuntimeDataStr(rtData, "IS_ASM_CHECKS_REQUIRED", checkFor("asm"));
    
    // getDevices packs every distinct OCR and voting disk partition into one comma-separated
    // string.
    setRuntimeDataStr(rtData, "DEVICES", (String)getDevices());
    
    // Bonding and network settings pass through under the same names they had in the job output.
    setRuntimeDataStr(rtData, "BONDING_ENABLED", (String)this.clusterProperties.get("BONDING_ENABLED"));
    setRuntimeDataStr(rtData, "BONDING_DEVICE_NAME", (String)this.clusterProperties.get("BONDING_DEVICE_NAME"));
    setRuntimeDataStr(rtData, "BONDING_MODE", (String)this.clusterProperties.get("BONDING_MODE"));
    setRuntimeDataStr(rtData, "HOST_NAME", (String)this.clusterProperties.get("HOST_NAME"));
    setRuntimeDataStr(rtData, "SUBNET_MASK", (String)this.clusterProperties.get("SUBNET_MASK"));
    setRuntimeDataStr(rtData, "PRIMARY_SLAVE_DEVICE", (String)this.clusterProperties.get("PRIMARY_SLAVE_DEVICE"));
    setRuntimeDataStr(rtData, "SLAVE_DEVICES_LIST", (String)this.clusterProperties.get("SLAVE_DEVICES_LIST"));
    setRuntimeDataStr(rtData, "DOMAIN_NAME", (String)this.clusterProperties.get("DOMAIN_NAME"));
    setRuntimeDataStr(rtData, "DNS_SERVERS", (String)this.clusterProperties.get("DNS_SERVERS"));
    setRuntimeDataStr(rtData, "DEFAULT_GATEWAY", (String)this.clusterProperties.get("DEFAULT_GATEWAY"));
    setRuntimeDataStr(rtData, "ARP_IP_TARGET", (String)this.clusterProperties.get("ARP_IP_TARGET"));
    setRuntimeDataStr(rtData, "ARP_INTERVAL", (String)this.clusterProperties.get("ARP_INTERVAL"));
    setRuntimeDataStr(rtData, "MII_INTERVAL", (String)this.clusterProperties.get("MII_INTERVAL"));
    setRuntimeDataStr(rtData, "MII_INTERVALS_UP_DELAY", (String)this.clusterProperties.get("MII_INTERVALS_UP_DELAY"));
    setRuntimeDataStr(rtData, "MII_INTERVALS_DOWN_DELAY", (String)this.clusterProperties.get("MII_INTERVALS_DOWN_DELAY"));
    
    setRuntimeDataStr(rtData, "NTP_SERVER", (String)this.clusterProperties.get("NTP_SERVER"));
    setRuntimeDataStr(rtData, "MODE", (String)this.clusterProperties.get("MODE"));
    setRuntimeDataStr(rtData, "REFERENCE_FILE", (String)this.clusterProperties.get("REFERENCE_FILE"));
    
    // Must run after the string flags above because it replaces IS_OCFS_2_CHECKS_REQUIRED. It also
    // reads runtime data set by earlier steps, such as ALL_TGTS, PUB_NODELIST_ALL_NODES and
    // PRIV_IP_LIST_VALUE.
    setDataAndTargetListsForOcfs2(ctx);
    
    boolean isLinux = new Boolean((String)this.clusterProperties.get("IS_LINUX")).booleanValue();
    
    rtData.set("IS_LINUX", new Boolean(isLinux));
    
    // The containsKey guard gives the same result as the parse at the top, because a missing key
    // parses to false. IS_NOT_WINDOWS is therefore rewritten with the same value it already had.
    isWindows = false;
    if (this.clusterProperties.containsKey("IS_WINDOWS")) {
      isWindows = new Boolean((String)this.clusterProperties.get("IS_WINDOWS")).booleanValue();
    }
    
    rtData.set("IS_WINDOWS", new Boolean(isWindows));
    rtData.set("IS_NOT_WINDOWS", new Boolean(!isWindows));
  }
  
  /**
   * Decides whether OCFS2 work applies and records that as the Boolean IS_OCFS2_APPLICABLE plus
   * the string IS_OCFS_2_CHECKS_REQUIRED. Only when it applies are the two OCFS2 target lists and
   * their node strings built.
   */
  private void setDataAndTargetListsForOcfs2(ExecutionContext ctx)
  {
    RuntimeData rtData = ctx.getRuntimeData();
    
    List publicNodeList = null;
    List privNodeList = null;
    
    if (determineIfOcfs2ExtendRequired(this.clusterProperties))
    {
      log("OCFS2 is enabled, enabling flag to run OCFS2 steps");
      rtData.set("IS_OCFS2_APPLICABLE", new Boolean(true));
      
      // Forced to "true" because the decision below also counts Oracle homes on OCFS2, not just
      // shared storage placed there.
      rtData.set("IS_OCFS_2_CHECKS_REQUIRED", "true");
      
      setTargetListsForOcfs2(this.clusterProperties, ctx);
    }
    else
    {
      log("OCFS2 is disabled, diabling flag to run OCFS2 steps");
      rtData.set("IS_OCFS2_APPLICABLE", new Boolean(false));
      
      rtData.set("IS_OCFS_2_CHECKS_REQUIRED", "false");
    }
  }
  
  /**
   * Returns true when any of the five filesystem properties equals "ocfs2" exactly, or any of the
   * three home flags equals "true" exactly. Both comparisons are case-sensitive, so "TRUE" in a
   * home flag does not count here, unlike the Boolean parsing used for the Windows flag.
   */
  private boolean determineIfOcfs2ExtendRequired(Map clusterProps)
  {
    boolean isSharedStorageOnOcfs2 = false;
    boolean isHomesOnOcfs2 = false;
    
    isSharedStorageOnOcfs2 = Boolean.valueOf(checkFor("ocfs2")).booleanValue();
    if (("true".equals((String)clusterProps.get("IS_CRS_HOME_ON_OCFS2"))) || ("true".equals(clusterProps.get("IS_RAC_HOME_ON_OCFS2"))) || ("true".equals(clusterProps.get("IS_ASM_HOME_ON_OCFS2"))))
    {
      isHomesOnOcfs2 = true;
    }
    if ((isSharedStorageOnOcfs2) || (isHomesOnOcfs2)) {
      return true;
    }
    return false;
  }
  
  /**
   * Splits the nodes into those that already have OCFS2 (OCFS2_NODELIST) and those still needing
   * it (all nodes minus those). It stores comma strings of the required short names and their
   * private IPs. It then maps both groups to full target names from ALL_TGTS and fills the
   * procedure's OCFS2_CONFIGURED_TGTS and OCFS2_TOBE_CONFIGURED_TGTS target lists with host
   * targets.
   */
  private void setTargetListsForOcfs2(Map clusterProps, ExecutionContext ctx)
  {
    ProcedureManager pm = ProcedureManager.instance();
    Procedure p = ctx.getCurrentProcedure();
    
    LOGGER.debug("procedure and procedure manager " + p.getGUID() + "\t" + pm.getClass().getName());
    
    // Credentials come from the first target of CRS_HOME_TGTS, or of ALL_TGTS when that list is
    // absent. The same user and password are applied to every host target created below.
    String crsOHUsername = getCrsOracleHomeUserName(ctx);
    String crsOHPassword = getCrsOracleHomePassword(ctx);
    String emUserName = getEMUsername(ctx);
    
    RuntimeData rd = ctx.getRuntimeData();
    
    // Taken now but consumed only by the loop at the end, after both node lists are final.
    Iterator allTgtLists = p.getTargetListDefs();
    
    String ocfs2NodeListStr = (String)clusterProps.get("OCFS2_NODELIST");
    log(new StringBuilder().append("OCFS2 Node List obtained from cluster properties: ").append(ocfs2NodeListStr).toString());
    
    List ocfs2NodeList = new ArrayList();
 
    // A null or blank list means no node counts as configured, so every node of the cluster ends
    // up in the required list.
    if ((ocfs2NodeListStr == null) || (ocfs2NodeListStr.trim().equals("")))
    {
    	LOGGER.debug("OCFS2 NodeList is empty or NULL");
    }
    else
    {
    	// Both this list and the all-nodes list go through getHostNameSansDomain, so removeAll
    	// below compares names in the same form.
    	ocfs2NodeList = 
        ProvCommonRACHelper.getInstance().getHostNameSansDomain(new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(ocfs2NodeListStr, ","))));
    }

    List allNodesList = ProvCommonRACHelper.getInstance().getHostNameSansDomain(getAllNodesList(ctx));
    
    log(new StringBuilder().append("List of all nodes of the resulting cluster : ").append(allNodesList).toString());
    
    List privIPListAllNodes = new ArrayList();
    // The private IPs are expected in the same order as PUB_NODELIST_ALL_NODES, because they are
    // paired with nodes by position only.
    String privIPList = (String)rd.get("PRIV_IP_LIST_VALUE");
    
    if (privIPList != null) {
      privIPListAllNodes = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(privIPList, ",")));
    }
    // Copying first keeps allNodesList intact for the index pairing below. For example, all nodes
    // [n1, n2, n3] with available [n1] gives required [n2, n3].
    List ocfs2RequiredList = new ArrayList(allNodesList);
    ocfs2RequiredList.removeAll(ocfs2NodeList);
    
    log(new StringBuilder().append("OCFS2 Available node list : ").append(ocfs2NodeList).toString());
    
    log(new StringBuilder().append("OCFS2 Required node list : ").append(ocfs2RequiredList).toString());
    
    List ocfs2ReqdPrivIPList = new ArrayList();
    // Pairs node i with private IP i. With nodes [n1, n2, n3], IPs [p1, p2, p3] and required [n2,
    // n3], the result is [p2, p3]. Nodes beyond the end of a shorter IP list get no IP, so the IP
    // list can be shorter than the node list.
    for (int i = 0; i < allNodesList.size(); i++)
    {
      String aNode = (String)allNodesList.get(i);
      
      if ((aNode != null) && (ocfs2RequiredList.contains(aNode)) && (privIPListAllNodes.size() > i)) {
        ocfs2ReqdPrivIPList.add(privIPListAllNodes.get(i));
      }
    }
    log(new StringBuilder().append("OCFS2 Required Priv IP list : ").append(ocfs2ReqdPrivIPList).toString());
    
    // Stored as comma-joined strings. An empty list joins to whatever implodeList returns for no
    // elements.
    String ocfs2ReqdPrivIPListStr = OiixFunctionOps.implodeList((String[])ocfs2ReqdPrivIPList.toArray(new String[0]), ",");
    
    log(new StringBuilder().append("OCFS2 Required Priv IP list Str : ").append(ocfs2ReqdPrivIPListStr).toString());
    
    rd.set("PRIV_IP_OCFS2_CONFIG_NODES", ocfs2ReqdPrivIPListStr);

    String ocfs2ReqdListStr = OiixFunctionOps.implodeList((String[])ocfs2RequiredList.toArray(new String[0]), ",");
    log(new StringBuilder().append("OCFS2 Required node list Str : ").append(ocfs2ReqdListStr).toString());
    rd.set("PUBLIC_HOSTNAME_OCFS2_CONFIG_NODES", ocfs2ReqdListStr);
    
    // Replaces short names with the full names of matching ALL_TGTS targets, in ALL_TGTS order.
    // Nodes with no matching target drop out. The strings stored above keep the short form.
    ocfs2NodeList = getNodeListFromAllTgtsList(ocfs2NodeList, ctx);
    ocfs2RequiredList = getNodeListFromAllTgtsList(ocfs2RequiredList, ctx);
    
    log(new StringBuilder().append("OCFS2 Available node list : ").append(ocfs2NodeList).toString());
    log(new StringBuilder().append("OCFS2 Required node list : ").append(ocfs2RequiredList).toString());
    // Only the two target list definitions with these exact names are filled. Each one is stored
    // in runtime data under its definition name, even when it holds no targets.
    while (allTgtLists.hasNext())
    {
      TargetListDef tgf = (TargetListDef)allTgtLists.next();
      LOGGER.debug("TargetListDef tgf " + tgf);
      String tListName = tgf.getName().toString();
      LOGGER.debug("tListName " + tListName);
      if (tListName.equals("OCFS2_CONFIGURED_TGTS"))
      {
        TargetList ocfs2ConfTgts = pm.createTargetList(tgf);
        
        if ((ocfs2NodeList != null) && (!ocfs2NodeList.isEmpty()))
        {
          Iterator ite = ocfs2NodeList.iterator();
          while (ite.hasNext())
          {
            String hostName = (String)ite.next();
            Target tgt = pm.createTarget();
            // Each host target carries a host credential record built from the CRS home user and
            // password under the EM repository user.
            tgt.setJobCredRecord(createJobCreds(hostName, crsOHUsername, crsOHPassword, emUserName));
            tgt.setName(hostName);
            tgt.setType("host");
            ocfs2ConfTgts.add(tgt);
          }
        }
        
        rd.set("OCFS2_CONFIGURED_TGTS", ocfs2ConfTgts);
        LOGGER.debug("OCFS2 Configured Node list Prepared ...");
      }
      else if (tListName.equals("OCFS2_TOBE_CONFIGURED_TGTS"))
      {
        TargetList ocfs2ToBeConfTgts = pm.createTargetList(tgf);

        if ((ocfs2RequiredList != null) && (!ocfs2RequiredList.isEmpty()))
        {
          Iterator ite = ocfs2RequiredList.iterator();
          while (ite.hasNext())
          {
            String hostName = (String)ite.next();
            Target tgt = pm.createTarget();
            tgt.setJobCredRecord(createJobCreds(hostName, crsOHUsername, crsOHPassword, emUserName));
            tgt.setName(hostName);
            tgt.setType("host");
            
            // Targets still needing OCFS2 also carry their work directory from ALL_TGTS, plus the
            // same CRS home credentials under the REF_* and REP_* properties.
            tgt.set("WORK_DIR_LOC", getWorkDirForHost(ctx, hostName));
            
            tgt.set("REF_USERNAME", crsOHUsername);
          
            tgt.set("REP_USERNAME", crsOHUsername);
            
            tgt.set("REF_PASSWORD", crsOHPassword);
            
            tgt.set("REP_PASSWORD", crsOHPassword);
            
            ocfs2ToBeConfTgts.add(tgt);
          }
        }
        
        rd.set("OCFS2_TOBE_CONFIGURED_TGTS", ocfs2ToBeConfTgts);
        LOGGER.debug("OCFS2 Tobe Configured Node list Prepared ...");
      }
    }
  }
  
  /**
   * Looks up WORK_DIR_LOC on the ALL_TGTS target whose name matches hostName. It yields an empty
   * string when ALL_TGTS is absent.
   */
  private String getWorkDirForHost(ExecutionContext ctx, String hostName)
  {
    RuntimeData rd = ctx.getRuntimeData();
    
    String workDirForHost = "";

    TargetList apTgtList = (TargetList)rd.get("ALL_TGTS");
    
    LOGGER.debug("Searching for hostname : " + hostName);
    
    if (apTgtList != null)
    {
      Iterator ite = apTgtList.targets();
      while (ite.hasNext())
      {
        Target tgt = (Target)ite.next();
        
        String tgtHostName = tgt.getName();
        
        LOGGER.debug(new StringBuilder().append("Current tgt hostname : ").append(tgtHostName).toString());
        // Matching is by exact name or name followed by a domain, so a short name matches its fully
        // qualified form. If several targets match, the last one wins. An empty string is returned when none match.
        if ((hostName != null) && (tgtHostName.equals(hostName) || tgtHostName.startsWith(hostName + ".")))
          workDirForHost = (String)tgt.get("WORK_DIR_LOC");
      }
    }
    return workDirForHost;
  }
  
  /**
   * Returns the full names of ALL_TGTS targets whose domain-stripped name is in shortHostNameList,
   * in ALL_TGTS order. If two targets share a short name, both are included, and an absent
   * ALL_TGTS gives an empty list.
   */
  private List getNodeListFromAllTgtsList(List shortHostNameList, ExecutionContext ctx)
  {
    RuntimeData rd = ctx.getRuntimeData();
    
    List retList = new ArrayList();
    
    TargetList apTgtList = (TargetList)rd.get("ALL_TGTS");
    if (apTgtList != null)
    {
      Iterator ite = apTgtList.targets();
      while (ite.hasNext())
      {
        Target tgt = (Target)ite.next();
        String shortName = ProvCommonRACHelper.getInstance().getHostNameSansDomain(tgt.getName());
        if (shortHostNameList.contains(shortName)) {
          retList.add(tgt.getName());
        }
      }
    }
    return retList;
  }
  
  /**
   * Builds a two-row credential record: username at index 0 and password at index 1.
   * getCrsOracleHomeUserName and getCrsOracleHomePassword read the records of existing targets at
   * those same indexes.
   */
  private JobCredRecord createJobCreds(String hostname, String username, String password, String emUsername)
  {
    CredRowRecord[] rCredsClone = new CredRowRecord[2];
    JobCredRecord jCredClone = null;
    
    rCredsClone[0] = new CredRowRecord("username", username);
    rCredsClone[1] = new CredRowRecord("password", password);
    jCredClone = new JobCredRecord(hostname, "host", emUsername, "HostCredsNormal", rCredsClone);
    
    return jCredClone;
  }
  
  /**
   * Splits PUB_NODELIST_ALL_NODES on commas into a mutable list. It returns an empty list when the
   * variable is absent.
   */
  private List getAllNodesList(ExecutionContext ctx)
  {
    RuntimeData rd = ctx.getRuntimeData();
    
    List retList = new ArrayList();
    
    String allNodesPubNode = (String)rd.get("PUB_NODELIST_ALL_NODES");
    if (allNodesPubNode != null) {
      retList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(allNodesPubNode, ",")));
    }
    return retList;
  }
  
  /**
   * Returns the EM repository user name set by an earlier step, or null if none was set.
   */
  private String getEMUsername(ExecutionContext ctx)
  {
    RuntimeData rtData = ctx.getRuntimeData();
    return (String)rtData.get("EM_REP_USER_NAME");
  }
  
  /**
   * Reads the credential value at index 1 of the first target's job credential record, preferring
   * CRS_HOME_TGTS over ALL_TGTS. It returns an empty string when the list, the record, or a second
   * value is missing.
   */
  private String getCrsOracleHomePassword(ExecutionContext ctx)
  {
    RuntimeData rd = ctx.getRuntimeData();

    String password = "";
    
    TargetList apTgtList = (TargetList)rd.get("CRS_HOME_TGTS");
    if (apTgtList == null) {
      apTgtList = (TargetList)rd.get("ALL_TGTS");
    }
    if (apTgtList != null)
    {
      Iterator ite = apTgtList.targets();
      if (ite.hasNext())
      {
        Target target = (Target)ite.next();
        if ((target.getJobCredRecord() != null) && (target.getJobCredRecord().getValues() != null) && (target.getJobCredRecord().getValues().length > 1))
        {
          password = target.getJobCredRecord().getValues()[1].getCredentialValue();
        }
      }
    }
    return password;
  }
  
  /**
   * Same lookup as the password, but it reads index 0. It returns an empty string when no first
   * value exists.
   */
  private String getCrsOracleHomeUserName(ExecutionContext ctx)
  {
    RuntimeData rd = ctx.getRuntimeData();
    
    String userName = "";
    
    TargetList apTgtList = (TargetList)rd.get("CRS_HOME_TGTS");
    if (apTgtList == null) {
      apTgtList = (TargetList)rd.get("ALL_TGTS");
    }
    if (apTgtList != null)
    {
      Iterator ite = apTgtList.targets();
      if (ite.hasNext())
      {
        Target target = (Target)ite.next();
        if ((target.getJobCredRecord() != null) && (target.getJobCredRecord().getValues() != null) && (target.getJobCredRecord().getValues().length > 0))
        {
          userName = target.getJobCredRecord().getValues()[0].getCredentialValue();
        }
      }
    }
    return userName;
  }
  
  /**
   * Builds one entry per distinct partition, in role order OCR, OCR mirror, voting disk, then its
   * two mirrors. A later role on an earlier role's partition is folded into that entry: its Done
   * flag skips its own block, and its amount is added to the entry's space. Non-Windows entries
   * are partition%space%fs%mount%fs, and Windows entries are mount%space%fs%drive%usage. For
   * example, OCR and VDSK on p1 and OCRM on p2 give "p1%120%ocfs2%m1%ocfs2,p2%100%ocfs2%m2%ocfs2".
   */
  private Object getDevices()
  {
    String devices = "";
    String partitionName = null;
    String mountLocation = null;
    String driveLetter = null;
    String usage = null;
    String mountType = null;
    int space = 0;
    
    boolean isOCRMDone = false;
    boolean isVDSKDone = false;
    boolean isVDSK1Done = false;
    boolean isVDSK2Done = false;
    
    boolean isWindows = new Boolean((String)this.clusterProperties.get("IS_WINDOWS")).booleanValue();
    
    partitionName = (String)this.clusterProperties.get("OCR_PART_NAME");
    
    if (partitionName != null)
    {
      mountLocation = (String)this.clusterProperties.get("OCR_MOUNT_LOC");
      mountType = (String)this.clusterProperties.get("OCR_FS");
      
      // Without an explicit mount location, the location is derived from OCR_LOC. Non-Windows
      // keeps the text before the second slash, so "/u02/ocr/f" gives "/u02". Windows uses the
      // partition name and takes as the drive letter the text before the first backslash, so
      // "X:\ocr" gives "X:".
      if (mountLocation == null)
      {
        String ocrLocation = (String)this.clusterProperties.get("OCR_LOC");
        if (!isWindows)
        {
          mountLocation = ocrLocation.substring(0, ocrLocation.indexOf("/", 1));
        }
        else
        {
          mountLocation = (String)this.clusterProperties.get("OCR_PART_NAME");
          driveLetter = ocrLocation.substring(0, ocrLocation.indexOf("\\"));
        }
      }
      
      // Usage starts at "1" and becomes "3" when any voting disk shares this partition. A shared
      // OCR mirror adds 100 more space but leaves the usage as it is.
      usage = "1";
      space = SPACE_REQUIRED_FOR_OCR;
      // equals with a null argument returns false, so an absent role name never folds into this
      // entry.
      if (partitionName.equals((String)this.clusterProperties.get("OCRM_PART_NAME")))
      {

        isOCRMDone = true;
        space += SPACE_REQUIRED_FOR_OCR;
      }
      
      if (partitionName.equals((String)this.clusterProperties.get("VDSK_PART_NAME")))
      {

        isVDSKDone = true;
        space += SPACE_REQUIRED_FOR_VD;
        usage = "3";
      }
      
      if (partitionName.equals((String)this.clusterProperties.get("VDSK1_PART_NAME")))
      {

        isVDSK1Done = true;
        space += SPACE_REQUIRED_FOR_VD;
        usage = "3";
      }
      
      if (partitionName.equals((String)this.clusterProperties.get("VDSK2_PART_NAME")))
      {

        isVDSK2Done = true;
        space += SPACE_REQUIRED_FOR_VD;
        usage = "3";
      }
      
      if (!isWindows)
      {
        // The entry starts the string. Each later block appends to it, and every entry ends with a
        // comma that is trimmed before returning.
        devices = "" + partitionName + "%" + space + "%" + mountType + "%" + mountLocation + "%" + mountType + "," ;
      }
      else
      {
        devices = "" + mountLocation + "%" + space + "%" + mountType + "%" + driveLetter + "%" + usage + ",";
      }
      
    }
    
    // The OCR block can leave devices empty. If this block then runs, its entry comes first in the
    // list.
    partitionName = (String)this.clusterProperties.get("OCRM_PART_NAME");
    
    // Skipped when the mirror sits on the OCR partition, because the OCR entry already counted it.
    // Usage starts at "4" and becomes "5" when a voting disk shares the partition.
    if (!(isOCRMDone) && (partitionName != null))
    {

      mountLocation = (String)this.clusterProperties.get("OCRM_MOUNT_LOC");
      mountType = (String)this.clusterProperties.get("OCRM_FS");
      
      if (mountLocation == null)
      {
        String ocrLocation = (String)this.clusterProperties.get("OCRM_LOC");
        if (!isWindows)
        {
          mountLocation = ocrLocation.substring(0, ocrLocation.indexOf("/", 1));
        }
        else
        {
          mountLocation = (String)this.clusterProperties.get("OCRM_PART_NAME");
          driveLetter = ocrLocation.substring(0, ocrLocation.indexOf("\\"));
        }
      }
      
      space = SPACE_REQUIRED_FOR_OCR;
      usage = "4";
      if (partitionName.equals((String)this.clusterProperties.get("VDSK_PART_NAME")))
      {

        isVDSKDone = true;
        space += SPACE_REQUIRED_FOR_VD;
        usage = "5";
      }
      
      if (partitionName.equals((String)this.clusterProperties.get("VDSK1_PART_NAME")))
      {

        isVDSK1Done = true;
        space += SPACE_REQUIRED_FOR_VD;
        usage = "5";
      }
      
      if (partitionName.equals((String)this.clusterProperties.get("VDSK2_PART_NAME")))
      {

        isVDSK2Done = true;
        space += SPACE_REQUIRED_FOR_VD;
        usage = "5";
      }
      
      if (!isWindows)
      {
        devices = devices + partitionName + "%" + space + "%" + mountType + "%" + mountLocation + "%" + mountType + ",";
      }
      else
      {
        devices = devices + mountLocation + "%" + space + "%" + mountType + "%" + driveLetter + "%" + usage + ",";
      }
    }
    
    partitionName = (String)this.clusterProperties.get("VDSK_PART_NAME");
    
    // Skipped when the OCR or OCR mirror entry already holds this partition. Usage stays "2" here
    // even when mirrors share the partition; only the space grows, for example 20 + 20 + 20 = 60
    // with both mirrors.
    if (!(isVDSKDone) && (partitionName != null))
    {

      mountLocation = (String)this.clusterProperties.get("VDSK_MOUNT_LOC");
      LOGGER.debug(new StringBuilder().append("mountLocation: ").append(mountLocation).toString());
      
      mountType = (String)this.clusterProperties.get("VDSK_FS");
      
      if (mountLocation == null)
      {
        String vdskLocation = (String)this.clusterProperties.get("VDSK_LOC");
        
        if (!isWindows)
        {
          // For a location such as "/u03/vd/f", indexOf("/", 1) finds the slash after "u03",
          // giving "/u03".
          mountLocation = vdskLocation.substring(0, vdskLocation.indexOf("/", 1));
          LOGGER.debug(new StringBuilder().append("mountLocation: ").append(mountLocation).toString());
        }
        else {
          mountLocation = (String)this.clusterProperties.get("VDSK_PART_NAME");
          LOGGER.debug(new StringBuilder().append("mountLocation: ").append(mountLocation).toString());
          driveLetter = vdskLocation.substring(0, vdskLocation.indexOf("\\"));
        }
      }
      
      space = SPACE_REQUIRED_FOR_VD;
      usage = "2";
      if (partitionName.equals((String)this.clusterProperties.get("VDSK1_PART_NAME")))
      {

        isVDSK1Done = true;
        space += SPACE_REQUIRED_FOR_VD;
      }
      
      if (partitionName.equals((String)this.clusterProperties.get("VDSK2_PART_NAME")))
      {

        isVDSK2Done = true;
        space += SPACE_REQUIRED_FOR_VD;
      }
      
      if (!isWindows)
      {
        devices = devices + partitionName + "%" + space + "%" + mountType + "%" + mountLocation + "%" + mountType + ",";
      }
      else {
        devices = devices + mountLocation + "%" + space + "%" + mountType + "%" + driveLetter + "%" + usage + ",";
      }
    }
    

    partitionName = (String)this.clusterProperties.get("VDSK1_PART_NAME");
    
    // Runs only if no earlier entry holds this partition. Only the second mirror can still be
    // folded in here.
    if (!(isVDSK1Done) && (partitionName != null))
    {

      mountLocation = (String)this.clusterProperties.get("VDSK1_MOUNT_LOC");
      mountType = (String)this.clusterProperties.get("VDSK1_FS");
      
      if (mountLocation == null)
      {
        String vdskLocation = (String)this.clusterProperties.get("VDSK1_LOC");
        if (!isWindows)
        {
          mountLocation = vdskLocation.substring(0, vdskLocation.indexOf("/", 1));
        }
        else
        {
          mountLocation = (String)this.clusterProperties.get("VDSK1_PART_NAME");
          driveLetter = vdskLocation.substring(0, vdskLocation.indexOf("\\"));
        }
      }
      
      space = SPACE_REQUIRED_FOR_VD;
      usage = "2";
      if (partitionName.equals((String)this.clusterProperties.get("VDSK2_PART_NAME")))
      {

        isVDSK2Done = true;
        space += SPACE_REQUIRED_FOR_VD;
      }
      
      if (!isWindows)
      {
        devices = devices + partitionName + "%" + space + "%" + mountType + "%" + mountLocation + "%" + mountType + ",";

      }
      else {
        devices = devices + mountLocation + "%" + space + "%" + mountType + "%" + driveLetter + "%" + usage + ",";
      }
    }
    

    partitionName = (String)this.clusterProperties.get("VDSK2_PART_NAME");
    
    // Last role, so nothing else can be folded into its entry. It is written only if no earlier
    // entry already holds its partition.
    if (!(isVDSK2Done) && (partitionName != null))
    {

      mountLocation = (String)this.clusterProperties.get("VDSK2_MOUNT_LOC");
      mountType = (String)this.clusterProperties.get("VDSK2_FS");
      
      if (mountLocation == null)
      {
        String vdskLocation = (String)this.clusterProperties.get("VDSK2_LOC");
        if (!isWindows)
        {
          mountLocation = vdskLocation.substring(0, vdskLocation.indexOf("/", 1));
        }
        else
        {
          mountLocation = (String)this.clusterProperties.get("VDSK2_PART_NAME");
          driveLetter = vdskLocation.substring(0, vdskLocation.indexOf("\\"));
        }
      }
      
      space = SPACE_REQUIRED_FOR_VD;
      usage = "2";
      if (!isWindows)
      {
        devices = devices + partitionName + "%" + space + "%" + mountType + "%" + mountLocation + "%" + mountType + ",";
      }
      else {
        devices = devices + mountLocation + "%" + space + "%" + mountType + "%" + driveLetter + "%" + usage + ",";
      }
    }
    // Drops the trailing comma. It returns an empty string when no partition name property was
    // present at all.
    if (devices.length() > 0)
      return devices.substring(0, devices.length() - 1);
    return "";
  }
  

  /**
   * Returns "true" when any of the five filesystem properties equals format exactly. Matching is
   * case-sensitive on the whole value, so "ocfs" does not match a value of "ocfs2".
   */
  private String checkFor(String format)
  {
    String checkReqd = "false";
    if (format.equals((String)this.clusterProperties.get("OCR_FS"))) checkReqd = "true";
    else if (format.equals((String)this.clusterProperties.get("OCRM_FS"))) checkReqd = "true";
    else if (format.equals((String)this.clusterProperties.get("VDSK_FS"))) checkReqd = "true";
    else if (format.equals((String)this.clusterProperties.get("VDSK1_FS"))) checkReqd = "true";
    else if (format.equals((String)this.clusterProperties.get("VDSK2_FS"))) checkReqd = "true";
    return checkReqd;
  }
  
  /**
   * Does nothing for a null or empty instance GUID. Otherwise it finds the introspection step of
   * that execution, takes the job execution id from its first step state, and reads every output
   * row of that job. The capture flag is declared outside the row loop, so an open capture carries
   * over into the next row.
   */
  private void parseJobOutput(ExecutionContext ctx, Connection conn, String instanceGUID)
    throws ProcedureException
  {
    boolean isPrintOP = false;
    if ((instanceGUID != null) && (!(instanceGUID.equals(""))))
    {
      Step clusIntroStep = null;
      
      BufferedReader jobOutput = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      
      try
      {
        EMSecurityContext.getSecurityContext();
        // The step lookup uses a factory built on the security context connection, while the
        // output query below uses the repository connection passed in.
        ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(EMSecurityContext.getConnection());
        
        ProcedureExecutionManager prExMgr = pmFactory.getExecutionManager();
        ProcedureExecution exec = prExMgr.getExecution(instanceGUID);

        clusIntroStep = getClusterIntrospectionStep(exec);
        List states = exec.getStepStates(clusIntroStep);
        
        // Only the first step state is used. An empty state list makes get(0) throw
        // IndexOutOfBoundsException, which is not caught here and reaches the catch in execute.
        String executionId = ((StepState)states.get(0)).getJobExecID();
        
        LOGGER.debug("executionId: " + executionId);
        
        stmt = conn.prepareStatement(JOB_OP_QUERY_SQL);
        stmt.setString(1, executionId);
        rs = stmt.executeQuery();
        while (rs.next())
        {
          CLOB output = ((OracleResultSet)rs).getCLOB(1);
          jobOutput = new BufferedReader(output.getCharacterStream());
          for (String line = jobOutput.readLine(); line != null; 
              line = jobOutput.readLine())
          {
            LOGGER.debug(new StringBuilder().append("Line obtained from Job op is : ").append(line).toString());
            // The line is trimmed before marker matching and before parsing, so indented property
            // lines are still found.
            line = line.trim();

            // The flag is set before the capture check, so the start line itself reaches the
            // parser; it holds no "=", so it adds nothing. The end line clears the flag first and
            // is never parsed.
            if (line.toString().indexOf("****** Cluster Introspection, Starting to print the cluster properties ****") != -1)
              isPrintOP = true;
            else if (line.toString().indexOf("**** Cluster Introspection, Cluster properties print end ****") != -1) {
              isPrintOP = false;
            }
            if (isPrintOP)
              loadClusterProperties(line.toString());
          }
          // Closed after each row. The finally block closes the last reader again, which
          // BufferedReader allows.
          jobOutput.close();
        }
      } 
      catch (SQLException e) {
        e.printStackTrace();
        throw new ProcedureException(e.toString());
      } 
      catch (IOException e) {
        e.printStackTrace();
        throw new ProcedureException(e.toString());
      } finally {
        // Closes only the statement and result set. The connection was supplied by execute and is
        // left open here.
        JDBCUtil.close(stmt, rs);
        try
        {
          if (jobOutput != null) {
            jobOutput.close();
          }
        }
        catch (IOException e)
        {
        }
      }
    }
  }
  
  /**
   * Splits at the first "=" only, so the value may itself contain "=", and both parts are trimmed.
   * For example, "  KEY = a=b " stores KEY -> "a=b". Lines with no "=" are ignored, and "=x"
   * stores x under an empty key.
   */
  private void loadClusterProperties(String line)
  {
    String key = null;
    String value = null;
    
    if ((line != null) && (line.indexOf("=") != -1))
    {
      LOGGER.debug(new StringBuilder().append("The property line is : ").append(line).toString());
      key = line.substring(0, line.indexOf("="));
      value = line.substring(line.indexOf("=") + 1, line.length());
      LOGGER.debug(new StringBuilder().append("The Key is = : ").append(key.trim()).toString());
      LOGGER.debug(new StringBuilder().append("The Value is = : ").append(value.trim()).toString());
    }
    if ((key != null) && (value != null))
      this.clusterProperties.put(key.trim(), value.trim());
  }
  
  /**
   * Runs the line parser on one padded sample line. The result stays in the instance map and is
   * visible only through the debug log.
   */
  public static void main(String[] args)
  {
    ExtendClusterLoadClusterData obj = new ExtendClusterLoadClusterData();
    obj.loadClusterProperties("     KEY   =    VALUE     ");
  }
 
  /**
   * Returns the first step of the execution's procedure whose name equals the literal text shown.
   * It returns null when no step matches, or when any exception occurs while walking the steps;
   * that exception is printed and not rethrown.
   */
  public Step getClusterIntrospectionStep(ProcedureExecution exec)
  {
    Step clustIntroStep = null;
    try
    {
      Iterator stIter = exec.getInfo().getProcedure().getSteps().iterator();
      while (stIter.hasNext())
      {
        Step step = (Step)stIter.next();
        LOGGER.debug(new StringBuilder().append("step.getName() = ").append(step.getName()).toString());
        if (step.getName().equals("DIR_CLUSTER_INTROSPECTION_NAME"))
        {
          clustIntroStep = step;
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return clustIntroStep;
  }
}
