// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.graph;

public class GraphUtil {
    public GraphUtil() {}
    public static java.util.List convertTabularToMixedFrequencyBySeries(java.util.ArrayList<java.lang.Object[]> temp) { return new java.util.ArrayList<>(); }
}
