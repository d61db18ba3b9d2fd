// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.graph;

public class GraphStyle {
    public GraphStyle() {}
    public static oracle.sysman.emSDK.view.graph.GraphStyle getInstance() { return new oracle.sysman.emSDK.view.graph.GraphStyle(); }
    public java.awt.Color getSeriesColor(int a0) { return null; }
}
