// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the host name, platform id and type set on it (as the host's target search hands it in) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean;

public class TargetData {
    private java.lang.String hostName;
    private java.lang.String tgtPlatformId;
    private java.lang.Object type;
    public TargetData() {}
    public java.lang.String getHostName() { return hostName; }
    public java.lang.String getTgtPlatformId() { return tgtPlatformId; }
    public java.lang.Object getType() { return type; }
    public void setHostName(java.lang.String hostName) { this.hostName = hostName; }
    public void setTgtPlatformId(java.lang.String tgtPlatformId) { this.tgtPlatformId = tgtPlatformId; }
    public void setType(java.lang.Object type) { this.type = type; }
}
