// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class NISConfiguration {
    private java.lang.String nisDomainName;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration.NISServer> m_nisServers = new java.util.ArrayList<>();
    public NISConfiguration() {}
    public java.lang.String getNisDomainName() { return nisDomainName; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration.NISServer> getNisServers() { return m_nisServers; }
    public void setNisDomainName(java.lang.String nisDomainName) { this.nisDomainName = nisDomainName; }
    public void setNisServers(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration.NISServer> nisServers) { this.m_nisServers = nisServers; }
    public static class NISServer {
        private java.lang.String ipAddress;
        private java.lang.String name;
        public NISServer() {}
        public NISServer(java.lang.String nisServerName, java.lang.String nisServerIpAddress) {}
        public java.lang.String getIpAddress() { return ipAddress; }
        public java.lang.String getName() { return name; }
        public void setIpAddress(java.lang.String ipAddress) { this.ipAddress = ipAddress; }
        public void setName(java.lang.String name) { this.name = name; }
    }
}
