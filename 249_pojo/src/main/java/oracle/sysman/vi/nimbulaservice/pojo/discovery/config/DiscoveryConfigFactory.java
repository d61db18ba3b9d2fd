package oracle.sysman.vi.nimbulaservice.pojo.discovery.config;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientResponse;

/**
 * Abstraction for providing concrete implementation of {@link DiscoveryClientRequest} and {@link DiscoveryClientResponse}
 * for an operation carried out by {@link DiscoveryService}
 **/
public interface DiscoveryConfigFactory
{
    /**
     * Provides a concrete implementation of {@link DiscoveryClientRequest}, for the specified {@link DiscoveryRequest}
     * @param request the {@link DiscoveryRequest} instance containing details required for the operation
     *
     * @return the {@link DiscoveryClientRequest} instance
     **/
    public DiscoveryClientRequest createClientRequest(DiscoveryRequest request);

    /**
     * Provides a concrete implementation of {@link DiscoveryClientResponse}, for the specified {@link DiscoveryRequest}
     * @param request the {@link DiscoveryRequest} instance containing details required for the operation
     *
     * @return the {@link DiscoveryClientResponse} instance
     **/
    public DiscoveryClientResponse createClientResponse(DiscoveryRequest request);
}
