/*
 * Shared string keys, string values and integer codes for the RAC provisioning and patching pages
 * and procedures, gathered in one holder so that every class refers to the same literal. Most
 * entries are request parameter names, event names, bean and table identifiers, procedure variable
 * names or purpose tags. The int groups near the end are separate code sets for patch type, step
 * action and patch source. The String fields are compile-time constants, so javac copies their
 * values into each class that reads them, and changing a value here means recompiling those
 * classes too.
 */
package oracle.sysman.pp.racprov;

/**
 * Constants used in various classes
 */
public class RacProvisioningConstants
{
  
  /**
   * The constructor is private and is the only one, so the class cannot be instantiated or
   * subclassed from outside; all members are static.
   */
  private RacProvisioningConstants() {}
  
  // SRDC type constants
  public static final String ORACLE_CRS  = "ORACLE_CRS";
  /**
   * This is paired with ORACLE_CRS above as one of the two SRDC type tags, and each value equals
   * its constant name.
   */
  public static final String ORACLE_RAC  = "ORACLE_RAC";
  /**
   * This holds the key string "provisioningURL", not a URL value.
   */
  public static final String PROVISIONING_URL = "provisioningURL";
  
  /**
   * Lists the three source table names in CRS, RAC, ASM order. Referring to SOURCE_CRS and the
   * others before their declarations lower down is legal and yields their real values rather than
   * null, because they are compile-time String constants that are inlined, not fields read during
   * class initialisation.
   */
  public static final String[] SOURCE_CLUSTER_TGT_TABLE_LIST  = {RacProvisioningConstants.SOURCE_CRS, RacProvisioningConstants.SOURCE_RAC, RacProvisioningConstants.SOURCE_ASM};
  
   // Base uddl version
  public static final String COMPONENT_BASE_VERSION  = "10.1.3";
 
  public static final String WINDOWS_PLATFORM = "WIN";
  
  /**
   * Each of these component keys has a value identical to its constant name.
   */
  public static final String COMPONENT_NAME ="COMPONENT_NAME";
  public static final String COMPONENT_DESCRIPTION  ="COMPONENT_DESCRIPTION";
  public static final String COMPONENT_LOCATION ="COMPONENT_LOCATION";
  public static final String HOME_LOCATION  ="HOME_LOCATION";    
  public static final String FILE_NAME ="FILE_NAME";
  public static final String PRODUCT_VERSION="PRODUCT_VERSION";
  public static final String BINARY_LOCATION="BINARY_LOCATION";
  /**
   * The value includes the leading dot, so a base name such as "crs_home" plus this constant gives
   * "crs_home.zip" without an extra separator.
   */
  public static final String ZIP_EXTENSION=".zip";
  
  /**
   * Attribute keys for UI components and beans. ACTION has the same value, "action", as
   * PATCH_ACTION_VAR_NAME further down, so a plain string comparison cannot tell the two apart.
   */
  public static final String ACTION="action";
  public static final String TEXT="text";
  public static final String VALUE="value";
  public static final String ALT_TEXT="alt_text";
  public static final String SUMMARY="summary";
  public static final String SELECTED_VALUE="selval";
  public static final String DISABLED="disabled";
  /**
   * ON_BLUR is the attribute name and ON_BLUR_VAL is the javascript: value that goes with it.
   */
  public static final String ON_BLUR="onblur";
  public static final String ON_BLUR_VAL="javascript:blur()";
  public static final String PROMPT_VALUE="prompt";
  public static final String RENDER="render";
  public static final String FIELD_NAME="fieldName";
  public static final String SRC_ORA_TABLE_PROD_NAME="orTabPrName";
  public static final String SRC_SFT_TABLE_PROD_NAME="sftTabPrName";
  public static final String ORACLE_HOME_LOCATION="OracleHomeLoc";
  public static final String FILES_TO_EXCLUDE="filesToExclude";
  public static final String RESET_ROW="reset";
  public static final String WORKING_DIRECTORY="workingDirectory";
  public static final String SOURCE_SELECTION_BEAN="racprovSourceSelectionBean";
  
  public static final String OR_HOME_TABLE_NAME = "orHomeTableID";
  /**
   * COL_SEP is a bare comma and AND_CLAUSE is "AND" with no surrounding spaces, so code that joins
   * clauses with it must supply the blanks itself.
   */
  public static final String COL_SEP    = ",";
  public static final String AND_CLAUSE = "AND";
  
  // Column identifiers
  public static final String SOURCE_PRODUCT_COL   = "SOURCE_PRODUCT_COL";
  /**
   * Column identifiers for the source table; as with many keys here, each value repeats its
   * constant name.
   */
  public static final String SOURCE_HOME_NAME_COL = "SOURCE_HOME_NAME_COL";
  public static final String SOURCE_LOCATION_COL  = "SOURCE_LOCATION_COL";
  public static final String SOURCE_WORKING_DIRECTORY_COL  = "SOURCE_WORKING_DIRECTORY_COL";
  public static final String SOURCE_FILES_TO_EXCLUDE_COL = "SOURCE_FILES_TO_EXCLUDE_COL";
  
  /**
   * These event names must match exactly wherever they are compared, so RUN_FIX_VARIFY keeps its
   * spelling in both name and value.
   */
  public static final String EVENT_GO="go";
  public static final String CHANGE_EVENT_CLUSTER_NAME = "changeClusterEvent";
  public static final String CHK_SFT_LIB_EVENT_NAME = "chkBoxSftLibEvent";
  public static final String RUN_FIX_VARIFY="RUN_FIX_VARIFY";
  public static final String CHK_RESET = "CHK_RESET";
  public static final String CHK_VISIBLE = "CHK_VISIBLE"; 
  public static final String SHOW_INTERFACES = "SHOW_INTERFACES";
  public static final String SHOW_PUB_INTERFACES = "SHOW_PUB_INTERFACES";
  
  public static final String SOURCE_SOFTWARE_LIBRARY_ZIP_NAME = "SOURCE_SOFTWARE_LIBRARY_ZIP_NAME";
  public static final String SOURCE_SOFTWARE_LIBRARY_ZIP_DESC = "SOURCE_SOFTWARE_LIBRARY_ZIP_DESC";
  
  /**
   * These are keys for default directories, not the directory paths themselves.
   */
  public static final String LINUX_DEFAULT_DIRECTORY = "LINUX_DEFAULT_DIRECTORY";
  public static final String WINDOWS_DEFAULT_DIRECTORY = "WINDOWS_DEFAULT_DIRECTORY";
  /**
   * These source instance names are "source_rac" and "source_crs"; CRS_INSTANCE_NAME and
   * RAC_INSTANCE_NAME below are the bare "crs" and "rac".
   */
  public static final String SOURCE_RAC_INSTANCE_NAME = "source_rac";
  public static final String SOURCE_CRS_INSTANCE_NAME= "source_crs";
  
  //Hidden textBox
  public static final String SRC_LOV_CRS = "src_lov_crs";
  /**
   * These are the names of the hidden text boxes listed under the heading above: one LOV field and
   * one component location field each for CRS and RAC.
   */
  public static final String SRC_LOV_RAC = "src_lov_rac";
  public static final String CRS_COMP_LOC = "crs_comp_loc";
  public static final String RAC_COMP_LOC = "rac_comp_loc";
  
  //Drop Down Box
  public static final String TGT_CLUSTER_POPUP = "TGT_CLUSTER_POPUP";
  
  // Table Names
  public static final String SOURCE_RAC = "SOURCE_RAC";
  /**
   * SOURCE_RAC, SOURCE_CRS and SOURCE_ASM also make up SOURCE_CLUSTER_TGT_TABLE_LIST.
   */
  public static final String SOURCE_CRS = "SOURCE_CRS";
  public static final String SOURCE_ASM = "SOURCE_ASM";
  public static final String SOURCE_SEL_ORACLE_HOME = "SOURCE_SEL_ORACLE_HOME";
  public static final String ORACLE_HOME_SEL = "ORACLE_HOME_SEL";
  public static final String SOFTLIB_SEL = "SOFTLIB_SEL"; 
  public static final String SOURCE_SEL_CLUSTER = "SOURCE_SEL_CLUSTER";
  
  public static final String SRC_TARGET_LOV = "target_lov";
  
  // Table summaries and alternate texts
  public static final String SUMMARY_ORACLE_HOME_TABLE = "SUMMARY_ORACLE_HOME_TABLE";
  /**
   * Summary and alt-text keys for the Oracle home table and the SftLib table, again equal to their
   * constant names.
   */
  public static final String SUMMARY_SFT_LIB_TABLE = "SUMMARY_SFT_LIB_TABLE";
  public static final String ALT_TEXT_ORACLE_HOME_TABLE = "ALT_TEXT_ORACLE_HOME_TABLE";
  public static final String ALT_TEXT_SFT_LIB_TABLE = "ALT_TEXT_SFT_LIB_TABLE";
  
  // Table Identifiers properties
  public static final String COL_SIZE = "colsize";  
  /**
   * This is the String "20", not an int, so code that needs a number must parse it;
   * Integer.parseInt gives 20.
   */
  public static final String COL_SIZE_VAL = "20"; 
  public static final String TIP = "tip";
  
  // Check Box Value
  public static final String CHECKBOX_CHECKED = "on";
  /**
   * This pairs with CHECKBOX_CHECKED, "on", as the two checkbox values; any other value matches
   * neither.
   */
  public static final String CHECKBOX_UNCHECKED = "off";
  
  // Source Selection CHeck box names
  public static final String OPT_SOURCE_NAME= "optSource";
  /**
   * The value is concatenated at compile time: "optSource" + "SftLib" gives "optSourceSftLib", so
   * renaming the value of OPT_SOURCE_NAME changes this key too.
   */
  public static final String OPT_SOURCE_NAME_SFTLIB= OPT_SOURCE_NAME + "SftLib";
  public static final String SFT_LIB_TABLE_NAME = "SFT_LIB_TABLE_NAME";
  public static final String CLUSTER_OPTION_NAME= "src_cluster";
  public static final String CLUSTER_OPTION_NAME_SELECTED = "CLUSTER_OPTION_NAME_SELECTED";
  public static final String SRC_CHK_SFT_LIB_NAME = "src_chk_save_sftlib";
  
  // Source Selection RAC Labels
  public static final String SOURCE_SHIPHOME_RAC_NAME = "SOURCE_SHIPHOME_RAC_NAME";
  public static final String SOURCE_SHIPHOME_RAC_LOC = "SOURCE_SHIPHOME_RAC_LOC";
  
  // Source Selection CRS Labels
  public static final String SOURCE_SHIPHOME_CRS_NAME = "SOURCE_SHIPHOME_CRS_NAME";
  public static final String SOURCE_SHIPHOME_CRS_LOC = "SOURCE_SHIPHOME_CRS_LOC";
  
  public static final String SOURCE_CRS_PREFIX="SOURCE_CRS_PREFIX";
    
  public static final String NAV_BAR="navBar";
  public static final String CRS_TYPE ="crsType";
  public static final String RAC_TYPE ="racType";
  /**
   * These are the default Oracle home directory names for CRS and for the RAC database.
   */
  public static final String CRS_DIR="OraCrs10g_home1";
  public static final String RAC_DIR="OraDB10g_home1";
  public static final String CRS_INSTANCE_NAME = "crs";
  public static final String RAC_INSTANCE_NAME = "rac";
 
  public static final String SOURCE_RAC_PREFIX = "SOURCE_RAC_PREFIX";
  public static final String SOURCE_ASM_PREFIX = "SOURCE_ASM_PREFIX";
  public static final String SFT_LIB_ROW_DISABLED = "SFT_LIB_ROW_DISABLED";
  
  // column size when getting size of columns
  public static final String COL_LENGTH = ":length";
  
  // Dpviewer property
  public static final String DP_VERSION_HEADER = "dpVersion";
  /**
   * DP_SUB_TYPE_HEADER and DP_SUBTYPE both hold "subType", and DP_FORWARD_URL_HEADER and DP_FWDURL
   * both hold "fwdURL", so either name of a pair reads and writes the same header.
   */
  public static final String DP_SUB_TYPE_HEADER = "subType";
  /**
   * These are sub-type values for the subType header; "RACPROV" and "RACPROV_11_2" differ, so an
   * equals check on one never matches the other.
   */
  public static final String DP_SUB_TYPE_RACPROV = "RACPROV";
  public static final String DP_SUB_TYPE_RACPROV_11_2 = "RACPROV_11_2";
  public static final String DP_SUB_TYPE_EC = "EC";
  public static final String DP_FORWARD_URL_HEADER="fwdURL";
  public static final String EVENT_SEL_ASM_SOURCE = "sel_asm_source";
  
  
  public static final String DP_FWDURL = "fwdURL";
  public static final String DP_SUBTYPE= "subType";
  
  /**
   * Each prefix ends with its own underscore: CRS_PREFIX + "HOME" gives "CRS_HOME", while adding
   * UNDER_SCORE as well would give "CRS__HOME".
   */
  public static final String CRS_PREFIX = "CRS_";
  public static final String RAC_PREFIX = "RAC_";
  public static final String ASM_PREFIX = "ASM_";
  public static final String UNDER_SCORE ="_";
  
  public static final String ENABLE_BONDING_CLICK = "enableBondingClick";
  public static final String ENABLE_SYSCTL_CLICK = "enableSysctlClick";
  
  public static final String CHK_CONFIG_IND_HOMES_EVENT = "chkBoxConfigIndHomesEvent";

  /**
   * These form paired events: useDbRFClick with noDbRFClick, and useAsmRFClick with noAsmRFClick.
   */
  public static final String USE_DB_RF_EVENT = "useDbRFClick";
  public static final String USE_ASM_RF_EVENT = "useAsmRFClick";
  public static final String NO_DB_RF_EVENT = "noDbRFClick";
  
  public static final String NO_ASM_RF_EVENT = "noAsmRFClick";
  
  /**
   * The backup enable and disable events come first, followed by the two recovery location events
   * and the two ASM creation checks.
   */
  public static final String ENABLE_BACKUP_EVENT = "enableBackup";
  public static final String DISABLE_BACKUP_EVENT = "disableBackup";
  public static final String FS_REC_LOC_EVENT = "fsRecoveryLoc";
  public static final String ASM_REC_LOC_EVENT = "asmRecoveryLoc";
  public static final String CHECK_CREATE_ASM = "checkCreateAsm";
  public static final String CHECK_CREATE_ASM_SPFILE = "checkCreateAsmSpfileClick";
  
  /**
   * These are step flags and patch data keys, one of each for CRS, RAC and ASM.
   */
  public static final String CRS_OCM_STEP_ENABLED = "CRS_OCM_STEP_ENABLED";
  public static final String RAC_OCM_STEP_ENABLED = "RAC_OCM_STEP_ENABLED";
  public static final String ASM_OCM_STEP_ENABLED = "ASM_OCM_STEP_ENABLED";
  
  public static final String RAC_OCM_PATCH_DATA = "RAC_OCM_PATCH_DATA";
  public static final String CRS_OCM_PATCH_DATA = "CRS_OCM_PATCH_DATA";
  public static final String ASM_OCM_PATCH_DATA = "ASM_OCM_PATCH_DATA";

////////////////////////////////////////////
  //   Patch Crs Rolling Constants     //
////////////////////////////////////////////
  
  public final static String PATCH_CRS_ROLLING_DP_NAME = "PATCH_CRS_ROLLING";
  /**
   * The outer list holds the hosts to patch and the inner list the hosts for a home, giving a
   * two-level target list in the rolling CRS patch procedure.
   */
  public final static String OUTER_TARGET_LIST_NAME = "hostsToPatch";
  public final static String INNER_TARGET_LIST_NAME = "hostsForHome";
 
  /**
   * These procedure variable names are camelCase and differ from the constant names; for example,
   * CRS_RACNAME_VAR_NAME is "racDBName".
   */
  public final static String CRS_VER_VAR_NAME = "homeVersion";
  public final static String CRS_NODENAME_VAR_NAME = "nodeName";
  public final static String CRS_RACNAME_VAR_NAME = "racDBName";
  public final static String CRS_RAC_HOME_VAR_NAME = "racHome";
  
  //////////////////////////////////////////
  //   Procedure Type constants           //
  //////////////////////////////////////////
  
  public final static String PROC_TYPE_PATCH_SADB = "PatchStandaloneDB";
  public final static String JOB_STAGE_LOC = "JOB_STAGE_LOC";
  /**
   * ATTR_COMPONENT_TYPE is the attribute key, and the next two constants are values for it; both
   * contain spaces and must be compared verbatim.
   */
  public final static String ATTR_COMPONENT_TYPE    ="componentType";
  public final static String ORACLE_SW_UPDATE_COMP_TYPE    ="Oracle Software Update";
  public final static String OS_UPDATE_COMP_TYPE   ="OS Update";
  
  //////////////////////////////////////////
  //   Key for Attributes                 //
  //////////////////////////////////////////

  public final static String RTDATA_OS_KEY        = "_OS_";
  /**
   * Runtime data keys, each wrapped in underscores on both sides, one for each of OS, SADB, RAC,
   * CRS and ASM.
   */
  public final static String RTDATA_SADB_KEY      = "_SADB_";
  public final static String RTDATA_RAC_KEY       = "_RAC_";
  public final static String RTDATA_CRS_KEY       = "_CRS_";
  public final static String RTDATA_ASM_KEY       = "_ASM_";
  /**
   * This attribute key takes the PURPOSE_ strings below as its values.
   */
  public final static String ATTR_PURPOSE         = "purpose";
  
  //////////////////////////////////////////
  //   Purpose definitions                //
  //////////////////////////////////////////
  
  public final static String PURPOSE_STAGE_OS_PATCHES  = "stageOSPatches";
  /**
   * These are stage and apply pairs for each of OS, SADB, RAC, CRS and ASM, followed by SQL
   * purposes for every kind except OS.
   */
  public final static String PURPOSE_APPLY_OS_PATCHES  = "applyOSPatches";
  public final static String PURPOSE_STAGE_SADB_PATCHES = "stageSADBPatches";
  public final static String PURPOSE_APPLY_SADB_PATCHES = "applySADBPatches";
  public final static String PURPOSE_STAGE_RAC_PATCHES = "stageRACPatches";
  public final static String PURPOSE_APPLY_RAC_PATCHES = "applyRACPatches";
  public final static String PURPOSE_STAGE_CRS_PATCHES = "stageCRSPatches";
  public final static String PURPOSE_APPLY_CRS_PATCHES = "applyCRSPatches";
  public final static String PURPOSE_STAGE_ASM_PATCHES = "stageASMPatches";
  public final static String PURPOSE_APPLY_ASM_PATCHES = "applyASMPatches";
  public final static String PURPOSE_APPLY_SADB_SQL = "applySADBSQL";
  public final static String PURPOSE_APPLY_RAC_SQL = "applyRACSQL";
  public final static String PURPOSE_APPLY_CRS_SQL = "applyCRSSQL";
  public final static String PURPOSE_APPLY_ASM_SQL = "applyASMSQL";
  
  //////////////////////////////////////////
  //  Information for the procedure data  //
  //////////////////////////////////////////

  public static final String TARGET_LIST_NAME_HOSTS_FOR_INTALL = "hostsForInstall";
  /**
   * The credential types are "host" and "home".
   */
  public final static String HOST_CRED_TYPE = "host";
  public final static String HOME_CRED_TYPE = "home";
  public final static String HOME_DIR_VAR_NAME = "oraHome";
  public final static String HOME_INSTANCES_VAR_NAME = "instances";
  public final static String HOME_LISTENERS_VAR_NAME = "ampSepLsnrs";
  public final static String HOME_SIDS_VAR_NAME = "ampSepSIDs";

  public final static String CONFIG_JOB_TYPE = "ConfigurationCollection";
  
  
  /**
   * Patch type codes. UNKNOWN_PATCH and OTHER share -1, so a value of -1 cannot tell them apart;
   * ANY_PATCH is 0, and the concrete kinds run from 1 for OS to 5 for ASM.
   */
  public final static int UNKNOWN_PATCH = -1;
  public final static int ANY_PATCH = 0;
  public final static int OS_PATCH = 1;
  public final static int SADB_PATCH = 2;
  public final static int RAC_PATCH = 3;
  public final static int CRS_PATCH = 4;
  public final static int ASM_PATCH = 5;
  public final static int OTHER = -1;
  
  
  /**
   * Step action codes run from 0 to 3. STAGE_AND_PATCH is a code of its own, not a bitwise OR of
   * flags: 0 | 1 gives 1, which is PATCH_ONLY.
   */
  public final static int STAGE_ONLY = 0;
  public final static int PATCH_ONLY = 1;
  public final static int STAGE_AND_PATCH = 2;
  public final static int APPLY_SQL = 3;
  /**
   * Patch source codes restart at 0, so SRC_SWLIB equals STAGE_ONLY and ANY_PATCH numerically, and
   * an int alone does not show which set it belongs to.
   */
  public final static int SRC_SWLIB = 0;
  public final static int SRC_METALINK = 1;
  public final static int SRC_STAGED_LOC = 2;
  
  //////////////////////////////////////////
  //   Data version constants           //
  //////////////////////////////////////////

  public final static String SW_LIB_PATCH_SRC = "SWLIB";
  /**
   * METALINK_PATCH_SRC and STAGED_PATCH_SRC, together with SW_LIB_PATCH_SRC above, name the same
   * three sources as SRC_SWLIB, SRC_METALINK and SRC_STAGED_LOC, but as strings.
   */
  public final static String METALINK_PATCH_SRC = "METALINK";
  public final static String STAGED_PATCH_SRC= "STAGEDLOC";
  
  public final static String PATCH_IDS_VAR_NAME = "patchIDs";
  public final static String PATCH_SRC_VAR_NAME = "patchSrcs";
  public final static String PATCH_DATA_VAR_NAME = "patchData";
  
  public final static String PATCH_TYPE_VAR_NAME = "patchType";
  /**
   * The value is "patchVersion", which is not spelled after the constant name.
   */
  public final static String PATCH_REL_VAR_NAME = "patchVersion";
  public final static String PATCH_PROD_VAR_NAME = "patchProduct";
  public final static String PATCH_PLAT_VAR_NAME = "patchPlatform";
  public final static String SQL_SCRIPT_LOC_VAR_NAME = "sqlScript";
  
  /**This attribute indicates the action for the patch
   */
  public static final String PATCH_ACTION_VAR_NAME            = "action";
  
// Constants used in Patch Source Selector related code
 public static final String SOURCE_EVENT_LAUNCH_TARGETSEL_CRS        = "handleCrsTgtLaunch";
 /**
  * Event names for the patch source selector: two launch target selection for CRS and RAC, three
  * launch component selection for RAC, CRS and ASM, and two select a source Oracle home or a
  * SftLib entry.
  */
 public static final String SOURCE_EVENT_LAUNCH_TARGETSEL_RAC  = "handleRacTgtLaunch";
 public static final String SOURCE_EVENT_LAUNCH_SEL_COMP_RAC = "handleRacSelCompLaunch";
 public static final String SOURCE_EVENT_LAUNCH_SEL_COMP_CRS = "handleCrsSelCompLaunch";
 public static final String SOURCE_EVENT_LAUNCH_SEL_COMP_ASM = "handleAsmSelCompLaunch";
 public static final String SOURCE_EVENT_SEL_ORACLE_HOME  = "selSrcOracleHome";
 public static final String SOURCE_EVENT_SEL_SFT_LIB  = "selSrcFromSftLib";
 /**
  * These are the binding names for the display text and the value of the cluster list.
  */
 public static final String CLUSTER_LIST_BINDING_TEXT = "clusterListText";
 public static final String CLUSTER_LIST_BINDING_VALUE = "clusterListValue";
}
