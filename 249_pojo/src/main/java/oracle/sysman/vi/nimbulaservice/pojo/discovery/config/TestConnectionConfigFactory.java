/*
 * Each call builds a new TestConnectionRequest or TestConnectionResponse around the given
 * DiscoveryRequest. The factory itself holds no state.
 */
package oracle.sysman.vi.nimbulaservice.pojo.discovery.config;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientResponse;

/**
 * Implements {@link DiscoveryConfigFactory} for the test operation for the specified
 * URL.
 **/
public class TestConnectionConfigFactory implements DiscoveryConfigFactory
{
    /**
     * A fresh instance each call, so operations share nothing through this factory.
     */
    @Override
    public DiscoveryClientRequest createClientRequest(DiscoveryRequest request)
    {
        return new TestConnectionRequest(request);
    }

    @Override
    public DiscoveryClientResponse createClientResponse(DiscoveryRequest request)
    {
        return new TestConnectionResponse(request);
    }
}
