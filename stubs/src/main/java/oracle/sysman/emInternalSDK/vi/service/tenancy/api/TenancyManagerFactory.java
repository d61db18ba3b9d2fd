// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class TenancyManagerFactory {
    public TenancyManagerFactory() {}
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager getCustomerManager() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.GroupManager getGroupManager() { return null; }
    public static oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionManager getPermissionManager() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager getQuotaManager() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager getUserManager() { return null; }
}
