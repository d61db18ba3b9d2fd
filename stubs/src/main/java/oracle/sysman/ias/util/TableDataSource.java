// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.ias.util;

public class TableDataSource {
    private java.lang.String name;
    private java.util.List tableData;
    public TableDataSource() {}
    public TableDataSource(java.lang.String name, java.util.List hostTableList) { this.name = name; this.tableData = hostTableList; }
    public java.lang.Object getName() { return name; }
    public java.util.List getTableData() { return tableData; }
    public void setBlockSize(int a0) {}
    public void setIndexValue(java.lang.String value) {}
    public void sort(java.lang.String value, boolean a1) {}
}
