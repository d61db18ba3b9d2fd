// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.nw;

public class NetworkViewTopologyPortLink {
    public NetworkViewTopologyPortLink() {}
    public void setNameValuePairs(java.util.Map<java.lang.String, java.lang.String> attributes) {}
    public void setStatus(java.lang.String state) {}
    public void setSwitchID(java.lang.String a0) {}
    public void setSwitchPortID(java.lang.String a0) {}
    public void setSwitchPortLabel(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetPortID(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
