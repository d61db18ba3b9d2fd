/*
 * Reads the cluster properties that an earlier cluster-introspection step printed, and turns them
 * into variables and target lists for the rest of the deployment procedure run. execute first
 * fills the shared fields (connection, procedure manager, current procedure, execution context),
 * then walks the run's step tree to find the introspection step's job execution id. It reads that
 * job's stored output, keeps the KEY=VALUE lines found between the start and end banners in the
 * clusterProperties map, and then copies them into the run's data. Some values are derived as they
 * are copied: a percent- and comma-separated device list, file-system check flags, and, when OCFS2
 * is in use, node and private-IP lists plus two host target lists.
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
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.Step;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;

import org.apache.log4j.Category;

/**
 * Compute step run by the procedure framework through execute; it implements the constants
 * interface only to share its names, and keeps its working state in instance fields.
 */
public class ExtendClusterLoadClusterDataNG extends ProvCommonComputeStep
  implements ExtendClusterDeplProcConstants
{

  // Query which gets the job step output
  private static final String JOB_OP_QUERY_SQL =
    "SELECT output FROM mgmt$job_step_history mjs"
      + " WHERE mjs.execution_id=?";

  /**
   * Banner lines that bound the property block in the introspection output; parseJobOutput matches
   * them as substrings of a trimmed line, so other text may surround them.
   */
  private static final String CLUSTER_INTROSPECTION_PRINT_START =
    "****** Cluster Introspection, Starting to print the cluster properties ****";
  private static final String CLUSTER_INTROSPECTION_PRINT_END =
    "**** Cluster Introspection, Cluster properties print end ****";

  // Keys of the cluster properties map
  private static final String MAP_KEY_OCRM_PART_NAME = "OCRM_PART_NAME";
  /**
   * Partition-name keys; getDevices compares these values to find storage items that share one
   * partition and merges them into a single device entry.
   */
  private static final String MAP_KEY_VDSK_PART_NAME = "VDSK_PART_NAME";
  private static final String MAP_KEY_OCR_PART_NAME = "OCR_PART_NAME";
  private static final String MAP_KEY_VDSK1_PART_NAME = "VDSK1_PART_NAME";
  private static final String MAP_KEY_VDSK2_PART_NAME = "VDSK2_PART_NAME";

  /**
   * Mount-location keys; when one is absent, getDevices derives the mount location from the
   * matching *_LOC path instead.
   */
  private static final String MAP_KEY_OCRM_MOUNT_LOC = "OCRM_MOUNT_LOC";
  private static final String MAP_KEY_VDSK_MOUNT_LOC = "VDSK_MOUNT_LOC";
  private static final String MAP_KEY_OCR_MOUNT_LOC = "OCR_MOUNT_LOC";
  private static final String MAP_KEY_VDSK1_MOUNT_LOC = "VDSK1_MOUNT_LOC";
  private static final String MAP_KEY_VDSK2_MOUNT_LOC = "VDSK2_MOUNT_LOC";

  /**
   * Mount-type keys; the key strings (for example "VDSK_FS") differ from the constant names, and
   * checkFor compares a file-system name against each of these values.
   */
  private static final String MAP_KEY_VDSK_MOUNT_TYPE = "VDSK_FS";
  private static final String MAP_KEY_OCRM_MOUNT_TYPE = "OCRM_FS";
  private static final String MAP_KEY_VDSK2_MOUNT_TYPE = "VDSK2_FS";
  private static final String MAP_KEY_VDSK1_MOUNT_TYPE = "VDSK1_FS";
  private static final String MAP_KEY_OCR_MOUNT_TYPE = "OCR_FS";

  /**
   * Platform flags arrive as strings and are parsed with Boolean, so an absent key or any text
   * other than "true" (ignoring case) reads as false.
   */
  private static final String MAP_KEY_IS_WINDOWS = "IS_WINDOWS";
  private static final String MAP_KEY_IS_LINUX = "IS_LINUX";

  /**
   * Full storage paths, copied as they are into the *_PARTITION_VALUE variables and used by
   * getDevices to derive mount locations and drive letters.
   */
  private static final String MAP_KEY_VDSK1_LOC = "VDSK1_LOC";
  private static final String MAP_KEY_OCR_LOC = "OCR_LOC";
  private static final String MAP_KEY_VDSK_LOC = "VDSK_LOC";
  private static final String MAP_KEY_VDSK2_LOC = "VDSK2_LOC";
  private static final String MAP_KEY_OCRM_LOC = "OCRM_LOC";
  private static final String MAP_KEY_OCR_LOCATION_COUNT = "OCR_LOCATION_COUNT";
  private static final String MAP_KEY_VDSK_LOCATION_COUNT = "VDSK_LOCATION_COUNT";

  /**
   * Comma-separated host names that the output reports as already configured for OCFS2;
   * setTargetListsForOcfs2 subtracts these from all cluster nodes.
   */
  private static final String MAP_KEY_OCFS2_NODELIST = "OCFS2_NODELIST";
  // These will hold the values of whether the following are installed on OCFS2.
  private static final String MAP_KEY_IS_CRS_HOME_ON_OCFS2 = "IS_CRS_HOME_ON_OCFS2";
  private static final String MAP_KEY_IS_RAC_HOME_ON_OCFS2 = "IS_RAC_HOME_ON_OCFS2";
  private static final String MAP_KEY_IS_ASM_HOME_ON_OCFS2 = "IS_ASM_HOME_ON_OCFS2";

  /**
   * Names of the procedure variables that loadClusterProperties writes; string values are skipped
   * by setConfigDataStr when the source key is missing.
   */
  private static final String DP_VAR_NAME_OCR_PARTITION_VALUE =
    "OCR_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_PARTITION_VALUE =
    "VDSK_PARTITION_VALUE";
  private static final String DP_VAR_NAME_OCR_MIRROR_PARTITION_VALUE =
    "OCR_MIRROR_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_MIRROR_1_PARTITION_VALUE =
    "VDSK_MIRROR_1_PARTITION_VALUE";
  private static final String DP_VAR_NAME_VDSK_MIRROR_2_PARTITION_VALUE =
    "VDSK_MIRROR_2_PARTITION_VALUE";
  /**
   * These check flags hold the string "true" or "false" returned by checkFor, not a boolean
   * variable.
   */
  private static final String DP_VAR_NAME_IS_OCFS_CHECKS_REQUIRED =
    "IS_OCFS_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_IS_OCFS_2_CHECKS_REQUIRED =
    "IS_OCFS_2_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_IS_ASM_CHECKS_REQUIRED =
    "IS_ASM_CHECKS_REQUIRED";
  private static final String DP_VAR_NAME_DEVICES = "DEVICES";
  private static final String DP_VAR_NAME_IS_NOT_WINDOWS = "IS_NOT_WINDOWS";

  /**
   * Boolean variable written in both branches of setDataAndTargetListsForOcfs2, so it always ends
   * up with a value when execution data exists.
   */
  private static final String DP_VAR_NAME_IS_OCFS2_APPLICABLE =
    "IS_OCFS2_APPLICABLE";

  // Space in MB required on the mount point
  private static final int SPACE_REQUIRED_FOR_OCR = 100;
  /**
   * getDevices adds these sizes for every storage item that sits on the same partition; for
   * example OCR plus a voting disk on one partition gives 100 + 20 = 120.
   */
  private static final int SPACE_REQUIRED_FOR_VD = 20;
  private static final int SPACE_REQUIRED_FOR_ORADATA = 1200;

  /**
   * Each device entry joins its fields with "%" and entries are joined with ",", for example
   * "p1%120%ocfs2%/u02%ocfs2,p2%20%ocfs2%/u03%ocfs2".
   */
  private static final String PERCENTAGE_SEPARATOR = "%";
  private static final String COMMA_SEPARATOR = ",";

  /**
   * Shared logger for debug output; the step's own log method is used for messages about values
   * being set.
   */
  private static final Category LOGGER =
    Category.getInstance(ExtendClusterLoadClusterData.class);

  // The local map which contains the key,value pairs for the
  // cluster properties.
  private Map clusterProperties = new HashMap();
  /**
   * These fields are assigned at the start of execute and read by the later methods, so those
   * methods need execute to have run first; getClusterIntrospectionStepGUID returns null while
   * procedureManager is unset.
   */
  private ProcedureConfigurationManager procedureConfigManager;
  private ProcedureManager procedureManager;
  private Procedure currentProcedure;
  private ExecutionData execData;
  private String loginUserName;
  private Connection conn;
  private ExecutionContext executionContext;

  // Constructor
  public ExtendClusterLoadClusterDataNG()
  {
  }

  /**
   * Entry point: gathers framework objects, locates the introspection job, parses its output into
   * the map, then writes the variables; it returns null and only reaches loadClusterProperties
   * when no exception was thrown, since both catch blocks rethrow.
   */
  public Object execute(Object[] args) throws ProcedureException
  {
    LOGGER.debug("ExtendClusterLoadClusterData.execute : Method Entry");

    String procGUID = null;
    String instanceGUID = null;
    String stepGUID = null;

    try
    {
      // Connection and configuration manager come from the base step; the procedure manager is
      // then created against the same connection.
      conn = getConn();
      procedureConfigManager = getProcedureConfigManager();
      procedureManager = ProcedureManagerFactory.instance(conn).getManager();

      // Preconditions checks
      execData = getExecData();
      executionContext = getExecutionContext();
      currentProcedure = getCurrentProcedure();
      loginUserName = getLoginUserName();

      // The procedure GUID is only logged; the search below uses the execution GUID alone.
      if (currentProcedure != null)
        procGUID = currentProcedure.getGUID();

      LOGGER.debug("The Procedure GUID : " + procGUID);

      if (executionContext != null)
      {
        instanceGUID = executionContext.getExecutionGUID();
      }
      LOGGER.debug("The Instance GUID : " + instanceGUID);

      // Using the Procedure & Instance GUID, get the step GUID for the Cluster Introspection
      // which is part of the Precheck Phase
      stepGUID = getClusterIntrospectionStepGUID(instanceGUID);
      LOGGER.debug("Step GUID is = " + stepGUID);

      // Using the Step's GUID, get the cluster properties.
      parseJobOutput(conn, stepGUID);
    }
    catch (ProcedureException pe)
    {
      throw pe;
    }
    catch (PAFException pe)
    {
      // Framework exceptions are rethrown as ProcedureException carrying their text, so callers of
      // execute see one exception type.
      pe.printStackTrace();
      throw new ProcedureException(pe.toString());
    }
    // Finally, set all the cluster properties to the DP variable
    loadClusterProperties(executionContext);

    // If no introspection step was found, the map stays empty and only derived values such as
    // "false" flags and an empty device list reach the variables.
    LOGGER.debug("ExtendClusterLoadClusterData.execute : Method Exit");
    return null;
  }

  // Sets the cluster properties into the DP variables
  private void loadClusterProperties(ExecutionContext ctx)
  {

    // With no context, rtData stays null and every setter below only logs a debug line and writes
    // nothing.
    ExecutionData rtData = null;
    if (ctx != null)
    {
      rtData = ctx.getExecutionData();
    }
    // setConfigDataStr skips a null value, so a key missing from the output leaves the matching
    // variable unchanged rather than blanking it.
    setConfigDataStr(
      rtData,
      DP_VAR_NAME_OCR_PARTITION_VALUE,
      (String) clusterProperties.get(MAP_KEY_OCR_LOC));
    setConfigDataStr(
      rtData,
      DP_VAR_NAME_VDSK_PARTITION_VALUE,
      (String) clusterProperties.get(MAP_KEY_VDSK_LOC));
    setConfigDataStr(
      rtData,
      DP_VAR_NAME_OCR_MIRROR_PARTITION_VALUE,
      (String) clusterProperties.get(MAP_KEY_OCRM_LOC));
    setConfigDataStr(
      rtData,
      DP_VAR_NAME_VDSK_MIRROR_1_PARTITION_VALUE,
      (String) clusterProperties.get(MAP_KEY_VDSK1_LOC));
    setConfigDataStr(
      rtData,
      DP_VAR_NAME_VDSK_MIRROR_2_PARTITION_VALUE,
      (String) clusterProperties.get(MAP_KEY_VDSK2_LOC));

    // new Boolean(String) yields true only for "true" in any case; null or other text gives false.
    boolean isWindows =
      (new Boolean((String) clusterProperties.get(MAP_KEY_IS_WINDOWS)))
        .booleanValue();

    // Boolean.valueOf(!isWindows).booleanValue() is just !isWindows; the same variable is written
    // again at the end of this method with the same result.
    setConfigDataBoolean(
      rtData,
      DP_VAR_NAME_IS_NOT_WINDOWS,
      Boolean.valueOf(!isWindows).booleanValue());
    log(
      "Setting "
        + DP_VAR_NAME_IS_NOT_WINDOWS
        + " to "
        + Boolean.valueOf(!isWindows));

    setConfigDataStr(
      rtData,
      DP_VAR_NAME_IS_OCFS_CHECKS_REQUIRED,
      checkFor("ocfs"));
    // This flag may be overwritten by setDataAndTargetListsForOcfs2 below, which also considers
    // whether the homes are on OCFS2.
    setConfigDataStr(
      rtData,
      DP_VAR_NAME_IS_OCFS_2_CHECKS_REQUIRED,
      checkFor("ocfs2"));
    setConfigDataStr(
      rtData,
      DP_VAR_NAME_IS_ASM_CHECKS_REQUIRED,
      checkFor("asm"));

    // getDevices always builds a String, so the cast cannot fail; an empty string is written when
    // no partition names were reported.
    setConfigDataStr(rtData, DP_VAR_NAME_DEVICES, (String) getDevices());

    // Network and bonding settings are copied under the same names they had in the introspection
    // output, each skipped when absent.
    setConfigDataStr(
      rtData,
      "BONDING_ENABLED",
      (String) clusterProperties.get("BONDING_ENABLED"));

    setConfigDataStr(
      rtData,
      "BONDING_DEVICE_NAME",
      (String) clusterProperties.get("BONDING_DEVICE_NAME"));

    setConfigDataStr(
      rtData,
      "BONDING_MODE",
      (String) clusterProperties.get("BONDING_MODE"));

    setConfigDataStr(
      rtData,
      "HOST_NAME",
      (String) clusterProperties.get("HOST_NAME"));

    setConfigDataStr(
      rtData,
      "SUBNET_MASK",
      (String) clusterProperties.get("SUBNET_MASK"));

    setConfigDataStr(
      rtData,
      "PRIMARY_SLAVE_DEVICE",
      (String) clusterProperties.get("PRIMARY_SLAVE_DEVICE"));

    setConfigDataStr(
      rtData,
      "SLAVE_DEVICES_LIST",
      (String) clusterProperties.get("SLAVE_DEVICES_LIST"));

    setConfigDataStr(
      rtData,
      "DOMAIN_NAME",
      (String) clusterProperties.get("DOMAIN_NAME"));

    setConfigDataStr(
      rtData,
      "DNS_SERVERS",
      (String) clusterProperties.get("DNS_SERVERS"));

    setConfigDataStr(
      rtData,
      "DEFAULT_GATEWAY",
      (String) clusterProperties.get("DEFAULT_GATEWAY"));

    setConfigDataStr(
      rtData,
      "ARP_IP_TARGET",
      (String) clusterProperties.get("ARP_IP_TARGET"));

    setConfigDataStr(
      rtData,
      "ARP_INTERVAL",
      (String) clusterProperties.get("ARP_INTERVAL"));

    setConfigDataStr(
      rtData,
      "MII_INTERVAL",
      (String) clusterProperties.get("MII_INTERVAL"));

    setConfigDataStr(
      rtData,
      "MII_INTERVALS_UP_DELAY",
      (String) clusterProperties.get("MII_INTERVALS_UP_DELAY"));

    setConfigDataStr(
      rtData,
      "MII_INTERVALS_DOWN_DELAY",
      (String) clusterProperties.get("MII_INTERVALS_DOWN_DELAY"));

    setConfigDataStr(
      rtData,
      "NTP_SERVER",
      (String) clusterProperties.get("NTP_SERVER"));

    setConfigDataStr(
      rtData,
      "MODE",
      (String) clusterProperties.get("MODE"));

    setConfigDataStr(
      rtData,
      "REFERENCE_FILE",
      (String) clusterProperties.get("REFERENCE_FILE"));

    // Runs after the check flags so its value of IS_OCFS_2_CHECKS_REQUIRED wins; it becomes "true"
    // when only the homes, not the storage, are on OCFS2.
    setDataAndTargetListsForOcfs2(ctx);

    // Windows support

    boolean isLinux = (new Boolean((String) clusterProperties.get("IS_LINUX"))).booleanValue();

    // IS_LINUX is always written, as false when the key is missing or not "true".
    setConfigDataBoolean(
      rtData,
      "IS_LINUX",
     isLinux);

    // isWindows is recomputed from the map; since a missing key already parsed as false, the
    // containsKey guard gives the same value as before.
    isWindows = false;

    if (clusterProperties.containsKey("IS_WINDOWS"))
      isWindows = (new Boolean((String) clusterProperties.get("IS_WINDOWS"))).booleanValue();

    setConfigDataBoolean(
      rtData,
      "IS_WINDOWS",
      isWindows);

    setConfigDataBoolean(
      rtData,
      DP_VAR_NAME_IS_NOT_WINDOWS,
      !isWindows);
  }

  /**
   * Decides whether OCFS2 work applies and sets the applicable flag and check flag to match; the
   * node and target lists are built only in the enabled branch, so the disabled branch leaves them
   * untouched.
   */
  private void setDataAndTargetListsForOcfs2(ExecutionContext ctx)
  {
    ExecutionData rtData = null;
    if (ctx != null)
    {
      rtData = ctx.getExecutionData();
    }

    List publicNodeList = null;
    List privNodeList = null;

    if (determineIfOcfs2ExtendRequired(clusterProperties))
    {
      log("OCFS2 is enabled, enabling flag to run OCFS2 steps");
      setConfigDataBoolean(rtData, DP_VAR_NAME_IS_OCFS2_APPLICABLE, Boolean.valueOf(true).booleanValue());
      // Written as the string "true" so it has the same form as the values checkFor produces for
      // the other check flags.
      setConfigDataStr(rtData, DP_VAR_NAME_IS_OCFS_2_CHECKS_REQUIRED, String.valueOf(true));

      setTargetListsForOcfs2(clusterProperties, ctx);
    }
    else
    {
      log("OCFS2 is disabled, diabling flag to run OCFS2 steps");
      setConfigDataBoolean(rtData, DP_VAR_NAME_IS_OCFS2_APPLICABLE, Boolean.valueOf(false).booleanValue());
      setConfigDataStr(rtData, DP_VAR_NAME_IS_OCFS_2_CHECKS_REQUIRED, String.valueOf(false));
    }
  }


  /**
   * Returns true when any storage mount type is exactly "ocfs2" or any of the three home flags is
   * exactly "true"; for example OCR_FS=ocfs with IS_RAC_HOME_ON_OCFS2=true gives true. The home
   * test is case-sensitive, unlike the Boolean parsing used elsewhere, and checkFor reads the
   * instance map rather than the clusterProps argument.
   */
  private boolean determineIfOcfs2ExtendRequired(Map clusterProps)
  {
    boolean isSharedStorageOnOcfs2 = false;
    boolean isHomesOnOcfs2 = false;

    isSharedStorageOnOcfs2 = Boolean.valueOf(checkFor("ocfs2")).booleanValue();

    if( "true".equals((String) clusterProps.get("IS_CRS_HOME_ON_OCFS2")) ||
        "true".equals((String) clusterProps.get("IS_RAC_HOME_ON_OCFS2")) ||
        "true".equals((String) clusterProps.get("IS_ASM_HOME_ON_OCFS2"))
      )
    {
      isHomesOnOcfs2 = true;
    }

    // If either shared storage or the oracle homes are on OCFS2, return true
    if(isSharedStorageOnOcfs2 || isHomesOnOcfs2)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Works out which cluster nodes still need OCFS2 configuration and records them two ways: as
   * comma-joined host and private-IP variables, and as host targets in the OCFS2_CONFIGURED_TGTS
   * and OCFS2_TOBE_CONFIGURED_TGTS lists. Host names are compared in short form without the
   * domain, then mapped back to full target names from ALL_TGTS. Credentials come from the first
   * target of CRS_HOME_TGTS or ALL_TGTS.
   */
  private void setTargetListsForOcfs2(Map clusterProps, ExecutionContext ctx)
  {
    EMCredentialReference crsEMcredsRef = this.getCrsOracleHomeCredsRef(ctx);
    // User name and password are taken once from the CRS credential reference through inherited
    // helpers and reused for every to-be-configured target.
    String crsOHUsername = getUserName(crsEMcredsRef);
    String crsOHPassword = getPassword(crsEMcredsRef);
    String emRepUser = getEMUsername(ctx);

    // This local execData comes from getExecData and hides the field of the same name; variables
    // and target lists below are read and written through it.
    ExecutionData execData =  getExecData();
    List<TargetListDef> tgtListDefs=null;
    // Target list definitions come from the procedure; with no procedure or no definitions the
    // iterator stays null and the loop at the end adds no targets.
    if (currentProcedure != null)
      tgtListDefs = currentProcedure.getTargetListDefs();
    Iterator allTgtLists=null;
    if(tgtListDefs != null)
      allTgtLists = tgtListDefs.iterator();

    String ocfs2NodeListStr = (String)clusterProps.get(MAP_KEY_OCFS2_NODELIST);
    log("OCFS2 Node List obtained from cluster properties: "+ocfs2NodeListStr);

    List ocfs2NodeList = new ArrayList();
    // A null or blank list means no node counts as configured, so every node of the cluster ends
    // up in the required list.
    if(ocfs2NodeListStr == null || ocfs2NodeListStr.trim().equals("") )
    {
      LOGGER.debug("OCFS2 NodeList is empty or NULL");
    }
    else
      ocfs2NodeList = ProvCommonRACHelper.getInstance().getHostNameSansDomain( new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(ocfs2NodeListStr, COMMA_SEPARATOR))) );

    // get the list of all hosts sans domain in new cluster nodes
    List allNodesList = getAllNodesList(ctx);
    // Domains are stripped so these names compare equal to the short names in ocfs2NodeList.
    allNodesList = ProvCommonRACHelper.getInstance().getHostNameSansDomain(allNodesList);
    log("List of all nodes of the resulting cluster : "+allNodesList);


    // get the list of all priv ip addresses in new cluster
    List privIPListAllNodes = new ArrayList();
    String privIPList = getConfigDataStr(execData, "PRIV_IP_LIST_VALUE");
    if(privIPList != null) {
      // Private IPs are kept in list order, because they are matched to nodes purely by position
      // below.
      privIPListAllNodes = new ArrayList( Arrays.asList( OiixFunctionOps.explodeString(privIPList, COMMA_SEPARATOR) ));
    }

    // List of nodes to be configured
    List ocfs2RequiredList = new ArrayList(allNodesList);
    // Set difference on short names; for example all nodes [n1, n2, n3] with configured [n1]
    // leaves [n2, n3].
    ocfs2RequiredList.removeAll(ocfs2NodeList);
    log("OCFS2 Available node list : "+ocfs2NodeList);
    log("OCFS2 Required node list : "+ocfs2RequiredList);

    // get the list of priv ip addresses of the nodes to be configured
    List ocfs2ReqdPrivIPList = new ArrayList();
    // The i-th private IP belongs to the i-th node; with nodes [n1, n2, n3], IPs [a, b, c] and
    // required [n2, n3] the result is [b, c]. Nodes whose index has no IP are skipped, so the two
    // lists can differ in length.
    for(int i=0; i<allNodesList.size(); i++)
    {
      String aNode = (String)allNodesList.get(i);
      if(aNode != null && ocfs2RequiredList.contains(aNode))
      {
        if(privIPListAllNodes.size() > i)
        {
          ocfs2ReqdPrivIPList.add(privIPListAllNodes.get(i));
        }
      }
    }

    log("OCFS2 Required Priv IP list : "+ocfs2ReqdPrivIPList);
    // The IP list and the host list are each joined with commas and stored as variables for later
    // steps.
    String ocfs2ReqdPrivIPListStr =
      OiixFunctionOps.implodeList(
        (String[]) ocfs2ReqdPrivIPList.toArray(new String[0]),
        COMMA_SEPARATOR);
    log("OCFS2 Required Priv IP list Str : "+ocfs2ReqdPrivIPListStr);
    setConfigDataStr(execData, "PRIV_IP_OCFS2_CONFIG_NODES", ocfs2ReqdPrivIPListStr);


    // Now set the public host name list
    String ocfs2ReqdListStr =
      OiixFunctionOps.implodeList(
        (String[]) ocfs2RequiredList.toArray(new String[0]),
        COMMA_SEPARATOR);
    log("OCFS2 Required node list Str : "+ocfs2ReqdListStr);
    setConfigDataStr(execData, "PUBLIC_HOSTNAME_OCFS2_CONFIG_NODES", ocfs2ReqdListStr);

    // map the short host names back to the full target names
    ocfs2NodeList = getNodeListFromAllTgtsList(ocfs2NodeList, ctx);
    ocfs2RequiredList = getNodeListFromAllTgtsList(ocfs2RequiredList, ctx);

    log("OCFS2 Available node list : "+ocfs2NodeList);
    log("OCFS2 Required node list : "+ocfs2RequiredList);

      // Only the two OCFS2 target-list definitions are filled; every other definition name is
      // passed over.
      while (allTgtLists != null && allTgtLists.hasNext())
      {
        TargetListDef tgf = (TargetListDef)allTgtLists.next();
        LOGGER.debug("TargetListDef tgf "+tgf);
        String tListName = null;
        if(tgf != null && tgf.getName()!=null)
         tListName = tgf.getName().toString();
        LOGGER.debug("tListName "+tListName);

        if (tListName.equals("OCFS2_CONFIGURED_TGTS"))
        {
          // Targets are created from the named runtime list and appended to it, so each configured
          // node becomes one host target there.
          TargetList ocfs2ConfTgts =  execData.getTargetList(tListName);
          if(ocfs2NodeList != null && !ocfs2NodeList.isEmpty())
          {
            Iterator ite = ocfs2NodeList.iterator();

            while(ite.hasNext())
            {
              String hostName = (String) ite.next();

              Target tgt = ocfs2ConfTgts.createTarget();

              // Add CRS Creds
              try
              {
                // A credential failure is only logged; the target is still named, typed and added
                // without the credential.
                tgt.addCredential("crs_os_creds", crsEMcredsRef);
              }
              catch (CredentialException fes)
              {
                LOGGER.debug("Exception when addCredential for target.", fes);
              }

              tgt.setName(hostName);
              tgt.setType("host");

              ocfs2ConfTgts.add(tgt);
            }
          }
          LOGGER.debug("OCFS2 Configured Node list Prepared ...");
        }
        else if (tListName.equals("OCFS2_TOBE_CONFIGURED_TGTS"))
        {
          // Targets in this list also get work directory, user name and password properties, which
          // the configured list does not.
          TargetList ocfs2ToBeConfTgts =  execData.getTargetList(tListName);
          if(ocfs2RequiredList != null && !ocfs2RequiredList.isEmpty())
          {
            Iterator ite = ocfs2RequiredList.iterator();

            while(ite.hasNext())
            {
              String hostName = (String) ite.next();

              Target tgt = ocfs2ToBeConfTgts.createTarget();

              // Add CRS Creds
              try
              {
                tgt.addCredential("crs_os_creds", crsEMcredsRef);
              }
              catch (CredentialException fes)
              {
                LOGGER.debug("Exception when addCredential for target.", fes);
              }

              tgt.setName(hostName);
              tgt.setType("host");
              // setting the work directory property of the target
              setTargetProperty(tgt, "WORK_DIR_LOC", getWorkDirForHost(ctx, hostName));

              // setting the user names and password properties of the target
              setTargetProperty(tgt, "REF_USERNAME", crsOHUsername);
              // REF_* and REP_* both receive the CRS home user name, and the password lines below
              // do the same, so both pairs hold identical values.
              setTargetProperty(tgt, "REP_USERNAME", crsOHUsername);

              setTargetProperty(tgt, "REF_PASSWORD", crsOHPassword);
              setTargetProperty(tgt, "REP_PASSWORD", crsOHPassword);

              ocfs2ToBeConfTgts.add(tgt);
            }
          }
          LOGGER.debug("OCFS2 Tobe Configured Node list Prepared ...");
        }
      }

  }

  /**
   * Scans ALL_TGTS for any target whose name contains hostName and, on a match, returns the run's
   * WORK_DIR_LOC variable, so every matching host gets that same value. It returns "" when there
   * is no execution data, no ALL_TGTS list or no match.
   */
  private String getWorkDirForHost(ExecutionContext ctx, String hostName)
  {
    ExecutionData execData = null;
    if (ctx != null)
    {
      execData = ctx.getExecutionData();
    }
    String workDirForHost = "";

    TargetList apTgtList = null;

    if(execData != null)
      apTgtList = execData.getTargetList("ALL_TGTS");

    LOGGER.debug("Searching for hostname : "+hostName);
    if(apTgtList != null)
    {
      // Extract the target.
      Iterator ite = apTgtList.getValues().iterator();
      String tgtHostName;

      while(ite.hasNext())
      {
        Target tgt = (Target) ite.next();
        tgtHostName = null;
        if(tgt != null)
          tgtHostName = tgt.getName();

        LOGGER.debug("Current tgt hostname : "+tgtHostName);
        // indexOf is a substring test, so a short name such as "node1" matches a full target name
        // that begins with it and has a domain appended.
        if(hostName != null && tgtHostName.indexOf(hostName) != -1)
        {
          // found the temp dir of the host.
          workDirForHost =  getConfigDataStr(execData,"WORK_DIR_LOC");
        }
      }
    }

    return workDirForHost;
  }

  /**
   * Returns the full names of the ALL_TGTS targets whose short names appear in shortHostNameList,
   * in ALL_TGTS order. Two targets with the same short name both appear, and the result is empty
   * when ALL_TGTS is missing.
   */
  private List getNodeListFromAllTgtsList(List shortHostNameList, ExecutionContext ctx)
  {
    ExecutionData execData = null;
    if (ctx != null)
    {
      execData = ctx.getExecutionData();
    }
    List retList = new ArrayList();

    TargetList apTgtList = null;

    if(execData != null)
      apTgtList = execData.getTargetList("ALL_TGTS");

    if(apTgtList != null)
    {
      // Extract the target.
      Iterator ite = apTgtList.getValues().iterator();
      while(ite.hasNext())
      {
        Target tgt = (Target) ite.next();
        if(tgt != null)
        {
          // Single-name form of the helper, so each target name is compared in the same
          // domain-free form as the list.
          String shortName = ProvCommonRACHelper.getInstance().getHostNameSansDomain(tgt.getName());
          if(shortHostNameList.contains(shortName))
          {
            retList.add(tgt.getName());
          }
        }
      }
    }

    return retList;
  }

  /**
   * Splits PUB_NODELIST_ALL_NODES on commas into a resizable ArrayList; returns an empty list when
   * the variable is absent.
   */
  private List getAllNodesList(ExecutionContext ctx)
  {
    ExecutionData execData = null;
    if (ctx != null)
    {
      execData = ctx.getExecutionData();
    }
    List retList = new ArrayList();

    String allNodesPubNode = getConfigDataStr(execData,"PUB_NODELIST_ALL_NODES");
    if(allNodesPubNode != null)
    {
      retList = new ArrayList( Arrays.asList( OiixFunctionOps.explodeString(allNodesPubNode, COMMA_SEPARATOR) ));
    }

    return retList;
  }

  /**
   * Reads EM_REP_USER_NAME from the run's data.
   */
  private String getEMUsername(ExecutionContext ctx)
  {
    ExecutionData execData = null;
    if (ctx != null)
    {
      execData = ctx.getExecutionData();
    }
    return getConfigDataStr(execData, "EM_REP_USER_NAME");
  }
  /**
   * Takes the "crs_os_creds" reference from the first target of CRS_HOME_TGTS, falling back to
   * ALL_TGTS only when the first list is absent (not when it is empty). Returns null when no list,
   * no target or no such credential exists.
   */
  private EMCredentialReference getCrsOracleHomeCredsRef(ExecutionContext ctx)
  {
    ExecutionData execData = null;
    if (ctx != null)
    {
      execData = ctx.getExecutionData();
    }

    EMCredentialReference crsHomeCredsRef = null;

    TargetList apTgtList = null;

    if(execData != null)
      apTgtList = execData.getTargetList("CRS_HOME_TGTS");

    if(execData != null && apTgtList == null) // try ALL_TGTS
      apTgtList = execData.getTargetList("ALL_TGTS");

    if(apTgtList != null)
    {
      List<Target> targetList = new ArrayList();
      // The new ArrayList above is replaced straight away by the list the target list returns.
      targetList = apTgtList.getValues();
      // Extract the target.
      Iterator ite = null;
      if(targetList != null && !targetList.isEmpty())
        ite = targetList.iterator();

      if(ite != null && ite.hasNext())
      {
        // We need only the first target to get the info about the crs oracle home
        // user
        Target target = (Target) ite.next();

        Map<String,EMCredentialReference> credsMap = new HashMap<String, EMCredentialReference>();

        if(target != null)
           credsMap = target.getCredentials();

        if(credsMap!=null && !credsMap.isEmpty())
        {
          crsHomeCredsRef = credsMap.get("crs_os_creds");
        }
      }
    }

    return crsHomeCredsRef;
  }

  /**
   * Same lookup as getCrsOracleHomeCredsRef, but returns the user name from the reference, or ""
   * when any link in the chain is missing.
   */
  private String getCrsOracleHomeUserName(ExecutionContext ctx)
  {
    ExecutionData execData = null;
    if (ctx != null)
    {
      execData = ctx.getExecutionData();
    }

    String userName = "";

    TargetList apTgtList = null;

    if(execData != null)
      apTgtList = execData.getTargetList("CRS_HOME_TGTS");
    // Try if ALL TGTS is has the values
    if(execData != null && apTgtList == null)
      apTgtList = execData.getTargetList("ALL_TGTS");

    if(apTgtList != null)
    {
      List<Target> targetList = new ArrayList();
      targetList = apTgtList.getValues();
      // Extract the target.
      Iterator ite = null;
      if(targetList != null && !targetList.isEmpty())
        ite = targetList.iterator();

      if(ite != null && ite.hasNext()) {
        // We need only the first target to get the info about the crs oracle home
        // user
        Target target = (Target) ite.next();

        Map<String,EMCredentialReference> credsMap = new HashMap<String, EMCredentialReference>();

        if(target != null)
        {
          credsMap = target.getCredentials();
        }
        EMCredentialReference crsHomeCredsRef = null;
        if(credsMap!=null && !credsMap.isEmpty())
        {

          crsHomeCredsRef = credsMap.get("crs_os_creds");
        }

        if(crsHomeCredsRef != null)
          userName = getUserName(crsHomeCredsRef);

      }
    }

    return userName;
  }


  /**
   * Builds the device string for OCR, OCR mirror, voting disk and its two mirrors, in that order.
   * When a later item shares a partition with an earlier one, the earlier entry gains its space
   * and usage bits and a Done flag stops a second entry. Unix entries are
   * partition%space%type%mount%type, and Windows entries are mount%space%type%drive%usage. The
   * trailing comma is removed, and "" is returned when no partition names were reported.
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

    // Chooses the entry layout and how mount locations and drive letters are derived for every
    // item below.
    boolean isWindows = (new Boolean((String) clusterProperties.get(MAP_KEY_IS_WINDOWS))).booleanValue();

    // OCR Partition Name
    partitionName = (String) clusterProperties.get(MAP_KEY_OCR_PART_NAME);

    if (partitionName != null)
    {
      mountLocation = (String) clusterProperties.get(MAP_KEY_OCR_MOUNT_LOC);
      mountType =  (String) clusterProperties.get(MAP_KEY_OCR_MOUNT_TYPE);

      if(mountLocation == null)
      {
        // Unix takes the path up to its second slash: indexOf("/", 1) skips the leading slash, so
        // "/u02/ocr/file" gives "/u02". Windows takes the text before the first backslash as the
        // drive letter.
        String ocrLocation = (String) clusterProperties.get(MAP_KEY_OCR_LOC);

        if(!isWindows)
        { // For Unix, from the ocr location string extract the mount location
        // It is the first part of the string
          mountLocation = ocrLocation.substring(0,ocrLocation.indexOf("/",1));
        }
        else
        { // Windows support
          // In windows, for the partition name will be same as the mount location.
          // the disk number will be extracted from the disk name in the subsequent steps.
          mountLocation = (String) clusterProperties.get(MAP_KEY_OCR_PART_NAME);
          // Drive letter
          driveLetter = ocrLocation.substring(0, ocrLocation.indexOf("\\"));
        }
      }

      // The usage bit mask on the mount location
      // 001 - OCR
      // 010 - VD
      // 100 - Oradata
      // ocr will always have atleast the OCR data, so 1

      usage = "1";
      // OCR entry starts at 100 MB and usage "1"; for example OCR and voting disk on the same
      // partition give space 120 and usage "3".
      space = SPACE_REQUIRED_FOR_OCR;

      // An OCR mirror on the same partition adds another 100 MB but leaves the usage mask
      // unchanged.
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_OCRM_PART_NAME)))
      {
        isOCRMDone = true;
        // Increment the space by OCRM size
        space = space + SPACE_REQUIRED_FOR_OCR;
      }
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK_PART_NAME)))
      {
        isVDSKDone = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;
        // the usage bit mask will now be 011
        usage = "3";
      }
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME)))
      {
        isVDSK1Done = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;
        // the usage bit mask will now be 011
        usage = "3";
      }
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME)))
      {
        isVDSK2Done = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;
        // the usage bit mask will now be 011
        usage = "3";
      }

      // Unix layout writes the mount type twice, in the third and fifth fields, and leaves out the
      // usage mask.
      if(!isWindows)
        devices =                  partitionName
                      + PERCENTAGE_SEPARATOR
                      + space
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + PERCENTAGE_SEPARATOR
                      + mountLocation
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + COMMA_SEPARATOR;
      else
        devices = mountLocation
                      + PERCENTAGE_SEPARATOR
                      + space
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + PERCENTAGE_SEPARATOR
                      + driveLetter
                      + PERCENTAGE_SEPARATOR + usage
                      + COMMA_SEPARATOR;
    }

    // OCRM
    // Check if OCRM Partition name is different from OCR
    partitionName = (String) clusterProperties.get(MAP_KEY_OCRM_PART_NAME);

    // Skipped when the mirror was already folded into the OCR entry.
    if(!isOCRMDone && partitionName != null)
    {
      mountLocation = (String) clusterProperties.get(MAP_KEY_OCRM_MOUNT_LOC);
      mountType =  (String) clusterProperties.get(MAP_KEY_OCRM_MOUNT_TYPE);

      if(mountLocation == null) {
        String ocrLocation = (String) clusterProperties.get(MAP_KEY_OCRM_LOC);
        if(!isWindows) {
          //It is the first part of the string
          if(ocrLocation != null)
            mountLocation = ocrLocation.substring(0,ocrLocation.indexOf("/",1));
        } else {
          // Windows support
          // In windows, for the partition name will be same as the mount location.
          // the disk number will be extracted from the disk name in the subsequent steps.
          mountLocation = (String) clusterProperties.get(MAP_KEY_OCRM_PART_NAME);
          // Drive letter
          if(ocrLocation != null)
            driveLetter = ocrLocation.substring(0, ocrLocation.indexOf("\\"));
        }
      }
      // For ocrm, the default will be 100MB and the usage bit mask 100 (4)
      space = SPACE_REQUIRED_FOR_OCR;
      usage = "4";

      // For example an OCR mirror sharing its partition with the voting disk gives space 120 and
      // usage "5".
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK_PART_NAME)))
      {
        isVDSKDone = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;
        // the usage bit mask will now be 101
        usage = "5";
      }
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME)))
      {
        isVDSK1Done = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;
        // the usage bit mask will now be 101
        usage = "5";
      }
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME)))
      {
        isVDSK2Done = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;
        // the usage bit mask will now be 101
        usage = "5";
      }

      if(!isWindows)
        devices = devices
                      + partitionName
                      + PERCENTAGE_SEPARATOR
                      + space
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + PERCENTAGE_SEPARATOR
                      + mountLocation
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + COMMA_SEPARATOR;
      else
        devices = devices
                      + mountLocation
                      + PERCENTAGE_SEPARATOR
                      + space
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + PERCENTAGE_SEPARATOR
                      + driveLetter
                      + PERCENTAGE_SEPARATOR + usage
                      + COMMA_SEPARATOR;
    }

    // VDSK
    // Check if VD Partition name is different from OCR & OCRM
    partitionName = (String) clusterProperties.get(MAP_KEY_VDSK_PART_NAME);

    // Skipped when the voting disk already shares the OCR or OCR-mirror entry.
    if(!isVDSKDone && partitionName != null)
    {
      mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK_MOUNT_LOC);
      LOGGER.debug("mountLocation: "+mountLocation);
      mountType =  (String) clusterProperties.get(MAP_KEY_VDSK_MOUNT_TYPE);

      if(mountLocation == null) {
        String vdskLocation = (String) clusterProperties.get(MAP_KEY_VDSK_LOC);
        if(!isWindows) {
          // For Unix, from the vd location string extract the mount location
          // It is the first part of the string
          if(vdskLocation != null)
            mountLocation = vdskLocation.substring(0,vdskLocation.indexOf("/",1));
          LOGGER.debug("mountLocation: "+mountLocation);

        } else {
          // Windows support
          // In windows,, for the partition name will be same as the mount location.
          // the disk number will be extracted from the disk name in the subsequent steps.
          mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK_PART_NAME);

          LOGGER.debug("mountLocation: "+mountLocation);
          // Drive letter
          if(vdskLocation != null)
            driveLetter = vdskLocation.substring(0, vdskLocation.indexOf("\\"));
        }
      }
      // For vd, the default will be 20MB and the usage bit mask 010 (2)
      space = SPACE_REQUIRED_FOR_VD;
      // Mirrors merged into this entry add 20 MB each but the usage stays "2", since every part is
      // voting-disk data.
      usage = "2";

      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME)))
      {
        isVDSK1Done = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;

      }
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME)))
      {
        isVDSK2Done = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;
      }

      if(!isWindows)
        devices = devices + partitionName
                      + PERCENTAGE_SEPARATOR + space + PERCENTAGE_SEPARATOR
                      + mountType + PERCENTAGE_SEPARATOR
                      +         mountLocation + PERCENTAGE_SEPARATOR
                      + mountType
                      +     COMMA_SEPARATOR;
      else
        devices = devices + mountLocation
                      + PERCENTAGE_SEPARATOR + space + PERCENTAGE_SEPARATOR
                      + mountType + PERCENTAGE_SEPARATOR
                      +         driveLetter + PERCENTAGE_SEPARATOR
                      + usage
                      +     COMMA_SEPARATOR;
    }

    // VDSK1
    // Check if VD1 Partition name is different from OCR, OCRM & VDSK
    partitionName = (String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME);
    // Skipped when this mirror was already merged into an earlier entry.
    if(!isVDSK1Done && partitionName != null)
    {
      mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK1_MOUNT_LOC);
      mountType =  (String) clusterProperties.get(MAP_KEY_VDSK1_MOUNT_TYPE);
      // On Windows, when VDSK1_MOUNT_LOC is absent, the mount location is the partition name and
      // the drive letter comes from VDSK1_LOC; otherwise driveLetter keeps whatever value an
      // earlier item left in it.
      if(mountLocation == null) {
        String vdskLocation = (String) clusterProperties.get(MAP_KEY_VDSK1_LOC);

        if(!isWindows) {
          // For Unix, from the vd location string extract the mount location
          // It is the first part of the string
          if(vdskLocation != null)
            mountLocation = vdskLocation.substring(0,vdskLocation.indexOf("/",1));
        } else {
          // Windows support
          mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK1_PART_NAME);
          // Drive letter
          if(vdskLocation != null)
            driveLetter = vdskLocation.substring(0, vdskLocation.indexOf("\\"));
        }
      }
      // For vd1, the default will be 20MB and the usage bit mask 010 (2)
      space = SPACE_REQUIRED_FOR_VD;
      usage = "2";

      // A second mirror on the same partition adds 20 MB, giving 40 with usage "2".
      if (partitionName.equals((String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME)))
      {
        isVDSK2Done = true;
        // Increment the space by VDSK size
        space = space + SPACE_REQUIRED_FOR_VD;
      }

      if(!isWindows)
        devices = devices + partitionName
                      + PERCENTAGE_SEPARATOR + space + PERCENTAGE_SEPARATOR
                      + mountType + PERCENTAGE_SEPARATOR
                      +         mountLocation + PERCENTAGE_SEPARATOR
                      + mountType
                      +     COMMA_SEPARATOR;
      else
        devices = devices + mountLocation
                      + PERCENTAGE_SEPARATOR + space + PERCENTAGE_SEPARATOR
                      + mountType + PERCENTAGE_SEPARATOR
                      +         driveLetter + PERCENTAGE_SEPARATOR
                      + usage
                      +     COMMA_SEPARATOR;
    }

    // VDSK2
    // Check if VD2 Partition name is different from OCR, OCRM & VDSK
    partitionName = (String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME);
    // Last item, so nothing further can merge into it; it is written unless an earlier entry took
    // it.
    if(!isVDSK2Done && partitionName != null)
    {
      mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK2_MOUNT_LOC);
      mountType =  (String) clusterProperties.get(MAP_KEY_VDSK2_MOUNT_TYPE);
      if(mountLocation == null) {
        String vdskLocation = (String) clusterProperties.get(MAP_KEY_VDSK2_LOC);

        if(!isWindows) {
          // For Unix, from the vd location string extract the mount location
          // It is the first part of the string
          if(vdskLocation != null)
            mountLocation = vdskLocation.substring(0,vdskLocation.indexOf("/",1));
        } else {
          // Windows support
          // In windows, for the partition name will be same as the mount location.
          // the disk number will be extracted from the disk name in the subsequent steps.
          mountLocation = (String) clusterProperties.get(MAP_KEY_VDSK2_PART_NAME);
          // Drive letter
          if(vdskLocation != null)
            driveLetter = vdskLocation.substring(0, vdskLocation.indexOf("\\"));
        }
      }
      // For vd2, the default will be 20MB and the usage bit mask 010 (2)
      space = SPACE_REQUIRED_FOR_VD;
      usage = "2";

      if(!isWindows)
        devices = devices + partitionName
                      + PERCENTAGE_SEPARATOR
                      + space
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + PERCENTAGE_SEPARATOR
                      + mountLocation
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + COMMA_SEPARATOR;
      else
        devices = devices + mountLocation
                      + PERCENTAGE_SEPARATOR
                      + space
                      + PERCENTAGE_SEPARATOR
                      + mountType
                      + PERCENTAGE_SEPARATOR
                      + driveLetter
                      + PERCENTAGE_SEPARATOR
                      + usage
                      + COMMA_SEPARATOR;
    }

    // Drops the final comma; for example "a%100%ocfs%/u02%ocfs," becomes "a%100%ocfs%/u02%ocfs".
    if (devices.length() > 0)
      return devices.substring(0, devices.length() - 1);

    return "";
  }

  /**
   * Returns the string "true" when any of the five storage mount types equals format exactly,
   * otherwise "false". The match is case-sensitive and whole-word, so "ocfs" does not match a
   * value of "ocfs2"; a missing type never matches.
   */
  private String checkFor(String format)
  {
    String checkReqd = "false";

    if (format.equals((String) clusterProperties.get(MAP_KEY_OCR_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    else if (format.equals((String) clusterProperties.get(MAP_KEY_OCRM_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    else if (format.equals((String) clusterProperties.get(MAP_KEY_VDSK_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    else if (format.equals((String) clusterProperties.get(MAP_KEY_VDSK1_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }
    else if (format.equals((String) clusterProperties.get(MAP_KEY_VDSK2_MOUNT_TYPE)))
    {
      checkReqd = "true";
    }

    return checkReqd;
  }

  // Extract the cluster properties from the step's
  // stdout, for parsing & storing in Map
  private void parseJobOutput(Connection conn, String stepGUID)
    throws ProcedureException
  {
    // Reads every output CLOB for the execution id line by line. The capture flag carries across
    // rows, so a block may span rows, and a later line with the same key overwrites an earlier
    // one. The start-banner line is itself passed on but stored only if it holds '='. The end
    // banner clears the flag before the store check, so it is never stored.
    BufferedReader jobOutput = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String line;
    boolean isPrintOP = false;

    // No step id means nothing is read and the map stays empty, which execute does not treat as an
    // error.
    if(stepGUID == null || stepGUID.equals(""))
    {
      return;
    }

    try
    {
      stmt = conn.prepareStatement(JOB_OP_QUERY_SQL);
      stmt.setString(1, stepGUID);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        // Read the stdout & store it in the bufferedReader
        CLOB output = ((OracleResultSet) rs).getCLOB(1);
        // A row with a null CLOB keeps the previous reader, which is already at end of stream, so
        // that row yields no lines.
        if (output != null)
        {
          // The previous row's reader is closed before a new one replaces it.
          if (jobOutput != null)
            jobOutput.close();
          jobOutput = new BufferedReader(output.getCharacterStream());
        }
        line = null;
        if(jobOutput != null)
          line = jobOutput.readLine();
        while (line != null) // reached the eof
        {
          LOGGER.debug("Line obtained from Job op is : " + line);
          // Trimming lets the banner and key=value tests work when the output is indented.
          line=line.trim();

          if(line != null)
          {
            // Set the flag to indicate the start of printing the Cluster Properties
            if(line.toString().indexOf(CLUSTER_INTROSPECTION_PRINT_START) != -1)
            {
              isPrintOP = true;
            }
            else if(line.toString().indexOf(CLUSTER_INTROSPECTION_PRINT_END) != -1)
            {
              isPrintOP = false;
            }

            // If flag is 'true' store the line to the map.
            if(isPrintOP)
            {
              // Calls the String overload, which parses one key=value line into the map.
              loadClusterProperties(line.toString());
            }
          }

          if(jobOutput != null)
             line = jobOutput.readLine();
        }
      }
    }
    catch (SQLException e)
    {
      e.printStackTrace();
      throw new ProcedureException(e.toString());
    }
    catch (java.io.IOException io)
    {
      // The job output could not be read.
      io.printStackTrace();
      throw new ProcedureException(io.toString());
    }
    finally
    {
        // Statement and result set are closed through JDBCUtil; an error closing the reader is
        // ignored so the original exception, if any, still propagates.
        JDBCUtil.close(stmt, rs);
       if(jobOutput != null)
         try {
            jobOutput.close();
         } catch (java.io.IOException io1){
            // ignore
         }


    }
  }

  private void loadClusterProperties(String line) // line is of the form Key=Value
  {
    // Splits at the first '=' only, so a value may itself contain '='; for example "  KEY = a=b "
    // stores key "KEY" with value "a=b". Lines without '=' are ignored, and both parts are trimmed
    // before storing.
    String key = null;
    String value = null;

    if(line != null)
    {
      if(line.indexOf("=") != -1)
      {
        LOGGER.debug("The property line is : " + line);
        key = line.substring(0, line.indexOf("="));
        value = line.substring((line.indexOf("=")+1), line.length());

        if(key != null)
        LOGGER.debug("The Key is = : "+key.trim());

        if(value != null)
        LOGGER.debug("The Value is = : "+value.trim());
      }
    }

    if(key != null && value != null)
      clusterProperties.put(key.trim(),value.trim());

  }


  /**
   * Runs the line parser on a padded pair with no repository connection; the map ends up holding
   * "KEY" mapped to "VALUE".
   */
  public  static void main(String argv[])
  {
      ExtendClusterLoadClusterDataNG obj = new ExtendClusterLoadClusterDataNG();

      obj.loadClusterProperties("     KEY   =    VALUE     ");

  }

  /**
   * Follows manager, then execution, then root step state, then children, and returns null at the
   * first missing link; otherwise it delegates the search to getIntrospectionStepExecutionGuid.
   */
  public String getClusterIntrospectionStepGUID(String execGUID)
  {
    String stepGUID = null;

    if (procedureManager == null)
    {
      LOGGER.debug(
          "ExtendClusterLoadClusterDataNG.getClusterIntrospectionStepGUID: procedureManager is null");
      return null;
    }

    ProcedureExecution procExecution = procedureManager.getExecution(execGUID);

    if (procExecution == null)
    {
      LOGGER.debug(
          "ExtendClusterLoadClusterDataNG.getClusterIntrospectionStepGUID: procExecution is null");
      return null;
    }

    StepState parentStepState = procExecution.getExecutionRoot();
    if (parentStepState == null)
    {
      LOGGER.debug(
          "ExtendClusterLoadClusterDataNG.getClusterIntrospectionStepGUID: parentStepState  is null");
      return null;
    }

    List<StepState> childStates = parentStepState.getChildren();
    if (childStates == null)
    {
      LOGGER.debug(
          "ExtendClusterLoadClusterDataNG.getClusterIntrospectionStepGUID: childStates  is null");
      return null;
    }

    stepGUID = getIntrospectionStepExecutionGuid(childStates);
    LOGGER.debug("stepGUID = " + stepGUID);
    return stepGUID;
  }

  /**
   * Depth-first search: a state whose step name matches the phase name (ignoring case) is searched
   * through its children, and a step named exactly like the introspection step returns its job
   * execution id. Null states, states without a status and skipped states are passed over. When a
   * phase yields nothing, the search goes on with its siblings.
   */
  public String getIntrospectionStepExecutionGuid(List<StepState> childStates)
  {
    // These literal strings are compared with the step names of the procedure definition.
    String targetPhaseName = "PHASE_CLUSTER_INTROSPECTION_NAME";
    String targetStepName = "DIR_CLUSTER_INTROSPECTION_NAME";

    if (childStates == null)
    {
      return null;
    }

    String stepGUID = null;
    Iterator<StepState> ite = childStates.iterator();

    while (ite.hasNext())
    {
      StepState state = ite.next();

      if (state == null)
      {
        continue;
      }

      // Skip steps without a status and skipped steps
      Status status = state.getStatus();
      if ((status == null) || (status == Status.SKIPPED))
        continue;

      Step step = state.getStep();
      if (step == null)
      {
        continue;
      }

      String stepName = step.getName();
      LOGGER.debug("step.getName() = " + stepName);

      if (targetPhaseName.equalsIgnoreCase(stepName))
      {
        // If the phase's children give a null or empty id, the loop continues, and that result
        // stays in stepGUID unless a later match replaces it.
        stepGUID = getIntrospectionStepExecutionGuid(state.getChildren());
        if (!ProvCommonUtil.isNullOrEmpty(stepGUID))
        {
          return stepGUID;
        }
      }
      else if (targetStepName.equals(stepName))
      {
        stepGUID = state.getJobExecID();
        return stepGUID;
      }
    }

    return stepGUID;
  }

  /**
   * Writes only when data, key and value are all present; otherwise it logs the nulls at debug
   * level and leaves the variable untouched.
   */
  public void setConfigDataStr(ConfigData cd, String key, String value)
  {
    if ((cd != null) && key != null && value != null)
    {
      log("Setting into config data for variable: " + key + " the value: " + value);
      ProvCommonProcedureUtil.setStringValueToDPVariable(cd, key, value);
    }
    else
    {
      LOGGER.debug("Config data: " + cd + " or key: " + key + " or value: " + value + " is NULL");
    }
  }

  /**
   * Booleans are stored as the strings "true" or "false" through the same string setter; only null
   * data or a null key prevents the write.
   */
  @Override
  public void setConfigDataBoolean(ConfigData cd, String key, boolean value)
  {
    if ((cd != null) && key != null)
    {
      log("Setting into config data for variable: " + key + " the value: " + value);
      ProvCommonProcedureUtil.setStringValueToDPVariable(cd, key, Boolean.valueOf(value).toString());
    }
    else
    {
      LOGGER.debug("Config data: " + cd + " or key: " + key + " is NULL");
    }
  }


}
