/*
 * Defines a checked exception for environment-management failures, together with message-id
 * constants that callers pass to its constructors. The two string constructors look the id up
 * through the current TaasContext resource bundle and use the text found as the exception message.
 * The remaining constructor wraps a cause without any lookup.
 */
package oracle.sysman.ssa.taas.model.exception;

import oracle.sysman.ssa.taas.model.common.TaasContext;

public class EnvironmentMgmtException extends Exception {
 // Exception constants
    public static final String EXCEPTION_LIST_ENVIRONMENT = "EXCEPTION_LIST_ENVIRONMENT";
    /**
     * Each value equals its constant's name, so the same string serves as the resource-bundle key
     * when passed as msgId.
     */
    public static final String EXCEPTION_GET_PRIOR_ENV_COUNT = "EXCEPTION_GET_PRIOR_ENV_COUNT";
    public static final String EXCEPTION_LIST_ENVIRONMENT_INSTANCE = "EXCEPTION_LIST_ENVIRONMENT_INSTANCE";
    public static final String EXCEPTION_GET_PRIOR_ENV_INST_COUNT = "EXCEPTION_GET_PRIOR_ENV_INST_COUNT";
    public static final String EXCEPTION_GET_APPLIANCE_OF_ASSEMBLY = "EXCEPTION_GET_APPLIANCE_OF_ASSEMBLY";
    public static final String EXCEPTION_GET_APPLIANCE_OF_DEPLOYMENT_PLAN = "EXCEPTION_GET_APPLIANCE_OF_DEPLOYMENT_PLAN";
    public static final String EXCEPTION_SHARE_ENVIRONMENT = "EXCEPTION_SHARE_ENVIRONMENT";
    public static final String EXCEPTION_QUERY_ENVIRONMENT_APPLICATION = "EXCEPTION_QUERY_ENVIRONMENT_APPLICATION";
    public static final String EXCEPTION_QUERY_ENVIRONMENT_SOURCE_TYPE = "EXCEPTION_QUERY_ENVIRONMENT_SOURCE_TYPE";
    public static final String EXCEPTION_CREATE_ENVIRONMENT_INSTANCE = "EXCEPTION_CREATE_ENVIRONMENT_INSTANCE";
    public static final String EXCEPTION_SAVE_ENVIRONMENT = "EXCEPTION_SAVE_ENVIRONMENT";
    public static final String EXCEPTION_DELETE_ENVIRONMENT = "EXCEPTION_DELETE_ENVIRONMENT";
    public static final String EXCEPTION_DELETE_ENVIRONMENT_INSTANCE = "EXCEPTION_DELETE_ENVIRONMENT_INSTANCE";
    public static final String EXCEPTION_SAVE_ENVIRONMENT_INSTANCE = "EXCEPTION_SAVE_ENVIRONMENT_INSTANCE";
    public static final String EXCEPTION_UPDATE_ENVIRONMENT_INSTANCE = "EXCEPTION_UPDATE_ENVIRONMENT_INSTANCE";
    public static final String EXCEPTION_ENVIRONMENT_INSTANCE_INSERT_WITHOUT_ENVIRONMENT = "EXCEPTION_ENVIRONMENT_INSTANCE_INSERT_WITHOUT_ENVIRONMENT";
    public static final String EXCEPTION_ENVIRONMENT_INSTANCE_QUERY_NO_ENVIRONMENT_INSTANCE = "EXCEPTION_ENVIRONMENT_INSTANCE_QUERY_NO_ENVIRONMENT_INSTANCE";
    public static final String EXCEPTION_ENVIRONMENT_INSTANCE_QUERY_NO_REQUEST_SET = "EXCEPTION_ENVIRONMENT_INSTANCE_QUERY_NO_REQUEST_SET";
    public static final String EXCEPTION_APPLIANCE_OP = "EXCEPTION_APPLIANCE_OP";
    public static final String EXCEPTION_VALIDATE_ENVIRONMENT = "EXCEPTION_VALIDATE_ENVIRONMENT";
    
  /**
   * Java's Exception(Throwable) takes the message from cause.toString(), or null when cause is
   * null, so no bundle lookup is made here.
   */
  public EnvironmentMgmtException(Throwable cause) {
    super(cause);
  }
  
  public EnvironmentMgmtException(String msgId, Throwable cause) {
	    // The lookup runs inside the super call, before the object exists, so
	    // TaasContext.getContext() must already return a usable context. Unlike the locale-taking
	    // lookup, no client locale is passed here.
	    super(TaasContext.getContext().getStringFromResourceBundle(msgId), cause);
	  }
	  
 
  public EnvironmentMgmtException(String msgId) {
	  // Same lookup as the two-argument constructor but with no cause, so getCause() returns null.
	  super(TaasContext.getContext().getStringFromResourceBundle(msgId));
   }
  
}
