package oracle.sysman.sdkImpl.paf.core;

/**
 * Shared limits, HTTP status codes and error texts for the REST layer; every member is static, so
 * no instance is needed to read them.
 */
public class RestApiConstants {
	/**
	 * Page size used when a request gives no limit; QueryCriteria starts its limit from this
	 * value.
	 */
	public static final Integer DEFAULT_LIMIT = 20; 
	public static final Integer DEFAULT_MAX_LIMIT = 2000; 
	public static final Integer DEFAULT_OFFSET = 0; 
	public static final Integer RESP_CODE_SUCCESS=200; //reflects a successful query
	public static final Integer RESP_CODE_CREATE_SUCCESS=201; //reflects a successful creation
	public static final Integer  RESP_CODE_ASYNC=202;//For asynchronous API calls, the 202 Accepted response code is returned
	public static final Integer RESP_CODE_DEL_SYNC=204; //This response code is return for successful DELETE operations if no entity is returned
	public static final Integer RESP_CODE_INVALID_INPUT=400; //The server can't process the request. For example, it throws this exception for invalid request parameters
	/**
	 * Same code as invalid input, so a caller cannot tell the two cases apart by status alone.
	 */
	public static final Integer RESP_CODE_MISSING_PREREQUISITE=400;
	public static final Integer RESP_CODE_INSUFFICIENT_PRIV=403;//The server understood the request, but is refusing to fulfill it. Reasons can be due to insufficient access to a resource.
	public static final Integer RESP_CODE_RESOURCE_NOT_FOUND=404;//The server can't find the requested resource or handler.
	public static final Integer RESP_CODE_DUPLICATE_RESOURCE=409;//Returned when the request can not be processed due to conflict in the request
	/**
	 * Shares 409 with the duplicate-resource code; only the message body distinguishes them.
	 */
	public static final Integer RESP_CODE_INCORRECT_STATE=409;
	public static final Integer RESP_CODE_INTERNAL_SERVER_ERROR=500;//The server encountered an unexpected condition which prevented it from fulfilling the request
	
	public static final String INSTANCEDATA = "instanceData";
	public static final String STATUSDETAILS = "statusDetails";
	public static final String ERROR_INSTANCE_FOUND = "Error No Instance Found";
	public static final String CONTEXT_ROOT = "/em/";
	public static final String SERVLET_ROOT = "api";
	public static final String ERROR_NO_INPUT_FOUND = "Error No Input Found";
	public static final String PRIV_ERROR_LAUNCH_DP="User does not have LAUNCH_DP privileges on procedure submission with guid";
	public static final String PRIV_ERROR_FULL_DP="User does not have FULL_DP privileges on procedure submission with guid";
	public static final String ERROR_NO_TARGETLIST_FOUND = "Error No TargetList Found";		
	public static final String ERROR_NO_CREDENTIALS_FOUND = "Error No Credentials Found";
	public static final String INVALID_STATEID = "Invalid StateId";
	public static final String INVALID_FIELDS = "Invalid fields";
  public static final String BAD_REQUEST = "Bad request";
	/**
	 * The {0} placeholder is in MessageFormat style and takes the GUID of the instance or
	 * execution.
	 */
	public static final String INSTANCE_EXEC_NOT_FOUND = "Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.";
}
