// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.data;

public class RichTreeTable extends org.apache.myfaces.trinidad.component.UIXTreeTable {
    public RichTreeTable() {}
    public java.lang.Object findComponent(java.lang.Object a0) { return null; }
    public java.lang.Object getActiveRowKey() { return null; }
    public void setActiveRowKey(java.lang.Object origRowKey) {}
}
