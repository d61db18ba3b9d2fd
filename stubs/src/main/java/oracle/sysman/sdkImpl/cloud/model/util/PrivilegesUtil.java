// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.model.util;

public class PrivilegesUtil {
    public PrivilegesUtil() {}
    public static boolean checkFullPrivilegeOnTarget(java.lang.String targetGuid) { return false; }
    public static boolean checkFullPrivilegeOnTarget(java.lang.String targetName, java.lang.String targetType) { return false; }
    public static boolean checkPrivilegeOnRsc(java.lang.String tempRef, java.lang.Object a1) { return false; }
    public static boolean checkPrivilegeOnRsc(java.sql.Connection conn, java.lang.String rscGuid, java.lang.String privilege) { return false; }
    public static boolean checkPrivilegeOnTarget(java.sql.Connection conn, java.lang.String guid, java.lang.String privilege) { return false; }
    public static boolean checkPrivilegeOnTarget(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType, java.lang.String privilege) { return false; }
    public static boolean checkSystemPrivilege(java.sql.Connection a0, java.lang.String privilege) { return false; }
    public static java.lang.String getCredentialGUID(java.lang.String a0) { return null; }
    public static boolean getHasPoolEditPrivilege(java.lang.String a0) { return false; }
    public static java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> getNamedCredentialsForCurrentUser(boolean returnOnlyOwnedCreds) { return new java.util.ArrayList<>(); }
    public static void grantPrivilegesToRoles(java.sql.Connection a0, java.lang.String executableRef, java.lang.String a2, java.util.ArrayList<java.lang.String> privileges, java.util.Set<java.lang.String> addedRoles) {}
    public static void grantRevokePrivilegesFromRoles(java.sql.Connection a0, java.lang.String executableRef, java.lang.String a2, java.util.ArrayList<java.lang.String> privileges, java.util.Set<java.lang.String> addedRoles, java.util.Set<java.lang.String> removedRoles) {}
    public static boolean hasRole(java.lang.String roleName) { return false; }
    public static void testCredentialsForTargets(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.TargetCredsOperation> targetCredsList) {}
}
