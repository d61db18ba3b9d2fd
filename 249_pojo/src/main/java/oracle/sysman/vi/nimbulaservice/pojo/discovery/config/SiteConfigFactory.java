package oracle.sysman.vi.nimbulaservice.pojo.discovery.config;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientResponse;

/**
 * Implement {@link DiscoveryConfigFactory} for performing the discovery operation
 * for Nimbula Site and compute infrastructure.
 **/
public class SiteConfigFactory implements DiscoveryConfigFactory
{
    @Override
    /**
     * Returns {@link DiscoveryClientRequest} instance of {@link SiteDiscoveryRequest} type.
     */
    public DiscoveryClientRequest createClientRequest(DiscoveryRequest request)
    {
        // A new request is created per call; it wraps the caller's DiscoveryRequest and copies no
        // data from it.
        return new SiteDiscoveryRequest(request);
    }

    @Override
    /**
     * Returns {@link DiscoveryClientResponse} instance of {@link SiteDiscoveryResponse} type.
     */
    public DiscoveryClientResponse createClientResponse(DiscoveryRequest request)
    {
        // A new response is created per call, so results never carry over between operations.
        return new SiteDiscoveryResponse(request);
    }
}
