/*
 * Holds the string names under which the extend cluster UI stores and reads its beans in the
 * session and request, the ids and event names its pages use, map keys, and a few procedure
 * values. It declares only string constants and has no methods or state. Lookups use the values,
 * so a value can change only together with every place that stores or reads it.
 */
package oracle.sysman.pp.ec.ui;

/**
 * This class stores the constant names required in the application.
 * 
 */
public class ExtendClusterUIConstants
{
    /**
     * Session attribute key; the stored string is "SEL_TAR_BEAN", not the constant name, so code
     * that reads the attribute by literal must use that value.
     */
    public static final String                          SESSION_ATTR_SEL_TAR_BEAN       =
        "SEL_TAR_BEAN";

    public static final String                          SESSION_ATTR_CREDENTIALS_BEAN   =
                                                                                            "CREDENTIALS_BEAN";

    public static final String                          SESSION_ATTR_SHARED_HOME_BEAN   =
                                                                                            "SHARED_HOME_BEAN";

    public static final String                          SESSION_ATTR_DATA_MAP           =
        "SESSION_DATA_MAP";

    public static final String                          SESSION_ATTR_REG_CLUSTERS_BEAN  =
                                                                                            "REG_CLUSTERS_BEAN";

    /**
     * Unlike the session names around it, this value keeps the SESSION_ATTR_ prefix, so the key is
     * the full constant name.
     */
    public static final String                          SESSION_ATTR_SCH_SEG_BEAN       =
                                                                                            "SESSION_ATTR_SCH_SEG_BEAN";

    /** Session Attribute for Library Segment Bean. */
    public static final String                          SESSION_ATTR_LIB_STEP_SEG_BEAN  =
                                                                                            "LIB_STEP_BEAN";

    /**
     * The key "SESSION_ATTR_DP_GUID" is distinct from KEY_DP_GUID and DP_GUID_PARAMETER below; a
     * value stored under one of these names is not found under the others.
     */
    public static final String                          SESSION_ATTR_DP_GUID            =
        "SESSION_ATTR_DP_GUID";

    public static final String                          SESSION_ATTR_SELECT_CLUSTER_BEAN =
                                                                                             "SELECT_CLUSTER_BEAN";

    public static final String                          SESSION_ATTR_PREREQ_BEAN        =
        "PREREQS_BEAN";

    /**
     * Named as a request attribute; a value set under it with HttpServletRequest.setAttribute
     * lasts for one request only, unlike the session beans above.
     */
    public static final String                          REQUEST_ATTR_REVIEW_BEAN        =
                                                                                            "REVIEW_BEAN";
    
    public static final String                          REQUEST_PREREQ_COMP_MISSING     =
                                                                                            "REQUEST_PREREQ_COMP_MISSING";
    public static final String                          REQUEST_DISPLAY_IGNORE_WARNINGS =
                                                                                            "REQUEST_PREREQ_COMP_MISSING";
    public static final String                          REQUEST_ATTR_RUN_DEPLOYMENT     =
                                                                                            "RUN_DEPLOYMENT";

    public static final String                          REQUEST_SKIP_PREREQ_SEC_RENDERED =
                                                                                             "SKIP_PREREQ_SEC_RENDERED";
    
    /**
     * Stored as "ORACLE_BASE_USER_OPTION", and the next constant as "DB_POLICY_USER_OPTION"; both
     * values drop the SESSION_ATTR_ prefix.
     */
    public static final String                          SESSION_ATTR_ORACLE_BASE_USER_OPTION=
                                                                                             "ORACLE_BASE_USER_OPTION";
    
    public static final String                          SESSION_ATTR_DB_POLICY_USER_OPTION=
                                                                                             "DB_POLICY_USER_OPTION";

    
    
    
    //jsp pages related constants
    public static final String CREDENTIALS_HIDE_SHOW_HEADER = "credsHideShow";
    public static final String WARNING_MESSAGE_BOX = "itemizedWarningBox";
    public static final String INFO_MESSAGE_BOX_WITH_TITLE = "infoMessageBoxWithTitle";
    /**
     * SKIP_PREREQS_HIDE_SHOW_ID and CHK_SKIP_PREREQS_EVENT_NAME below go with this check box id;
     * all three values have to match the ids and event names the pages use.
     */
    public static final String SKIP_PREREQS_ID = "skipPrereqsChkBox";
   
    public static final String SKIP_PREREQS_HIDE_SHOW_ID = "skipPrereqs";
    public static final String CHK_SKIP_PREREQS_EVENT_NAME = "skipPrereqsChkedEvent";

    /**
     * Credential segment names for homes, LS, ASM, DB and root; each value is identical to its
     * constant name.
     */
    public static final String CREDENTIALS_SEGMENT_HOMES_INSTANCE = "CREDENTIALS_SEGMENT_HOMES_INSTANCE";
    public static final String CREDENTIALS_SEGMENT_LS_INSTANCE = "CREDENTIALS_SEGMENT_LS_INSTANCE";
    public static final String CREDENTIALS_SEGMENT_ASM_INSTANCE = "CREDENTIALS_SEGMENT_ASM_INSTANCE";
    public static final String CREDENTIALS_SEGMENT_DB_INSTANCE = "CREDENTIALS_SEGMENT_DB_INSTANCE";
    public static final String CREDENTIALS_SEGMENT_ROOT_INSTANCE = "CREDENTIALS_SEGMENT_ROOT_INSTANCE";

    /**
     * Header, hide-show region and table ids for the selected targets; the table's id is
     * "hostTable".
     */
    public static final String SELECTED_TGTS_HEADER_ID = "selectedTgtsHeader";
    public static final String SELECTED_TGTS_HIDE_SHOW_ID  = "hostTableHideShow";
    public static final String SELECTED_TGTS_TABLE_ID = "hostTable";
    public static final String SELECTED_TGTS_PARTIAL_ACTION_REMOVE_ALL = "onClickRemoveAllHosts";
    public static final String SELECTED_TGTS_TABLE_ALT_TEXT = "hostTableAltText";
    /**
     * Column ids of the selected targets table; the WORK_DIR column's id is "tmpDir", so it must
     * be looked up by that value.
     */
    public static final String SELECTED_TGTS_TABLE_COLUMN_PRIV_HOSTNAME = "privHostname";
    public static final String SELECTED_TGTS_TABLE_COLUMN_PRIV_IP = "privHostIp";
    public static final String SELECTED_TGTS_TABLE_COLUMN_VIP_HOSTNAME = "vipHostname";
    public static final String SELECTED_TGTS_TABLE_COLUMN_VIP_IP = "vipHostIp";
    public static final String SELECTED_TGTS_TABLE_COLUMN_WORK_DIR = "tmpDir";
    public static final String SELECTED_TGTS_TABLE_BUTTONS_DISABLED = "buttonsDisabled";
    public static final String SELECTED_TGTS_TIP_AG_VER = "agVerTip";
    
    /**
     * Ids for the shared home section: its hide-show region, its table, the table's isShared
     * column and the CHK_SHARED_HOME_EVENT_NAME event.
     */
    public static final String SHARED_HOME_HIDE_SHOW_ID = "sharedHomeHideShow";
    public static final String SHARED_HOME_TABLE_ID = "sharedHomeTable";
    public static final String SHARED_HOME_TABLE_COLUMN_IS_SHARED = "isShared";
    public static final String CHK_SHARED_HOME_EVENT_NAME = "chkSharedHomeEvent";


    /**
     * Map keys whose values equal their constant names; KEY_DP_BEAN below is the exception, with
     * the value "KEY_EC_DP_BEAN".
     */
    public static final String KEY_CLUSTER_MAP                      = "KEY_CLUSTER_MAP";
    public static final String KEY_HOSTS_MAP                        = "KEY_HOSTS_MAP";
    public static final String KEY_CREDS_MAP                        = "KEY_CREDS_MAP";
    public static final String KEY_SEL_TGTS_MAP                     = "KEY_SEL_TGTS_MAP";
    public static final String KEY_RUNTIME_BEAN                     = "KEY_RUNTIME_BEAN";
    
    //env properties
    public static final String KEY_DP_BEAN                          = "KEY_EC_DP_BEAN";
    public static final String KEY_DP_GUID                          = "KEY_DP_GUID";
    /**
     * This is the only lowercase value among these keys, and this GUID name differs from both
     * KEY_DP_GUID and SESSION_ATTR_DP_GUID.
     */
    public static final String DP_GUID_PARAMETER                    = "proc_guid";
     
    public static final String TARGET_SELECTION_POP_UP              = "TARGET_SELECTION_POP_UP";

    public static final String DP_EXTEND_CLUSTER_APP_NAME           = "EC";
    
    /**
     * Deployment procedure Extend Cluster entity created-by name.
     */
	 public static final String DP_EXTEND_CLUSTER_CREATED_BY_NAME     = "ORACLE";

     /**
     * AutoDeploy Modes   
     */
    public static final String                          AUTO            = "AUTO";
    
    /**
     * The value equals the constant's own name, so the key is "PROCEDURE_NAME_EC_NG".
     */
    public static final String                          PROCEDURE_NAME_EC_NG = "PROCEDURE_NAME_EC_NG";

}
