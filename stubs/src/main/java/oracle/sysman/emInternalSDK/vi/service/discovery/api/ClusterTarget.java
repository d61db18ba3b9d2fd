// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class ClusterTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public ClusterTarget() {}
    public ClusterTarget(java.lang.String a0) {}
    public void addSlaveAgentUrl(java.lang.String slaveUrl) {}
    public java.lang.String getAgentUrl() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getName() { return null; }
    public java.util.Collection<oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget> getPhysicalServers() { return new java.util.ArrayList<>(); }
    public java.util.List getSlaveAgentUrls() { return new java.util.ArrayList<>(); }
    public java.lang.String getSubnet() { return null; }
    public void setDisplayName(java.lang.String a0) {}
    public void setManagedBy(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget site) {}
    public void setSite(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget site) {}
    public void setSubnet(java.lang.String a0) {}
    public void setSyncEnabled(boolean a0) {}
}
