// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.nimbulaservice.pojo.discovery.handler;

public class DiscoveryHandlerFactory {
    public DiscoveryHandlerFactory() {}
    public static oracle.sysman.vi.nimbulaservice.pojo.discovery.handler.DiscoveryHandler getHandler(oracle.sysman.vi.nimbulaservice.pojo.discovery.DiscoveryService.DiscoveryAction a0, oracle.sysman.vi.nimbulaservice.pojo.discovery.client.DiscoveryClient client) { return new oracle.sysman.vi.nimbulaservice.pojo.discovery.handler.DiscoveryHandler(); }
}
