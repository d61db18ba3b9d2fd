// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tv;

public class TVNode {
    public TVNode() {}
    public void getCritical() {}
    public java.lang.String getID() { return null; }
    public java.lang.Iterable<oracle.sysman.emSDK.tv.TVNode> getSubnodes() { return new java.util.ArrayList<>(); }
}
