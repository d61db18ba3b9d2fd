/*
 * Holds the string keys that callers use to look up message texts in the GISMsg bundle, so a
 * message is named by a constant rather than a literal. Each constant's value is spelled the same
 * as its name, and it is the value, not the field name, that must match a row key in GISMsg. A key
 * with no row there makes ResourceBundle.getString throw MissingResourceException. The constants
 * fall into quota, request-settings, size, and validation or scheduling groups.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

public class GISMsgID {
  /**
   * Quota operation outcomes; the success texts in GISMsg take the role name as argument {0}.
   */
  public static final String DBAAS_QUOTA_CREATE_SUCCESS = "DBAAS_QUOTA_CREATE_SUCCESS";
  public static final String DBAAS_QUOTA_UNSUPPORTED_OPERATION = "DBAAS_QUOTA_UNSUPPORTED_OPERATION";
  public static final String DBAAS_QUOTA_CREATE_FAILURE = "DBAAS_QUOTA_CREATE_FAILURE";
  public static final String DBAAS_QUOTA_UPDATE_SUCCESS = "DBAAS_QUOTA_UPDATE_SUCCESS";
  public static final String DBAAS_QUOTA_UPDATE_FAILURE = "DBAAS_QUOTA_UPDATE_FAILURE";
  public static final String DBAAS_QUOTA_DELETE_SUCCESS = "DBAAS_QUOTA_DELETE_SUCCESS";
  public static final String DBAAS_QUOTA_DELETE_FAILURE = "DBAAS_QUOTA_DELETE_FAILURE";
  public static final String DBAAS_QUOTA_GET_SUCCESS = "DBAAS_QUOTA_GET_SUCCESS";
  public static final String DBAAS_QUOTA_GET_FAILURE = "DBAAS_QUOTA_GET_FAILURE";
  /**
   * Request-settings outcomes; none of their texts in GISMsg take arguments.
   */
  public static final String DBAAS_REQ_SETTINGS_GET_SUCCESS = "DBAAS_REQ_SETTINGS_GET_SUCCESS";
  public static final String DBAAS_REQ_SETTINGS_GET_FAILURE = "DBAAS_REQ_SETTINGS_GET_FAILURE";
  public static final String DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION = "DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION";
  public static final String DBAAS_REQ_SETTINGS_UPDATE_SUCCESS = "DBAAS_REQ_SETTINGS_UPDATE_SUCCESS";
  public static final String DBAAS_REQ_SETTINGS_UPDATE_FAILURE = "DBAAS_REQ_SETTINGS_UPDATE_FAILURE";
  public static final String DBAAS_CREATE_NEW_SIZE_SUCCESS = "DBAAS_CREATE_NEW_SIZE_SUCCESS";
  public static final String DBAAS_CREATE_NEW_SIZE_FAILURE = "DBAAS_CREATE_NEW_SIZE_FAILURE";
  public static final String DBAAS_UPDATE_SIZE_SUCCESS = "DBAAS_UPDATE_SIZE_SUCCESS";
  public static final String DBAAS_UPDATE_SIZE_FAILURE = "DBAAS_UPDATE_SIZE_FAILURE";
  public static final String DBAAS_DELETE_SIZE_SUCCESS = "DBAAS_DELETE_SIZE_SUCCESS";
  public static final String DBAAS_DELETE_SIZE_FAILURE = "DBAAS_DELETE_SIZE_FAILURE";
  public static final String DBAAS_LIST_SIZE_SUCCESS = "DBAAS_LIST_SIZE_SUCCESS";
  public static final String DBAAS_LIST_SIZE_FAILURE = "DBAAS_LIST_SIZE_FAILURE";
  /**
   * Input-validation and scheduling messages; the text for ERROR is a prefix ending in a colon and
   * a space.
   */
  public static final String ERROR = "ERROR";
  public static final String INVALID_TIMEZONE = "INVALID_TIMEZONE";
  public static final String INVALID_DATE = "INVALID_DATE";
  public static final String INVALID_GRACE_PERIOD = "INVALID_GRACE_PERIOD";
  public static final String INVALID_TIME = "INVALID_TIME";
  public static final String DEFAULT_SCH = "DEFAULT_SCH";
}
