// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.authz;

public class PermissionDescriptor {
    public PermissionDescriptor() {}
    public static oracle.sysman.emSDK.sec.authz.PermissionDescriptor createPermissionDescriptor(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return new oracle.sysman.emSDK.sec.authz.PermissionDescriptor(); }
    public static oracle.sysman.emSDK.sec.authz.PermissionDescriptor createPermissionDescriptor(java.lang.String permType, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.String userRoles, java.lang.String a5) { return new oracle.sysman.emSDK.sec.authz.PermissionDescriptor(); }
}
