/*
 * Defines public string constants, grouped by screen area: tabs and headers, field labels, list
 * actions, buttons, validation and confirmation messages, field descriptions, and site-level quick
 * trace settings. Most values repeat their constant names, and the class holds no state and no
 * methods beyond the implicit constructor. Each field is a static final String set from a literal,
 * which makes it a compile-time constant. Code compiled against it keeps its own copy of the text,
 * so changing a literal here reaches those callers only after they are recompiled.
 */
package oracle.sysman.emfa.view.rsc.logcfg;

public class FALogConfigMsgID {
	/**
	 * The two tab identifiers differ only in their middle word. Code comparing them against
	 * strings from other sources must use equals, since an equal string built elsewhere need not
	 * be the same object as the literal.
	 */
	public static final String TAB_SITE_LEVEL = "TAB_SITE_LEVEL";
	public static final String TAB_USER_LEVEL = "TAB_USER_LEVEL";
	public static final String GENERAL_HEADER_TEXT = "GENERAL_HEADER_TEXT";
	
	/**
	 * The _DESC suffix makes this a separate value from GENERAL_HEADER_TEXT, so changing one
	 * leaves the other as it was.
	 */
	public static final String GENERAL_HEADER_TEXT_DESC = "GENERAL_HEADER_TEXT_DESC";
	public static final String SITE_LEVEL_SUB_HEADER_TEXT = "SITE_LEVEL_SUB_HEADER_TEXT";
	public static final String USER_LEVEL_SUB_HEADER_TEXT = "USER_LEVEL_SUB_HEADER_TEXT";
	/**
	 * LABLE_USER_NAME and LABEL_USER_NAME further down hold different strings. A match made with
	 * one never finds an entry stored under the other, so keep the exact spelling the consumer
	 * expects.
	 */
	public static final String LABLE_USER_NAME = "LABLE_USER_NAME";
	public static final String LABEL_LOG_LEVEL = "LABEL_LOG_LEVEL";
	public static final String LABEL_LOG_ENABLED = "LABEL_LOG_ENABLED";
	/**
	 * The value keeps the same spelling as the constant name, so anything matched against it must
	 * use that spelling too.
	 */
	public static final String LABEL_INCIDENT_CEATION = "LABEL_INCIDENT_CEATION";
	public static final String LABLE_MODULE_FILTERS = "LABLE_MODULE_FILTERS";
	public static final String LABEL_ADVANCED_CONFIG = "LABEL_ADVANCED_CONFIG";
	public static final String LABEL_PLSQL_SETTINGS = "LABEL_PLSQL_SETTINGS";
	public static final String LABEL_BUFFER_MODE = "LABEL_BUFFER_MODE";
	public static final String LABEL_BUFFER_SIZE = "LABEL_BUFFER_SIZE";
	public static final String LABLE_PLSQL_FILE_NAME = "LABLE_PLSQL_FILE_NAME";
	public static final String LABEL_C_SETTINGS = "LABEL_C_SETTINGS";
	public static final String LABLE_C_FILE_NAME = "LABLE_C_FILE_NAME";
	public static final String LABEL_SEARCH = "LABEL_SEARCH";
	public static final String CLEAR_SEARCH = "CLEAR_SEARCH";
	
	/**
	 * These four action labels are separate values from the REMOVE and DELETE header constants
	 * further down; renaming one does not affect the others.
	 */
	public static final String LABEL_ADD = "LABEL_ADD";
	public static final String LABEL_EDIT = "LABEL_EDIT";
	public static final String LABEL_VIEW = "LABEL_VIEW";
	public static final String LABEL_REMOVE = "LABEL_REMOVE";
	
	public static final String LABEL_USER_NAME = "LABEL_USER_NAME";
	public static final String LABEL_LOGGING_ENABLED_SHORT = "LABEL_LOGGING_ENABLED_SHORT";
	
	
	public static final String LABEL_ADD_UL_CONFIG = "LABEL_ADD_UL_CONFIG";
	public static final String LABEL_DELETE_UL_CONFIG = "";
	
	/**
	 * LABLE_ENABLED and LABEL_ENABLED are two different strings even though both sit beside
	 * LABEL_DISABLED, and they cannot stand in for each other.
	 */
	public static final String LABLE_ENABLED = "LABLE_ENABLED";
	public static final String LABEL_DISABLED = "LABEL_DISABLED";
	public static final String LABEL_ENABLED = "LABEL_ENABLED";
	
	public static final String BUTTON_APPLY = "BUTTON_APPLY";
	public static final String BUTTON_REVERT = "BUTTON_REVERT";
	public static final String BUTTON_CANCEL = "BUTTON_CANCEL";
	
	public static final String NO_ASSIGNED_USERS_FOUND = "NO_ASSIGNED_USERS_FOUND";
	
	/**
	 * The validation texts cover a required user name, a required log level, and a buffer size
	 * that is not a number.
	 */
	public static final String USER_NAME_REQUIRED_MSG = "USER_NAME_REQUIRED_MSG";
	public static final String LOG_LEVEL_REQUIRED_MSG = "LOG_LEVEL_REQUIRED_MSG";
	public static final String BUFFER_SIZE_NON_NUMBER_MSG = "BUFFER_SIZE_NON_NUMBER_MSG";

	public static final String NO_UPDATE_MSG  = "NO_UPDATE_MSG";
	
	public static final String UPDATE_LOG_LEVELS_TASK_NAME = "UPDATE_LOG_LEVELS_TASK_NAME";
	public static final String UPDATE_SITE_LOGGER_LEVEL_INFO_MSG = "UPDATE_SITE_LOGGER_LEVEL_INFO_MSG";
	public static final String UPDATE_SITE_LOGGER_LEVEL_CONF_MSG = "UPDATE_SITE_LOGGER_LEVEL_CONF_MSG";
			
	public static final String UPDATE_SITE_LOGGER_LEVEL_BOX_HEADER = "UPDATE_SITE_LOGGER_LEVEL_BOX_HEADER";
	public static final String CREATE_USER_HEADER_MSG = "CREATE_USER_HEADER_MSG";
	public static final String EDIT_USER_HEADER_MSG = "EDIT_USER_HEADER_MSG";
	public static final String VIEW_USER_HEADER_MSG = "VIEW_USER_HEADER_MSG";
	public static final String REMOVE_USER_HEADER_MSG = "REMOVE_USER_HEADER_MSG";
	
	public static final String CREATE_HANDLER_BUTTON_SHORT_DESC = "CREATE_HANDLER_BUTTON_SHORT_DESC";
	public static final String EDIT_HANDLER_BUTTON_SHORT_DESC = "EDIT_HANDLER_BUTTON_SHORT_DESC";
	public static final String VIEW_HANDLER_BUTTON_SHORT_DESC = "VIEW_HANDLER_BUTTON_SHORT_DESC";
	
	public static final String REMOVE_HANDLER_BUTTON_SHORT_DESC = "REMOVE_HANDLER_BUTTON_SHORT_DESC";
	public static final String REMOVE_USER_LOGGER_LEVEL_CONF_MSG = "REMOVE_USER_LOGGER_LEVEL_CONF_MSG";
	public static final String UPDATE_SITE_LEVEL_LOG_COFIG_CONF_HEADER = "UPDATE_SITE_LEVEL_LOG_COFIG_CONF_HEADER";
	public static final String DELETE_USER_LEVEL_LOG_COFIG_CONF_HEADER = "DELETE_USER_LEVEL_LOG_COFIG_CONF_HEADER";
	
	public static final String UPDATE_SUCCESS_MSG = "UPDATE_SUCCESS_MSG";
	public static final String YES_LABEL = "YES_LABEL";
	public static final String NO_LABEL = "NO_LABEL";
	
	
	public static final String LOGGING_ENABLED_DESC = "LOGGING_ENABLED_DESC";
	public static final String LOG_LEVEL_DESC = "LOG_LEVEL_DESC";
	public static final String MODULE_FILTER_DESC = "MODULE_FILTER_DESC";
	public static final String INCIDENT_CREATION_DESC = "INCIDENT_CREATION_DESC";
	public static final String BUFFER_MODE_DESC = "BUFFER_MODE_DESC";
	public static final String BUFFER_SIZE_DESC = "BUFFER_SIZE_DESC";
	public static final String PLSQL_FILE_NAME_DESC = "PLSQL_FILE_NAME_DESC";
	public static final String C_FILE_NAME_DESC = "C_FILE_NAME_DESC";
	public static final String SEARCH_DESC = "SEARCH_DESC";
	public static final String  ADD_USER_GOOGLE_SUGGEST_HELP = "ADD_USER_GOOGLE_SUGGEST_HELP";
	/**
	 * YES and NO are distinct from YES_LABEL and NO_LABEL above, so an equality test between YES
	 * and YES_LABEL is false.
	 */
	public static final String YES="YES";
	public static final String NO="NO";
	public static final String  LABEL_JAVA_SETTING = "LABEL_JAVA_SETTING";
	public static final String  LABEL_AFLOG_QUICKTRACE= "LABEL_AFLOG_QUICKTRACE";
	public static final String  LABEL_AFLOG_QUICKTRACE_LEVEL= "LABEL_AFLOG_QUICKTRACE_LEVEL";
	public static final String  LABEL_AFLOG_QUICKTRACE_DESC= "LABEL_AFLOG_QUICKTRACE_DESC";
	public static final String  LABEL_AFLOG_QUICKTRACE_LEVEL_DESC= "LABEL_AFLOG_QUICKTRACE_LEVEL_DESC";	
	public static final String  OPERATION_FAILED_ERROR= "OPERATION_FAILED_ERROR";
	
	/**
	 * Quick trace settings come in pairs: each field constant is followed by one with the same
	 * name plus a _HELP suffix. Keep each pair together when adding or renaming a field.
	 */
	public static final String  SITE_LEVEL_QUICK_TRACE_HEADER_TEXT = "SITE_LEVEL_QUICK_TRACE_HEADER_TEXT";
	public static final String  SITE_LEVEL_QUICK_TRACE_OVERRIDE_SETTINGS = "SITE_LEVEL_QUICK_TRACE_OVERRIDE_SETTINGS";
	public static final String  SITE_LEVEL_QUICK_TRACE_BUFFER_SIZE = "SITE_LEVEL_QUICK_TRACE_BUFFER_SIZE";
	public static final String  SITE_LEVEL_QUICK_TRACE_BUFFER_SIZE_HELP = "SITE_LEVEL_QUICK_TRACE_BUFFER_SIZE_HELP";
	public static final String  SITE_LEVEL_QUICK_TRACE_ENABLE_USER_BUFFER = "SITE_LEVEL_QUICK_TRACE_ENABLE_USER_BUFFER";
	public static final String  SITE_LEVEL_QUICK_TRACE_ENABLE_USER_BUFFER_HELP = "SITE_LEVEL_QUICK_TRACE_ENABLE_USER_BUFFER_HELP";
	public static final String  SITE_LEVEL_QUICK_TRACE_USER_NAMES_RESERVE_BUFFER= "SITE_LEVEL_QUICK_TRACE_USER_NAMES_RESERVE_BUFFER";
	public static final String  SITE_LEVEL_QUICK_TRACE_USER_NAMES_RESERVE_BUFFER_HELP= "SITE_LEVEL_QUICK_TRACE_USER_NAMES_RESERVE_BUFFER_HELP";
	/**
	 * This is distinct from SITE_LEVEL_QUICK_TRACE_HEADER_TEXT at the top of this group; the two
	 * differ only in their last word.
	 */
	public static final String SITE_LEVEL_QUICK_TRACE_HEADER_LABEL = "SITE_LEVEL_QUICK_TRACE_HEADER_LABEL";
}
