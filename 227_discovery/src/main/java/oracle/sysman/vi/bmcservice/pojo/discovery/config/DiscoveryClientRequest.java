package oracle.sysman.vi.bmcservice.pojo.discovery.config;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;

/**
 * The request a {@code DiscoveryClient} carries out: the BMC region discovery asked for.
 */
public class DiscoveryClientRequest
{
    private final BMCDiscoveryRequest m_request;

    public DiscoveryClientRequest(BMCDiscoveryRequest request)
    {
        m_request = request;
    }

    public BMCDiscoveryRequest getRequest()
    {
        return m_request;
    }
}
