// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class Target {
    public Target() {}
    public void setAgentTargetName(java.lang.Object a0) {}
    public void setAgentUrl(java.lang.Object a0) {}
    public void setNimbulaId(java.lang.String a0) {}
    public void setStoragePool(oracle.sysman.emInternalSDK.vi.service.discovery.api.StoragePoolTarget pool) {}
    public void setTargetInstance(oracle.sysman.emSDK.emd.dtd.TargetInstance inst) {}
    public void addVolume(oracle.sysman.emInternalSDK.vi.service.discovery.api.VolumeTarget vol) {}
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance() { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public void setSlaveAgentUrls(java.lang.Object a0) {}
    public java.lang.String toShortString() { return null; }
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
    public void addCompartment(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget compartmentTarget) {}
    public java.lang.String getPsmTargetName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getServicePrincipalCredential() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public void setApiVersion(java.lang.Object a0) {}
    public void setAuthEndpointUrl(java.lang.Object a0) {}
    public void setBmcName(java.lang.String a0) {}
    public void setFingerprint(java.lang.String a0) {}
    public void setIdentityEndpointUrl(java.lang.Object a0) {}
    public void setLbaasApiVersion(java.lang.Object a0) {}
    public void setPsmTargetName(java.lang.Object psmTargetName) {}
    public void setRegionEndpointUrl(java.lang.Object a0) {}
    public void setRegionName(java.lang.Object a0) {}
    public void setServicePrincipalCredential(java.lang.Object a0) {}
    public void setTenantOcid(java.lang.Object a0) {}
    public void setBmc(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget bmc) {}
    public void setCompartment(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget a0) {}
    public void setOCID(java.lang.String a0) {}
    public void setInstanceName(java.lang.String a0) {}
    public void setInstanceType(java.lang.String a0) {}
    public void addInstance(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCInstanceTarget bmcInstanceTarget) {}
    public void addLoadBalancer(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCLoadBalancerTarget lbsTarget) {}
    public void setCompartmentName(java.lang.String a0) {}
    public void setTenantOCID(java.lang.String a0) {}
    public static java.lang.String buildFQTargetName(java.lang.String orchName, java.lang.String siteTargetName, java.lang.String a2) { return null; }
    public void setStickToParent(oracle.sysman.emInternalSDK.vi.service.discovery.api.Target site) {}
}
