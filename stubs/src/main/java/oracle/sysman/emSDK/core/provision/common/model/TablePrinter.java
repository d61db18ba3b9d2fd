// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.provision.common.model;

public class TablePrinter {
    public TablePrinter() {}
    public static boolean printTableFromMap(java.util.LinkedHashMap<java.lang.String, java.util.LinkedList<java.lang.String>> table, int length, java.io.PrintStream mOutPrintStream) { return false; }
    public static boolean printTableFromMap(java.util.LinkedHashMap<java.lang.String, java.util.LinkedList<java.lang.String>> table, java.util.LinkedHashSet<java.lang.String> columnSet, int length, java.io.PrintStream mOutPrintStream) { return false; }
}
