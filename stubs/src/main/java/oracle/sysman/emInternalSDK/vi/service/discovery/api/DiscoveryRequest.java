// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given (agent, endpoint and test URLs, site name, monitoring and test URL credentials, slave agents, flags) and reads the user name and password from those credentials.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class DiscoveryRequest {
    public DiscoveryRequest() {}
    public java.lang.Object getAgentTargetName() { return null; }
    private java.lang.String agentUrl, endpointUrl, siteTargetName, testUrl;
    private boolean full, skipValidateRequest;
    private java.util.Collection slaveAgentUrls;
    private oracle.sysman.emSDK.core.sec.credstore.EMCredential monitoringCredential, testUrlCredential;
    public java.lang.String getAgentUrl() { return agentUrl; }
    public java.lang.String getEndpointUrl() { return endpointUrl; }
    public java.lang.Object getGraphitePassword() { return null; }
    public java.lang.Object getGraphiteUsername() { return null; }
    public java.lang.Object getMonitoringCredential() { return monitoringCredential; }
    public java.lang.Object getMonitoringPassword() { return monitoringCredential == null ? null : oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil.getPassword(monitoringCredential); }
    public java.lang.Object getMonitoringUsername() { return monitoringCredential == null ? null : oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil.getAlias(monitoringCredential); }
    public java.lang.String getSiteTargetName() { return siteTargetName; }
    public java.lang.Object getSlaveAgentUrls() { return slaveAgentUrls; }
    public java.lang.String getTestUrl() { return testUrl; }
    public java.lang.Object getTestUrlCredential() { return testUrlCredential; }
    public java.lang.Object getTestUrlPassword() { return testUrlCredential == null ? null : oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil.getPassword(testUrlCredential); }
    public java.lang.Object getTestUrlUsername() { return testUrlCredential == null ? null : oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil.getAlias(testUrlCredential); }
    public boolean isFull() { return full; }
    public boolean isSkipValidateRequest() { return skipValidateRequest; }
    public void setAgentUrl(java.lang.String agentUrl) { this.agentUrl = agentUrl; }
    public void setCsmLbrlEndpointUrl(java.lang.String csmLbrEndpointUrl) {}
    public void setDiscoverILOMs(java.lang.Boolean discoverILOMs) {}
    public void setEndpointUrl(java.lang.String endpointUrl) { this.endpointUrl = endpointUrl; }
    public void setExalogicTargetName(java.lang.String exalogicTargetName) {}
    public void setFull(boolean full) { this.full = full; }
    public void setGraphiteCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential graphiteCreds) {}
    public void setGraphiteSitePrefix(java.lang.String graphiteSitePrefix) {}
    public void setGraphiteUrl(java.lang.String graphiteUrl) {}
    public void setIlomCreds(java.lang.String ilomUserName, java.lang.String ilomPassword) {}
    public void setIlomSSHCreds(java.lang.String ilomSSHUserName, java.lang.String ilomSSHPassword) {}
    public void setInternalEndpointUrl(java.lang.String internalEndpointUrl) {}
    public void setLdapMonitoringCreds(oracle.sysman.emSDK.core.sec.credstore.EMCredential ldapCreds) {}
    public void setMonitoringCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential monitoringCreds) { this.monitoringCredential = monitoringCreds; }
    public void setOvabCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential ovabCreds) {}
    public void setOvabUrl(java.lang.String ovabUrl) {}
    public void setPublicEndpointUrl(java.lang.String publicEndpointUrl) {}
    public void setServiceManagerUrl(java.lang.String serviceManagerUrl) {}
    public void setSiteTargetName(java.lang.String siteTargetName) { this.siteTargetName = siteTargetName; }
    public void setSkipValidateRequest(boolean skipValidateRequest) { this.skipValidateRequest = skipValidateRequest; }
    public void setSlaveAgentUrls(java.util.Collection slaveAgentUrls) { this.slaveAgentUrls = slaveAgentUrls; }
    public void setTestUrl(java.lang.String testUrl) { this.testUrl = testUrl; }
    public void setTestUrlCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential testUrlCredential) { this.testUrlCredential = testUrlCredential; }
    public void setSnmpCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential snmpCreds) {}
}
