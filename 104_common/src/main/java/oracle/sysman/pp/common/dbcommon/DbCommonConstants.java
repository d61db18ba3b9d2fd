package oracle.sysman.pp.common.dbcommon;

/**
 * This class contains the Constants to be used in different forms
 */
public class DbCommonConstants
{
  //Key used in the MessageList Comp
  public static final String KEY_MSG_LIST_TYPE     = "messageListType";
  public static final String KEY_MSG_LIST_MSG      = "messageListMsg";
  public static final String KEY_MSG_LIST          = "messageList";
  public static final String KEY_MSG_LIST_TITLE    = "messageListTitle";
  public static final String KEY_MSG_LIST_RENDERED = "messageListRendered";

  /**
   * The warning keys mirror the message list keys above with a "Warning" prefix, so both lists can
   * be kept apart in the same place.
   */
  public static final String KEY_WARN_MSG_LIST_TYPE     = "WarningmessageListType";
  public static final String KEY_WARN_MSG_LIST_MSG      = "WarningmessageListMsg";
  public static final String KEY_WARN_MSG_LIST          = "WarningmessageList";
  public static final String KEY_WARN_MSG_LIST_TITLE    = "WarningmessageListTitle";
  public static final String KEY_WARN_MSG_LIST_RENDERED = "WarningmessageListRendered";

  //Header name that stores the Procedure Type
  public static final String HEADER_NAME_PROC_TYPE = "procType";

  //Procedure types.
  public static final String PROC_TYPE_SIDB          = "sidb_procedure";
  /**
   * The controller compares the procType header against these values with equals, so they must
   * match the header text exactly, case included.
   */
  public static final String PROC_TYPE_REPLAY_CLIENT = "replay_client_procedure";
  public static final String PROC_TYPE_SIHA          = "siha_procedure";
  
  //Some Constants used frequently
  public static final String VALUE_TRUE  = "true";
  public static final String VALUE_FALSE = "false";

  //Page name of the procedure agnostic pages
  public static final String COMMON_ROOT = "common/";
  
  //Core common root
  public static final String CORE_COMMON_ROOT = "provcommon/";
  
  //Page asset for target selection page
  public static final String TARGET_SELECTOR_SEARCH_TARGET_PAGE_RELATIVE = "targetsel/searchTarget";
  /**
   * Built as CORE_COMMON_ROOT plus the relative path, giving "provcommon/targetsel/searchTarget".
   */
  public static final String TARGET_SELECTOR_SEARCH_TARGET_PAGE          = CORE_COMMON_ROOT + TARGET_SELECTOR_SEARCH_TARGET_PAGE_RELATIVE;

  //Page showing the various installed homes available for a particular platform. 
  public static final String INSTALLED_HOME_SEARCH_PAGE_RELATIVE = "insthome/instHomeSelector";
  /**
   * Built as COMMON_ROOT plus the relative path, giving "common/insthome/instHomeSelector".
   */
  public static final String INSTALLED_HOME_SEARCH_PAGE          = COMMON_ROOT + INSTALLED_HOME_SEARCH_PAGE_RELATIVE;
  
  //SIDB Specific parameters
  public static final String SIDB_PLATFORMS              = "sidbPlatforms";
  public static final String SIDB_UNSUPPORTED_PLATFORMS  = "sidbUnsupportedPlatforms";
  public static final String SIDB_PLATFORM_FOLDERS       = "sidbPlatformFolders";
  public static final String SIDB_OS_VENDORS             = "sidbOSVendors";
  public static final String SIDB_UNSUPPORTED_VERSIONS   = "sidbUnsupportedVersions";
  public static final String SIDB_DEFAULT_PLATFORM       = "sidbDefaultPlatform";
  
  
  //Windows specific string
  public static final String PLATFORM_STRING_WINDOWS     = "win";
  
  //Key used for storing Procedure object
  public static final String PROC_OBJECT = "PROC_OBJECT";
  
  // This string used as a suffix in the page modification.
  public static final String SUFFIX_JSP = ".jsp";
  
  //Prefix used in User execution naming
  public static final String DBCLIENT_NAME_PREFIX = "Client";
  public static final String DB_NAME_PREFIX = "Db";
  public static final String CRS_NAME_PREFIX = "Crs";
  public static final String ASM_NAME_PREFIX = "Asm";
  public static final String SIHA_NAME_PREFIX = "Siha";
  
  public static final String SECRET                = "secret";
}
