// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the managers it hands out are the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class TenancyManagerFactory {
    public TenancyManagerFactory() {}
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager getCustomerManager() { return new oracle.sysman.vi.service.tenancy.impl.CustomerManagerImpl(); }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.GroupManager getGroupManager() { return new oracle.sysman.vi.service.tenancy.impl.GroupManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionManager getPermissionManager() { return new oracle.sysman.vi.service.tenancy.impl.PermissionManagerImpl(); }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager getQuotaManager() { return new oracle.sysman.vi.service.tenancy.impl.QuotaManagerImpl(); }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager getUserManager() { return new oracle.sysman.vi.service.tenancy.impl.UserManagerImpl(); }
}
