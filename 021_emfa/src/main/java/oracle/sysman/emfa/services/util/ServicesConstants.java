/*
 * Names the monitored financial modules, three in all. Each module has a service type, a short
 * module name and two transactions. Each transaction is given as a slash-separated component path
 * together with the zip file that belongs to it.
 */
package oracle.sysman.emfa.services.util;

public class ServicesConstants {

    /**
     * Target type string for beacon targets.
     */
    public static final String BEACON_TYPE = "oracle_beacon";
    /**
     * For this module the service type and the short name are the same string, but for General
     * Ledger they differ, so code must not use one in place of the other.
     */
    public static final String PAYABLES_SERVICE_TYPE = "Payables";
    public static final String PAYABLES_MODULE_SHORT_NAME = "Payables";
    // SWB component path for the Availability Transaction
    public static final String PAYABLES_AVAIL_SWB_COMP_NAME = "/Fusion Instance Service/Fusion Financials Service/Fusion Payables Service/Payables Availability Transaction";
    /**
     * Paired with the availability path above; a rename of one must keep the pair together.
     */
    public static final String PAYABLES_AVAIL_ZIP_FILE_NAME = "PayablesAvailabilityTxn.zip";
    // SWB component path for the Create Invoice Transaction
    public static final String PAYABLES_CREATE_INVOICE_SWB_COMP_NAME = "/Fusion Instance Service/Fusion Financials Service/Fusion Payables Service/Payables Create Invoice Transaction";
    public static final String PAYABLES_CREATE_INVOICE_ZIP_FILE_NAME = "PayablesCreateInvoiceTxn.zip";

    public static final String RECEIVABLES_SERVICE_TYPE = "Receivables";
    public static final String RECEIVABLES_MODULE_SHORT_NAME = "Receivables";
    // SWB component path for the Availability Transaction
    public static final String RECEIVABLES_AVAIL_SWB_COMP_NAME = "/Fusion Instance Service/Fusion Financials Service/Fusion Receivables Service/Receivables Availability Transaction";
    public static final String RECEIVABLES_AVAIL_ZIP_FILE_NAME = "ReceivablesAvailabilityTxn.zip";
    // SWB component path for the Create Receipt Transaction
    public static final String RECEIVABLES_CREATE_RECEIPT_SWB_COMP_NAME = "/Fusion Instance Service/Fusion Financials Service/Fusion Receivables Service/Receivables Create Receipt Transaction";
    public static final String RECEIVABLES_CREATE_RECEIPT_ZIP_FILE_NAME = "ReceivablesCreateReceiptTxn.zip";

    /**
     * Differs from LEDGER_MODULE_SHORT_NAME, "General Ledger" versus "Ledger", which is the case
     * that breaks code that mixes the two.
     */
    public static final String LEDGER_SERVICE_TYPE = "General Ledger";
    public static final String LEDGER_MODULE_SHORT_NAME = "Ledger";
    // SWB component path for the Availability Transaction
    public static final String LEDGER_AVAIL_SWB_COMP_NAME = "/Fusion Instance Service/Fusion Financials Service/Fusion General Ledger Service/General Ledger Availability Transaction";
    public static final String LEDGER_AVAIL_ZIP_FILE_NAME = "GeneralLedgerAvailabilityTxn.zip";
    // SWB component path for the Create Journal Transaction
    public static final String LEDGER_CREATE_JOURNAL_SWB_COMP_NAME = "/Fusion Instance Service/Fusion Financials Service/Fusion General Ledger Service/General Ledger Create Journal Transaction";
    /**
     * As with the other zip names, this file has to match its component path, here the create
     * journal transaction.
     */
    public static final String LEDGER_CREATE_JOURNAL_ZIP_FILE_NAME = "GeneralLedgerCreateJournalTxn.zip";

}
