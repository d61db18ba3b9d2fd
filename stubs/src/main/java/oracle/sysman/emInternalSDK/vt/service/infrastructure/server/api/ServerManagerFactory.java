// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the server manager it hands out is the tree's own (291).
package oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api;

public class ServerManagerFactory {
    public ServerManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager getServerManager() { return new oracle.sysman.vt.service.infrastructure.server.impl.ServerManagerImpl(); }
}
