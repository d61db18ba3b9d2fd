package oracle.sysman.vi.bmcservice.pojo.discovery.config;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;

/**
 * {@link DiscoveryConfigFactory} for the discovery of a BMC region.
 */
public class BMCDiscoveryConfigFactory implements DiscoveryConfigFactory
{
    @Override
    public DiscoveryClientRequest createClientRequest(BMCDiscoveryRequest request)
    {
        return new DiscoveryClientRequest(request);
    }

    @Override
    public DiscoveryClientResponse createClientResponse(BMCDiscoveryRequest request)
    {
        // A new response per call, so results never carry over between discoveries.
        return new DiscoveryClientResponse(request);
    }
}
