/*
 * Supplies the English text for the schema-as-a-service model by pairing each key from
 * SchaasModelMsgID with a display string in one static two-column table. ListResourceBundle calls
 * getContents to get that table and builds its key lookup from it, so callers reach the text
 * through ResourceBundle.getBundle with this class's fully qualified name rather than reading the
 * array. As the class with no locale suffix, it is the base bundle that locale-specific variants
 * such as SchaasModelMsg_fr would fall back to.
 */
package oracle.sysman.ssa.dbaas.model.sch.rb;

import java.util.ListResourceBundle;

/**
 * 
 * This is the resource bundle for SchaaS Model.
 * 
 *
 */
public class SchaasModelMsg extends ListResourceBundle
{
  /**
   * Hands the shared static table to ListResourceBundle without copying it; every row must be a
   * non-null String key followed by a non-null value, or the bundle throws NullPointerException
   * when it builds its lookup.
   */
  @Override
  protected Object[][] getContents() 
  {
      // The array is filled during static initialization, which finishes before any instance
      // exists, so this never returns a partly built table.
      return s_contents;
  }
  
  /**
   * Each row is {key, text}, and every key is a SchaasModelMsgID constant, so a key's spelling is
   * defined in one place. Rows whose text holds {0} or {1} are patterns with numbered arguments:
   * formatted with java.text.MessageFormat, SSA_SCHAAS_POOL_FIND_TARGETS_NUM with 12 yields "12
   * targets found." and SSA_DPADMIN_CLOUD_FIND_A_OF_B with 3 and 10 yields "3 of 10". Long texts
   * are split with + only for layout; the parts join into one string at compile time.
   */
  private static Object[][] s_contents = 
  {
    { SchaasModelMsgID.SCHAAS_POOL_NAME, 
      "Schema Service Pool"},
    { SchaasModelMsgID.SCHAAS_POOL_DESC, 
      "Create a Database pool suitable for Schema as a Service"},
    { SchaasModelMsgID.SCHAAS_CONSTRAINT_CPU_LABEL,
      "Maximum CPU Utilization (%)"},
    { SchaasModelMsgID.SCHAAS_CONSTRAINT_CPU_DESC,
      "Defines the maximum limit of the CPU beyond which you cannot place any"
      + " service request. If the databases are caged, the number of core represents the"
      + " count or number of cores present in the host otherwise."},
    { SchaasModelMsgID.SCHAAS_CONSTRAINT_MEMORY_LABEL,
      "Maximum Memory Allocation (%)"},
    { SchaasModelMsgID.SCHAAS_CONSTRAINT_MEMORY_DESC,
      "Defines the maximum limit of the memory beyond which you cannot place any"
      + " service request. The memory is the sum of System Global Area(SGA) and Program"
      + " Global Area(PGA)."},
    { SchaasModelMsgID.SCHAAS_CONSTRAINT_SERVICES_LABEL,
      "Maximum Number of Services"},
    { SchaasModelMsgID.SCHAAS_CONSTRAINT_SERVICES_DESC,
      "Defines the maximum limit of the services beyond which you cannot place any"
      + " service request."},      
      { SchaasModelMsgID.SCHAAS_CONSTRAINT_TARGET_TYPE_LABEL,
        "Target Type"},
      { SchaasModelMsgID.SCHAAS_CONSTRAINT_TARGET_TYPE_DESC,
        "Target Type"},
      { SchaasModelMsgID.SCHAAS_CONSTRAINT_PLATFORM_LABEL,
        "Platform"},
      { SchaasModelMsgID.SCHAAS_CONSTRAINT_PLATFORM_DESC,
        "Platform"},
      { SchaasModelMsgID.SCHAAS_CONSTRAINT_VERSION_LABEL,
        "Version"},
      { SchaasModelMsgID.SCHAAS_CONSTRAINT_VERSION_DESC,
        "Version"},
      { SchaasModelMsgID.DATABASE_CREDENTIAL_GUID, 
        "Database Credential GUID"},
      {SchaasModelMsgID.DATABASE_CREDENTIAL_OWNER, 
        "Database Credential Owner"},
      { SchaasModelMsgID.SHARED_STORAGE_LOCATION, 
        "Shared Storage Location"},
      { SchaasModelMsgID.ENFORCE_WORKLOAD, 
        "Enforce Workload"},
      { SchaasModelMsgID.ENABLE_ALERTS, 
        "Enable Alerts"},
      {SchaasModelMsgID.ENFORCE_CPU, 
        "Enforce CPU Constraint"},
      {SchaasModelMsgID.ENFORCE_STORAGE, 
        "Enforce Storage Constraint"},
      { SchaasModelMsgID.CPU_WARNING_THRESHOLD, 
        "CPU Warning Threshold Limit"},
      {SchaasModelMsgID.CPU_CRITICAL_THRESHOLD, 
        "CPU Critical Threshold Limit"},
      {SchaasModelMsgID.MEMORY_WARNING_THRESHOLD, 
        "Memory Warning Threshold Limit"},
      { SchaasModelMsgID.MEMORY_CRITICAL_THRESHOLD, 
        "Memory Critical Threshold Limit"},
      {SchaasModelMsgID.STORAGE_WARNING_THRESHOLD, 
        "Storage Warning Threshold Limit"},
      {SchaasModelMsgID.STORAGE_CRITICAL_THRESHOLD, 
        "Storage Critical Threshold Limit"},
    { SchaasModelMsgID.SCHAAS_TEMPLATE_HANDLER_NAME,
      "Schema as a Service Template"},
    {SchaasModelMsgID.SCHAAS_TEMPLATE_HANDLER_DESCRIPTION,
        "Allows the administrator to create a new service template for Schema"
        + " Services."},      
    { SchaasModelMsgID.SSA_SCHAAS_POOL_NO_MATCHED_TARGET,
      "No target matches \"{0}\"."},

    { SchaasModelMsgID.SSA_SCHAAS_POOL_FIND_TARGETS_NUM,
      "{0} targets found."},
    { SchaasModelMsgID.SSA_DPADMIN_CLOUD_FIND_A_OF_B,
      "{0} of {1}"},
    { SchaasModelMsgID.SCHAAS_REQUEST_NO_ZONE_SPECIFIED,
            "You must specify a valid zone to place the service request."},
    { SchaasModelMsgID.SCHAAS_REQUEST_NO_REQUEST_DATA_AVLBL,
            "Unable to fetch the request details from the procedure execution"
            + " data."},
    { SchaasModelMsgID.SCHAAS_REQUEST_NO_HOST_CRED_AVLBL,
            "Unable to fetch the host credentials from the zone. Please ensure"
            + " a valid host credential is associated with the zone."},
    { SchaasModelMsgID.SCHAAS_REQUEST_INVALID_ZONE_CRED,
            "Unable to fetch the credential details from the zone. Please"
            + " ensure the credential reference set in the zone still exists"
            + " and is accessible in Enterprise Manager."},
    { SchaasModelMsgID.SCHAAS_REQUEST_NO_DB_CRED_AVLBL,
            "Unable to fetch the database credentials from the Pool. Please"
            + " ensure a valid database credential is associated with Schema"
            + " Pool."},
    { SchaasModelMsgID.SCHAAS_REQUEST_INVALID_DB_POOL_CRED,
            "Unable to fetch the credential details from Schema Pool. Please"
            + " ensure the credential reference set in the Pool still exists and"
            + " is accessible in Enterprise Manager."},
    { SchaasModelMsgID.SCHAAS_CLEANUP_REQUEST_HANDLER_NAME,
      "Clean up request handler for schema as a service."},
    { SchaasModelMsgID.SCHAAS_CLEANUP_REQUEST_HANDLER_DESC,
      "Cleans up the schemas created as part of request."},
    { SchaasModelMsgID.SCHAAS_CREATE_REQUEST_HANDLER_NAME,
      "Create request handler."},
    { SchaasModelMsgID.SCHAAS_CREATE_REQUEST_HANDLER_DESC,
        "Create request handler for schema as a service."},
    { SchaasModelMsgID.SCHAAS_OBJ_MAX_LEN_ERR_MSG,
            "The schema name cannot exceed 27 characters."},
    { SchaasModelMsgID.SCHAAS_OBJECTNAME_INVALID,
      "The name contains invalid characters.\" , . and \0 are not allowed."},
  };

}
