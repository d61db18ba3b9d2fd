// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.model.tgtctls.relgraph;

public class Arc<T> {
    private java.lang.Object relation;
    private java.lang.String startNode;
    private java.lang.String endNode;
    public Arc() {}
    public Arc(java.lang.Object relation, java.lang.String tree_root_datakey, java.lang.String datakey) { this.relation = relation; this.startNode = tree_root_datakey; this.endNode = datakey; }
    public java.lang.String getEndNode() { return endNode; }
    public java.lang.Object getRelation() { return relation; }
    public java.lang.String getStartNode() { return startNode; }
}
