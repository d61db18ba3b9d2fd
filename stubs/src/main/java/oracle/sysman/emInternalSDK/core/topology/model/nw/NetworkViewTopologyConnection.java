// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.nw;

public class NetworkViewTopologyConnection {
    public NetworkViewTopologyConnection() {}
    public void setComponentID(java.lang.String a0) {}
    public void setNetworkID(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
