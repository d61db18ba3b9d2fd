// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.util;

public class TableDataSource {
    public TableDataSource() {}
    public TableDataSource(java.lang.String a0, java.util.List hostTableList) {}
    public java.lang.Object getName() { return null; }
    public java.util.List getTableData() { return new java.util.ArrayList<>(); }
    public void setBlockSize(int a0) {}
    public void setIndexValue(java.lang.String value) {}
    public void sort(java.lang.String value, boolean a1) {}
}
