// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.data;

public class RichListView extends org.apache.myfaces.trinidad.component.UIXIterator {
    public RichListView() {}
    public org.apache.myfaces.trinidad.model.RowKeySet getSelectedRowKeys() { return null; }
    public void setRowIndex(int i) {}
    public void setRowKey(java.lang.Object oldRowKey) {}
    public void setSelectedRowKeys(org.apache.myfaces.trinidad.model.RowKeySet rks) {}
}
