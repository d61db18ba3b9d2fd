// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the privilege it is made with (or the roles, for a descriptor of kind "Role") and gives them back, and does no other work.
package oracle.sysman.emSDK.sec.authz;

public class PermissionDescriptor {
    private java.lang.String privilege;
    private java.lang.String userRoles;
    public PermissionDescriptor() {}
    public static oracle.sysman.emSDK.sec.authz.PermissionDescriptor createPermissionDescriptor(java.lang.String permType, java.lang.String a1, java.lang.String privilege, java.lang.String a3) { return createPermissionDescriptor(permType, a1, privilege, a3, null, null); }
    public static oracle.sysman.emSDK.sec.authz.PermissionDescriptor createPermissionDescriptor(java.lang.String permType, java.lang.Object a1, java.lang.Object privilege, java.lang.Object a3, java.lang.String userRoles, java.lang.String a5) {
        oracle.sysman.emSDK.sec.authz.PermissionDescriptor pd = new oracle.sysman.emSDK.sec.authz.PermissionDescriptor();
        pd.privilege = (java.lang.String) privilege;
        pd.userRoles = "Role".equals(a5) ? userRoles : null;
        return pd;
    }
    public java.lang.String getPrivilege() { return privilege; }
    public java.lang.String getUserRoles() { return userRoles; }
}
