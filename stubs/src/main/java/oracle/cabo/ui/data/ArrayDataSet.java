// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data;

public class ArrayDataSet implements oracle.cabo.ui.data.DataObject, oracle.cabo.ui.data.DataObjectList {
    public ArrayDataSet() {}
    public ArrayDataSet(java.lang.Object buttons) {}
}
