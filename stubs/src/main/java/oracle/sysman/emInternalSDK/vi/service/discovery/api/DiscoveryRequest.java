// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class DiscoveryRequest {
    public DiscoveryRequest() {}
    public java.lang.Object getAgentTargetName() { return null; }
    public java.lang.String getAgentUrl() { return null; }
    public java.lang.String getEndpointUrl() { return null; }
    public java.lang.Object getGraphitePassword() { return null; }
    public java.lang.Object getGraphiteUsername() { return null; }
    public java.lang.Object getMonitoringCredential() { return null; }
    public java.lang.Object getMonitoringPassword() { return null; }
    public java.lang.Object getMonitoringUsername() { return null; }
    public java.lang.String getSiteTargetName() { return null; }
    public java.lang.Object getSlaveAgentUrls() { return null; }
    public java.lang.String getTestUrl() { return null; }
    public java.lang.Object getTestUrlCredential() { return null; }
    public java.lang.Object getTestUrlPassword() { return null; }
    public java.lang.Object getTestUrlUsername() { return null; }
    public boolean isFull() { return false; }
    public boolean isSkipValidateRequest() { return false; }
    public void setAgentUrl(java.lang.String agentUrl) {}
    public void setCsmLbrlEndpointUrl(java.lang.String csmLbrEndpointUrl) {}
    public void setDiscoverILOMs(java.lang.Boolean discoverILOMs) {}
    public void setEndpointUrl(java.lang.String endpointUrl) {}
    public void setExalogicTargetName(java.lang.String exalogicTargetName) {}
    public void setFull(boolean a0) {}
    public void setGraphiteCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential graphiteCreds) {}
    public void setGraphiteSitePrefix(java.lang.String graphiteSitePrefix) {}
    public void setGraphiteUrl(java.lang.String graphiteUrl) {}
    public void setIlomCreds(java.lang.String ilomUserName, java.lang.String ilomPassword) {}
    public void setIlomSSHCreds(java.lang.String ilomSSHUserName, java.lang.String ilomSSHPassword) {}
    public void setInternalEndpointUrl(java.lang.String internalEndpointUrl) {}
    public void setLdapMonitoringCreds(oracle.sysman.emSDK.core.sec.credstore.EMCredential ldapCreds) {}
    public void setMonitoringCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential monitoringCreds) {}
    public void setOvabCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential ovabCreds) {}
    public void setOvabUrl(java.lang.String ovabUrl) {}
    public void setPublicEndpointUrl(java.lang.String publicEndpointUrl) {}
    public void setServiceManagerUrl(java.lang.String serviceManagerUrl) {}
    public void setSiteTargetName(java.lang.String a0) {}
    public void setSkipValidateRequest(boolean a0) {}
    public void setSlaveAgentUrls(java.util.Collection a0) {}
    public void setSnmpCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredential snmpCreds) {}
}
