package oracle.sysman.vi.nimbulaservice.pojo.discovery.handler;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClient;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientRequest;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClientResponse;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.config.DiscoveryConfigFactory;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.exception.DiscoveryServiceException;

/**
 * Coordinates the steps of one discovery operation: the client carries it out on the agent, the
 * config factory gives the request and response of the operation.
 */
public class DiscoveryHandler
{
    private static final Logger s_log = Logger.getLogger(DiscoveryHandler.class);

    private final DiscoveryClient m_client;
    private final DiscoveryConfigFactory m_config;

    /**
     * Package-private, so handlers are obtained through DiscoveryHandlerFactory.
     */
    DiscoveryHandler(DiscoveryClient client, DiscoveryConfigFactory config)
    {
        if (client == null || config == null)
        {
            throw new IllegalArgumentException("Discovery client or config factory should not be null.");
        }
        m_client = client;
        m_config = config;
    }

    /**
     * Performs the operation synchronously: pushes the discovery plugin to the agent, has the
     * client fill the response for the request, and returns what the response holds.
     */
    public DiscoveryResponse discover(DiscoveryRequest request) throws DiscoveryServiceException
    {
        s_log.info("vi-nimbula-discovery: Discovery handler initiating discovery", new Object[0]);
        m_client.pushDiscoveryPluginToAgent();
        DiscoveryClientRequest clientReq = m_config.createClientRequest(request);
        DiscoveryClientResponse clientResponse = m_config.createClientResponse(request);
        m_client.performDiscovery(clientReq, clientResponse);
        s_log.info("vi-nimbula-discovery: Discovery handler completed discovery", new Object[0]);
        return clientResponse.toDiscoveryResponse();
    }
}
