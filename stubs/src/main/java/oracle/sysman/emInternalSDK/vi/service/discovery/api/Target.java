// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. A value holder: it keeps what it is given and gives it back (name and type come from its target instance once it has one, and so does the display name where none is set); the links it keeps make up the discovered target tree.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class Target {
    private oracle.sysman.emSDK.emd.dtd.TargetInstance targetInstance;
    private java.lang.String name;
    private java.lang.String displayName;
    private java.lang.String agentUrl;
    private java.lang.Object agentTargetName;
    private java.util.List slaveAgentUrls = new java.util.ArrayList();
    protected java.lang.String nimbulaId;
    private java.lang.String subnet;
    private java.lang.Object targetGuid;
    private java.lang.Object targetProperties;
    private boolean syncEnabled;
    private java.lang.String fingerprint;
    private java.lang.String psmTargetName;
    private java.lang.Object servicePrincipalCredential;
    private java.lang.Object apiVersion, authEndpointUrl, identityEndpointUrl, lbaasApiVersion, regionEndpointUrl, regionName, tenantOcid;
    private java.lang.String bmcName, ocid, instanceName, instanceType, compartmentName, tenantOCIDValue;
    protected StoragePoolTarget storagePool;
    protected SiteTarget site;
    protected SiteTarget managedBy;
    protected Target stickToParent;
    protected oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget bmc;
    protected oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget compartment;
    protected final java.util.List<VolumeTarget> volumes = new java.util.ArrayList<VolumeTarget>();
    protected final java.util.List<PhysicalServerTarget> physicalServers = new java.util.ArrayList<PhysicalServerTarget>();
    protected final java.util.List<ClusterTarget> clusters = new java.util.ArrayList<ClusterTarget>();
    protected final java.util.List<OrchestrationTarget> orchestrations = new java.util.ArrayList<OrchestrationTarget>();
    protected final java.util.List<VirtualServerTarget> virtualServers = new java.util.ArrayList<VirtualServerTarget>();
    protected final java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget> compartments = new java.util.ArrayList<oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget>();
    protected final java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCInstanceTarget> instances = new java.util.ArrayList<oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCInstanceTarget>();
    protected final java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCLoadBalancerTarget> loadBalancers = new java.util.ArrayList<oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCLoadBalancerTarget>();

    public Target() {}
    /** A discovered target instance, or the name of a target only seen through a link so far. */
    protected Target(java.lang.Object instanceOrName) {
        if (instanceOrName instanceof oracle.sysman.emSDK.emd.dtd.TargetInstance) {
            this.targetInstance = (oracle.sysman.emSDK.emd.dtd.TargetInstance) instanceOrName;
        } else if (instanceOrName != null) {
            this.name = instanceOrName.toString();
        }
    }
    public void setAgentTargetName(java.lang.Object agentTargetName) { this.agentTargetName = agentTargetName; }
    public void setAgentUrl(java.lang.Object agentUrl) { this.agentUrl = agentUrl == null ? null : agentUrl.toString(); }
    public void setNimbulaId(java.lang.String nimbulaId) { this.nimbulaId = nimbulaId; }
    public void setStoragePool(oracle.sysman.emInternalSDK.vi.service.discovery.api.StoragePoolTarget pool) { this.storagePool = pool; }
    public void setTargetInstance(oracle.sysman.emSDK.emd.dtd.TargetInstance inst) { this.targetInstance = inst; }
    public void addVolume(oracle.sysman.emInternalSDK.vi.service.discovery.api.VolumeTarget vol) { volumes.add(vol); }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance() { return targetInstance; }
    public void setSlaveAgentUrls(java.lang.Object agentUrls) {
        slaveAgentUrls = new java.util.ArrayList();
        if (agentUrls instanceof java.util.Collection) slaveAgentUrls.addAll((java.util.Collection) agentUrls);
    }
    public java.lang.String toShortString() { return "[" + getName() + ", " + getType() + "]"; }
    public void addSlaveAgentUrl(java.lang.String slaveUrl) { slaveAgentUrls.add(slaveUrl); }
    public java.lang.String getAgentUrl() { return agentUrl; }
    public java.lang.String getDisplayName() { return displayName != null || targetInstance == null ? displayName : targetInstance.getDisplayName(); }
    public java.lang.String getName() { return targetInstance != null ? targetInstance.getName() : name; }
    public java.util.Collection<oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget> getPhysicalServers() { return physicalServers; }
    public java.util.List getSlaveAgentUrls() { return slaveAgentUrls; }
    public java.lang.String getSubnet() { return subnet; }
    public void setDisplayName(java.lang.String displayName) { this.displayName = displayName; }
    public void setManagedBy(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget site) { this.managedBy = site; }
    public void setSite(oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget site) { this.site = site; }
    public void setSubnet(java.lang.String subnet) { this.subnet = subnet; }
    public void setSyncEnabled(boolean syncEnabled) { this.syncEnabled = syncEnabled; }
    public java.lang.Boolean getAddIloms() { return false; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget> getClusters() { return clusters; }
    public java.lang.Object getCsmLbrlEndpointUrl() { return null; }
    public java.lang.String getEndpointUrl() { return null; }
    public java.lang.Object getExalogicTargetName() { return null; }
    public java.lang.Object getFingerprint() { return fingerprint; }
    public java.lang.Object getGraphiteSitePrefix() { return null; }
    public java.lang.Object getGraphiteUrl() { return null; }
    public java.lang.Object getInternalEndpointUrl() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget> getOrchestrations() { return orchestrations; }
    public java.lang.Object getPublicEndpointUrl() { return null; }
    public java.lang.Object getServiceManagerUrl() { return null; }
    public java.lang.Object getTargetGuid() { return targetGuid; }
    public java.lang.String getType() { return targetInstance != null ? targetInstance.getType() : null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget> getVirtualServers() { return virtualServers; }
    public boolean isExalogic() { return false; }
    public void setTargetGuid(java.lang.String siteTargetGuid) { this.targetGuid = siteTargetGuid; }
    public void setTargetProperties(java.lang.Object targetProperties) { this.targetProperties = targetProperties; }
    public void addCompartment(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget compartmentTarget) { compartments.add(compartmentTarget); }
    public java.lang.String getPsmTargetName() { return psmTargetName; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getServicePrincipalCredential() {
        return servicePrincipalCredential instanceof oracle.sysman.emSDK.core.sec.credstore.EMCredential ? (oracle.sysman.emSDK.core.sec.credstore.EMCredential) servicePrincipalCredential : null;
    }
    public void setApiVersion(java.lang.Object apiVersion) { this.apiVersion = apiVersion; }
    public void setAuthEndpointUrl(java.lang.Object authEndpointUrl) { this.authEndpointUrl = authEndpointUrl; }
    public void setBmcName(java.lang.String bmcName) { this.bmcName = bmcName; }
    public void setFingerprint(java.lang.String fingerprint) { this.fingerprint = fingerprint; }
    public void setIdentityEndpointUrl(java.lang.Object identityEndpointUrl) { this.identityEndpointUrl = identityEndpointUrl; }
    public void setLbaasApiVersion(java.lang.Object lbaasApiVersion) { this.lbaasApiVersion = lbaasApiVersion; }
    public void setPsmTargetName(java.lang.Object psmTargetName) { this.psmTargetName = psmTargetName == null ? null : psmTargetName.toString(); }
    public void setRegionEndpointUrl(java.lang.Object regionEndpointUrl) { this.regionEndpointUrl = regionEndpointUrl; }
    public void setRegionName(java.lang.Object regionName) { this.regionName = regionName; }
    public void setServicePrincipalCredential(java.lang.Object servicePrincipalCredential) { this.servicePrincipalCredential = servicePrincipalCredential; }
    public void setTenantOcid(java.lang.Object tenantOcid) { this.tenantOcid = tenantOcid; }
    public void setBmc(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget bmc) { this.bmc = bmc; }
    public void setCompartment(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget compartment) { this.compartment = compartment; }
    public void setOCID(java.lang.String ocid) { this.ocid = ocid; }
    public void setInstanceName(java.lang.String instanceName) { this.instanceName = instanceName; }
    public void setInstanceType(java.lang.String instanceType) { this.instanceType = instanceType; }
    public void addInstance(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCInstanceTarget bmcInstanceTarget) { instances.add(bmcInstanceTarget); }
    public void addLoadBalancer(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCLoadBalancerTarget lbsTarget) { loadBalancers.add(lbsTarget); }
    public void setCompartmentName(java.lang.String compartmentName) { this.compartmentName = compartmentName; }
    public void setTenantOCID(java.lang.String tenantOCIDValue) { this.tenantOCIDValue = tenantOCIDValue; }
    public static java.lang.String buildFQTargetName(java.lang.String orchName, java.lang.String siteTargetName, java.lang.String a2) { return null; }
    public void setStickToParent(oracle.sysman.emInternalSDK.vi.service.discovery.api.Target site) { this.stickToParent = site; }
}
