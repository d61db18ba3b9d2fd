// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.nw;

public class NetworkViewTopologyTarget {
    public NetworkViewTopologyTarget() {}
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setComponentList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent> components) {}
    public void setLinkList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyLink> links) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
