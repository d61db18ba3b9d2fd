// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.relgraph;

public class Graph<T> {
    public Graph() {}
    public void addArc(oracle.sysman.emSDK.model.tgtctls.relgraph.Arc a0) {}
    public void addArcs(java.util.List<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> outGoingArcs) {}
    public java.util.Set<java.lang.String> getChildNodes(java.lang.String nodeKey, java.lang.String a1) { return new java.util.HashSet<>(); }
    public java.util.Set<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> getIncomingArcs(java.lang.String key) { return new java.util.HashSet<>(); }
    public java.util.Set<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> getOutgoingArcs(java.lang.String datakey) { return new java.util.HashSet<>(); }
    public void removeArc(oracle.sysman.emSDK.model.tgtctls.relgraph.Arc arc) {}
    public void removeNode(java.lang.String child) {}
}
