// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cfw.service.ui.util;

public class CfwRowsUIComponent {
    public CfwRowsUIComponent() {}
    public CfwRowsUIComponent(java.lang.Object listViewUI) {}
    public org.apache.myfaces.trinidad.util.ComponentReference getComponentReference() { return null; }
    public java.lang.Object getRowData() { return null; }
    public java.lang.String getSelectedComponentId() { return null; }
    public org.apache.myfaces.trinidad.model.RowKeySet getSelectedRowKeys() { return null; }
    public void setListView(oracle.adf.view.rich.component.rich.data.RichListView listViewUI) {}
    public void setRowKey(java.lang.Object rowKey) {}
    public void setSelectedComponentId(java.lang.String newId) {}
    public void setSelectedRowKeys(org.apache.myfaces.trinidad.model.RowKeySet selectedKeys) {}
    public void setTable(oracle.adf.view.rich.component.rich.data.RichTable tableUI) {}
}
