// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.topology.model.adfintg;

public class ModelImpl {
    public ModelImpl() {}
    public void addPortTooltip(oracle.sysman.emSDK.core.topology.model.adfintg.SimpleSparseGridNode portGridNode, oracle.sysman.si.extension.model.network.XNetworkPort targetPort) {}
    public void clearNodeLinkData() {}
    public java.util.HashMap<java.lang.String, java.lang.Object> getCustomParameters() { return new java.util.HashMap<>(); }
    public boolean getIsReloading() { return false; }
    public oracle.sysman.emSDK.tv.TVView getTVView() { return new oracle.sysman.emSDK.tv.TVView(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void initHierarchicalChannelRoutingLayout(int a0) {}
    public void initHierarchicalLayout(boolean a0, int a1) {}
    public void initSparseGridLayout() {}
    public void initSparseGridLayout(int a0) {}
    public void initializeData() {}
    public void removeNodeLink(oracle.sysman.emSDK.core.topology.model.adfintg.Node pfNode, boolean a1) {}
    public void setDisplayGroupCountEnable(boolean a0) {}
    public void setLabelTruncation(boolean a0, boolean a1, boolean a2, boolean a3) {}
    public void setSidebarCollapsedOnInit(boolean a0) {}
    public void setZoomOutToFit(boolean a0) {}
}
