// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaasconsole.ui.common;

public class ResourceProviderCollectionModelImpl extends org.apache.myfaces.trinidad.model.CollectionModel {
    public ResourceProviderCollectionModelImpl() {}
    public ResourceProviderCollectionModelImpl(java.util.List<oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderDataItem> m_list) {}
    public boolean isRowAvailable() { return false; }
    public int getRowCount() { return 0; }
    public int getRowIndex() { return 0; }
    public java.lang.Object getRowData() { return null; }
    public java.lang.Object getRowKey() { return null; }
    public java.lang.Object getWrappedData() { return null; }
    public void setRowIndex(int a0) {}
    public void setRowKey(java.lang.Object a0) {}
    public void setWrappedData(java.lang.Object a0) {}
}
