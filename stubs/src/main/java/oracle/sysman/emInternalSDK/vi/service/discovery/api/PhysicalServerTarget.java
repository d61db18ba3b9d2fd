// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class PhysicalServerTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public PhysicalServerTarget() {}
    public PhysicalServerTarget(java.lang.String a0) {}
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget getCluster() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget(); }
    public java.lang.String getHostname() { return null; }
    public java.lang.String getIlom_ip() { return null; }
    public java.lang.String getIpAddress() { return null; }
    public java.lang.String getNimbulaId() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent getParent() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent(); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget getVirtualPlatform() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget(); }
    public void setCluster(oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget a0) {}
    public void setGraphiteClusterIdentifer(java.lang.String gid) {}
    public void setHostname(java.lang.String a0) {}
    public void setIpAddress(java.lang.String a0) {}
    public void setVirtualPlatform(oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget virtPlatform) {}
}
