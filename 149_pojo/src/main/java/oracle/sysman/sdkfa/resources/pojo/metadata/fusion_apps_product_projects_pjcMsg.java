/*
 * Supplies English display text, through the standard ResourceBundle lookup, for a set of
 * cost-processing metrics, their key columns, instance properties and credential settings. Lookup
 * reads the key/value table that getContents returns, and the base class turns it into a map on
 * first use. Plain labels sit next to message patterns whose {0} and {1} slots are filled at
 * format time. Each threshold message has a twin, under the same key plus "_clear", that adds the
 * "CLEARED - " prefix for the matching cleared event.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass with no locale suffix in its name, this is the fallback bundle
 * for its base name, used when no locale-specific sibling defines a key. Lookup by key is all the
 * base class needs from it, so any key added here must match, letter for letter, the key a caller
 * asks for, since a missing key makes getString throw MissingResourceException.
 */
public class fusion_apps_product_projects_pjcMsg extends ListResourceBundle
{
  /**
   * Returns the same static array on every call, without copying it. The base class reads it once,
   * under its own lock, to fill a lookup map, so later reads go to that map rather than to this
   * method. A row with a null key or value causes a NullPointerException during that first load,
   * and if a key appeared twice the row nearer the end of the array would be the one kept.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, value}, and every key and value here is a String. Keys ending in "_id" or
   * "_iprop" are plain labels, while "_id_cond" and "_id_cond_clear" keys hold patterns whose {0}
   * is the Ledger or Business Unit and whose {1} is the metric value; the CostGenBurdenTxns
   * patterns and ProjectExpenditureItems_id_cond have a single {0} for the value alone. For
   * example, CostIPTimeLaborErrorRate_id_cond with arguments "BU1" and 5 gives "Time and Labor
   * Cost Transactions Error Rate (%) for Business Unit BU1 is 5.". Values split with + are joined
   * at compile time, so the leading space on each continuation keeps the words apart. Several
   * distinct keys share the value "Business Unit".
   */
  static final Object[][] contents = {
    {"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared"},
    {"fusion_apps_product_projects_pjc_name", "Project Costing"},
    {"CostAccountCostDistLines_id", "Create Accounting - Cost Distribution Lines Processing Metrics"},
    {"StatisticDateJava_id", "Timestamp"},
    {"CostLedger_id", "Ledger"},
    {"CostAccountCostDistLinesTimeSeconds_id", "Create Accounting - Cost Distribution Lines" +
    " Processing Run Time"},
    {"em__sys__standard_seconds", "seconds"},
    {"CostAccountCostDistLinesPerHour_id", "Create Accounting - Cost Distribution Lines Processed"},
    {"em__sys__standard_per_hour", "per hour"},
    {"CostAccountMixedDistLines_id", "Create Accounting - Mixed Distribution Lines Processing Metrics"},
    {"CostAccountMixedDistLinesTimeSeconds_id", "Create Accounting - Mixed Distribution Lines Processing Run Time"},
    {"CostAccountMixedDistLinesPerHour_id", "Create Accounting - Mixed Distribution Lines Processed"},
    {"CostAccountRevenueDistLines_id", "Create Accounting - Revenue Distribution Lines Processing Metrics"},
    {"CostAccountRevenueDistLinesTimeSeconds_id", "Create Accounting - Revenue Distribution Lines" +
    " Processing Run Time"},
    {"CostAccountRevenueDistLinesPerHour_id", "Create Accounting - Revenue Distribution Lines Processed"},
    {"CostAccountSubjournalLines_id", "Create Accounting - Subjournal Lines Creation Metrics"},
    {"CostAccountSubjournalLinesTimeSeconds_id", "Create Accounting - Subjournal Lines Creation Run Time"},
    {"CostAccountSubjournalLinesPerHour_id", "Create Accounting - Subjournal Lines Created"},
    {"CostIPTimeLabor_id", "Import and Process Time and Labor Cost Transactions Metrics"},
    {"CostIPTimeLaborBU_id", "Business Unit"},
    {"CostIPTimeLaborTimeSeconds_id", "Import and Process Time and Labor Cost Transactions Run Time"},
    {"CostIPTimeLaborErrorRate_id", "Time and Labor Cost Transactions Error Rate (%)"},
    {"em__sys__standard_percent", "%"},
    {"CostIPTimeLaborPerHour_id", "Time and Labor Cost Transactions Processed"},
    {"CostIPInvoiceExpense_id", "Import and Process Invoices and Expense Reports Cost Transactions Metrics"},
    {"CostIPInvoiceExpenseBU_id", "Business Unit"},
    {"CostIPInvoiceExpenseTimeSeconds_id", "Import and Process Invoices and Expense Reports" +
    " Cost Transactions Run Time"},
    {"CostIPInvoiceExpenseErrorRate_id", "Invoices and Expense Reports Cost Transactions Error Rate (%)"},
    {"CostIPInvoiceExpensePerHour_id", "Invoices and Expense Reports Cost Transactions Processed"},
    {"CostIPReceiptsInven_id", "Import and Process Receipts and Inventory Cost Transactions Metrics"},
    {"CostIPReceiptsInvenBU_id", "Business Unit"},
    {"CostIPReceiptsInvenTimeSeconds_id", "Import and Process Receipts and Inventory" +
    " Cost Transactions Run Time"},
    {"CostIPReceiptsInvenErrorRate_id", "Receipts and Inventory Cost Transactions Error Rate (%)"},
    {"CostIPReceiptsInvenPerHour_id", "Receipts and Inventory Cost Transactions Processed"},
    {"CostIPThirdMisc_id", "Import and Process Third Party and Miscellaneous Cost Transactions Metrics"},
    {"CostIPThirdMiscBU_id", "Business Unit"},
    {"CostIPThirdMiscTimeSeconds_id", "Import and Process Third Party and Miscellaneous Cost" +
    " Transactions Run Time"},
    {"CostIPThirdMiscErrorRate_id", "Third Party and Miscellaneous Cost Transactions Error Rate (%)"},
    {"CostIPThirdMiscPerHour_id", "Third Party and Miscellaneous Cost Transactions Processed"},
    {"CostGenBurdenDistLine_id", "Generate Burden Cost Distribution Lines Summarized Metrics"},
    {"CostGenBurdenDistLineBU_id", "Business Unit"},
    {"CostGenBurdenDistLinePerHour_id", "Generate Burden Cost Distribution Lines Summarizations"},
    {"CostGenBurdenTxnCreate_id", "Generate Burden Transactions Created Metrics"},
    {"CostGenBurdenTxnCreateBU_id", "Business Unit"},
    {"CostGenBurdenTxnCreatePerHour_id", "Generate Burden Transactions Created"},
    {"CostGenBurdenTxns_id", "Generate Burden Transactions Metrics"},
    {"CostGenBurdenTxnsTimeSeconds_id", "Generate Burden Transactions Run Time"},
    {"CostGenBurdenTxnsErrorRate_id", "Generate Burden Transactions Error Rate (%)"},
    {"version_iprop", "Version"},
    {"product_short_name_iprop", "Product Short Code"},
    {"CostAccountCostDistLinesTimeSeconds_id_cond", "Create Accounting - Cost Distribution Lines"+
     " Processing Run Time (seconds) for Ledger {0} is {1}."},
    {"CostAccountCostDistLinesTimeSeconds_id_cond_clear", "CLEARED - Create Accounting - Cost Distribution Lines"+
     " Processing Run Time (seconds) for Ledger {0} is {1}."},
    {"CostAccountCostDistLinesPerHour_id_cond", "Create Accounting - Cost Distribution Lines Processed (per hour) for Ledger {0} is {1}."},
    {"CostAccountCostDistLinesPerHour_id_cond_clear", "CLEARED - Create Accounting - Cost Distribution Lines Processed (per hour) for Ledger {0} is {1}."},
    {"CostAccountMixedDistLinesTimeSeconds_id_cond", "Create Accounting - Mixed Distribution Lines"+
     " Processing Run Time (seconds) for Ledger {0} is {1}."},
    {"CostAccountMixedDistLinesTimeSeconds_id_cond_clear", "CLEARED - Create Accounting - Mixed Distribution Lines"+
     " Processing Run Time (seconds) for Ledger {0} is {1}."},
    {"CostAccountMixedDistLinesPerHour_id_cond", "Create Accounting - Mixed Distribution Lines Processed (per hour) for Ledger {0} is {1}."},
    {"CostAccountMixedDistLinesPerHour_id_cond_clear", "CLEARED - Create Accounting - Mixed Distribution Lines Processed (per hour) for Ledger {0} is {1}."},
    {"CostAccountRevenueDistLinesTimeSeconds_id_cond", "Create Accounting - Revenue Distribution Lines"+
     " Processing Run Time (seconds) for Ledger {0} is {1}."},
    {"CostAccountRevenueDistLinesTimeSeconds_id_cond_clear", "CLEARED - Create Accounting - Revenue Distribution Lines"+
     " Processing Run Time (seconds) for Ledger {0} is {1}."},
    {"CostAccountRevenueDistLinesPerHour_id_cond", "Create Accounting - Revenue Distribution Lines Processed (per hour) for Ledger {0} is {1}."},
    {"CostAccountRevenueDistLinesPerHour_id_cond_clear", "CLEARED - Create Accounting - Revenue Distribution Lines Processed (per hour) for Ledger {0} is {1}."},
    {"CostAccountSubjournalLinesTimeSeconds_id_cond", "Create Accounting - Subjournal Lines Creation Run Time (seconds) for Ledger {0} is {1}."},
    {"CostAccountSubjournalLinesTimeSeconds_id_cond_clear", "CLEARED - Create Accounting - Subjournal Lines Creation Run Time (seconds) for Ledger {0} is {1}."},
    {"CostAccountSubjournalLinesPerHour_id_cond", "Create Accounting - Subjournal Lines Created (per hour) for Ledger {0} is {1}."},
    {"CostAccountSubjournalLinesPerHour_id_cond_clear", "CLEARED - Create Accounting - Subjournal Lines Created (per hour) for Ledger {0} is {1}."},
    {"CostIPTimeLaborTimeSeconds_id_cond", "Import and Process Time and Labor Cost Transactions"+
     " Run Time (seconds) for Business Unit {0} is {1}."},
    {"CostIPTimeLaborTimeSeconds_id_cond_clear", "CLEARED - Import and Process Time and Labor Cost Transactions"+
     " Run Time (seconds) for Business Unit {0} is {1}."},
    {"CostIPTimeLaborErrorRate_id_cond", "Time and Labor Cost Transactions Error Rate (%) for Business Unit {0} is {1}."},
    {"CostIPTimeLaborErrorRate_id_cond_clear", "CLEARED - Time and Labor Cost Transactions Error Rate (%) for Business Unit {0} is {1}."},
    {"CostIPTimeLaborPerHour_id_cond", "Time and Labor Cost Transactions Processed (per hour) for Business Unit {0} is {1}."},
    {"CostIPTimeLaborPerHour_id_cond_clear", "CLEARED - Time and Labor Cost Transactions Processed (per hour) for Business Unit {0} is {1}."},
    {"CostIPInvoiceExpenseTimeSeconds_id_cond", "Import and Process Invoices and Expense Reports"+
     " Cost Transactions Run Time (seconds) for Business Unit {0} is {1}."},
    {"CostIPInvoiceExpenseTimeSeconds_id_cond_clear", "CLEARED - Import and Process Invoices and Expense Reports"+
     " Cost Transactions Run Time (seconds) for Business Unit {0} is {1}."},
    {"CostIPInvoiceExpenseErrorRate_id_cond", "Invoices and Expense Reports Cost Transactions Error Rate (%) for Business Unit {0} is {1}."},
    {"CostIPInvoiceExpenseErrorRate_id_cond_clear", "CLEARED - Invoices and Expense Reports Cost Transactions Error Rate (%) for Business Unit {0} is {1}."},
    {"CostIPInvoiceExpensePerHour_id_cond", "Invoices and Expense Reports Cost Transactions Processed (per hour) for Business Unit {0} is {1}."},
    {"CostIPInvoiceExpensePerHour_id_cond_clear", "CLEARED - Invoices and Expense Reports Cost Transactions Processed (per hour) for Business Unit {0} is {1}."},
    {"CostIPReceiptsInvenTimeSeconds_id_cond", "Import and Process Receipts and Inventory Cost Transactions Run Time (seconds) for Business Unit {0} is {1}."},
    {"CostIPReceiptsInvenTimeSeconds_id_cond_clear", "CLEARED - Import and Process Receipts and Inventory Cost Transactions Run Time (seconds) for Business Unit {0} is {1}."},
    {"CostIPReceiptsInvenErrorRate_id_cond", "Receipts and Inventory Cost Transactions Error Rate (%) for Business Unit {0} is {1}."},
    {"CostIPReceiptsInvenErrorRate_id_cond_clear", "CLEARED - Receipts and Inventory Cost Transactions Error Rate (%) for Business Unit {0} is {1}."},
    {"CostIPReceiptsInvenPerHour_id_cond", "Receipts and Inventory Cost Transactions Processed (per hour) for Business Unit {0} is {1}."},
    {"CostIPReceiptsInvenPerHour_id_cond_clear", "CLEARED - Receipts and Inventory Cost Transactions Processed (per hour) for Business Unit {0} is {1}."},
    {"CostIPThirdMiscTimeSeconds_id_cond", "Import and Process Third Party and Miscellaneous Cost Transactions Run Time (seconds) for Business Unit {0} is {1}."},
    {"CostIPThirdMiscTimeSeconds_id_cond_clear", "CLEARED - Import and Process Third Party and Miscellaneous Cost Transactions Run Time (seconds) for Business Unit {0} is {1}."},
    {"CostIPThirdMiscErrorRate_id_cond", "Third Party and Miscellaneous Cost Transactions Error Rate (%) for Business Unit {0} is {1}."},
    {"CostIPThirdMiscErrorRate_id_cond_clear", "CLEARED - Third Party and Miscellaneous Cost Transactions Error Rate (%) for Business Unit {0} is {1}."},
    {"CostIPThirdMiscPerHour_id_cond", "Third Party and Miscellaneous Cost Transactions Processed (per hour) for Business Unit {0} is {1}."},
    {"CostIPThirdMiscPerHour_id_cond_clear", "CLEARED - Third Party and Miscellaneous Cost Transactions Processed (per hour) for Business Unit {0} is {1}."},
    {"CostGenBurdenDistLinePerHour_id_cond", "Generate Burden Cost Distribution Lines Summarizations (per hour) for Business Unit {0} is {1}."},
    {"CostGenBurdenDistLinePerHour_id_cond_clear", "CLEARED - Generate Burden Cost Distribution Lines Summarizations (per hour) for Business Unit {0} is {1}."},
    {"CostGenBurdenTxnCreatePerHour_id_cond", "Generate Burden Transactions Created (per hour) for Business Unit {0} is {1}."},
    {"CostGenBurdenTxnCreatePerHour_id_cond_clear", "CLEARED - Generate Burden Transactions Created (per hour) for Business Unit {0} is {1}."},
    {"CostGenBurdenTxnsTimeSeconds_id_cond", "Generate Burden Transactions Run Time (seconds) is {0}."},
    {"CostGenBurdenTxnsTimeSeconds_id_cond_clear", "CLEARED - Generate Burden Transactions Run Time (seconds) is {0}."},
    {"CostGenBurdenTxnsErrorRate_id_cond", "Generate Burden Transactions Error Rate (%) is {0}."},
    {"CostGenBurdenTxnsErrorRate_id_cond_clear", "CLEARED - Generate Burden Transactions Error Rate (%) is {0}."},
    {"ALIAS_CRED_TYPE", "Alias Credential Type"},
    {"ALIAS_CRED_TYPE_CSF_KEY", "Credential key for the alias"},
    {"ALIAS_CRED_TYPE_ALIAS", "Alias (i.e. username, encryption key, signature key, etc)"},
    {"ALIAS_CRED_TYPE_PASSWORD", "Password for the alias"},
    {"ALIAS_CRED_SET", "User/Password Credential Set"},
    {"ALIAS_CRED_SET_CSF_KEY", "The credential store framework key used to retrieve metrics"},
    {"ALIAS_CRED_SET_USERNAME", "Username"},
    {"ALIAS_CRED_SET_PASSWORD", "Password"},
    {"oraclehome_iprop", "Oracle Home"},
    {"applTop_id", "Application Top Directory"},
    {"SharedAppConfigDir_id", "Shared Application Configuration Directory"},
    {"CSF_KEY_CRED_TYPE" ,"CSF-Key Credential Type"},
    {"BUS_MON_CRED_SET" ,"Business Metrics Monitoring Credential Set"},
    {"ProjectExpenditureItems_id", "Project Expenditure Items"},
    {"ProjectExpenditureItems_id_cond", "Project Expenditure Items is {0}."}
  };
}
