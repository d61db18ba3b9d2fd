package oracle.sysman.xa.dbmdiscovery.model.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by DBMachineSnmpSubscriptionHelper, SnmpSubscriptionModel and SnmpTargetsCredentialTest.
 */
public class DBMachineSnmpV3Subscription extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADD_SNMP_PDU_SUCC", "Add SNMP PDU succ: {0}, {1}" },
        { "ADD_SNMP_SUB_FAIL", "Add SNMP sub fail: {0}, {1}" },
        { "ADD_SNMP_SUB_PDU_FAIL", "Add SNMP sub PDU fail: {0}" },
        { "ADD_SNMP_USER_FAIL", "Add SNMP user fail: {0}, {1}, {2}" },
        { "ADD_SNMP_USER_SUCC", "Add SNMP user succ: {0}, {1}, {2}" },
        { "COUNT_V2", "Count v 2" },
        { "COUNT_V3", "Count v 3" },
        { "DBM_TRGT_VALID_CHECK", "Dbm trgt valid check: {0}" },
        { "DB_MACHINE_REPORT", "DB machine report: {0}" },
        { "DOWN_TARGETS_REPORT", "Down targets report" },
        { "ERROR", "Error" },
        { "ERROR_AGENT_CRED_NULL_EMPTY", "Error agent cred null empty" },
        { "ERROR_CRED_NOT_FOUND", "Error cred not found: {0}, {1}" },
        { "ERROR_CRED_TYPE", "Error cred type: {0}, {1}, {2}" },
        { "ERROR_DBM_MISSING", "Error dbm missing" },
        { "ERROR_FETCH_SNMP_SUB_TARGET", "Error fetch SNMP sub target" },
        { "ERROR_MISSING_CRED", "Error missing cred: {0}, {1}" },
        { "ERROR_MON_MECH_CELL", "Error mon mech cell: {0}, {1}" },
        { "ERROR_NAMED_CRED_FORMAT", "Error named cred format: {0}" },
        { "ERROR_NOT_A_DBM", "Error not a dbm: {0}" },
        { "ERROR_SNMP_SUB_INPUT", "Error SNMP sub input" },
        { "ERROR_SNMP_SUB_TARGET", "Error SNMP sub target" },
        { "ERROR_SNMP_SUB_UPDATE_EM", "Error SNMP sub update EM" },
        { "ERROR_SNMP_USER_TARGET", "Error SNMP user target" },
        { "EVAL_TARGETS_MSG", "Eval targets: {0}, {1}" },
        { "FETCH_SUBS_ISSUE_MSG", "Fetch subs issue: {0}, {1}" },
        { "INCORRECT_EXADATA_VERSION", "Incorrect exadata version" },
        { "INPUT_FILE_HEADER", "Input file header" },
        { "LIST_SNMP_COMMUNITY", "List SNMP community: {0}, {1}, {2}, {3}" },
        { "LIST_SNMP_PDU_COMMUNITY", "List SNMP PDU community: {0}, {1}, {2}" },
        { "LIST_SNMP_PDU_USER", "List SNMP PDU user: {0}, {1}, {2}, {3}, {4}" },
        { "LIST_SNMP_USER", "List SNMP user: {0}, {1}, {2}, {3}, {4}, {5}" },
        { "MISSING_SERVER_OS_AP", "Missing server OS ap" },
        { "MISSING_SNMP", "Missing SNMP: {0}, {1}, {2}" },
        { "MON_CREDS_AGENT_PROPAGATION_FAIL", "Mon creds agent propagation fail" },
        { "NOT_CONFIGURED_MSG", "Not configured: {0}, {1}" },
        { "NO_CRED_PROVIDED", "No cred provided" },
        { "NO_EMPTY_SLOT_MSG", "No empty slot: {0}, {1}" },
        { "NO_SNMP_COUNT", "No SNMP count" },
        { "NO_TARGETS_AVAIL_EVAL", "No targets avail eval" },
        { "OPTION_CHECK", "Option check: {0}" },
        { "PARTIAL_CONFIGURED_MSG", "Partial configured: {0}, {1}" },
        { "PARTIAL_COUNT", "Partial count" },
        { "SKIPPED_COUNT", "Skipped count" },
        { "SNMP_V2_COUNT_MSG", "SNMP v 2 count: {0}, {1}" },
        { "SNMP_V3_COUNT_MSG", "SNMP v 3 count: {0}, {1}" },
        { "SNMP_V3_DISABLED_MSG", "SNMP v 3 disabled: {0}, {1}" },
        { "STATUS_REPORT", "Status report: {0}" },
        { "SUCC", "Succ" },
        { "SUCCESS_COUNT", "Success count" },
        { "SUCCESS_SNMP_SUB_UPDATE_EM", "Success SNMP sub update EM" },
        { "SUMMARY", "Summary" },
        { "SUMMARY_TASKS_REPORT", "Summary tasks report" },
        { "TASK_FAIL_REPORT", "Task fail report: {0}" },
        { "TEST_CONNECTIVITY_MSG", "Test connectivity: {0}, {1}" },
        { "TOTAL_TARGETS", "Total targets" },
        { "V3_DISABLED_COUNT", "V 3 disabled count" },
        { "WARNING", "Warning" },
      };
}
