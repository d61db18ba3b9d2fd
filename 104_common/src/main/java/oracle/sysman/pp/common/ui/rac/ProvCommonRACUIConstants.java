package oracle.sysman.pp.common.ui.rac;

/**
 * The purpose of this class is to define Constants used across all RAC
 * Provisioning UI Screens. 
 *
 */
public class ProvCommonRACUIConstants
{

  
  // Session Attributes
  public static final String SESSION_ATTR_REG_CLUSTERS_BEAN   = "REG_CLUSTERS_BEAN";
  
  // Component identifiers and event names
  public static final String REGISTERED_CLUSTERS_HGRID_ID = "regClustersHGrid";
  /**
   * Request attribute under which the data proxy of the registered clusters HGrid is stored; the
   * segment page reads the proxy back from this name.
   */
  public static final String REGISTERED_CLUSTERS_HGRID_PROXY = "regClustersHGridProxy";
  
  public static final String REGISTERED_CLUSTERS_ADVANCED_SEC_ID = "regClustersAdvanced";
  public static final String REGISTERED_CLUSTERS_ADVANCED_HIDE_SHOW_ID = "regClustersHideShow";
  public static final String REGISTERED_CLUSTERS_ADVANCED_REF_TGTS_CHOICE_ID = "refTgtsChoice";
  public static final String REGISTERED_CLUSTERS_ADVANCED_WORK_TEXT_IP_ID = "refTgtsWork";
  /**
   * Event fired when the Oracle Base checkbox is toggled; the handler then reads the request
   * parameter named "oracleBaseEnabled" to decide the new state.
   */
  public static final String CHK_ORA_BAS_EVENT_NAME = "chkOracleBaseEnabled"; 
  public static final String CHANGE_ORACLE_BASE = "changeOracleBase";
  
  //Used to track DB Policy Managed enablement
  public static final String  REGISTERED_CLUSTERS_ADVANCED_DB_POLICY_MANAGED_ENABLE_ID = "dbPolicyManaged";
  public static final String  REGISTERED_CLUSTERS_ADVANCED_GNS_CLUSTER_ENABLE_ID = "clusterGNSConfigured";
  public static final String  REGISTERED_CLUSTERS_ADVANCED_ASM_ORACLE_BASE_ID = "asmOracleBase";
  public static final String  REGISTERED_CLUSTERS_ADVANCED_RAC_ORACLE_BASE_ID = "racOracleBase";
  public static final String  REGISTERED_CLUSTERS_ADVANCED_RAC_ORACLE_BASE_ENABLE_ID = "oracleBaseEnabled";
  
  
  public static final String REGISTERED_CLUSTERS_SEARCH_OPTIONS_CHOICE_ID = "searchChoice";
  public static final String REGISTERED_CLUSTERS_SEARCH_TEXT_IP_ID = "searchValue";
  
  /**
   * Request attribute names under which the search and reference target partial actions are stored
   * for the page.
   */
  public static final String REGISTERED_CLUSTERS_PARTIAL_ACTION_SEARCH = "onClickSearch";
  public static final String REGISTERED_CLUSTERS_PARTIAL_ACTION_REF_TGT = "onChangeRefTgtChoice";
  
  // Search list values
  public static final String SEARCH_OPTION_HOST = "HOST";
  /**
   * Search option values are compared as plain strings, so each one must match the choice option
   * value rendered on the page exactly.
   */
  public static final String SEARCH_OPTION_DB = "DB";
  public static final String SEARCH_OPTION_OH = "OH";
  public static final String SEARCH_OPTION_OH_NAME = "OH_NAME";
  public static final String SEARCH_OPTION_PTFORM = "PTFORM";
  public static final String SEARCH_OPTION_CRS = "CRS";
  
  // Keys for Data Maps
  public static final String  KEY_HOSTS_MAP       = "KEY_HOSTS_MAP";
  /**
   * The DAO result map holds the clusters map under this key and the hosts map under the hosts
   * key; both are read when the segment bean is built.
   */
  public static final String  KEY_CLUSTER_MAP     = "KEY_CLUSTER_MAP";
  public static final String  KEY_AGENT_LOC_MAP = "KEY_AGENT_LOC_MAP";
  public static final String  KEY_AGENT_TARGETS_MAP = "KEY_AGENT_TARGETS_MAP";
  
  /*** Strings used in JSP fields ***/
  
  // Identifier used in application controller and jsp page
  public static final String  FILE_EXCLUSION_TABLE_NAME = "fileExclusionTable";
  /**
   * Table name and table id are the same string, so the ":length" and per-row parameter prefixes
   * match either one.
   */
  public static final String FILE_EXCLUSION_TABLE_ID    = "fileExclusionTable";
  /**
   * Per-row request parameters are built as table name, column name and row index joined by
   * colons, e.g. "fileExclusionTable:fileExclusion:2".
   */
  public static final String FILE_EXCLUSION_TABLE_COL_PATTERN = "fileExclusion";
  
  public static final String PLATFORM = "platform";
  public static final String PLATFORM_WINDOWS = "windows";
  public static final String PLATFORM_UNIX = "unix";
  
  // The page segment being rendered in this context
  public static final String PAGE_SEGMENT_RAC_TGT_SEL = "PAGE_SEGMENT_RAC_TGT_SEL";
  /*** Main Tables in the JSP Page ***/
  // Selected Targets table
  public static final String SELECTED_TGTS_TABLE_ID = "hostTable";
  // Remove all button for the above table
  public static final String SELECTED_TGTS_PARTIAL_ACTION_REMOVE_ALL = "onClickRemoveAll";
  
  // String used to Escape special character used in split functions
  public static final String ESC_CHAR_SPLIT = "\\";
  
  // Separator used in Agent version
  public static final String SEP_AGENT_VERSION = ".";
  
  /**
   * Event and partial action names for the DB policy managed and GNS checkboxes.
   */
  public static final String CHK_DB_POLICY_MANAGED_EVENT_NAME = "chkDbPolicyManageEvent";
  
  public static final String CHK_PARTIAL_ACTION_DB_POLICY_MANAGED = "onClickDbPolicyManage";
  
  public static final String CHK_GNS_CONFIG_EVENT = "onClickGnsConfigEvent";
  
  public static final String CHK_PARTIAL_ACTION_GNS_CONFIG = "onClickGnsConfig";
  
  // Base version of grid 11.2 releases
  public static final String DEFAULT_112_VERSION = "11.2.0.1.0";
  // Base version of grid 12.2 releases
  public static final String DEFAULT_122_VERSION = "12.2.0.1.0";
  
  

}
