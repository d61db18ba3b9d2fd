// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; checkEMPermission on a connection checks a target permission (other permissions, and the form of two names, are refused) in the repository as the sdkImpl PrivilegesUtil stand-in does (gc$user.check_priv on the target's GUID, check_target_priv on its name and type, or the privilege alone), on the connection given; the rest does no real work.
package oracle.sysman.emSDK.sec.authz;

public class EMAuthzService {
    public EMAuthzService() {}
    public boolean checkEMFunctionalPermission(oracle.sysman.emSDK.sec.authz.perms.EMPermission a0) { return false; }
    public boolean checkEMPermission(java.lang.Object credPerm) { return false; }
    public static boolean checkEMPermission(java.lang.Object a0, java.lang.Object a1) { return false; }
    public static boolean checkEMPermission(java.sql.Connection conn, oracle.sysman.emSDK.sec.authz.perms.EMPermission a1) throws java.sql.SQLException {
        if (!(a1 instanceof oracle.sysman.emSDK.sec.authz.perms.TargetPermission)) return false;
        oracle.sysman.emSDK.sec.authz.perms.TargetPermission perm = (oracle.sysman.emSDK.sec.authz.perms.TargetPermission) a1;
        if (perm.getTargetGuid() != null) return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkPrivilegeOnTarget(conn, perm.getTargetGuid(), perm.getPrivilege());
        if (perm.getTargetName() != null) return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkPrivilegeOnTarget(conn, perm.getTargetName(), perm.getTargetType(), perm.getPrivilege());
        return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkSystemPrivilege(conn, perm.getPrivilege());
    }
    public static boolean checkEMTargetPermission(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return false; }
    public static java.util.HashMap<oracle.sysman.emSDK.sec.authz.PermissionDescriptor, java.lang.Boolean> checkPermission(java.lang.Object pd) { return new java.util.HashMap<>(); }
    public static boolean checkPermission(oracle.sysman.emSDK.sec.authz.PermissionDescriptor pd) { return false; }
}
