// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the site and virtual server managers it hands out are the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.target;

public class TargetManagerFactory {
    public TargetManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.target.site.api.SiteManager getSiteManager() { return new oracle.sysman.vi.service.target.site.impl.SiteManagerImpl(); }
    public oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager getVirtualServerManager() { return new oracle.sysman.vi.service.target.virtualserver.impl.VirtualServerManagerImpl(); }
}
