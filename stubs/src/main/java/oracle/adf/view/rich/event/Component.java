// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.event;

public class Component {
    public Component() {}
    public java.lang.Object findComponent(java.lang.String a0) { return null; }
    public java.lang.Object getId() { return null; }
    public oracle.adf.view.rich.event.Parent getParent() { return new oracle.adf.view.rich.event.Parent(); }
}
