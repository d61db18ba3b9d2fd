/*
 * Defines the string keys under which schema-as-a-service model text is stored in SchaasModelMsg,
 * one public constant per message. Each constant's value is spelled exactly like its name, so a
 * key seen in a lookup can be traced straight back to its constant. All members are compile-time
 * String constants, which javac copies into every class that references them, so changing a value
 * also needs those classes recompiled.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

/**
 * This is the set of message IDs for SchaaS Model messages.
 * 
 *
 */
public class SchaasModelMsgID
{
  /**
   * Bundle lookup matches keys by exact, case-sensitive string equality, so each value here must
   * stay unique within the class or two messages would share one table slot.
   */
  public static final String SCHAAS_POOL_NAME = "SCHAAS_POOL_NAME";

  public static final String SCHAAS_POOL_DESC = "SCHAAS_POOL_DESC";

  public static final String SCHAAS_CONSTRAINT_SERVICES_LABEL = 
      "SCHAAS_CONSTRAINT_SERVICES_LABEL";
  
  public static final String SCHAAS_CONSTRAINT_SERVICES_DESC = 
      "SCHAAS_CONSTRAINT_SERVICES_DESC";

  public static final String SCHAAS_CONSTRAINT_CPU_LABEL = 
      "SCHAAS_CONSTRAINT_CPU_LABEL";

  public static final String SCHAAS_CONSTRAINT_CPU_DESC = 
      "SCHAAS_CONSTRAINT_CPU_DESC";

  public static final String SCHAAS_CONSTRAINT_MEMORY_LABEL = 
      "SCHAAS_CONSTRAINT_MEMORY_LABEL";

  public static final String SCHAAS_CONSTRAINT_MEMORY_DESC = 
      "SCHAAS_CONSTRAINT_MEMORY_DESC";

  public static final String SCHAAS_CONSTRAINT_USE_WORKLOAD_LABEL = 
      "SCHAAS_CONSTRAINT_USE_WORKLOAD_LABEL";

  public static final String SCHAAS_CONSTRAINT_USE_WORKLOAD_DESC = 
      "SCHAAS_CONSTRAINT_USE_WORKLOAD_DESC";
  
  public static final String SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL = 
    "SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL";

  public static final String SCHAAS_CONSTRAINT_TARGET_TYPE_DESC = 
    "SCHAAS_CONSTRAINT_TARGET_TYPE_DESC";

  public static final String SCHAAS_CONSTRAINT_PLATFORM_LABEL = 
    "SCHAAS_CONSTRAINT_PLATFORM_LABEL";

  public static final String SCHAAS_CONSTRAINT_PLATFORM_DESC = 
    "SCHAAS_CONSTRAINT_PLATFORM_DESC";

  public static final String SCHAAS_CONSTRAINT_VERSION_LABEL = 
    "SCHAAS_CONSTRAINT_VERSION_LABEL";

  public static final String SCHAAS_CONSTRAINT_VERSION_DESC = 
    "SCHAAS_CONSTRAINT_VERSION_DESC";
  /**
   * From here on the pool property keys drop the SCHAAS_ prefix in both name and value; the bundle
   * still finds them because it matches the whole string.
   */
  public static final String DATABASE_CREDENTIAL_GUID = 
      "DATABASE_CREDENTIAL_GUID";

  public static final String DATABASE_CREDENTIAL_OWNER = 
      "DATABASE_CREDENTIAL_OWNER";
  public static final String SHARED_STORAGE_LOCATION = 
    "SHARED_STORAGE_LOCATION";

  public static final String ENFORCE_WORKLOAD = 
    "ENFORCE_WORKLOAD";
  
  public static final String ENABLE_ALERTS = 
      "ENABLE_ALERTS";
  
  public static final String ENFORCE_CPU = 
    "ENFORCE_CPU";
  
  public static final String ENFORCE_STORAGE = 
    "ENFORCE_STORAGE";
  /**
   * Thresholds come as warning and critical pairs for CPU, memory and storage, six keys in all,
   * and each pair's texts differ only in the level word.
   */
  public static final String CPU_WARNING_THRESHOLD = 
    "CPU_WARNING_THRESHOLD";
  
  public static final String CPU_CRITICAL_THRESHOLD = 
    "CPU_CRITICAL_THRESHOLD";
  
  public static final String MEMORY_WARNING_THRESHOLD = 
    "MEMORY_WARNING_THRESHOLD";
  
  public static final String MEMORY_CRITICAL_THRESHOLD = 
    "MEMORY_CRITICAL_THRESHOLD";

  public static final String STORAGE_WARNING_THRESHOLD = 
    "STORAGE_WARNING_THRESHOLD";
  
  public static final String STORAGE_CRITICAL_THRESHOLD = 
    "STORAGE_CRITICAL_THRESHOLD";
         
  public static final String SCHAAS_TEMPLATE_HANDLER_NAME = 
  "SCHAAS_TEMPLATE_HANDLER_NAME";

  public static final String SCHAAS_TEMPLATE_HANDLER_DESCRIPTION = 
  "SCHAAS_TEMPLATE_HANDLER_DESCRIPTION";

  /**
   * Its text takes one argument and wraps it in double quotes, so "db01" gives: No target matches
   * "db01".
   */
  public static final String SSA_SCHAAS_POOL_NO_MATCHED_TARGET = 
      "SSA_SCHAAS_POOL_NO_MATCHED_TARGET";

  public static final String SSA_SCHAAS_POOL_FIND_TARGETS_NUM = 
      "SSA_SCHAAS_POOL_FIND_TARGETS_NUM";

  public static final String SSA_DPADMIN_CLOUD_FIND_A_OF_B = 
      "SSA_DPADMIN_CLOUD_FIND_A_OF_B";
  
  /**
   * The six SCHAAS_REQUEST_ keys starting here name the failure texts for a request's zone,
   * request data, host credentials and database credentials.
   */
  public static final String SCHAAS_REQUEST_NO_ZONE_SPECIFIED = 
      "SCHAAS_REQUEST_NO_ZONE_SPECIFIED";

  public static final String SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL = 
      "SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL";

  public static final String SCHAAS_REQUEST_NO_HOST_CRED_AVLBL = 
      "SCHAAS_REQUEST_NO_HOST_CRED_AVLBL";

  public static final String SCHAAS_REQUEST_INVALID_ZONE_CRED = 
      "SCHAAS_REQUEST_INVALID_ZONE_CRED";

  public static final String SCHAAS_REQUEST_NO_DB_CRED_AVLBL = 
      "SCHAAS_REQUEST_NO_DB_CRED_AVLBL";

  public static final String SCHAAS_REQUEST_INVALID_DB_POOL_CRED = 
      "SCHAAS_REQUEST_INVALID_DB_POOL_CRED";
  /**
   * The cleanup and create handler keys each come as a NAME and DESC pair, one short label and one
   * sentence of description.
   */
  public static final String SCHAAS_CLEANUP_REQUEST_HANDLER_NAME = 
      "SCHAAS_CLEANUP_REQUEST_HANDLER_NAME";

  public static final String SCHAAS_CLEANUP_REQUEST_HANDLER_DESC = 
      "SCHAAS_CLEANUP_REQUEST_HANDLER_DESC";

  public static final String SCHAAS_CREATE_REQUEST_HANDLER_NAME = 
      "SCHAAS_CREATE_REQUEST_HANDLER_NAME";

  public static final String SCHAAS_CREATE_REQUEST_HANDLER_DESC = 
      "SCHAAS_CREATE_REQUEST_HANDLER_DESC";
  public static final String SCHAAS_OBJECTNAME_INVALID = 
      "SCHAAS_OBJECTNAME_INVALID";

  // Error shown when a schema name exceeds 27 characters
  public static final String SCHAAS_OBJ_MAX_LEN_ERR_MSG = 
      "SCHAAS_OBJ_MAX_LEN_ERR_MSG";
}
