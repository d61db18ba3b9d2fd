// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; as the core.util.table GenDataObjectList, it keeps the rows added to it in order (getItem and getActualItem hand back the row at an index, getMax counts them, removeItem drops one) and the start and block size it is given.
package oracle.sysman.eml.mntr.util;

public class GenDataObjectList {
    private final java.util.List<oracle.cabo.ui.data.DictionaryData> rows = new java.util.ArrayList<>();
    private int start;
    private int blockSize;
    public GenDataObjectList() {}
    public GenDataObjectList(boolean a0, int blockSize) { this.blockSize = blockSize; }
    public void addItem(oracle.cabo.ui.data.DictionaryData rowData) { rows.add(rowData); }
    public oracle.cabo.ui.data.DataObject getActualItem(int i) { return rows.get(i); }
    public int getBlockSize() { return blockSize; }
    public oracle.cabo.ui.data.DataObject getItem(int index) { return rows.get(index); }
    public int getMax() { return rows.size(); }
    public int getMin() { return 0; }
    public int getStart() { return start; }
    public void removeItem(int index) { rows.remove(index); }
    public void setStart(int start) { this.start = start; }
}
