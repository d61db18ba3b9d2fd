// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the data objects added to it in order (getItem hands back the one at an index, getMax counts them), and does no other work.
package oracle.sysman.eml.ecm.util;

public class TableDOL {
    private final java.util.List<oracle.cabo.ui.data.DataObject> items = new java.util.ArrayList<>();
    public TableDOL() {}
    public void addItem(oracle.cabo.ui.data.DataObject dO) { items.add(dO); }
    public oracle.cabo.ui.data.DataObject getItem(int i) { return items.get(i); }
    public int getMax() { return items.size(); }
    public void setBlockSize(int a0) {}
}
