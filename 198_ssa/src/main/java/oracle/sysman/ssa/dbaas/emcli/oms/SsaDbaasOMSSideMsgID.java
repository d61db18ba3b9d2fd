/*
 * Names the lookup keys of the DBaaS message bundle as string constants, so verbs can refer to
 * messages without literal strings. ResourceBundle looks up each constant's value in
 * SsaDbaasOMSSideMsg, not its name. The print methods of SsaDbaasVerb take these values as their
 * msgKey argument.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

/**
 * Holds only static constants and carries no state or behaviour.
 */
public class SsaDbaasOMSSideMsgID
{
  /**
   * For the quota and request-settings keys the name and the value are identical, so each one
   * reads the row of the same name in SsaDbaasOMSSideMsg.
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
  
  public static final String DBAAS_REQ_SETTINGS_GET_SUCCESS = "DBAAS_REQ_SETTINGS_GET_SUCCESS";
  
  public static final String DBAAS_REQ_SETTINGS_GET_FAILURE = "DBAAS_REQ_SETTINGS_GET_FAILURE";
  
  public static final String DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION = "DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION";
  
  public static final String DBAAS_REQ_SETTINGS_UPDATE_SUCCESS = "DBAAS_REQ_SETTINGS_UPDATE_SUCCESS";
  
  public static final String DBAAS_REQ_SETTINGS_UPDATE_FAILURE = "DBAAS_REQ_SETTINGS_UPDATE_FAILURE";
  
  /**
   * Database size keys come in success and failure pairs for create, update, delete and list.
   */
  public static final String DBAAS_CREATE_NEW_SIZE_SUCCESS = "DBAAS_CREATE_NEW_SIZE_SUCCESS";
  
  public static final String DBAAS_CREATE_NEW_SIZE_FAILURE = "DBAAS_CREATE_NEW_SIZE_FAILURE";
  
  public static final String DBAAS_UPDATE_SIZE_SUCCESS = "DBAAS_UPDATE_SIZE_SUCCESS";
  
  public static final String DBAAS_UPDATE_SIZE_FAILURE = "DBAAS_UPDATE_SIZE_FAILURE";
  
  public static final String DBAAS_DELETE_SIZE_SUCCESS = "DBAAS_DELETE_SIZE_SUCCESS";
  
  public static final String DBAAS_DELETE_SIZE_FAILURE = "DBAAS_DELETE_SIZE_FAILURE";
  
  public static final String DBAAS_LIST_SIZE_SUCCESS = "DBAAS_LIST_SIZE_SUCCESS";
  
  public static final String DBAAS_LIST_SIZE_FAILURE = "DBAAS_LIST_SIZE_FAILURE";
  
  /**
   * From here on, the DBAAS_ARTIFACTS_ prefix is part of the constant name only; the value is the
   * bare bundle key, so DBAAS_ARTIFACTS_NO_RECORDS_FOUND looks up NO_RECORDS_FOUND.
   */
  public static final String DBAAS_ARTIFACTS_INFO_ARTIF_INVALID_VALUE = "INFO_ARTIF_INVALID_VALUE";
  
  public static final String DBAAS_ARTIFACTS_INFO_ARTIF_TYPE_NOT_INPUT = "INFO_ARTIF_TYPE_NOT_INPUT";
  
  public static final String DBAAS_ARTIFACTS_MESSAGE_LIST_ARTIFACTS = "MESSAGE_LIST_ARTIFACTS";
  
  public static final String DBAAS_ARTIFACTS_NO_RECORDS_FOUND = "NO_RECORDS_FOUND";
  
  public static final String DBAAS_ARTIFACTS_ERROR_REMOVE_VALUE_MISSING = "ERROR_REMOVE_VALUE_MISSING";
  
  public static final String DBAAS_ARTIFACTS_ERROR_REMOVE_TYPE_MISSING = "ERROR_REMOVE_TYPE_MISSING";

  public static final String DBAAS_ARTIFACTS_ERROR_REMOVE_OPTIONS_MISSING = "ERROR_REMOVE_OPTIONS_MISSING";

  /**
   * The pattern behind this key takes three arguments: the artifact name, its type and the request
   * id.
   */
  public static final String DBAAS_ARTIFACTS_ERROR_REQUEST_NOT_COMPLETE = "ERROR_REQUEST_NOT_COMPLETE";
  
  public static final String DBAAS_ARTIFACTS_ERROR_CONFLICTING_OPTIONS = "ERROR_CONFLICTING_OPTIONS";
  
  /**
   * This key and INPROG_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID carry no prefix, while their
   * per-artifact counterparts do. All four values are distinct bundle keys, and each pair differs
   * only by the _BY_REQUEST_ID suffix.
   */
  public static final String SUCCESS_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID = "SUCCESS_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID";
  
  public static final String DBAAS_ARTIFACTS_SUCCESS_REMOVED_REQUESTED_ARTIFACTS = "SUCCESS_REMOVED_REQUESTED_ARTIFACTS";
  
  public static final String INPROG_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID = "INPROG_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID";
  
  public static final String DBAAS_ARTIFACTS_INPROG_REMOVED_REQUESTED_ARTIFACTS = "INPROG_REMOVED_REQUESTED_ARTIFACTS";

  public static final String DBAAS_ARTIFACTS_MESSAGE_LIST_ARTIFACTS_HEADER = "MESSAGE_LIST_ARTIFACTS_HEADER";

  public static final String DBAAS_ARTIFACTS_ERROR_INVALID_TYPE = "ERROR_INVALID_TYPE";
  
  /**
   * Key of the whole dbaas_artifacts usage text, which is a single multi-line pattern.
   */
  public static final String DBAAS_RESERVED_ARTIFACTS_USAGE = "RESERVED_ARTIFACTS_USAGE";

  public static final String DBAAS_ARTIFACTS_ERROR_NO_OPTIONS_SELECTED = "ERROR_NO_OPTIONS_SELECTED";
  
  /**
   * Generic keys for the error prefix, for date, time, time zone and grace-period validation, and
   * for the default-schedule notice; their values equal their names.
   */
  public static final String ERROR = "ERROR";
  
  public static final String INVALID_TIMEZONE = "INVALID_TIMEZONE";

  public static final String INVALID_DATE = "INVALID_DATE";

  public static final String INVALID_GRACE_PERIOD = "INVALID_GRACE_PERIOD";

  public static final String INVALID_TIME = "INVALID_TIME";

  public static final String DEFAULT_SCH = "DEFAULT_SCH";
}
