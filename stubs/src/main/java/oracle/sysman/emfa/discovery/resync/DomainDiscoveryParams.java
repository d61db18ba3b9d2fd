// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.discovery.resync;

public class DomainDiscoveryParams {
    public DomainDiscoveryParams() {}
    public DomainDiscoveryParams(java.lang.String domainName, java.lang.String emdUrl) {}
    public java.lang.String getDiscoverAppVersions() { return null; }
    public java.lang.Object getDiscoveryCategory() { return null; }
    public java.lang.String getEmdUrl() { return null; }
    public java.lang.Object getProtocol() { return null; }
    public java.lang.String getTargetName() { return null; }
    public void setAgentInfo(java.lang.String lAgentPluginInfo) {}
    public void setDiscoverAppVersions(java.lang.String propValue) {}
    public void setFarmPrefix(java.lang.String propValue) {}
    public void setHost(java.lang.String propValue) {}
    public void setPassword(java.lang.String lPswd) {}
    public void setPort(java.lang.String propValue) {}
    public void setProtocol(java.lang.String propValue) {}
    public void setServiceUrl(java.lang.String propValue) {}
    public void setUser(java.lang.String lUserName) {}
}
