// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.data;

public class RichTree extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    private org.apache.myfaces.trinidad.model.RowKeySet m_disclosedRowKeys;
    private org.apache.myfaces.trinidad.model.RowKeySet m_selectedRowKeys;
    public RichTree() {}
    public java.lang.String getFamily() { return null; }
    public org.apache.myfaces.trinidad.model.RowKeySet getDisclosedRowKeys() { return m_disclosedRowKeys; }
    public java.lang.String getId() { return null; }
    public java.lang.Object getRowData() { return null; }
    public org.apache.myfaces.trinidad.model.RowKeySet getSelectedRowKeys() { return m_selectedRowKeys; }
    public java.lang.Object getValue() { return null; }
    public void setDisclosedRowKeys(org.apache.myfaces.trinidad.model.RowKeySet disclosedRowKeys) { this.m_disclosedRowKeys = disclosedRowKeys; }
    public void setRowKey(java.lang.Object a0) {}
    public void setSelectedRowKeys(org.apache.myfaces.trinidad.model.RowKeySet selectedRowKeys) { this.m_selectedRowKeys = selectedRowKeys; }
}
