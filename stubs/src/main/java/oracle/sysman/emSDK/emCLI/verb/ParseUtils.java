// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb;

public class ParseUtils {
    public ParseUtils() {}
    public ParseUtils(java.io.PrintStream mErrPrintStream, java.util.ResourceBundle a1) {}
    public ParseUtils(java.io.PrintStream err, java.util.ResourceBundle rb, oracle.sysman.emSDK.emCLI.CommandOptions opt) {}
    public java.util.ArrayList getNVPairList(java.lang.String a0, java.lang.String creds) { return new java.util.ArrayList<>(); }
    public void handleParseError(java.lang.String a0, java.lang.Object[] a1) {}
    public void handleParseError(java.lang.String a0, java.lang.String a1, java.lang.Object[] a2) {}
    public oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey parseTablePrinterKey(boolean script, java.lang.String format) { return new oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey(); }
}
