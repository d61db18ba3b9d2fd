// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.util.table;

public class GenDataObjectList implements oracle.cabo.ui.data.DataObjectList {
    public GenDataObjectList() {}
    public GenDataObjectList(boolean a0) {}
    public GenDataObjectList(boolean a0, int a1) {}
    public void addItem(oracle.cabo.ui.data.DictionaryData node) {}
    public void clear() {}
    public oracle.sysman.emSDK.core.util.table.ActualItem getActualItem(int tgtIdx) { return new oracle.sysman.emSDK.core.util.table.ActualItem(); }
    public int getBlockSize() { return 0; }
    public oracle.cabo.ui.data.DataObjectList getColumnData() { return null; }
    public oracle.sysman.emSDK.core.util.table.ColumnInfo[] getColumnInfo() { return new oracle.sysman.emSDK.core.util.table.ColumnInfo[0]; }
    public int getMax() { return 0; }
    public int getMin() { return 0; }
    public int getStart() { return 0; }
    public void removeActualItem(int i) {}
    public void removeItem(int i) {}
    public void removeItems(int[] selectedIndex) {}
    public void setBlockSize(int a0) {}
    public void setColumnInfo(oracle.sysman.emSDK.core.util.table.ColumnInfo[] colInfo) {}
    public void setItem(oracle.cabo.ui.data.DictionaryData aRow, int i) {}
    public void setPieceMeal(boolean a0) {}
    public void setStart(int a0) {}
    public void sort(int a0) {}
    public void sort(int colIdx, boolean a1) {}
}
