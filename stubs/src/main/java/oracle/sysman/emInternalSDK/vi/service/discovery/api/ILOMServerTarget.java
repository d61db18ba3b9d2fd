// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class ILOMServerTarget {
    private java.lang.String name;
    private java.lang.String agentUrl;
    private java.lang.String displayName;
    private java.lang.String iLOMIpAddress;
    public ILOMServerTarget() {}
    public ILOMServerTarget(java.lang.String name) { this.name = name; }
    public java.lang.String getAgentUrl() { return agentUrl; }
    public java.lang.String getDisplayName() { return displayName; }
    public java.lang.String getILOMIpAddress() { return iLOMIpAddress; }
    public java.lang.String getName() { return name; }
    public void setAccessPointTarget(oracle.sysman.emInternalSDK.vi.service.discovery.api.ServerMapTarget accessPointTgt) {}
    public void setAgentUrl(java.lang.String agentUrl) { this.agentUrl = agentUrl; }
    public void setDispatchURL(java.lang.String a0) {}
    public void setDisplayName(java.lang.String displayName) { this.displayName = displayName; }
    public void setILOMIpAddress(java.lang.String iLOMIpAddress) { this.iLOMIpAddress = iLOMIpAddress; }
    public void setILOMMonitoringCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential ilomCreds) {}
    public void setILOMSshCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential ilomSshCreds) {}
    public void setSlaveAgentUrls(java.util.List a0) {}
}
