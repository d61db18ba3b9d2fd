// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; like the site discovery response it keeps the discovered region target and warnings it is given.
package oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc;

public class BMCDiscoveryResponse extends oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryResponse {
    public BMCDiscoveryResponse() {}
}
