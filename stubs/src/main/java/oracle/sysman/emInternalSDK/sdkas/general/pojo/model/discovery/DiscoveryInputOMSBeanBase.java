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
    public void setDebugFileName(java.lang.Object debugFileName) { this.debugFileName = debugFileName; }
    public void setDiscoAgentTargetName(java.lang.String discoAgentTargetName) { this.discoAgentTargetName = discoAgentTargetName; }
    public void setDiscoverAppVersions(java.lang.Object discoverAppVersions) { this.discoverAppVersions = discoverAppVersions; }
    public void setDiscoverDownServers(java.lang.Object discoverDownServers) { this.discoverDownServers = discoverDownServers; }
    public void setEmdURLDisco(java.lang.String lEMDURL) { this.emdURLDisco = lEMDURL; }
    public void setFarmPrefix(java.lang.String farmPrefix) { this.farmPrefix = farmPrefix; }
    public void setHostname(java.lang.String lAdminHost) { this.hostname = lAdminHost; }
    public void setNMPassword(java.lang.Object nMPassword) { this.nMPassword = nMPassword; }
    public void setNMUsername(java.lang.Object nMUsername) { this.nMUsername = nMUsername; }
    public void setPassword(java.lang.String password) { this.password = password; }
    public void setPort(java.lang.String lAdminPort) { this.port = lAdminPort; }
    public void setPortInt(int a0) {}
    public void setProtocol(java.lang.Object protocol) { this.protocol = protocol; }
    public void setSystemParam(java.lang.Object systemParam) { this.systemParam = systemParam; }
    public void setTargetTypesToDisable(java.util.List<java.lang.String> targetTypesToDisable) { this.targetTypesToDisable = targetTypesToDisable; }
    public void setUsername(java.lang.String username) { this.username = username; }
    public java.lang.Object shallDiscoverDownServers() { return null; }
}
