package oracle.sysman.vi.nimbulaservice.pojo.discovery.handler;

import oracle.sysman.vi.nimbulaservice.pojo.discovery.DiscoveryService;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClient;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.config.SiteConfigFactory;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.config.TestConnectionConfigFactory;

/**
 * A factory to get the handler for an action of 249's discovery service.
 */
public abstract class DiscoveryHandlerFactory
{
    /**
     * A site discovery builds the site's target tree; a URL test only reports warnings. A null
     * action throws NullPointerException from the switch.
     */
    public static DiscoveryHandler getHandler(DiscoveryService.DiscoveryAction action, DiscoveryClient client)
    {
        switch (action)
        {
            case TEST_URL:
                return new DiscoveryHandler(client, new TestConnectionConfigFactory());
            case SITE_DISCOVERY:
            default:
                return new DiscoveryHandler(client, new SiteConfigFactory());
        }
    }
}
