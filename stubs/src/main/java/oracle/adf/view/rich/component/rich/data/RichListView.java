// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.data;

public class RichListView extends org.apache.myfaces.trinidad.component.UIXIterator {
    private org.apache.myfaces.trinidad.model.RowKeySet selectedRowKeys;
    public RichListView() {}
    public org.apache.myfaces.trinidad.model.RowKeySet getSelectedRowKeys() { return selectedRowKeys; }
    public void setRowIndex(int i) {}
    public void setRowKey(java.lang.Object oldRowKey) {}
    public void setSelectedRowKeys(org.apache.myfaces.trinidad.model.RowKeySet rks) { this.selectedRowKeys = rks; }
}
