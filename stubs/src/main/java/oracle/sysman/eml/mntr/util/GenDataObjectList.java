// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.eml.mntr.util;

public class GenDataObjectList {
    private int start;
    public GenDataObjectList() {}
    public GenDataObjectList(boolean a0, int a1) {}
    public void addItem(oracle.cabo.ui.data.DictionaryData rowData) {}
    public oracle.cabo.ui.data.DataObject getActualItem(int i) { return null; }
    public int getBlockSize() { return 0; }
    public oracle.cabo.ui.data.DataObject getItem(int index) { return null; }
    public int getMax() { return 0; }
    public int getMin() { return 0; }
    public int getStart() { return start; }
    public void removeItem(int index) {}
    public void setStart(int a0) { this.start = a0; }
}
