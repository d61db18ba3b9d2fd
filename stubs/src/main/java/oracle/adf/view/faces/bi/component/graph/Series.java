// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.faces.bi.component.graph;

public class Series {
    public Series() {}
    public void setColor(java.awt.Color a0) {}
    public void setId(java.lang.String a0) {}
    public void setIndex(int i) {}
    public void setLineWidth(int a0) {}
    public void setMarkerType(int a0) {}
}
