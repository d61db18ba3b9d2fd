// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc;

public class BMCDiscoveryRequest {
    public BMCDiscoveryRequest() {}
    public java.lang.Object getAgentUrl() { return null; }
    public java.lang.Object getApiVersion() { return null; }
    public java.lang.Object getAuthEndpointUrl() { return null; }
    public java.lang.Object getBmcTargetName() { return null; }
    public java.lang.Object getIdentityEndpointUrl() { return null; }
    public java.lang.Object getLbaasApiVersion() { return null; }
    public java.lang.Object getPsmTargetName() { return null; }
    public java.lang.Object getRegionEndpointUrl() { return null; }
    public java.lang.Object getRegionName() { return null; }
    public java.lang.Object getServicePrincipalCredential() { return null; }
    public java.lang.Object getSlaveAgentUrls() { return null; }
    public java.lang.Object getTenantOcid() { return null; }
}
