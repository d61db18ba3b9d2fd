// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class DiscoveryInputOMSBeanBase {
    public DiscoveryInputOMSBeanBase() {}
    public java.lang.Object getDebugFileName() { return null; }
    public java.lang.String getDiscoAgentTargetName() { return null; }
    public java.lang.String getEmdURLDisco() { return null; }
    public java.lang.String getFarmPrefix() { return null; }
    public java.lang.Object getFinalSysParameters() { return null; }
    public java.lang.String getHostname() { return null; }
    public java.lang.String getKey() { return null; }
    public java.lang.Object getNMPassword() { return null; }
    public java.lang.Object getNMUsername() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.String getPort() { return null; }
    public java.lang.Object getProtocol() { return null; }
    public java.lang.Object getServiceURL() { return null; }
    public java.lang.Object getSystemParam() { return null; }
    public java.util.List<java.lang.String> getTargetTypesToDisable() { return new java.util.ArrayList<>(); }
    public java.lang.String getUsername() { return null; }
    public java.lang.Object isDiscoverAppVersions() { return null; }
    public java.lang.Object isDiscoverDownServers() { return null; }
    public void setAgentTargetName(java.lang.String lAgentName) {}
    public void setDebugFileName(java.lang.Object a0) {}
    public void setDiscoAgentTargetName(java.lang.String a0) {}
    public void setDiscoverAppVersions(java.lang.Object a0) {}
    public void setDiscoverDownServers(java.lang.Object a0) {}
    public void setEmdURLDisco(java.lang.String lEMDURL) {}
    public void setFarmPrefix(java.lang.String a0) {}
    public void setHostname(java.lang.String lAdminHost) {}
    public void setNMPassword(java.lang.Object a0) {}
    public void setNMUsername(java.lang.Object a0) {}
    public void setPassword(java.lang.String a0) {}
    public void setPort(java.lang.String lAdminPort) {}
    public void setPortInt(int a0) {}
    public void setProtocol(java.lang.Object a0) {}
    public void setSystemParam(java.lang.Object a0) {}
    public void setTargetTypesToDisable(java.util.List<java.lang.String> a0) {}
    public void setUsername(java.lang.String a0) {}
    public java.lang.Object shallDiscoverDownServers() { return null; }
}
