// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the links added to it and gives them back, and does no other work.
package oracle.sysman.emSDK.tv;

public class TVView {
    private final java.util.List<oracle.sysman.emSDK.tv.TVLink> links = new java.util.ArrayList<>();
    public TVView() {}
    public void addLink(oracle.sysman.emSDK.tv.TVLink link) { links.add(link); }
    public void addNode(oracle.sysman.emSDK.tv.TVNode products) {}
    public void addNodeEx(oracle.sysman.emSDK.tv.TVNode a0) {}
    public java.lang.Iterable<oracle.sysman.emSDK.tv.TVLink> getLinks() { return links; }
    public oracle.sysman.emSDK.tv.TVNode getNode(java.lang.String a0) { return new oracle.sysman.emSDK.tv.TVNode(); }
    public void removeNode(java.lang.String a0) {}
    public void setBetweenLevelSpacing(int a0) {}
    public void setDispSmallTopology(boolean a0) {}
    public void setDisplayTiering(boolean a0) {}
    public void setFlow(int a0) {}
    public void setLayout(int a0) {}
    public void setNodeMouseOverOption(java.lang.Object a0) {}
    public void setSecondaryLabelTruncate(boolean a0) {}
    public void setTieringHierarchy(java.lang.String[] a0) {}
    public void setZoomOutToFit(boolean a0) {}
    public static class NodeMouseOverOption {
        public static final java.lang.Object NODE_PATH_HIGHLIGHT_LINKS_AND_NODES = null;
        public NodeMouseOverOption() {}
    }
    public static class TooManyNodesInTopologyException extends java.lang.RuntimeException {
        public TooManyNodesInTopologyException() {}
    }
}
