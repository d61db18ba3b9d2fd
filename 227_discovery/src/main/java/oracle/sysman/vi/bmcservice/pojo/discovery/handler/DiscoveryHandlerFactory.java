package oracle.sysman.vi.bmcservice.pojo.discovery.handler;

import oracle.sysman.vi.bmcservice.pojo.discovery.BMCDiscoveryService;
import oracle.sysman.vi.bmcservice.pojo.discovery.client.DiscoveryClient;

/**
 * A factory to get instances of Handlers for an action supported by BMC
 * Discovery Service
 *
 */
public abstract class DiscoveryHandlerFactory {
    /**
     * Every action currently yields a BMCDiscoveryHandler; a null action throws
     * NullPointerException from the switch.
     */
    public static DiscoveryHandler getHandler(BMCDiscoveryService.DiscoveryAction action, DiscoveryClient client) {
        switch (action) {
            case BMC_DISCOVERY:
                return new BMCDiscoveryHandler(client);
            // Unlisted actions fall back to the same BMC handler rather than failing.
            default:
                return new BMCDiscoveryHandler(client);
        }
    }
}
