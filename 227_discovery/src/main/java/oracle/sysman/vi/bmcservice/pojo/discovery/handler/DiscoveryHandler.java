/*
 * Runs one synchronous discovery round through a client and a config factory. Both are fixed at
 * construction and shared by every discover call on the handler. discover pushes the plugin
 * through the client, has the factory build a client request and a client response from the
 * caller's request, hands both to the client, then converts the response into the result.
 */
package oracle.sysman.vi.bmcservice.pojo.discovery.handler;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCDiscoveryResponse;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.bmcservice.pojo.discovery.client.DiscoveryClient;
import oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientRequest;
import oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryClientResponse;
import oracle.sysman.vi.bmcservice.pojo.discovery.config.DiscoveryConfigFactory;
import oracle.sysman.vi.bmcservice.pojo.discovery.exception.BMCDiscoveryServiceException;

/**
 * Abstract handler to discover a BMC region containing instances and load
 * balancers.
 *
 */
public abstract class DiscoveryHandler {

    private static final Logger s_log = Logger.getLogger(DiscoveryHandler.class);

    /**
     * Set once by the constructor and never reassigned in this class.
     */
    private DiscoveryClient m_client;
    private DiscoveryConfigFactory m_config;

    /**
     * Both collaborators are checked here so discover never has to test them. A null for either
     * throws IllegalArgumentException before any field is assigned.
     */
    protected DiscoveryHandler(DiscoveryClient client, DiscoveryConfigFactory config) {
        if (client == null || config == null) {
            throw new IllegalArgumentException("Discovery client or config factory should not be null.");
        }
        m_client = client;
        m_config = config;
    }

    /**
     * Performs synchronous BMC region discovery.
     *
     * @param request Request describing the region for which discovery should happen.
     * @return Target hierarchy discovered
     * @throws BMCDiscoveryServiceException on discovery error
     */
    public BMCDiscoveryResponse discover(BMCDiscoveryRequest request) throws BMCDiscoveryServiceException {
        s_log.info("Discovery handler initiating discovery");

        // The push is repeated on every call, before any request is built. Nothing is caught in
        // this method, so a failure at any step goes straight to the caller and the later steps do
        // not run.
        m_client.pushDiscoveryPluginToAgent();
        DiscoveryClientRequest clientReq = m_config.createClientRequest(request);
        DiscoveryClientResponse clientResponse = m_config.createClientResponse(request);

        m_client.performDiscovery(clientReq, clientResponse);
        s_log.info("Discovery handler completed discovery");

        // The result is built from the same response object that was passed to performDiscovery.
        return clientResponse.toDiscoveryResponse();
    }
}
