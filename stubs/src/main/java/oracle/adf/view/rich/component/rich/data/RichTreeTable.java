// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.data;

public class RichTreeTable extends org.apache.myfaces.trinidad.component.UIXTreeTable {
    private java.lang.Object activeRowKey;
    public RichTreeTable() {}
    public java.lang.Object findComponent(java.lang.Object a0) { return null; }
    public java.lang.Object getActiveRowKey() { return activeRowKey; }
    public void setActiveRowKey(java.lang.Object origRowKey) { this.activeRowKey = origRowKey; }
}
