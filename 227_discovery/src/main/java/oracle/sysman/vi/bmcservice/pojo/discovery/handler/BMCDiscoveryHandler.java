package oracle.sysman.vi.bmcservice.pojo.discovery.handler;

import oracle.sysman.vi.bmcservice.pojo.discovery.client.DiscoveryClient;
import oracle.sysman.vi.bmcservice.pojo.discovery.config.BMCDiscoveryConfigFactory;

/**
 * This is the handler class to perform BMC discovery on demand.
 *
 */
public class BMCDiscoveryHandler extends DiscoveryHandler {
    /**
     * Package-private, so handlers are obtained through DiscoveryHandlerFactory rather than built
     * directly.
     */
    BMCDiscoveryHandler(DiscoveryClient discoveryClient) {
        // Binds the generic handler to BMC-specific request and response creation; the client is
        // passed through unchanged.
        super(discoveryClient, new BMCDiscoveryConfigFactory());
    }
}
