// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class AvailabilityDomainTarget {
    public AvailabilityDomainTarget() {}
    public AvailabilityDomainTarget(java.lang.String adTargetName) {}
    public void setAgentUrl(java.lang.String emdUrl) {}
    public void setAvailabilityDomainNam(java.lang.String adName) {}
    public void setDisplayName(java.lang.String adName) {}
    public void setManagedBy(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget site) {}
    public void setSite(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget site) {}
    public void setSlaveAgentUrls(java.util.List<java.lang.String> slaveAgents) {}
}
