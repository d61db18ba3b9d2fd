// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the links and the nodes (by ID) added to it and gives them back, and does no other work.
package oracle.sysman.emSDK.tv;

public class TVView {
    private final java.util.List<oracle.sysman.emSDK.tv.TVLink> links = new java.util.ArrayList<>();
    public TVView() {}
    public void addLink(oracle.sysman.emSDK.tv.TVLink link) { links.add(link); }
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.tv.TVNode> nodes = new java.util.LinkedHashMap<>();
    public void addNode(oracle.sysman.emSDK.tv.TVNode products) { nodes.put(products.getID(), products); }
    public void addNodeEx(oracle.sysman.emSDK.tv.TVNode node) { nodes.put(node.getID(), node); }
    public java.lang.Iterable<oracle.sysman.emSDK.tv.TVLink> getLinks() { return links; }
    public oracle.sysman.emSDK.tv.TVNode getNode(java.lang.String id) { return nodes.get(id); }
    public void removeNode(java.lang.String id) { nodes.remove(id); }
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
