/*
 * Holds the string keys, component ids, event names and fixed values that the UI classes of this
 * package share; it has no behaviour of its own. Each value is matched as a plain string, so code
 * that stores an entry and code that reads it back stay in step only by using the same constant.
 */
package oracle.sysman.pp.dn.ui;

/**
 * UI constants used for the DN flow. All the request variables and session
 * variables should be made available in this class for the sake of easy reference.
 * 
 *
 */
public class DeleteNodeUIConstants
{

  public static final String IS_SHARED_HOME = "IS_SHARED_HOME";

  public static final String IS_MULTIPLE_INSTANCE = "IS_MULTIPLE_INSTANCE";

  /**
   * Session attribute names: an object stored earlier in the session is found again only under
   * exactly this text, so changing a value breaks every later lookup of it.
   */
  public static final String SESSION_ATTR_SEL_TAR_BEAN = "SEL_TAR_BEAN";

  public static final String SESSION_ATTR_CREDENTIALS_BEAN = "CREDENTIALS_BEAN";

  public static final String SESSION_ATTR_DATA_MAP = "SESSION_DATA_MAP";

  public static final String SESSION_ATTR_SELECT_CLUSTER_BEAN = "SELECT_CLUSTER_BEAN";

  /**
   * Request attribute name, unlike the session names above.
   */
  public static final String REQUEST_ATTR_REVIEW_BEAN = "REVIEW_BEAN";

  /**
   * Unlike the names around it, this holds a value, the literal text TRUE, rather than a key.
   */
  public static final String REF_LIST_WITH_CRS_NODES = "TRUE";

  /**
   * Ids of the two node list boxes; they differ only in their prefix, so they must not be swapped.
   */
  public static final String AVAILABLE_NODE_LISTBOX_ID = "AvNodeListBox";

  public static final String SELECTED_NODE_LISTBOX_ID = "SelNodeListBox";

  public static final String CREDENTIALS_HIDE_SHOW_HEADER = "credsHideShow";

  public static final String CREDENTIALS_SEGMENT_HOMES_INSTANCE = "CREDENTIALS_SEGMENT_HOMES_INSTANCE";

  public static final String CREDENTIALS_SEGMENT_LS_INSTANCE = "CREDENTIALS_SEGMENT_LS_INSTANCE";

  public static final String CREDENTIALS_SEGMENT_ROOT_INSTANCE = "CREDENTIALS_SEGMENT_ROOT_INSTANCE";

  public static final String CREDENTIALS_SEGMENT_ASM_INSTANCE = "CREDENTIALS_SEGMENT_ASM_INSTANCE";

  public static final String CREDENTIALS_SEGMENT_DB_INSTANCE = "CREDENTIALS_SEGMENT_DB_INSTANCE";

  public static final String SELECTED_TGTS_HIDE_SHOW_ID = "hostTableHideShow";

  public static final String SELECTED_TGTS_TABLE_ID = "hostTable";

  public static final String SELECTED_TGTS_PARTIAL_ACTION_REMOVE_ALL = "onClickRemoveAllHosts";

  public static final String SELECTED_TGTS_TABLE_ALT_TEXT = "hostTableAltText";

  /**
   * Column keys of the selected targets table, written in camel case and matched character for
   * character.
   */
  public static final String SELECTED_TGTS_TABLE_COLUMN_PRIV_HOSTNAME = "privHostname";

  public static final String SELECTED_TGTS_TABLE_COLUMN_PRIV_IP = "privHostIp";

  public static final String SELECTED_TGTS_TABLE_COLUMN_VIP_HOSTNAME = "vipHostname";

  public static final String SELECTED_TGTS_TABLE_COLUMN_VIP_IP = "vipHostIp";

  /**
   * This column is keyed by tmpDir, not by text that mirrors the constant's name.
   */
  public static final String SELECTED_TGTS_TABLE_COLUMN_WORK_DIR = "tmpDir";

  /**
   * Map keys whose values equal their own names.
   */
  public static final String KEY_CLUSTER_MAP = "KEY_CLUSTER_MAP";

  public static final String KEY_HOSTS_MAP = "KEY_HOSTS_MAP";

  public static final String KEY_CREDS_MAP = "KEY_CREDS_MAP";
  
  public static final String KEY_SEL_TGTS_MAP = "KEY_SEL_TGTS_MAP";

  public static final String KEY_RUNTIME_BEAN = "KEY_RUNTIME_BEAN";

  public static final String KEY_DP_BEAN = "KEY_DP_BEAN";

  public static final String KEY_DP_GUID = "KEY_DP_GUID";

  public static final String KEY_CREDREFS_MAP = "KEY_CREDREFS_MAP";

  /**
   * Credential reference keys, all lower case with an _os_creds suffix, unlike the upper-case map
   * keys above.
   */
  public static final String KEY_CRS_CREDREF = "crs_os_creds";

  public static final String KEY_RAC_CREDREF = "rac_os_creds";

  public static final String KEY_ASM_CREDREF = "asm_os_creds";

  public static final String KEY_AGENT_CREDREF = "agent_os_creds";

  public static final String KEY_ROOT_CREDREF = "root_os_creds";

  public static final String KEY_SSH_CREDREF = "ssh_os_creds";

  /**
   * Parameter name proc_guid, kept separate from the map key KEY_DP_GUID.
   */
  public static final String DP_GUID_PARAMETER = "proc_guid";

  public static final String TARGET_SELECTION_POP_UP = "TARGET_SELECTION_POP_UP";
  
  public static final String DP_EXTEND_CLUSTER_APP_NAME = "EC";
  
  public static final String DP_EXTEND_CLUSTER_CREATED_BY_NAME = "ORACLE";
  
  /**
   * Event names for marking and unmarking a single node or all nodes, and for adding more nodes;
   * each value is distinct, so no two events share a name.
   */
  public static final String EVENT_MARK_FOR_DELETE = "eventMarkForDelete";
  
  public static final String EVENT_UNMARK = "eventUnmark";
  
  public static final String EVENT_MARK_ALL  = "eventMarkAll";
  
  public static final String EVENT_UNMARK_ALL = "eventUnmarkAll";
  
  public static final String EVENT_ADD_MORE_NODES = "eventAddMoreNodes";

  /**
   * Delete Node Instance String Prefix.
   */
  public static final String DN_INSTANCE_PREFIX = "DeleteCluster_";
  
  /**
   * Session attribute name for the shared home bean, next to the ids, column key and event name
   * used by the shared home table.
   */
  public static final String SESSION_ATTR_SHARED_HOME_BEAN = "SHARED_HOME_BEAN";

  public static final String SHARED_HOME_HIDE_SHOW_ID = "sharedHomeHideShow";

  public static final String SHARED_HOME_TABLE_ID = "sharedHomeTable";
  
  public static final String SHARED_HOME_TABLE_COLUMN_IS_SHARED = "isShared";
  
  public static final String CHK_SHARED_HOME_EVENT_NAME = "chkSharedHomeEvent";
}
