// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class DiscoveryInputOMSBeanBase {
    private java.lang.Object debugFileName;
    private java.lang.String discoAgentTargetName;
    private java.lang.Object discoverAppVersions;
    private java.lang.Object discoverDownServers;
    private java.lang.String emdURLDisco;
    private java.lang.String farmPrefix;
    private java.lang.String hostname;
    private java.lang.Object nMPassword;
    private java.lang.Object nMUsername;
    private java.lang.String password;
    private java.lang.String port;
    private java.lang.Object protocol;
    private java.lang.Object systemParam;
    private java.util.List<java.lang.String> targetTypesToDisable = new java.util.ArrayList<>();
    private java.lang.String username;
    public DiscoveryInputOMSBeanBase() {}
    public java.lang.Object getDebugFileName() { return debugFileName; }
    public java.lang.String getDiscoAgentTargetName() { return discoAgentTargetName; }
    public java.lang.String getEmdURLDisco() { return emdURLDisco; }
    public java.lang.String getFarmPrefix() { return farmPrefix; }
    public java.lang.Object getFinalSysParameters() { return null; }
    public java.lang.String getHostname() { return hostname; }
    public java.lang.String getKey() { return null; }
    public java.lang.Object getNMPassword() { return nMPassword; }
    public java.lang.Object getNMUsername() { return nMUsername; }
    public java.lang.String getPassword() { return password; }
    public java.lang.String getPort() { return port; }
    public java.lang.Object getProtocol() { return protocol; }
    public java.lang.Object getServiceURL() { return null; }
    public java.lang.Object getSystemParam() { return systemParam; }
    public java.util.List<java.lang.String> getTargetTypesToDisable() { return targetTypesToDisable; }
    public java.lang.String getUsername() { return username; }
    public java.lang.Object isDiscoverAppVersions() { return discoverAppVersions; }
    public java.lang.Object isDiscoverDownServers() { return discoverDownServers; }
    public void setAgentTargetName(java.lang.String lAgentName) {}
    public void setDebugFileName(java.lang.Object a0) { this.debugFileName = a0; }
    public void setDiscoAgentTargetName(java.lang.String a0) { this.discoAgentTargetName = a0; }
    public void setDiscoverAppVersions(java.lang.Object a0) { this.discoverAppVersions = a0; }
    public void setDiscoverDownServers(java.lang.Object a0) { this.discoverDownServers = a0; }
    public void setEmdURLDisco(java.lang.String lEMDURL) { this.emdURLDisco = lEMDURL; }
    public void setFarmPrefix(java.lang.String a0) { this.farmPrefix = a0; }
    public void setHostname(java.lang.String lAdminHost) { this.hostname = lAdminHost; }
    public void setNMPassword(java.lang.Object a0) { this.nMPassword = a0; }
    public void setNMUsername(java.lang.Object a0) { this.nMUsername = a0; }
    public void setPassword(java.lang.String a0) { this.password = a0; }
    public void setPort(java.lang.String lAdminPort) { this.port = lAdminPort; }
    public void setPortInt(int a0) {}
    public void setProtocol(java.lang.Object a0) { this.protocol = a0; }
    public void setSystemParam(java.lang.Object a0) { this.systemParam = a0; }
    public void setTargetTypesToDisable(java.util.List<java.lang.String> a0) { this.targetTypesToDisable = a0; }
    public void setUsername(java.lang.String a0) { this.username = a0; }
    public java.lang.Object shallDiscoverDownServers() { return null; }
}
