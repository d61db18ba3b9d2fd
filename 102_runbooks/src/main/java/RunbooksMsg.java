/**
 * Default messages of the runbooks service (102), looked up by NLSProvider under the bare bundle
 * name "RunbooksMsg" (RunbooksMsgID.RUNBOOKS_MSG_BUNDLE), hence in the unnamed package: the keys
 * that the runbook repositories, services, controllers, context provider client and resource busy
 * handler look up in it, each with a plain text made from its key and one placeholder per argument
 * its calls pass.
 */
public class RunbooksMsg extends java.util.ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADMIN_PRIV_MSG", "Admin priv: {0}" },
        { "AUTHOR_SESSION_MISSING_MSG", "Author session missing: {0}" },
        { "DRAFT_OWNER_AUTHOR_PRIV_MSG", "Draft owner author priv: {0}" },
        { "DUPLICATE_INCOMING_STEPS_MSG", "Duplicate incoming steps: {0}" },
        { "EXISTING_ORDER_HAS_NO_STEPS_MSG", "Existing order has no steps: {0}" },
        { "EXISTING_ORDER_HAS_STEPS_MSG", "Existing order has steps: {0}" },
        { "EXTENSIONS_EXHAUSTED_MSG", "Extensions exhausted" },
        { "IMPORT_DISPLAY_NAME_EXISTS_MSG", "Import display name exists: {0}, {1}" },
        { "INCOMING_STEPS_MISMATCH_MSG", "Incoming steps mismatch: {0}, {1}" },
        { "INCOMING_STEP_EXISTS_BOTH_MSG", "Incoming step exists both: {0}, {1}" },
        { "INCOMING_STEP_EXISTS_MSG", "Incoming step exists: {0}" },
        { "INCOMING_STEP_NOT_EXISTS_BOTH_MSG", "Incoming step not exists both: {0}, {1}" },
        { "INCOMING_STEP_NOT_EXISTS_MSG", "Incoming step not exists: {0}" },
        { "INVALID_CHECKSUM", "Invalid checksum" },
        { "INVALID_CONTEXT_ID", "Invalid context id: {0}, {1}" },
        { "INVALID_CONTEXT_TYPE", "Invalid context type: {0}" },
        { "INVALID_USED_VARIABLES_MSG", "Invalid used variables: {0}" },
        { "INVALID_VARIABLE_SOURCE_MSG", "Invalid variable source" },
        { "MAX_STEPS_EXCEEDED_MSG", "Max steps exceeded: {0}" },
        { "MISSING_CHECKSUM", "Missing checksum" },
        { "MISSING_MIN_OMS_VERSION_FOR_STEP", "Missing min oms version for step" },
        { "MISSING_MIN_RUNBOOK_INTERNAL_VERSION_FOR_STEP", "Missing min runbook internal version for step" },
        { "NOT_DRAFT_OWNER_MSG", "Not draft owner: {0}" },
        { "NOT_RUNBOOK_OWNER_MSG", "Not runbook owner: {0}" },
        { "NOT_SESSION_OWNER_MSG", "Not session owner: {0}" },
        { "OOB_IMPORT_DISPLAY_NAME_EXISTS_MSG", "Oob import display name exists: {0}, {1}" },
        { "OOB_IMPORT_INTERNAL_NAME_EXISTS_MSG", "Oob import internal name exists: {0}, {1}" },
        { "OOB_IMPORT_MULTI_CONFLICTS_MSG", "Oob import multi conflicts: {0}, {1}, {2}, {3}" },
        { "OOB_RUNBOOKS_NOT_ENABLED", "Oob runbooks not enabled" },
        { "OOB_RUNBOOK_DELETE_NOT_ALLOWED", "Oob runbook delete not allowed: {0}" },
        { "ORACLE", "Oracle" },
        { "ORA_VARIABLE_DELETE_NOT_ALLOWED_MSG", "Ora variable delete not allowed: {0}" },
        { "ORA_VARIABLE_MODIFY_NOT_ALLOWED_MSG", "Ora variable modify not allowed: {0}" },
        { "OWNER_AUTHOR_OR_ADMIN_PRIV_MSG", "Owner author or admin priv: {0}" },
        { "OWNER_OR_ADMIN_REQUIRED_MSG", "Owner or admin required: {0}" },
        { "PLUGIN_ID_NULL_MSG", "Plugin id null" },
        { "PRIVS_REQUIRED_MSG", "Privs required" },
        { "PRIV_REQUIRED_MSG", "Priv required" },
        { "PUBLISH_NOT_ALLOWED_NO_STEPS_MSG", "Publish not allowed no steps" },
        { "RESOURCE_BUSY_ERROR_MSG", "Resource busy error: {0}" },
        { "RUNBOOK_DRAFT_CREATE_FAILURE_MSG", "Runbook draft create failure: {0}" },
        { "RUNBOOK_DRAFT_EXISTS_MSG", "Runbook draft exists: {0}" },
        { "RUNBOOK_DRAFT_NOT_FOUND_MSG", "Runbook draft not found: {0}" },
        { "RUNBOOK_DRAFT_PATCH_FAILURE_MSG", "Runbook draft patch failure: {0}" },
        { "RUNBOOK_DRAFT_SESSION_NOT_FOUND_MSG", "Runbook draft session not found: {0}" },
        { "RUNBOOK_NAME_NULL_MSG", "Runbook name null" },
        { "RUNBOOK_NOT_EXPORTABLE", "Runbook not exportable" },
        { "RUNBOOK_NOT_FOUND_MSG", "Runbook not found: {0}" },
        { "RUNBOOK_PUBLISH_FAILURE_MSG", "Runbook publish failure: {0}" },
        { "RUNBOOK_SESSION_NOT_FOUND_MSG", "Runbook session not found: {0}" },
        { "SESSION_DESCRIPTION_LENGTH_EXCEEDED_MSG", "Session description length exceeded: {0}" },
        { "SESSION_DISPLAY_NAME_LENGTH_EXCEEDED_MSG", "Session display name length exceeded: {0}" },
        { "SESSION_DISPLAY_NAME_NULL_MSG", "Session display name null" },
        { "SESSION_NOT_DONE_MSG", "Session not done" },
        { "STEP_DATA_TOO_BIG_MSG", "Step data too big: {0}, {1}" },
        { "STEP_ID_MISMATCH_MSG", "Step id mismatch: {0}, {1}" },
        { "STEP_MISSING_FROM_DRAFT_MSG", "Step missing from draft: {0}" },
        { "STEP_MISSING_FROM_METADATA_MSG", "Step missing from metadata: {0}" },
        { "TIME_UPDATED_RANGE_INVALID_MSG", "Time updated range invalid: {0}, {1}" },
        { "TIME_UPDATED_START_INVALID_MSG", "Time updated start invalid: {0}" },
        { "VARIABLE_DATA_TYPE_NULL_MSG", "Variable data type null" },
        { "VARIABLE_DOES_NOT_EXIST_MSG", "Variable does not exist: {0}" },
        { "VARIABLE_EXISTS_MSG", "Variable exists: {0}" },
        { "VARIABLE_IN_USE_MSG", "Variable in use: {0}" },
        { "VARIABLE_NAME_LENGTH_EXCEEDED_MSG", "Variable name length exceeded: {0}, {1}" },
        { "VARIABLE_NAME_NULL_MSG", "Variable name null" },
        { "VARIABLE_NAME_PREFIX_ERROR_MSG", "Variable name prefix error: {0}" },
        { "VARIABLE_NAME_SYNTAX_ERROR_MSG", "Variable name syntax error: {0}" },
        { "VARIABLE_NULL_MSG", "Variable null" },
        { "VARIABLE_VALUE_LENGTH_EXCEEDED_MSG", "Variable value length exceeded: {0}, {1}" },
      };
}
