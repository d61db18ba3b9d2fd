// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.nw;

public class TopologyModelInterface {
    public TopologyModelInterface() {}
    public void buildGraph(java.lang.String targetType, java.lang.String targetName) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyConnection> getConnectionList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyNetwork> getNetworkList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyPortLink> getPortLinkList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.si.network.model.topology.NetworkLayerType getSelectedLayer() { return new oracle.sysman.si.network.model.topology.NetworkLayerType(); }
    public oracle.sysman.si.network.model.topology.NetworkLayerType[] getSupportedLayers(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.si.network.model.topology.NetworkLayerType[0]; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setSelectedLayer(oracle.sysman.si.network.model.topology.NetworkLayerType nl) {}
}
