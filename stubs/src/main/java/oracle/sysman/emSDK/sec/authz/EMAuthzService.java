// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its checks ask the repository for the current user as the sdkImpl PrivilegesUtil stand-in does (hands on to it), on the connection given or else the execution context's: a target permission by gc$user.check_priv on the target's GUID or check_target_priv on its name and type, another permission (EMPermission, SystemPermission, CredentialPermission) by check_priv on its resource GUID, a permission without one (and a descriptor) by the privilege's name alone, a descriptor of roles by gc$user.check_role, the form of two names on the page context's object (its name is the GUID 076 sets there) or else by the privilege's name; a repository error is handed on unchanged.
package oracle.sysman.emSDK.sec.authz;

public class EMAuthzService {
    public EMAuthzService() {}
    public boolean checkEMFunctionalPermission(oracle.sysman.emSDK.sec.authz.perms.EMPermission permission) { return checkEMPermission(permission); }
    public boolean checkEMPermission(java.lang.Object credPerm) {
        try { return checkEMPermission(oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection(), (oracle.sysman.emSDK.sec.authz.perms.EMPermission) credPerm); } catch (java.sql.SQLException e) { return EMAuthzService.<java.lang.RuntimeException>handOn(e); }
    }
    public static boolean checkEMPermission(java.lang.Object a0, java.lang.Object privilege) {
        java.lang.String guid = oracle.sysman.emSDK.pagemodel.EMContext.getCurrentEMContext().getPageContext().getName();
        return new EMAuthzService().checkEMPermission(guid != null ? new oracle.sysman.emSDK.sec.authz.perms.EMPermission(guid, (java.lang.String) privilege) : new oracle.sysman.emSDK.sec.authz.perms.EMPermission((java.lang.String) privilege));
    }
    public static boolean checkEMPermission(java.sql.Connection conn, oracle.sysman.emSDK.sec.authz.perms.EMPermission permission) throws java.sql.SQLException {
        if (!(permission instanceof oracle.sysman.emSDK.sec.authz.perms.TargetPermission)) return permission.getGuid() != null ? oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkPrivilegeOnRsc(conn, permission.getGuid(), permission.getPrivilege()) : oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkSystemPrivilege(conn, permission.getPrivilege());
        oracle.sysman.emSDK.sec.authz.perms.TargetPermission perm = (oracle.sysman.emSDK.sec.authz.perms.TargetPermission) permission;
        if (perm.getTargetGuid() != null) return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkPrivilegeOnTarget(conn, perm.getTargetGuid(), perm.getPrivilege());
        if (perm.getTargetName() != null) return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkPrivilegeOnTarget(conn, perm.getTargetName(), perm.getTargetType(), perm.getPrivilege());
        return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkSystemPrivilege(conn, perm.getPrivilege());
    }
    public static boolean checkEMTargetPermission(java.lang.String privilege, java.lang.String targetName, java.lang.String targetType) { return new EMAuthzService().checkEMPermission(new oracle.sysman.emSDK.sec.authz.perms.TargetPermission(targetType, targetName, privilege)); }
    public static java.util.HashMap<oracle.sysman.emSDK.sec.authz.PermissionDescriptor, java.lang.Boolean> checkPermission(java.lang.Object pd) {
        java.util.HashMap<oracle.sysman.emSDK.sec.authz.PermissionDescriptor, java.lang.Boolean> answers = new java.util.HashMap<>();
        for (oracle.sysman.emSDK.sec.authz.PermissionDescriptor d : (oracle.sysman.emSDK.sec.authz.PermissionDescriptor[]) pd) answers.put(d, checkPermission(d));
        return answers;
    }
    public static boolean checkPermission(oracle.sysman.emSDK.sec.authz.PermissionDescriptor pd) {
        try { return pd.getUserRoles() != null ? oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.hasRole(pd.getUserRoles()) : new EMAuthzService().checkEMPermission(new oracle.sysman.emSDK.sec.authz.perms.EMPermission(pd.getPrivilege())); } catch (java.sql.SQLException e) { return EMAuthzService.<java.lang.RuntimeException>handOn(e); }
    }
    @SuppressWarnings("unchecked")
    private static <E extends java.lang.Exception> boolean handOn(java.lang.Exception e) throws E { throw (E) e; }
}
