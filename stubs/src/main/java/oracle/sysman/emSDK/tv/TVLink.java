// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.tv;

public class TVLink {
    private oracle.sysman.emSDK.tv.TVNode dstNode = new oracle.sysman.emSDK.tv.TVNode();
    private oracle.sysman.emSDK.tv.TVNode srcNode = new oracle.sysman.emSDK.tv.TVNode();
    public TVLink() {}
    public oracle.sysman.emSDK.tv.TVNode getDstNode() { return dstNode; }
    public oracle.sysman.emSDK.tv.TVNode getSrcNode() { return srcNode; }
    public void setArrow(int a0) {}
    public void setDstNode(oracle.sysman.emSDK.tv.TVNode dst) { this.dstNode = dst; }
    public void setSelected(boolean a0) {}
    public void setSrcNode(oracle.sysman.emSDK.tv.TVNode src) { this.srcNode = src; }
}
