// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tv;

public class TVLink {
    public TVLink() {}
    public oracle.sysman.emSDK.tv.TVNode getDstNode() { return new oracle.sysman.emSDK.tv.TVNode(); }
    public oracle.sysman.emSDK.tv.TVNode getSrcNode() { return new oracle.sysman.emSDK.tv.TVNode(); }
    public void setArrow(int a0) {}
    public void setDstNode(oracle.sysman.emSDK.tv.TVNode dst) {}
    public void setSelected(boolean a0) {}
    public void setSrcNode(oracle.sysman.emSDK.tv.TVNode src) {}
}
