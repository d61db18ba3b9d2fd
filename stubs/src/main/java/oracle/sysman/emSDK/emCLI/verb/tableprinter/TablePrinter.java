// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb.tableprinter;

public class TablePrinter extends oracle.sysman.emSDK.emCLI.verb.tableprinter.PrettyTablePrinter {
    public TablePrinter() {}
    public void printTableString(oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView t, java.io.PrintStream out) throws java.io.IOException {}
    public void printTableString(oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView t, java.io.PrintStream m_out, oracle.sysman.emSDK.emCLI.Command m_command) throws java.io.IOException {}
}
