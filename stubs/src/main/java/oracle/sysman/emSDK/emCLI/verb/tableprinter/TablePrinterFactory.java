// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class TablePrinterFactory {
    public static final java.lang.Object TPNAME_PRETTY = null;
    public TablePrinterFactory() {}
    public static oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter getTablePrinterInstance(oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey a0) { return new oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter(); }
}
