// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.nw;

public class NetworkViewTopologyNetwork {
    public NetworkViewTopologyNetwork() {}
    public void setId(java.lang.String guid) {}
    public void setLabel(java.lang.String label) {}
    public void setNameValuePairs(java.util.Map<java.lang.String, java.lang.String> attributes) {}
    public void setTargetList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyTarget> targets) {}
}
