/*
 * Holds the string keys, component ids, event names and numeric defaults that the RAC provisioning
 * UI shares, so that every page reads and writes the same request parameters and session
 * attributes. The class has only static fields and no behavior.
 */
package oracle.sysman.pp.racprov.ui;

public final class RacProvisioningUIConstants
{
	//--------------------
	// Parameter Labels
	//--------------------
	public static final String WIZ_HEADER                       = "wizHeader";
	public static final String ERROR                            = "error";

	//----------------------
	// Table Default Values
	//----------------------

	public static final int	WIZ_TABLE_BLOCK_SIZE				= 5;
	/**
	 * Unlike WIZ_TABLE_BLOCK_SIZE, this field is not final. Any code can reassign it at runtime,
	 * and the new value is seen by every later reader. It is also not a compile-time constant, so
	 * callers read the current value instead of an inlined 25.
	 */
	public static       int	TABLE_DEFAULT_BLOCK_SIZE          	= 25;

	//--------------------------------
	// Logging category
	//--------------------------------
	public static final String LOGGING_CATEGORY = "pp.racprov";

	//
	//--------------------------------------
	// RAC Data Provisioning Specific values
	//--------------------------------------
	//

	public static final String DP_GUID_PARAM                = "proc_guid";
	public static final String DP_VERSION					= "dp_version";
	public static final String DP_PROC_TYPE_PARAM			= "procType";

	public static final String EVENT_RESET                  = "reset";
	public static final String PLATFORM						= "platform";
	public static final String PLATFORM_WINDOWS				= "windows";
	public static final String PLATFORM_UNIX				= "unix";
	/**
	 * Holds the same value as PLATFORM_UNIX, so a value comparison against "unix" also matches the
	 * default.
	 */
	public static final String PLATFORM_DEFAULT				= "unix";
	public static final String RELEASE						= "release";
	public static final String PRODUCT						= "product";

	/**
	 * A long sentinel of -1, kept apart from real ids or counts, which are non-negative.
	 */
	public static final long ANY                            = -1;
	/**
	 * This and COL_SELECTED begin with a colon, so they read as suffixes on another key. SELECTION
	 * is the same word without the colon, so the two do not match as keys.
	 */
	public static final String COL_LENGTH					= ":length";
	public static final String COL_SELECTED					= ":selected";
	public static final String SELECTION                    = "selected";


	public static final String TARGET_NAME_KEY              = "targetName";
	public static final String TARGET_TYPE_KEY              = "targetType";
	public static final String HOST_NAME_KEY                = "hostName";

	// Constants used for determining Preferred Credentials for host in Targets table
	public static final int    USE_PREF_NORM_CREDS          = 0;
	public static final int    USE_PREF_PRIV_CREDS          = 1;
	public static final int    USE_OVERRIDDEN_CREDS         = 2;

	public static final String CLUSTER_TGT_TYPE             = "cluster";

	//
	//------------------------------
	// Session variable names
	//------------------------------
	//
	public static final String TARGET_SELECTION_POP_UP	                = "TARGET_SELECTION_POP_UP";

	/**
	 * The value differs from the field name ("SESSION_DATA_MAP"), so any lookup by literal must
	 * use the value.
	 */
	public static final String SESSION_ATTR_DATA_MAP                    = "SESSION_DATA_MAP";
	public static final String SESSION_ATTR_RUNTIME_DATA                = "SESSION_ATTR_RUNTIME_DATA";
	public static final String SESSION_ATTR_DP_GUID                     = "SESSION_ATTR_DP_GUID";
	public static final String KEY_HOSTS_MAP                            = "KEY_HOSTS_MAP";
	public static final String KEY_CLUSTER_MAP                          = "KEY_CLUSTER_MAP";
	public static final String KEY_SEL_TGTS_MAP                         = "KEY_SEL_TGTS_MAP";

	//
	//------------------------------
	// Page related variable
	//------------------------------
	//

	public static final String SELECTED_TGTS_TABLE_ID                   = "hostTable";

	/**
	 * Both partial-action names follow the "onClick…" pattern. This one and "onClickSearch" are
	 * distinct, so a handler can tell the two actions apart.
	 */
	public static final String SELECTED_TGTS_PARTIAL_ACTION_REMOVE_ALL  = "onClickRemoveAll";

	public static final String SEARCH_OPTION_HOST						= "HOST";
	public static final String SEARCH_OPTION_DB							= "DB";
	public static final String SEARCH_OPTION_OH							= "OH";
	public static final String SEARCH_OPTION_OH_NAME                    = "OH_NAME";
	public static final String SEARCH_OPTION_PTFORM						= "PTFORM";


	/**
	 * These ids share the "regClusters" prefix, and each must be unique among the components on
	 * its page.
	 */
	public static final String REGISTERED_CLUSTERS_HGRID_ID             = "regClustersHGrid";
	public static final String REGISTERED_CLUSTERS_ADVANCED_HIDE_SHOW_ID   = "regClustersHideShow";
	public static final String REGISTERED_CLUSTERS_ADVANCED_SEC_ID      = "regClustersAdvanced";
	public static final String REGISTERED_CLUSTERS_PARTIAL_ACTION_SEARCH = "onClickSearch";
	public static final String REGISTERED_CLUSTERS_PARTIAL_ACTION_REF_TGT= "onChangeRefTgtChoice";
	public static final String REGISTERED_CLUSTERS_HGRID_PROXY			 = "regClustersHGridProxy";
	public static final String REGISTERED_CLUSTERS_SEARCH_OPTIONS_CHOICE_ID  = "searchChoice";
	public static final String REGISTERED_CLUSTERS_SEARCH_TEXT_IP_ID         = "searchValue";
	public static final String REGISTERED_CLUSTERS_ADVANCED_REF_TGTS_CHOICE_ID = "refTgtsChoice";
	public static final String REGISTERED_CLUSTERS_ADVANCED_WORK_TEXT_IP_ID =    "refTgtsWork";
	/**
	 * The value is the selected-targets table id "hostTable" plus "HideShow". It is written out in
	 * full, so changing SELECTED_TGTS_TABLE_ID does not change it. The alt-text key below follows
	 * the same pattern.
	 */
	public static final String SELECTED_TGTS_HIDE_SHOW_ID				 = "hostTableHideShow";

	public static final String EVENT_RET_FRM_SRCH_TGT_PAGE               = "retFromSrchTgtPageEvent";


	/**
	 * From here on, the upper-case keys mostly use their own field name as their value, for
	 * example RAC_HOME = "RAC_HOME".
	 */
	public static final String REF_TARGET_NAME                          ="REF_TARGET_NAME";
	public static final String RAC_HOME                                 = "RAC_HOME";
	public static final String RAC_HOME_NAME                            = "RAC_HOME_NAME";
	public static final String WORKING_DIR                              = "WORKING_DIR";

	public static final String CRS_HOME                                 = "CRS_HOME";
	public static final String CRS_HOME_NAME                            = "CRS_HOME_NAME";

	public static final String ASM_HOME                                 = "ASM_HOME";
	public static final String ASM_HOME_NAME                            = "ASM_HOME_NAME";

	public static final String HOST_BEAN                                = "HOST_BEAN";

	public static final String HOME_NAME         		               = "HOME_NAME";
	public static final String HOME_LOC                 = "HOME_LOC";
	public static final String VENDOR                                   = "VENDOR";
	public static final String VERSION                                  = "VERSION";
	public static final String ASM_OPTIONS_HIDE_SHOW_ID                 = "asmOptionsHideShow";
	/**
	 * Unlike the other hide/show ids, this one begins with an upper-case letter. Ids are matched
	 * exactly, so the case matters.
	 */
	public static final String NIC_TABLE_HIDE_SHOW_ID                 = "NICTableHideShow";
	// Alt text place holder
	public static final String SELECTED_TGTS_TABLE_ALT_TEXT             = "hostTableAltText";


	public static final String CREDS_TARGETS_INSTANCE    		        = "CREDS_TARGETS_INSTANCE";
	public static final String CREDS_REFHOST_INSTANCE             	    = "CREDS_REFHOST_INSTANCE";


	public static final String REG_CLUSTER_BEAN    		        		= "REG_CLUSTER_BEAN";

	/**
	 * Each QA event name begins with "QA" and ends in "Event", and all four values are distinct.
	 */
	public static final String  QA_CRS_SEL_COMPONENT_EVENT = "QACRSSelComponentEvent";
	public static final String  QA_RAC_SEL_COMPONENT_EVENT = "QARACSelComponentEvent";
	public static final String  QA_ASM_SEL_COMPONENT_EVENT = "QAASMSelComponentEvent";
	public static final String  QA_SEL_CLUSTER_EVENT 	   = "QASelClusterEvent";

	public static final String CLUSTER_NAME = "cluster_name";

	/**
	 * The Java literal "\\" is a single backslash character.
	 */
	public static final String ESC_CHAR_SPLIT              ="\\";
	/**
	 * A single dot. When passed to String.split, it is read as a regular expression that matches
	 * any character, so it has to be quoted to split on a literal dot.
	 */
	public static final String SEP_AGENT_VERSION           = ".";
	
	public static final String KEY_IGNORE_WARN_BTN_RENDERED = "ignorebtnRendered";
	/**
	 * A string, not a boolean, so it must be compared with equals against a stored string value.
	 */
	public static final String VALUE_TRUE = "true";
	
	/**
	 * Prepended to a database SID, so "orcl" becomes "_orcl".
	 */
	public static final String PREFIX_DB_SID = "_";	
	
	public static final String KEY_SHOW_OCR_MIRROR = "showOcrMirror";
	public static final String KEY_SHOW_VDSK_MIRROR = "showVdskMirror";
	public static final String KEY_SHOW_DATA_FILES_LOC = "showDataFilesLoc";
	/**
	 * These keys are in lower camel case, unlike the upper-case session keys above.
	 */
	public static final String KEY_NOT_IN_CONTEXT = "notInCtxt";
	public static final String KEY_SRC_DETAILS_IN_CTXT = "srcDetailsInCtxt";
	public static final String KEY_SOURCE_SEL_HEADER = "srcSelHeader";
	
	public static final String SOURCE_TGT_SEL_BEAN = "SOURCE_TGT_SEL_BEAN";
	
	public static final String ENABLE_GNS_CLICKED_EVENT = "ENABLE_GNS_CLICKED_EVENT";
	public static final String ADD_INTERFACE_EVENT = "ADD_INTERFACE_EVENT";
	
	public static final String GI_STORAGE_TYPE_ASM = "GI_STORAGE_TYPE_ASM";
	
	public static final String CHANGE_CONFIGURATION_CLICKED_EVENT = "CHANGE_CONFIGURATION_CLICKED_EVENT";
	public static final String SAVE_CONFIGURATION_CLICKED_EVENT = "SAVE_CONFIGURATION_CLICKED_EVENT";
	
	/**
	 * The value equals the field name, following the same pattern as the event names above it.
	 */
	public static final String RETURN_FROM_SUMMARY = "RETURN_FROM_SUMMARY";
}
