// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.faces.bi.component.diagram;

public class UIDiagramNodes extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public UIDiagramNodes() {}
    public java.lang.String getFamily() { return null; }
    public org.apache.myfaces.trinidad.model.RowKeySet getSelectedRowKeys() { return null; }
}
