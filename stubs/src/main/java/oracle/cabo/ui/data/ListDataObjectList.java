// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the data objects added to it (or the list it is made from) in order: getItem hands back the one at an index, getLength counts them, clear empties it.
package oracle.cabo.ui.data;

public class ListDataObjectList implements oracle.cabo.ui.data.DataObjectList {
    private final java.util.List items;
    public ListDataObjectList() { this(new java.util.Vector()); }
    public ListDataObjectList(java.util.Vector vSearchCols) { items = vSearchCols; }
    public void addItem(java.lang.Object last) { items.add(last); }
    public void clear() { items.clear(); }
    public oracle.cabo.ui.data.DataObject getItem(java.lang.Object nSelected) { return (oracle.cabo.ui.data.DataObject) items.get((java.lang.Integer) nSelected); }
    public int getLength() { return items.size(); }
}
