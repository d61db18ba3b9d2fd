// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (a list set as its value is the component's value, which getValue answers), and does no other work.
package oracle.adf.view.rich.component.rich.data;

public class RichTable extends oracle.adf.view.rich.component.UIXTable {
    private java.lang.Object activeRowKey;
    public RichTable() {}
    public java.lang.Object getActiveRowKey() { return activeRowKey; }
    public java.lang.Object getFilterModel() { return null; }
    public void queueEvent(oracle.adf.view.rich.event.QueryEvent a0) {}
    public void setActiveRowKey(java.lang.Object rowKey) { this.activeRowKey = rowKey; }
    public void setDisplayRow(java.lang.String a0) {}
    public void setRowIndex(java.lang.Object a0) {}
    public void setValue(java.util.List wlsServers) { super.setValue(wlsServers); }
}
