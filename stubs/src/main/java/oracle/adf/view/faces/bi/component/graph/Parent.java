// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.faces.bi.component.graph;

public class Parent {
    public Parent() {}
    public javax.faces.component.UIComponent findComponent(java.lang.String pupuID) { return null; }
    public oracle.adf.view.faces.bi.component.graph.Parent getParent() { return new oracle.adf.view.faces.bi.component.graph.Parent(); }
}
