package oracle.sysman.vi.bmcservice.pojo.discovery.config;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;

/**
 * Provides the client request and response of one discovery operation for a
 * {@link BMCDiscoveryRequest}.
 */
public interface DiscoveryConfigFactory
{
    DiscoveryClientRequest createClientRequest(BMCDiscoveryRequest request);

    DiscoveryClientResponse createClientResponse(BMCDiscoveryRequest request);
}
