// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.topology.model.nw;

public class NetworkViewTopologyTarget {
    private java.lang.String targetName;
    private java.lang.String targetType;
    public NetworkViewTopologyTarget() {}
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public void setComponentList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent> components) {}
    public void setLinkList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyLink> links) {}
    public void setTargetName(java.lang.String targetName) { this.targetName = targetName; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}
