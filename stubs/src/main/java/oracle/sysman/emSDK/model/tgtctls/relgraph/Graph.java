// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the arcs added to it (an arc is matched by relation, start and end node), answers a node's outgoing and incoming arcs and its child nodes under a relation (the end nodes of its outgoing arcs of that relation, as 177's SiRackRegistry reads them), and removing a node removes its arcs; it does no other work.
package oracle.sysman.emSDK.model.tgtctls.relgraph;

public class Graph<T> {
    private final java.util.List<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> arcs = new java.util.ArrayList<>();
    public Graph() {}
    public void addArc(oracle.sysman.emSDK.model.tgtctls.relgraph.Arc arc) { arcs.add(arc); }
    public void addArcs(java.util.List<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> outGoingArcs) { arcs.addAll(outGoingArcs); }
    public java.util.Set<java.lang.String> getChildNodes(java.lang.String nodeKey, java.lang.String relation) {
        java.util.Set<java.lang.String> children = new java.util.LinkedHashSet<>();
        for (oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String> arc : getOutgoingArcs(nodeKey)) if (java.util.Objects.equals(relation, arc.getRelation())) children.add(arc.getEndNode());
        return children;
    }
    public java.util.Set<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> getIncomingArcs(java.lang.String key) {
        java.util.Set<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> in = new java.util.LinkedHashSet<>();
        for (oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String> arc : arcs) if (java.util.Objects.equals(key, arc.getEndNode())) in.add(arc);
        return in;
    }
    public java.util.Set<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> getOutgoingArcs(java.lang.String datakey) {
        java.util.Set<oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String>> out = new java.util.LinkedHashSet<>();
        for (oracle.sysman.emSDK.model.tgtctls.relgraph.Arc<java.lang.String> arc : arcs) if (java.util.Objects.equals(datakey, arc.getStartNode())) out.add(arc);
        return out;
    }
    public void removeArc(oracle.sysman.emSDK.model.tgtctls.relgraph.Arc arc) {
        arcs.removeIf(a -> java.util.Objects.equals(a.getRelation(), arc.getRelation()) && java.util.Objects.equals(a.getStartNode(), arc.getStartNode()) && java.util.Objects.equals(a.getEndNode(), arc.getEndNode()));
    }
    public void removeNode(java.lang.String child) { arcs.removeIf(a -> child.equals(a.getStartNode()) || child.equals(a.getEndNode())); }
}
