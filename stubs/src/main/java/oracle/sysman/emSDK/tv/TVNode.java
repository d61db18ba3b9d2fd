// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the ID it is made with and the subnodes added to it and gives them back, and does no other work.
package oracle.sysman.emSDK.tv;

public class TVNode {
    private java.lang.String id;
    final java.util.List<oracle.sysman.emSDK.tv.TVNode> subnodes = new java.util.ArrayList<>();
    public TVNode() {}
    protected TVNode(java.lang.String id) { this.id = id; }
    public void getCritical() {}
    public java.lang.String getID() { return id; }
    public java.lang.Iterable<oracle.sysman.emSDK.tv.TVNode> getSubnodes() { return subnodes; }
}
