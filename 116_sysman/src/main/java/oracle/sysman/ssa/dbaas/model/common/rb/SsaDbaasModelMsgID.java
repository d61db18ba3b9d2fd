/*
 * Declares the string keys under which the DBaaS model message texts are looked up in
 * SsaDbaasModelMsg. Callers pass these constants rather than literal strings, so a key's text and
 * its users agree as long as both refer to the same constant.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

public class SsaDbaasModelMsgID {
	
	  /**
	   * The bundle keys are these string values; renaming a field is harmless, but changing a
	   * value breaks the lookup unless the bundle row refers to the same constant.
	   */
	  public static final  String EMPTY_ZONE_LIST="EMPTY_ZONE_LIST";
	  
	  public static final  String NO_POOL_ASSOC="NO_POOL_ASSOC";
	  
	  public static final  String EMPTY_ROLE_LIST="EMPTY_ROLE_LIST";
	  
	  /**
	   * The message stored under this key has a {0} placeholder, filled with the role name.
	   */
	  public static final  String EMPTY_QUOTA_FOR_ROLE="EMPTY_QUOTA_FOR_ROLE";
	  
	  public static final String EMPTY_FIELD_ERR_MSG="EMPTY_FIELD_ERR_MSG";
	  
	  public static final String ENCODE_FAILURE_MSG = "ENCODE_FAILURE_MSG";
	  
	  public static final String ENTITY_AVBL_ERROR_MSG = "ENTITY_AVBL_ERROR_MSG";
	  
	  public static final String ENTITY_INPUT_ERROR_MSG = "ENTITY_INPUT_ERROR_MSG";
	  
	  public static final String REF_TARGET_NOT_UP = "REF_TARGET_NOT_UP";
	  
	  public static final String REF_TARGET_HOST_ERROR = "REF_TARGET_HOST_ERROR";
	  
	  public static final String INCORRECT_REF_LOCATION = "INCORRECT_REF_LOCATION";
	  public static final String CLIENT_ERR_MSG_INVALID_INPUT_FORMAT = "CLIENT_ERR_MSG_INVALID_INPUT_FORMAT";
	  public static final String CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT = "CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT";
	  public static final String CLIENT_ERR_MSG_WORKLOAD_EDIT = "CLIENT_ERR_MSG_WORKLOAD_EDIT";
	  
	  /**
	   * This and the keys below up to DEVELOPMENT map to short display labels rather than error
	   * sentences.
	   */
	  public static final String LIFE_CYCLE_STATUS = "LIFE_CYCLE_STATUS";
	  
	  public static final String MISSION_CRITICAL = "MISSION_CRITICAL";
	  
	  public static final String PRODUCTION = "PRODUCTION";
	  
	  public static final String STAGING = "STAGING";
	  
	  public static final String TEST = "TEST";
	  
	  public static final String NONE = "NONE";
	  
	  public static final String DEVELOPMENT = "DEVELOPMENT";
	  
	  public static final String PREF_CRED_TYPE = "PREF_CRED_TYPE";
	  
	  public static final String POOL_INVALID_PREF_CREDS = "POOL_INVALID_PREF_CREDS";
	  
	  public static final String POOL_INVALID_PRIV_CREDS = "POOL_INVALID_PRIV_CREDS";
	  
	  public static final String NAMED_CRED_TYPE = "NAMED_CRED_TYPE";
	  
	  public static final String MISMATCH_PREF_CREDS = "MISMATCH_PREF_CREDS";
	  /**
	   * The value differs from the field name, so any lookup must use this constant and not the
	   * literal "POOL_MAINTENANCE_MENU_HDR".
	   */
	  public static final String POOL_MAINTENANCE_MENU_HDR = "POOL_MAINTAIN_MENU_HDR";
}
