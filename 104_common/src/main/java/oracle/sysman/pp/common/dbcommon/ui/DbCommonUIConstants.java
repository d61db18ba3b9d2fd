package oracle.sysman.pp.common.dbcommon.ui;

/**
 * This class contains the Constants to be used in different forms
 */
public class DbCommonUIConstants
{
  //Parameter string of the Guid
  public final static String DP_GUID_PARAM = "proc_guid";
  //Current Page names
  public final static String PAGE_NAME_SIDB          = "sidb/sidbSrcTgtSel";
  /**
   * These page paths are picked by procedure type in DbCommonDummyCtlr and turned into the forward
   * URL there.
   */
  public final static String PAGE_NAME_SIHA          = "siha/sihaSrcTgtSel";
  public final static String PAGE_NAME_REPLAY_CLIENT = "dbreplay/dbclient/dbclientSrcTgtSel";

  //Key used by the error message display
  public static final String KEY_ERROR_TEXT      = "text";
  public static final String KEY_ERROR_LONG_DESC = "longDesc";
  /**
   * The error and warning ID keys share the value "dest", so both kinds of message use the same
   * key for their target element.
   */
  public static final String KEY_ERROR_ID        = "dest";
  public static final String ERR_MSG_TYPE        = "error";
  /**
   * Prepended to an element ID, so an ID of "name" becomes "#name".
   */
  public static final String PREFIX_ERROR_ID_ATTR   = "#";

  //Key used by the warning message display
  public static final String KEY_WARN_TEXT      = "text";
  public static final String KEY_WARN_LONG_DESC = "longDesc";
  public static final String KEY_WARN_RAW       = "raw";
  public static final String KEY_WARN_LINK      = "link";
  public static final String KEY_WARN_ID        = "dest";
  public static final String PREFIX_WARN_ID_ATTR   = "#";

  //Key used by Source destination page
  public static final String KEY_IGNORE_WARN_BTN_RENDERED = "ignorebtnRendered";

}
