package oracle.sysman.db.exadata.procedure;

import java.util.ListResourceBundle;

/**
 * Default messages read by UpdateStorageMonitoringCreds, UpdateStorageMonitoringCredsHelper and PrintUpdateStorageMonitoringCredsMessages.
 */
public class UpdateStorageMonitoringCreds extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CONVERSION_SUCCESS_MSG", "Conversion success msg: {0}" },
        { "CRED_TYPE_ERR", "Cred type err: {0}" },
        { "CRITICAL_ERR_MSG", "Critical err msg" },
        { "DB_NOT_EXISTS_ERR_MSG", "DB not exists err msg" },
        { "DB_REPEATED_ERR_MSG", "DB repeated err msg" },
        { "DEFAULT_MON_MECH_MSG", "Default mon mech msg: {0}" },
        { "DEFAULT_SECURITY_PROTOCOL_MSG", "Default security protocol msg: {0}" },
        { "DEFAULT_TRUST_CERT_MSG", "Default trust cert msg: {0}" },
        { "EXA_DP_STEP_GENERIC_ERR", "Exa DP step generic err" },
        { "EXA_MON_CREDS_CONV_INPUT_FILE_CONTENTS", "Exa mon creds conv input file contents" },
        { "EXA_STORAGE_TARGET_MODIFY_SKIP", "Exa storage target modify skip" },
        { "INCORRECT_AGENT_CREDS_MSG", "Incorrect agent creds msg" },
        { "INCORRECT_AGENT_CREDS_TYPE_MSG", "Incorrect agent creds type msg" },
        { "INPUT_CRED_NOT_EXIST_ERROR", "Input cred not exist error: {0}" },
        { "INVALID_AGENT_SYNTAX_MSG", "Invalid agent syntax msg" },
        { "MISMATCH_DB_AGENT_ERR_MSG", "Mismatch DB agent err msg" },
        { "MON_MECH_VAL", "Mon mech val: {0}" },
        { "NAMED_CRED_FORMAT", "Named cred format: {0}" },
        { "NOT_EXIST", "Not exist: {0}, {1}" },
        { "NOT_PROVIDED", "Not provided: {0}" },
        { "PRINT_ERR_MSG_SUMMARY", "Print err msg summary: {0}" },
        { "PRINT_SKIPPED_CELLS_MSG", "Print skipped cells msg: {0}" },
        { "PRINT_SUCCESS_MSG_SUMMARY", "Print success msg summary: {0}" },
        { "PROPERTY_VAL_MISSING_ERR", "Property val missing err: {0}, {1}" },
        { "TRUST_CERT_VAL", "Trust cert val: {0}" },
        { "UPDATE_MON_MECHANISM_FAILED", "Update mon mechanism failed" },
        { "WARNINGS_MSG", "Warnings msg: {0}" },
      };
}
