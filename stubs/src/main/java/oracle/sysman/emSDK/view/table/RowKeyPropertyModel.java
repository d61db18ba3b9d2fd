// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.view.table;

public class RowKeyPropertyModel extends org.apache.myfaces.trinidad.model.CollectionModel {
    private int rowIndex;
    private java.lang.Object wrappedData;
    private java.lang.Object rowKey;
    public RowKeyPropertyModel() {}
    public RowKeyPropertyModel(java.lang.Object instance, java.lang.String keyProperty) { this.wrappedData = instance; }
    public void setRowKeyProperty(java.lang.String a0) {}
    public void setWrappedData(java.util.List topLevelTreeNodes) { this.wrappedData = topLevelTreeNodes; }
    public boolean isRowAvailable() { return false; }
    public int getRowCount() { return 0; }
    public int getRowIndex() { return rowIndex; }
    public java.lang.Object getRowData() { return null; }
    public java.lang.Object getRowKey() { return rowKey; }
    public java.lang.Object getWrappedData() { return wrappedData; }
    public void setRowIndex(int rowIndex) { this.rowIndex = rowIndex; }
    public void setRowKey(java.lang.Object rowKey) { this.rowKey = rowKey; }
    public void setWrappedData(java.lang.Object wrappedData) { this.wrappedData = wrappedData; }
}
