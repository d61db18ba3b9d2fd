// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public interface DiscoveryManager {
    default oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse discoverSite(oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest req) { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse(); }
    default oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse saveDiscoveredSite(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget site) { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse(); }
}
