// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the manager it hands out is the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.privilege.api;

public class PrivilegeManagerFactory {
    public PrivilegeManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager getPrivilegeManager() { return new oracle.sysman.vi.service.privilege.impl.PrivilegeManagerImpl(); }
}
