/*
 * Supplies English display text for a Payables monitoring target as a Java resource bundle. The
 * text covers labels for metric groups and their key and value columns, unit names, instance
 * properties, credential types and sets, and alert message templates. The JDK's ResourceBundle
 * machinery creates the class through its public no-argument constructor and calls getContents to
 * build its key lookup. It then answers getString or getObject calls by key. All text lives in one
 * static two-column table, so every instance hands back the same array. Most alert conditions come
 * as a pair of keys: one with the raising text, and one ending in _cond_clear whose text starts
 * with CLEARED.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

import java.util.ListResourceBundle;

/**
 * When ResourceBundle.getBundle is asked for this exact class name with no locale suffix, this
 * class acts as the base bundle of its family. Lookups for a more specific locale fall back to it
 * when no class with an added suffix such as _fr is found. Asking for a key that is not in the
 * table, and not in any parent bundle, throws MissingResourceException rather than returning null.
 * Callers should therefore use the quoted key strings exactly as written in the table.
 */
public class fusion_apps_product_financials_apMsg extends ListResourceBundle
{
  /**
   * Kept public and argument-free because ResourceBundle.getBundle creates bundle classes
   * reflectively through such a constructor. Making it non-public, or giving it parameters without
   * keeping a no-argument form, would stop the bundle from loading. It holds no state of its own;
   * all text sits in the static table below.
   */
  public fusion_apps_product_financials_apMsg(){
  }

  /**
   * ListResourceBundle calls this when a key is first looked up, not application code on the usual
   * path. The inherited code walks the rows, reads column 0 of each as the String key and column 1
   * as the value, and stores them in its own map for later lookups. Each key must therefore be a
   * non-null String and each value non-null, or building that map fails. The declared element type
   * is Object, but every value in this table is a String literal, so getString works for every key
   * here.
   */
  public Object[][] /*[String, String][]*/ getContents(){
    // Returns the static array itself, not a copy, so every instance of the class hands out the
    // same object. Any write into it by a caller would be seen by all of them.
    return contents;
  }
  /**
   * Each row is a pair of key and text. The line comments above the rows are labels only. For key
   * columns they read, for example, KEYCOL_StatisticDateJava_id, while the key actually stored is
   * StatisticDateJava_id. Templates use numbered positional placeholders. If formatted with
   * java.text.MessageFormat, InvoiceImportOverviewTimeSeconds_id_cond with arguments "East" and
   * "42" reads "Invoice Import Run Time (seconds) for Business Unit East is 42." Templates scoped
   * to a business unit or ledger take two arguments; the rest take only {0}. Each CLEARED variant
   * uses the same placeholders as its raising text. The em__sys__standard keys hold unit words
   * such as "%" and "seconds".
   */
  static final Object[][] contents =
  {{"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
  {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared"},
  //metric fusion_apps_product_financials_ap_name
  {"fusion_apps_product_financials_ap_name", "Payables"},
  //metric InvoiceImportInterface_id
  {"InvoiceImportInterface_id", "Invoice Import Interface Lines Processing Metrics"},
  //metric KEYCOL_StatisticDateJava_id
  {"StatisticDateJava_id", "Timestamp"},
  //metric KEYCOL_InvoiceImportInterfaceBU_id
  {"InvoiceImportInterfaceBU_id", "Business Unit"},
  //metric InvoiceImportInterfaceErrorRate_id
  {"InvoiceImportInterfaceErrorRate_id", "Invoice Import - Interface Lines Processing Error Rate (%)"},
  //metadata InvoiceImportInterfaceErrorRate_euom
  {"em__sys__standard_percent", "%"},
  //metric InvoiceImportInterfacePerHour_id
  {"InvoiceImportInterfacePerHour_id", "Invoice Import - Interface Lines Processed"},
  //metadata InvoiceImportInterfacePerHour_euom
  {"em__sys__standard_per_hour", "per hour"},
  //metric InvoiceImportOverview_id
  {"InvoiceImportOverview_id", "Invoice Import Metrics"},
  //metric KEYCOL_InvoiceImportOverviewBU_id
  {"InvoiceImportOverviewBU_id", "Business Unit"},
  //metric InvoiceImportOverviewTimeSeconds_id
  {"InvoiceImportOverviewTimeSeconds_id", "Invoice Import Run Time"},
  //metadata InvoiceImportOverviewTimeSeconds_euom
  {"em__sys__standard_seconds", "seconds"},
  //metric InvoiceImportTax_id
  {"InvoiceImportTax_id", "Invoice Import - Tax Computation Metrics"},
  //metric KEYCOL_InvoiceImportTaxBU_id
  {"InvoiceImportTaxBU_id", "Business Unit"},
  //metric InvoiceImportTaxTimeSeconds_id
  {"InvoiceImportTaxTimeSeconds_id", "Invoice Import - Tax Computation Run Time"},
  //metric InvoiceImportTaxErrorRate_id
  {"InvoiceImportTaxErrorRate_id", "Invoice Import - Tax Computation Error Rate (%)"},
  //metric InvoiceImportTaxPerHour_id
  {"InvoiceImportTaxPerHour_id", "Invoice Import - Tax Computations"},
  //metric InvoiceValidateTax_id
  {"InvoiceValidateTax_id", "Invoice Validation - Tax Computation Metrics"},
  //metric InvoiceValidateTaxTimeSeconds_id
  {"InvoiceValidateTaxTimeSeconds_id", "Invoice Validation - Tax Computation Run Time"},
  //metric InvoiceValidateTaxErrorRate_id
  {"InvoiceValidateTaxErrorRate_id", "Invoice Validation - Tax Computation Error Rate (%)"},
  //metric InvoiceValidateTaxPerHour_id
  {"InvoiceValidateTaxPerHour_id", "Invoice Validation - Tax Computations"},
  //metric InvoiceValidationOverview_id
  {"InvoiceValidationOverview_id", "Invoice Validation Metrics"},
  //metric InvoiceValidationOverviewTimeSeconds_id
  {"InvoiceValidationOverviewTimeSeconds_id", "Invoice Validation Run Time"},
  //metric InvoiceValidRecord_id
  {"InvoiceValidRecord_id", "Invoice Validation Record Processing Metrics"},
  //metric InvoiceValidRecordErrorRate_id
  {"InvoiceValidRecordErrorRate_id", "Invoice Validation - Record Processing Error Rate (%)"},
  //metric InvoiceValidRecordPerHour_id
  {"InvoiceValidRecordPerHour_id", "Invoice Validation - Records Processed"},
  //metric PayablesAccount_id
  {"PayablesAccount_id", "Create Accounting Metrics"},
  //metric KEYCOL_PayablesAccountLedger_id
  {"PayablesAccountLedger_id", "Ledger"},
  //metric PayablesAccountTimeSeconds_id
  {"PayablesAccountTimeSeconds_id", "Create Accounting Processing Run Time"},
  //metric PayablesAccountPerHour_id
  {"PayablesAccountPerHour_id", "Create Accounting Records Processed"},
  //metric PayablesAccountDist_id
  {"PayablesAccountDist_id", "Create Accounting Distribution Line Metrics"},
  //metric KEYCOL_PayablesAccountDistLedger_id
  {"PayablesAccountDistLedger_id", "Ledger"},
  //metric PayablesAccountDistTimeSeconds_id
  {"PayablesAccountDistTimeSeconds_id", "Create Accounting Distribution Line Processing Run Time"},
  //metric PayablesAccountDistPerHour_id
  {"PayablesAccountDistPerHour_id", "Create Accounting Distribution Lines Processed"},
  //metric PayablesAccountSubjournal_id
  {"PayablesAccountSubjournal_id", "Create Accounting Subjournal Line Metrics"},
  //metric KEYCOL_PayablesAccountSubjournalLedger_id
  {"PayablesAccountSubjournalLedger_id", "Ledger"},
  //metric PayablesAccountSubjournalTimeSeconds_id
  {"PayablesAccountSubjournalTimeSeconds_id", "Create Accounting Subjournal Line Processing Run Time"},
  //metric PayablesAccountSubjournalPerHour_id
  {"PayablesAccountSubjournalPerHour_id", "Create Accounting Subjournal Lines Processed"},
  //metric PPRInvoiceSelect_id
  {"PPRInvoiceSelect_id", "Payment Process Request - Invoice Selection Metrics"},
  //metric PPRInvoiceSelectTimeSeconds_id
  {"PPRInvoiceSelectTimeSeconds_id", "Payment Process Request - Invoice Selection Run Time"},
  //metric PPRInvoiceSelectErrorRate_id
  {"PPRInvoiceSelectErrorRate_id", "Payment Process Request - Invoice Selection Error Rate (%)"},
  //metric PPRInvoiceSelectPerHour_id
  {"PPRInvoiceSelectPerHour_id", "Payment Process Request - Invoices Selected"},
  //metric PPRPaymentBuild_id
  {"PPRPaymentBuild_id", "Payment Process Request - Payment Build Metrics"},
  //metric PPRPaymentBuildTimeSeconds_id
  {"PPRPaymentBuildTimeSeconds_id", "Payment Process Request - Payment Build Run Time"},
  //metric PPRPaymentBuildErrorRate_id
  {"PPRPaymentBuildErrorRate_id", "Payment Process Request - Payment Build Error Rate (%)"},
  //metric PPRPaymentBuildPerHour_id
  {"PPRPaymentBuildPerHour_id", "Payment Process Request - Payments Built"},
  //metric PPR_id
  {"PPR_id", "Payment Process Request Metrics"},
  //metric PPRTimeSeconds_id
  {"PPRTimeSeconds_id", "Payment Process Request Run Time"},
  // Iprops    version_iprop
  {"version_iprop", "Version"},
  // Iprops    product_short_name_iprop
  {"product_short_name_iprop", "Product Short Code"},
  //condition InvoiceImportInterfaceErrorRate_id_cond
  {"InvoiceImportInterfaceErrorRate_id_cond", "Invoice Import - Interface Lines Processing Error Rate (%) for Business Unit {0} is {1}."},
  //condition InvoiceImportInterfaceErrorRate_id_cond_clear
  {"InvoiceImportInterfaceErrorRate_id_cond_clear", "CLEARED - Invoice Import - Interface Lines Processing Error Rate (%) for Business Unit {0} is {1}."},
  //condition InvoiceImportInterfacePerHour_id_cond
  {"InvoiceImportInterfacePerHour_id_cond", "Invoice Import - Interface Lines Processed (per hour) for Business Unit {0} is {1}."},
  //condition InvoiceImportInterfacePerHour_id_cond_clear
  {"InvoiceImportInterfacePerHour_id_cond_clear", "CLEARED - Invoice Import - Interface Lines Processed (per hour) for Business Unit {0} is {1}."},
  //condition InvoiceImportOverviewTimeSeconds_id_cond
  {"InvoiceImportOverviewTimeSeconds_id_cond", "Invoice Import Run Time (seconds) for Business Unit {0} is {1}."},
  //condition InvoiceImportOverviewTimeSeconds_id_cond_clear
  {"InvoiceImportOverviewTimeSeconds_id_cond_clear", "CLEARED - Invoice Import Run Time (seconds) for Business Unit {0} is {1}."},
  //condition InvoiceImportTaxTimeSeconds_id_cond
  {"InvoiceImportTaxTimeSeconds_id_cond", "Invoice Import - Tax Computation Run Time (seconds) for Business Unit {0} is {1}."},
  //condition InvoiceImportTaxTimeSeconds_id_cond_clear
  {"InvoiceImportTaxTimeSeconds_id_cond_clear", "CLEARED - Invoice Import - Tax Computation Run Time (seconds) for Business Unit {0} is {1}."},
  //condition InvoiceImportTaxErrorRate_id_cond
  {"InvoiceImportTaxErrorRate_id_cond", "Invoice Import - Tax Computation Error Rate (%) for Business Unit {0} is {1}."},
  //condition InvoiceImportTaxErrorRate_id_cond_clear
  {"InvoiceImportTaxErrorRate_id_cond_clear", "CLEARED - Invoice Import - Tax Computation Error Rate (%) for Business Unit {0} is {1}."},
  //condition InvoiceImportTaxPerHour_id_cond
  {"InvoiceImportTaxPerHour_id_cond", "Invoice Import - Tax Computations (per hour) for Business Unit {0} is {1}."},
  //condition InvoiceImportTaxPerHour_id_cond_clear
  {"InvoiceImportTaxPerHour_id_cond_clear", "CLEARED - Invoice Import - Tax Computations (per hour) for Business Unit {0} is {1}."},
  //condition InvoiceValidateTaxTimeSeconds_id_cond
  {"InvoiceValidateTaxTimeSeconds_id_cond", "Invoice Validation - Tax Computation Run Time (seconds) is {0}."},
  //condition InvoiceValidateTaxTimeSeconds_id_cond_clear
  {"InvoiceValidateTaxTimeSeconds_id_cond_clear", "CLEARED - Invoice Validation - Tax Computation Run Time (seconds) is {0}."},
  //condition InvoiceValidateTaxErrorRate_id_cond
  {"InvoiceValidateTaxErrorRate_id_cond", "Invoice Validation - Tax Computation Error Rate (%) is {0}."},
  //condition InvoiceValidateTaxErrorRate_id_cond_clear
  {"InvoiceValidateTaxErrorRate_id_cond_clear", "CLEARED - Invoice Validation - Tax Computation Error Rate (%) is {0}."},
  //condition InvoiceValidateTaxPerHour_id_cond
  {"InvoiceValidateTaxPerHour_id_cond", "Invoice Validation - Tax Computations (per hour) is {0}."},
  //condition InvoiceValidateTaxPerHour_id_cond_clear
  {"InvoiceValidateTaxPerHour_id_cond_clear", "CLEARED - Invoice Validation - Tax Computations (per hour) is {0}."},
  //condition InvoiceValidationOverviewTimeSeconds_id_cond
  {"InvoiceValidationOverviewTimeSeconds_id_cond", "Invoice Validation Run Time (seconds) is {0}."},
  //condition InvoiceValidationOverviewTimeSeconds_id_cond_clear
  {"InvoiceValidationOverviewTimeSeconds_id_cond_clear", "CLEARED - Invoice Validation Run Time (seconds) is {0}."},
  //condition InvoiceValidRecordErrorRate_id_cond
  {"InvoiceValidRecordErrorRate_id_cond", "Invoice Validation - Record Processing Error Rate (%) is {0}."},
  //condition InvoiceValidRecordErrorRate_id_cond_clear
  {"InvoiceValidRecordErrorRate_id_cond_clear", "CLEARED - Invoice Validation - Record Processing Error Rate (%) is {0}."},
  //condition InvoiceValidRecordPerHour_id_cond
  {"InvoiceValidRecordPerHour_id_cond", "Invoice Validation - Records Processed (per hour) is {0}."},
  //condition InvoiceValidRecordPerHour_id_cond_clear
  {"InvoiceValidRecordPerHour_id_cond_clear", "CLEARED - Invoice Validation - Records Processed (per hour) is {0}."},
  //condition PayablesAccountTimeSeconds_id_cond
  {"PayablesAccountTimeSeconds_id_cond", "Create Accounting Processing Run Time (seconds) for Ledger {0} is {1}."},
  //condition PayablesAccountTimeSeconds_id_cond_clear
  {"PayablesAccountTimeSeconds_id_cond_clear", "CLEARED - Create Accounting Processing Run Time (seconds) for Ledger {0} is {1}."},
  //condition PayablesAccountPerHour_id_cond
  {"PayablesAccountPerHour_id_cond", "Create Accounting Records Processed (per hour) for Ledger {0} is {1}."},
  //condition PayablesAccountPerHour_id_cond_clear
  {"PayablesAccountPerHour_id_cond_clear", "CLEARED - Create Accounting Records Processed (per hour) for Ledger {0} is {1}."},
  //condition PayablesAccountDistTimeSeconds_id_cond
  {"PayablesAccountDistTimeSeconds_id_cond", "Create Accounting Distribution Line Processing Run Time (seconds) for Ledger {0} is {1}."},
  //condition PayablesAccountDistTimeSeconds_id_cond_clear
  {"PayablesAccountDistTimeSeconds_id_cond_clear", "CLEARED - Create Accounting Distribution Line Processing Run Time (seconds) for Ledger {0} is {1}."},
  //condition PayablesAccountDistPerHour_id_cond
  {"PayablesAccountDistPerHour_id_cond", "Create Accounting Distribution Lines Processed (per hour) for Ledger {0} is {1}."},
  //condition PayablesAccountDistPerHour_id_cond_clear
  {"PayablesAccountDistPerHour_id_cond_clear", "CLEARED - Create Accounting Distribution Lines Processed (per hour) for Ledger {0} is {1}."},
  //condition PayablesAccountSubjournalTimeSeconds_id_cond
  {"PayablesAccountSubjournalTimeSeconds_id_cond", "Create Accounting Subjournal Line Processing Run Time (seconds) for Ledger {0} is {1}."},
  //condition PayablesAccountSubjournalTimeSeconds_id_cond_clear
  {"PayablesAccountSubjournalTimeSeconds_id_cond_clear", "CLEARED - Create Accounting Subjournal Line Processing Run Time (seconds) for Ledger {0} is {1}."},
  //condition PayablesAccountSubjournalPerHour_id_cond
  {"PayablesAccountSubjournalPerHour_id_cond", "Create Accounting Subjournal Lines Processed (per hour) for Ledger {0} is {1}."},
  //condition PayablesAccountSubjournalPerHour_id_cond_clear
  {"PayablesAccountSubjournalPerHour_id_cond_clear", "CLEARED - Create Accounting Subjournal Lines Processed (per hour) for Ledger {0} is {1}."},
  //condition PPRInvoiceSelectTimeSeconds_id_cond
  {"PPRInvoiceSelectTimeSeconds_id_cond", "Payment Process Request - Invoice Selection Run Time (seconds) is {0}."},
  //condition PPRInvoiceSelectTimeSeconds_id_cond_clear
  {"PPRInvoiceSelectTimeSeconds_id_cond_clear", "CLEARED - Payment Process Request - Invoice Selection Run Time (seconds) is {0}."},
  //condition PPRInvoiceSelectErrorRate_id_cond
  {"PPRInvoiceSelectErrorRate_id_cond", "Payment Process Request - Invoice Selection Error Rate (%) is {0}."},
  //condition PPRInvoiceSelectErrorRate_id_cond_clear
  {"PPRInvoiceSelectErrorRate_id_cond_clear", "CLEARED - Payment Process Request - Invoice Selection Error Rate (%) is {0}."},
  //condition PPRInvoiceSelectPerHour_id_cond
  {"PPRInvoiceSelectPerHour_id_cond", "Payment Process Request - Invoices Selected (per hour) is {0}."},
  //condition PPRInvoiceSelectPerHour_id_cond_clear
  {"PPRInvoiceSelectPerHour_id_cond_clear", "CLEARED - Payment Process Request - Invoices Selected (per hour) is {0}."},
  //condition PPRPaymentBuildTimeSeconds_id_cond
  {"PPRPaymentBuildTimeSeconds_id_cond", "Payment Process Request - Payment Build Run Time (seconds) is {0}."},
  //condition PPRPaymentBuildTimeSeconds_id_cond_clear
  {"PPRPaymentBuildTimeSeconds_id_cond_clear", "CLEARED - Payment Process Request - Payment Build Run Time (seconds) is {0}."},
  //condition PPRPaymentBuildErrorRate_id_cond
  {"PPRPaymentBuildErrorRate_id_cond", "Payment Process Request - Payment Build Error Rate (%) is {0}."},
  //condition PPRPaymentBuildErrorRate_id_cond_clear
  {"PPRPaymentBuildErrorRate_id_cond_clear", "CLEARED - Payment Process Request - Payment Build Error Rate (%) is {0}."},
  //condition PPRPaymentBuildPerHour_id_cond
  {"PPRPaymentBuildPerHour_id_cond", "Payment Process Request - Payments Built (per hour) is {0}."},
  //condition PPRPaymentBuildPerHour_id_cond_clear
  {"PPRPaymentBuildPerHour_id_cond_clear", "CLEARED - Payment Process Request - Payments Built (per hour) is {0}."},
  //condition PPRTimeSeconds_id_cond
  {"PPRTimeSeconds_id_cond", "Payment Process Request Run Time (seconds) is {0}."},
  //condition PPRTimeSeconds_id_cond_clear
  {"PPRTimeSeconds_id_cond_clear", "CLEARED - Payment Process Request Run Time (seconds) is {0}."},
  // Credential type ALIAS_CRED_TYPE
  {"ALIAS_CRED_TYPE", "Alias Credential Type"},
  {"ALIAS_CRED_TYPE_CSF_KEY", "Credential key for the alias"},
  {"ALIAS_CRED_TYPE_ALIAS", "Alias (i.e. username, encryption key, signature key, etc)"},
  {"ALIAS_CRED_TYPE_PASSWORD", "Password for the alias"},
  // Credential set ALIAS_CRED_SET
  {"ALIAS_CRED_SET", "User/Password Credential Set"},
  {"ALIAS_CRED_SET_CSF_KEY", "The credential store framework key used to retrieve metrics"},
  {"ALIAS_CRED_SET_USERNAME", "Username"},
  {"ALIAS_CRED_SET_PASSWORD", "Password"},
  {"oraclehome_iprop", "Oracle Home"},
  {"applTop_id", "Application Top Directory"},
  {"SharedAppConfigDir_id", "Shared Application Configuration Directory"},
  {"CSF_KEY_CRED_TYPE", "CSF-Key Credential Type"},
  {"BUS_MON_CRED_SET", "Business Metrics Monitoring Credential Set"},
  //metric PayablesInvoiceEntryBySource_id
  {"PayablesInvoiceEntryBySource_id", "Payables Invoice Entry by Source (%)"},
  //metric PaymentCreationByMethod_id
  {"PaymentCreationByMethod_id", "Payment Creation by Method (%)"},
  // Column KEYCOL_Source_id
  {"Source_id", "Source"},
  // Column KEYCOL_Method_id
  {"Method_id", "Method"},
  //condition PayablesInvoiceEntryBySource_id_cond
  {"PayablesInvoiceEntryBySource_id_cond", "Payables Invoice Entry by Source is {0}%."},
  //condition PaymentCreationByMethod_id_cond
  {"PaymentCreationByMethod_id_cond", "Payment Creation By Method is {0}%."},
  //name PayablesInvoiceEntry_id
  {"PayablesInvoiceEntry_id", "Payables Invoice Entry"},
  //name PaymentCreation_id
  {"PaymentCreation_id", "Payment Creation"}

  };
}
