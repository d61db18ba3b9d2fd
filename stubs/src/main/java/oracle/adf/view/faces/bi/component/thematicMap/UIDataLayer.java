// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.faces.bi.component.thematicMap;

public class UIDataLayer {
    public UIDataLayer() {}
    public org.apache.myfaces.trinidad.model.RowKeySet getSelectedRowKeys() { return null; }
    public java.lang.Object getValue() { return null; }
}
