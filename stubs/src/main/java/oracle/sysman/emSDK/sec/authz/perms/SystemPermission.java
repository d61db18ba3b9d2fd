// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a permission (EMPermission) of the privilege it is made with, and does no other work.
package oracle.sysman.emSDK.sec.authz.perms;

public class SystemPermission extends oracle.sysman.emSDK.sec.authz.perms.EMPermission {
    public SystemPermission() {}
    public SystemPermission(java.lang.String privilege) { super(privilege); }
}
