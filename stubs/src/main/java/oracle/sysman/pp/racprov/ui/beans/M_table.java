// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.beans;

public class M_table {
    public M_table() {}
    public static void addItem(oracle.cabo.ui.data.DictionaryData aRow) {}
    public static oracle.sysman.pp.racprov.ui.beans.ActualItem getActualItem(java.lang.Object lastAsmSelectedRow) { return new oracle.sysman.pp.racprov.ui.beans.ActualItem(); }
    public static oracle.sysman.emSDK.core.util.table.ColumnInfo[] getColumnInfo() { return new oracle.sysman.emSDK.core.util.table.ColumnInfo[0]; }
    public static java.lang.Object getItem(int i) { return null; }
    public static int getLength() { return 0; }
    public static int getMax() { return 0; }
    public static void removeActualItem(int i) {}
    public static void setColumnInfo(oracle.sysman.emSDK.core.util.table.ColumnInfo[] colInfo) {}
    public static void setItem(oracle.cabo.ui.data.DictionaryData aRow, int i) {}
}
