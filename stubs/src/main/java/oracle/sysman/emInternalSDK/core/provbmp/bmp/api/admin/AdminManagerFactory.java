// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin;

public class AdminManagerFactory {
    public AdminManagerFactory() {}
    public oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager getAdminManager() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager(); }
    public static oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory(); }
}
