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
    public void setAgentUrl(java.lang.Object a0) { this.agentUrl = a0; }
    public void setApiVersion(java.lang.Object a0) { this.apiVersion = a0; }
    public void setAuthEndpointUrl(java.lang.Object a0) { this.authEndpointUrl = a0; }
    public void setBmcTargetName(java.lang.Object a0) { this.bmcTargetName = a0; }
    public void setIdentityEndpointUrl(java.lang.Object a0) { this.identityEndpointUrl = a0; }
    public void setLbaasApiVersion(java.lang.Object a0) { this.lbaasApiVersion = a0; }
    public void setPsmTargetName(java.lang.Object a0) { this.psmTargetName = a0; }
    public void setRegionEndpointUrl(java.lang.Object a0) { this.regionEndpointUrl = a0; }
    public void setRegionName(java.lang.Object a0) { this.regionName = a0; }
    public void setServicePrincipalCredential(java.lang.Object a0) { this.servicePrincipalCredential = a0; }
    public void setSlaveAgentUrls(java.lang.Object a0) { this.slaveAgentUrls = a0; }
    public void setTenantOcid(java.lang.Object a0) { this.tenantOcid = a0; }
}
