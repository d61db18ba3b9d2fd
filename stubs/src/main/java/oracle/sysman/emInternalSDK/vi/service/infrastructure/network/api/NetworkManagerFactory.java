// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class NetworkManagerFactory {
    public NetworkManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager getNetworkManager() { return null; }
}
