// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.util;

public class TableDOL {
    public TableDOL() {}
    public void addItem(oracle.cabo.ui.data.DataObject dO) {}
    public oracle.cabo.ui.data.DataObject getItem(int i) { return null; }
    public int getMax() { return 0; }
    public void setBlockSize(int a0) {}
}
