// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.faces.bi.event;

public class ClickEvent {
    public ClickEvent() {}
    public oracle.dss.dataView.ComponentHandle getComponentHandle() { return new oracle.dss.dataView.ComponentHandle(); }
    public java.lang.Object getSource() { return null; }
}
