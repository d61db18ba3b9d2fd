/*
 * Holds shared constants for the REST layer: paging defaults, HTTP status codes, JSON response tag
 * names, URL root segments and error message texts. QueryCriteria reads DEFAULT_LIMIT through an
 * instance of this class to set its starting page size.
 */
package oracle.sysman.sdkImpl.paf.core;

public class RestApiConstants {

  /**
   * QueryCriteria starts every criteria object with this page size of 20 until setLimit replaces
   * it.
   */
  public final static Integer DEFAULT_LIMIT     = 20;
  public final static Integer DEFAULT_MAX_LIMIT = 2000;
  /**
   * An offset of 0 starts paging at the first record.
   */
  public final static Integer DEFAULT_OFFSET    = 0;

  // Rest API Responses Codes

  public final static Integer RESP_CODE_SUCCESS                     = 200;
  public final static Integer RESP_CODE_CREATE_SUCCESS              = 201;
  public final static Integer RESP_CODE_ASYNC                       = 202;
  public final static Integer RESP_CODE_DEL_SYNC                    = 204;
  public final static Integer RESP_CODE_INVALID_INPUT               = 400;
  /**
   * Shares 400 with RESP_CODE_INVALID_INPUT, so the status alone cannot tell these two failures
   * apart; the message text has to.
   */
  public final static Integer RESP_CODE_MISSING_PREREQUISITE        = 400;
  public final static Integer RESP_CODE_INSUFFICIENT_PRIV           = 403;
  public final static Integer RESP_CODE_RESOURCE_NOT_FOUND          = 404;
  public final static Integer RESP_CODE_DUPLICATE_RESOURCE          = 409;
  /**
   * Shares 409 with RESP_CODE_DUPLICATE_RESOURCE, so the two cases are told apart only by the
   * message text.
   */
  public final static Integer RESP_CODE_INCORRECT_STATE             = 409;
  public final static Integer RESP_CODE_INTERNAL_SERVER_ERROR       = 500;

  /** Response tags */
  public final static String INSTANCEDATA            = "instanceData";
  public final static String STATUSDETAILS           = "statusDetails";

  /** error strings **/
  public final static String ERROR_INSTANCE_FOUND             = "Error No Instance Found";

  /**
   * Joined with SERVLET_ROOT in that order, these form "/em/api".
   */
  public final static String CONTEXT_ROOT                     = "/em/";
  public final static String SERVLET_ROOT                     = "api";

  public final static String ERROR_NO_INPUT_FOUND             = "Error No Input Found";
  /**
   * Ends with "guid" and no trailing space or value, so a caller appending the GUID must add its
   * own separator.
   */
  public final static String PRIV_ERROR_LAUNCH_DP             = "User does not have LAUNCH_DP privileges on procedure submission with guid";
  public final static String PRIV_ERROR_FULL_DP               = "User does not have FULL_DP privileges on procedure submission with guid";
  public final static String ERROR_NO_TARGETLIST_FOUND        = "Error No TargetList Found";
  public final static String ERROR_NO_CREDENTIALS_FOUND       = "Error No Credentials Found";

  public final static String INVALID_STATEID = "Invalid StateId";
  public final static String INVALID_FIELDS = "Invalid fields";
  public final static String BAD_REQUEST = "Bad request";
  /**
   * {0} is a MessageFormat placeholder for the GUID.
   */
  public final static String INSTANCE_EXEC_NOT_FOUND = "Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.";
  /**
   * {0} is a MessageFormat placeholder for the underlying error message.
   */
  public final static String INTERNAL_SERVER_ERROR_MSG = "Internal Server Error. Error message - {0}";
  
}
