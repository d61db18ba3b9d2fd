// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.bmcservice.pojo.discovery.config;

public class DiscoveryConfigFactory {
    public DiscoveryConfigFactory() {}
    public oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientRequest createClientRequest(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest request) { return new oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientRequest(); }
    public oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientResponse createClientResponse(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest request) { return new oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientResponse(); }
}
