// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class TablePrinterKey {
    public TablePrinterKey() {}
    public TablePrinterKey(java.lang.Object a0, java.lang.String a1) {}
}
