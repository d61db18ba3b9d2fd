// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data;

public interface DataObjectList {
    default oracle.cabo.ui.data.DataObject getItem(java.lang.Object nSelected) { return new oracle.cabo.ui.data.Item(); }
    default int getLength() { return 0; }
}
