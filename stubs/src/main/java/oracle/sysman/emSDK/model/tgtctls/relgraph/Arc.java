// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.relgraph;

public class Arc<T> {
    public Arc() {}
    public Arc(java.lang.Object a0, java.lang.String tree_root_datakey, java.lang.String datakey) {}
    public java.lang.String getEndNode() { return null; }
    public java.lang.Object getRelation() { return null; }
    public java.lang.String getStartNode() { return null; }
}
