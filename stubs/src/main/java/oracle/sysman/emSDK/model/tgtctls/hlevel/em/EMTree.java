// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the folder data put in its cache and one relation graph, and does no other work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.em;

public class EMTree {
    private final java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.Object>> cache = new java.util.HashMap<>();
    private final oracle.sysman.emSDK.model.tgtctls.relgraph.Graph<java.lang.String> graph = new oracle.sysman.emSDK.model.tgtctls.relgraph.Graph<>();
    public EMTree() {}
    public java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.Object>> getCache() { return cache; }
    public oracle.sysman.emSDK.model.tgtctls.relgraph.Graph getGraph() { return graph; }
    public java.lang.Object getRoot() { return null; }
}
