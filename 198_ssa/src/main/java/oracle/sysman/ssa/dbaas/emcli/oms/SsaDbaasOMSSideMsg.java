/*
 * Supplies the English message patterns for the DBaaS command-line verbs as a ListResourceBundle.
 * The static contents table pairs each string key with a pattern, and getContents hands that table
 * to the ResourceBundle machinery. SsaDbaasVerb loads this class by name through
 * ResourceBundle.getBundle and formats its entries with MessageUtil. The keys equal the values of
 * the constants in SsaDbaasOMSSideMsgID, so a key changed in one place must be changed in the
 * other.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.util.ListResourceBundle;

/**
 * Acts as the base bundle for its class name, so ResourceBundle.getBundle falls back to these
 * English patterns when no bundle with a locale suffix on the same name is found.
 */
public class SsaDbaasOMSSideMsg extends ListResourceBundle
{
  
  /**
   * ListResourceBundle reads this array on the first lookup and copies it into an internal map.
   * Each key must be a non-null String, and if a key appears twice the later row wins.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy; every instance of this bundle builds its
    // lookup from the same rows.
    return contents;
  }

  /**
   * Each row is a key and a pattern. Placeholders {0}, {1} and {2} take the message arguments in
   * order: with the argument DBA_ROLE, DBAAS_QUOTA_CREATE_SUCCESS reads Quota for Role "DBA_ROLE"
   * setup successfully., and ERROR_REQUEST_NOT_COMPLETE expects the artifact name, its type and
   * the request id. In MessageFormat syntax a doubled single quote yields one literal quote, so
   * ''{0}'' prints the argument between single quotes, while a lone quote would hide the
   * placeholder. Rows ending in \n print an extra blank line through println.
   * RESERVED_ARTIFACTS_USAGE is one constant string joined from literals at compile time.
   */
  static final Object[][] contents =
  {
    {
      "DBAAS_QUOTA_CREATE_SUCCESS",

      "Quota for Role \"{0}\" setup successfully."
    },

    {
      "DBAAS_QUOTA_UNSUPPORTED_OPERATION",

      "You are not authorized to perform this operation. Only SSA Administrators can manage quota. Please contact your SSA Administrator."
    },

    {
      "DBAAS_QUOTA_CREATE_FAILURE",

      "Internal Error occurred while creating the quota."
    },

    {
      "DBAAS_QUOTA_UPDATE_SUCCESS",

      "Quota for Role \"{0}\" updated successfully."
    },

    {
      "DBAAS_QUOTA_UPDATE_FAILURE",

      "Internal Error occurred while updating the quota."
    },

    {
      "DBAAS_QUOTA_DELETE_SUCCESS",

      "Quota for Role \"{0}\" deleted successfully."
    },

    {
      "DBAAS_QUOTA_DELETE_FAILURE",

      "Internal Error occurred while deleting the quota."
    },

    {
      "DBAAS_QUOTA_GET_SUCCESS",

      "Quotas for Roles retrieved successfully."
    },

    {
      "DBAAS_QUOTA_GET_FAILURE",

      "Internal Error occurred while retrieving quotas."
    },

    {
      "DBAAS_REQ_SETTINGS_GET_SUCCESS",

      "Request Settings retrieved successfully."
    },

    {
      "DBAAS_REQ_SETTINGS_GET_FAILURE",

      "Internal Error occurred while retrieving request settings."
    },

    {
      "DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION",

      "You are not authorized to perform this operation. Only SSA Administrators can manage request settings. Please contact your SSA Administrator."
    },

    {
      "DBAAS_REQ_SETTINGS_UPDATE_SUCCESS",

      "Request settings updated successfully."
    },

    {
      "DBAAS_REQ_SETTINGS_UPDATE_FAILURE",

      "Internal Error occurred while updating request settings."
    },
    
    { "DEFAULT_SCH", 
    "Schedule not specified, defaults to immediate"},
    
    
    {"ERROR", 
    "Error: "},
    
    {"INVALID_TIMEZONE", 
    "Invalid TimeZone"},
    
    { "INVALID_DATE", 
    "Invalid Date"},
    
    { "INVALID_GRACE_PERIOD", 
    "Invalid Grace Period"},
    
    { "INVALID_TIME", 
    "Invalid Time"},

    {"INFO_ARTIF_INVALID_VALUE", 
    "Invalid option value =  {0}, input for -list_reserved_artifacts ... ignoring it."},
    
    {"INFO_ARTIF_TYPE_NOT_INPUT", 
    "Type missing for -list_reserved_artifacts option... considering -all option."},
    
    { "NO_RECORDS_FOUND", 
    "No reserved artifacts found for this criteria."},
    
    
    {"ERROR_REMOVE_VALUE_MISSING", 
    "Remove Reserved Artifacts is selected, but value is missing."},
    
    {"ERROR_REMOVE_TYPE_MISSING", 
    "Remove Reserved Artifacts is selected, but type is missing."},
    
    
    {"ERROR_CONFLICTING_OPTIONS", 
    "Conflicting options specified, either choose -list_reserved_artifacts or -remove_reserved_artifacts."},
    
    {"INPROG_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID",
    "Removing all artifacts, which were associated with request ID ''{0}''...."},
    
    {"INPROG_REMOVED_REQUESTED_ARTIFACTS",
    "Removing the artifact - {0} ({1}) ..."},
    
    {"SUCCESS_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID",
    "Successfully removed all artifacts, which were associated with request ID ''{0}''.\n"},
    
    {"SUCCESS_REMOVED_REQUESTED_ARTIFACTS",
    "Successfully removed the artifact - {0} ({1}).\n"},
    
    {"MESSAGE_LIST_ARTIFACTS",
    "Reserved Name: {0}, Type: {1}, Request Id: {2}"},
    
    
    {"ERROR_REQUEST_NOT_COMPLETE",
    "Unable to delete artifact {0} ({1}) as it is associated with an incomplete request with id: {2}.\nPlease use -force option to force delete this artifact or use emcli cleanup_dbaas_requests to gracefully clean the request.\n"},
    
    {"MESSAGE_LIST_ARTIFACTS_HEADER",
    "\nList of reserved artifacts:\n"}, 
    
    {"ERROR_REMOVE_OPTIONS_MISSING",
    "\nRemove Reserved Artifacts is selected, but none of options: -type of -requestId are selected. Refer help for more details."},
    
    {"ERROR_INVALID_TYPE",
      "Invalid artifacts type- ''{0}''. Allowed artifact types: {1}\n"},
    
    {"ERROR_NO_OPTIONS_SELECTED", "No options selected. Please refer usage.\n"},

    // Usage starts from here.
    {"RESERVED_ARTIFACTS_USAGE",
      "Usage: \n"
    + "emcli dbaas_artifacts\n"
    + " [-list_reserved_artifacts -type=<SID|SERVICE_NAME|PDB_NAME|TABLESPACE_NAME>]\n"
    + " [-list_reserved_artifacts -requestId=<request Id>]\n" 
    + " [-list_reserved_artifacts -all]\n"
    + " [-remove_reserved_artifact -type=<SID|SERVICE_NAME|PDB_NAME|TABLESPACE_NAME> -value=\"<Value of the reserved name to be deleted>\"]\n"
    + " [-remove_reserved_artifact -requestId=<requestId>]\n"
    + " \n"
    + "  Description:\n"
    + "    The list_reserved_artifacts option lists all reserved names by type. If no type is specified, it lists all reserved values along with types and associated request Ids.\n\t\n"
    + "    The remove_reserved_artifact option cleans up all reserved artifact names by type or request id based on -type or -requestId input. \n\n"
    + "  Options:\n"
    + "\t- list_reserved_artifacts\n"
    + "\t\tThis option to list artifacts based on the options selected\n"
    + "\t\t\t1. If no options or -all is selected all the reserved names would be listed\n"
    + "\t\t\t2. if -requestId is input, this option lists all reserved names associated with a given request Id\n"
    + "\t\t\t3. if -type is input, this option lists all reserved names based on a given artifact type\n"
    + "\t- remove_reserved_artifact\n"
    + "\t\tThis option remove reserved artifacts based on the input selection as below. \n"
    + "\t\t\t1. If -requestId is input with a non-empty requestId, deletes all reserved names associated to the request Id,\n"
    + "\t\t\t2. If -type and -value is selected, deletes the reserved name with a specific artifact name and type,\n"
    + "\t\t\t\n"
    + "\t- type\n"
    + "\t  The type of the reserved artifact like SID, SERVICE_NAME, PDB_NAME or TABLESPACE_NAME\n    \n"
    + "\t- value\n"
    + "\t  Value of the reserved artifact. This is used only for -remove_reserved_artifact option, to delete only a specific artifact.\n    \n"
    + "\t- requestId\n"
    + "      The request id associated to the reserved names. This is used to list reserved names based on request id. \n\n"
    + " Examples:\n"
    + "    emcli dbaas_artifacts -list_reserved_artifacts -type=\"SID\" \n\t\tLists all reserved artifacts by SID,\n"
    + "\t\n"
    + "\t   emcli dbaas_artifacts -list_reserved_artifacts -type=\"SERVICE_NAME\"\n\t\tLists all reserved artifacts by SERVICE_NAME,\n"
    + "\t\n"
    + "\t   emcli dbaas_artifacts -list_reserved_artifacts -all\n\t\tLists all reserved artifacts,\n\n"
    + "\t   emcli dbaas_artifacts -list_reserved_artifacts\n\t\tLists all reserved artifacts\n"
    + "\t\n"
    + "\t   emcli dbaas_artifacts -remove_reserved_artifact -type=SID -value=dbs2\n"
    + "\t\tRemoves reserved SID with a value of dbs2\n"
    + "\t\t\n"
    + "\t   emcli dbaas_artifacts -remove_reserved_artifact -type=SERVICE_NAME -value=dbs2s\n\t\tRemoves reserved Service Name with a value of dbs2\n"
    + "\t\n"},

  };

}
