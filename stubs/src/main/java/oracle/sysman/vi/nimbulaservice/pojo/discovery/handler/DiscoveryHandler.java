// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.nimbulaservice.pojo.discovery.handler;

public class DiscoveryHandler {
    public DiscoveryHandler() {}
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse discover(oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest request) { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse(); }
}
