package oracle.sysman.xa.dbmdiscovery.model.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by Conversion12cTo13cHelper and Conversion12cTo13cSummaryDisplay.
 */
public class Conversion12cTo13cMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AGENT_VER_CHECK", "Agent ver check" },
        { "ATTEMPT_TO_CONVERT", "Attempt to convert: {0}" },
        { "ATTEMPT_TO_DELETE", "Attempt to delete: {0}" },
        { "CLEAN_IBNETWORK", "Clean ibnetwork" },
        { "CONVERSION_SUCCESS", "Conversion success" },
        { "CONVERTING_A_TGT", "Converting a tgt: {0}" },
        { "CONVERTING_TYPE_START", "Converting type start: {0}" },
        { "CONV_STEP_1", "Conv step 1" },
        { "CONV_STEP_2", "Conv step 2" },
        { "CONV_TRGT_EMPTY_CHECK", "Conv trgt empty check" },
        { "DASHBOARD_JOB_DESC", "Dashboard job desc" },
        { "DBM_AVAIL_STATUS_CHECK", "Dbm avail status check" },
        { "DBM_TRGT_VALID_CHECK", "Dbm trgt valid check: {0}" },
        { "DELETE_TGT_SUM", "Delete tgt sum: {0}" },
        { "DONE", "Done" },
        { "DOWN_TRGT", "Down trgt" },
        { "EM_CRED_CHECK", "EM cred check" },
        { "ERROR_12C_WITH_DOWN_TARGET", "Error 12 c with down target" },
        { "ERROR_AGENT_CRED_NULL_EMPTY", "Error agent cred null empty" },
        { "ERROR_CRED_NULL_EMPTY", "Error cred null empty" },
        { "ERROR_CRED_TARGET_TYPE", "Error cred target type: {0}, {1}" },
        { "ERROR_CRED_TYPE", "Error cred type: {0}, {1}" },
        { "ERROR_DBM_AVAIL_STATUS", "Error dbm avail status" },
        { "ERROR_EXA_PLUGIN_VERS", "Error exa plugin vers: {0}" },
        { "ERROR_ILOM_VERS", "Error ILOM vers" },
        { "ERROR_NOT_A_12C_TARGET", "Error not a 12 c target: {0}" },
        { "ERROR_NOT_A_DBM", "Error not a dbm: {0}" },
        { "ERROR_RACK_SERIAL_ID", "Error rack serial ID: {0}: " },
        { "ERROR_SI_PLUGIN_VERS", "Error si plugin vers: {0}" },
        { "IB_NETWORK_MONITOR", "Ib network monitor: {0}" },
        { "ILOM_VER", "ILOM ver" },
        { "INPUT_FILE_HEADER", "Input file header" },
        { "MONITORING_MECHANISM", "Monitoring mechanism: {0}" },
        { "PREREQ_STEP", "Prereq step" },
        { "RACK_SERIAL_NUM", "Rack serial num" },
        { "RETAIN_TARGET", "Retain target" },
        { "SUCC", "Succ" },
        { "SUMMARY_CONVERTED_TARGET", "Summary converted target: " },
        { "SUMMARY_DOWN_TARGETS", "Summary down targets: " },
        { "SUMMARY_ERROR", "Summary error" },
        { "SUMMARY_FAILED_TARGET", "Summary failed target: " },
        { "SUMMARY_HEADER", "Summary header" },
        { "TRGT_12C_CHECK", "Trgt 12 c check: {0}" },
        { "TRGT_MEM_CHECK", "Trgt mem check" },
        { "WARNING", "Warning: " },
      };
}
