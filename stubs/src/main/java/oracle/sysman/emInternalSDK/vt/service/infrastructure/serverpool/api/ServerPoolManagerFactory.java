// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the server-pool manager it hands out is the tree's own (291).
package oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api;

public class ServerPoolManagerFactory {
    public ServerPoolManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager getServerPoolManager() { return new oracle.sysman.vt.service.infrastructure.serverpool.impl.ServerPoolManagerImpl(); }
}
