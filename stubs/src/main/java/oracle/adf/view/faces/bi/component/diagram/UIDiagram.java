// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.faces.bi.component.diagram;

public class UIDiagram {
    public UIDiagram() {}
    public oracle.adf.view.faces.bi.component.diagram.Parent getParent() { return new oracle.adf.view.faces.bi.component.diagram.Parent(); }
}
