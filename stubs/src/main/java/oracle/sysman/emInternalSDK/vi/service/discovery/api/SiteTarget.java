// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class SiteTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public SiteTarget() {}
    public SiteTarget(java.lang.Object siteTargetName) {}
    public java.lang.Boolean getAddIloms() { return false; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget> getClusters() { return new java.util.ArrayList<>(); }
    public java.lang.Object getCsmLbrlEndpointUrl() { return null; }
    public java.lang.String getEndpointUrl() { return null; }
    public java.lang.Object getExalogicTargetName() { return null; }
    public java.lang.Object getFingerprint() { return null; }
    public java.lang.Object getGraphiteSitePrefix() { return null; }
    public java.lang.Object getGraphiteUrl() { return null; }
    public java.lang.Object getInternalEndpointUrl() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget> getOrchestrations() { return new java.util.ArrayList<>(); }
    public java.lang.Object getPublicEndpointUrl() { return null; }
    public java.lang.Object getServiceManagerUrl() { return null; }
    public java.lang.Object getTargetGuid() { return null; }
    public java.lang.String getType() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget> getVirtualServers() { return new java.util.ArrayList<>(); }
    public boolean isExalogic() { return false; }
    public void setTargetGuid(java.lang.String siteTargetGuid) {}
    public void setTargetProperties(java.lang.Object a0) {}
}
