// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class NISConfiguration {
    public NISConfiguration() {}
    public java.lang.String getNisDomainName() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration.NISServer> getNisServers() { return new java.util.ArrayList<>(); }
    public void setNisDomainName(java.lang.String a0) {}
    public void setNisServers(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration.NISServer> nisServers) {}
    public static class NISServer {
        public NISServer() {}
        public NISServer(java.lang.String nisServerName, java.lang.String nisServerIpAddress) {}
        public java.lang.String getIpAddress() { return null; }
        public java.lang.String getName() { return null; }
        public void setIpAddress(java.lang.String a0) {}
        public void setName(java.lang.String a0) {}
    }
}
