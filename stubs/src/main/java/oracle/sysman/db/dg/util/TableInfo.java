// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg.util;

public class TableInfo {
    public TableInfo() {}
    public TableInfo(java.util.ResourceBundle dgBundle) {}
    public java.util.Vector<java.lang.String[]> getAllRows() { return new java.util.Vector<>(); }
    public int getColumnByName(java.lang.String a0) { return 0; }
}
