// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the manager it hands out is the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class NetworkManagerFactory {
    public NetworkManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager getNetworkManager() { return new oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImpl(); }
}
