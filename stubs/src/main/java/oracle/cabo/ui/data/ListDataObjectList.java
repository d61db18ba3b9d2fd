// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data;

public class ListDataObjectList implements oracle.cabo.ui.data.DataObjectList {
    public ListDataObjectList() {}
    public ListDataObjectList(java.util.Vector vSearchCols) {}
    public void addItem(java.lang.Object last) {}
    public void clear() {}
}
