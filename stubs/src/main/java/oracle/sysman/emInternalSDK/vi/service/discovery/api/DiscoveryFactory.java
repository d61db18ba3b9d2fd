// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the discovery manager it hands out is the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class DiscoveryFactory {
    public DiscoveryFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryFactory instance() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryManager newDiscoveryManager() { return new oracle.sysman.vi.service.discovery.impl.DiscoveryManagerImpl(); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest newDiscoveryRequest() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest(); }
}
