// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.topology.model.nw;

public class TopologyModelInterface {
    private oracle.sysman.si.network.model.topology.NetworkLayerType selectedLayer = new oracle.sysman.si.network.model.topology.NetworkLayerType();
    public TopologyModelInterface() {}
    public void buildGraph(java.lang.String targetType, java.lang.String targetName) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyConnection> getConnectionList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyNetwork> getNetworkList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyPortLink> getPortLinkList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.si.network.model.topology.NetworkLayerType getSelectedLayer() { return selectedLayer; }
    public oracle.sysman.si.network.model.topology.NetworkLayerType[] getSupportedLayers(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.si.network.model.topology.NetworkLayerType[0]; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setSelectedLayer(oracle.sysman.si.network.model.topology.NetworkLayerType nl) { this.selectedLayer = nl; }
}
