// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.beans;

public class M_table {
    public M_table() {}
    public static void addItem(oracle.cabo.ui.data.DictionaryData aData) {}
    public static java.lang.Object getActualItem(int i) { return null; }
    public static int getBlockSize() { return 0; }
    public static int getLength() { return 0; }
    public static int getMax() { return 0; }
    public static int getStart() { return 0; }
    public static void removeActualItem(int i) {}
    public static void setColumnInfo(oracle.sysman.emSDK.core.util.table.ColumnInfo[] colInfo) {}
    public static void setStart(java.lang.Object a0) {}
}
