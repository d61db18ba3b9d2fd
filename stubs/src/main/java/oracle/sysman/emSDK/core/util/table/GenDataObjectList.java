// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the rows added to it in order (getItem and getActualItem hand back the row at an index, getMax and getLength count them, setItem and the remove members change them) and the start and block size it is given; sort(column) sorts ascending as sort(column, true) does; sort(column, ascending) orders the rows by the comparator of that column of the column info set on it (a column without a java.util.Comparator leaves the order).
package oracle.sysman.emSDK.core.util.table;

public class GenDataObjectList implements oracle.cabo.ui.data.DataObjectList {
    private final java.util.List<oracle.cabo.ui.data.DictionaryData> rows = new java.util.ArrayList<>();
    private int start;
    private int blockSize;
    private oracle.sysman.emSDK.core.util.table.ColumnInfo[] columns = new oracle.sysman.emSDK.core.util.table.ColumnInfo[0];
    public GenDataObjectList() {}
    public GenDataObjectList(boolean a0) {}
    public GenDataObjectList(boolean a0, int blockSize) { this.blockSize = blockSize; }
    public void addItem(oracle.cabo.ui.data.DictionaryData node) { rows.add(node); }
    public void clear() { rows.clear(); }
    public oracle.cabo.ui.data.DictionaryData getActualItem(int tgtIdx) { return rows.get(tgtIdx); }
    @Override
    public oracle.cabo.ui.data.DataObject getItem(java.lang.Object index) { return rows.get((java.lang.Integer) index); }
    @Override
    public int getLength() { return rows.size(); }
    public int getBlockSize() { return blockSize; }
    public oracle.cabo.ui.data.DataObjectList getColumnData() { return null; }
    public oracle.sysman.emSDK.core.util.table.ColumnInfo[] getColumnInfo() { return columns; }
    public int getMax() { return rows.size(); }
    public int getMin() { return 0; }
    public int getStart() { return start; }
    public void removeActualItem(int i) { rows.remove(i); }
    public void removeItem(int i) { rows.remove(i); }
    public void removeItems(int[] selectedIndex) {
        int[] sorted = selectedIndex.clone();
        java.util.Arrays.sort(sorted);
        for (int k = sorted.length - 1; k >= 0; k--) rows.remove(sorted[k]);
    }
    public void setBlockSize(int blockSize) { this.blockSize = blockSize; }
    public void setColumnInfo(oracle.sysman.emSDK.core.util.table.ColumnInfo[] colInfo) { columns = colInfo; }
    public void setItem(oracle.cabo.ui.data.DictionaryData aRow, int i) { rows.set(i, aRow); }
    public void setPieceMeal(boolean a0) {}
    public void setStart(int start) { this.start = start; }
    public void sort(int colIdx) { sort(colIdx, true); }
    public void sort(int colIdx, boolean ascending) {
        java.lang.Object cmp = colIdx < columns.length ? columns[colIdx].comparator : null;
        java.util.Comparator c = cmp instanceof java.util.Comparator ? (java.util.Comparator) cmp : null;
        if (c != null) rows.sort(ascending ? c : java.util.Collections.reverseOrder(c));
    }
}
