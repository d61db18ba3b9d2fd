// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a BMC discovery request: it keeps the agent URLs, target names, region, endpoints, API versions, tenancy and credential set on it and gives them back, as BMCRegionTarget keeps them.
package oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc;

public class BMCDiscoveryRequest {
    private java.lang.Object agentUrl, apiVersion, authEndpointUrl, bmcTargetName, identityEndpointUrl, lbaasApiVersion, psmTargetName, regionEndpointUrl, regionName, servicePrincipalCredential, slaveAgentUrls, tenantOcid;
    public BMCDiscoveryRequest() {}
    public java.lang.Object getAgentUrl() { return agentUrl; }
    public java.lang.Object getApiVersion() { return apiVersion; }
    public java.lang.Object getAuthEndpointUrl() { return authEndpointUrl; }
    public java.lang.Object getBmcTargetName() { return bmcTargetName; }
    public java.lang.Object getIdentityEndpointUrl() { return identityEndpointUrl; }
    public java.lang.Object getLbaasApiVersion() { return lbaasApiVersion; }
    public java.lang.Object getPsmTargetName() { return psmTargetName; }
    public java.lang.Object getRegionEndpointUrl() { return regionEndpointUrl; }
    public java.lang.Object getRegionName() { return regionName; }
    public java.lang.Object getServicePrincipalCredential() { return servicePrincipalCredential; }
    public java.lang.Object getSlaveAgentUrls() { return slaveAgentUrls; }
    public java.lang.Object getTenantOcid() { return tenantOcid; }
    public void setAgentUrl(java.lang.Object agentUrl) { this.agentUrl = agentUrl; }
    public void setApiVersion(java.lang.Object apiVersion) { this.apiVersion = apiVersion; }
    public void setAuthEndpointUrl(java.lang.Object authEndpointUrl) { this.authEndpointUrl = authEndpointUrl; }
    public void setBmcTargetName(java.lang.Object bmcTargetName) { this.bmcTargetName = bmcTargetName; }
    public void setIdentityEndpointUrl(java.lang.Object identityEndpointUrl) { this.identityEndpointUrl = identityEndpointUrl; }
    public void setLbaasApiVersion(java.lang.Object lbaasApiVersion) { this.lbaasApiVersion = lbaasApiVersion; }
    public void setPsmTargetName(java.lang.Object psmTargetName) { this.psmTargetName = psmTargetName; }
    public void setRegionEndpointUrl(java.lang.Object regionEndpointUrl) { this.regionEndpointUrl = regionEndpointUrl; }
    public void setRegionName(java.lang.Object regionName) { this.regionName = regionName; }
    public void setServicePrincipalCredential(java.lang.Object servicePrincipalCredential) { this.servicePrincipalCredential = servicePrincipalCredential; }
    public void setSlaveAgentUrls(java.lang.Object slaveAgentUrls) { this.slaveAgentUrls = slaveAgentUrls; }
    public void setTenantOcid(java.lang.Object tenantOcid) { this.tenantOcid = tenantOcid; }
}
