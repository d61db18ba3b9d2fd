// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except the privilege and role checks: they hand on to sdkImpl.cloud.model.util.PrivilegesUtil, which makes the same checks, the roles under the names the tree uses, a repository error given as a CfwException; getCredentialInfo answers the info of the named credential of that GUID that EMCredentialService keeps (null where the store refuses the GUID).
package oracle.sysman.emInternalSDK.cfw.core.security;

public class PrivilegesUtil {
    public static final java.lang.String FULL_CFW_REQUEST = "FULL_CFW_REQUEST";
    public PrivilegesUtil() {}
    public static void changeOwnerShipOfObject(java.util.Map<java.lang.String, java.util.Set<java.lang.String>> secClsToSecObjs, java.lang.String a1, java.lang.String userName) {}
    public static boolean checkPrivilegeOnTarget(java.sql.Connection conn, java.lang.String serviceName, java.lang.String targetType, java.lang.String privilege) {
        try { return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkPrivilegeOnTarget(conn, serviceName, targetType, privilege); } catch (java.sql.SQLException e) { throw new oracle.sysman.emInternalSDK.cfw.core.CfwException(e.getMessage(), e); }
    }
    public static boolean checkSystemPrivilege(java.lang.String privilege) {
        try { return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkSystemPrivilege(null, privilege); } catch (java.sql.SQLException e) { throw new oracle.sysman.emInternalSDK.cfw.core.CfwException(e.getMessage(), e); }
    }
    public static java.util.Map<java.lang.String, oracle.sysman.emSDK.job.model.JobPrivilege> getCloudJobAccessGrants(java.sql.Connection conn, java.lang.String a1) { return new java.util.HashMap<>(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo getCredentialInfo(java.lang.String credValueGuid) {
        try { return oracle.sysman.emSDK.sec.authz.EMSecurityContext.getCredentialService().getCredentialReference(credValueGuid).getCredentialInfo(); } catch (oracle.sysman.emSDK.core.sec.credstore.EMCredentialException e) { return null; }
    }
    public static void grantJobPrivilegeToCfwAdmins(java.sql.Connection mConnection, java.lang.String execGUID, java.lang.String submissionName) {}
    public static void grantPrivilegeToCloudEngineUser(java.sql.Connection conn, java.lang.String a1, java.lang.String submissionGUID, java.lang.String a3) {}
    public static void grantPrivilegesOnCredential(java.sql.Connection conn, java.lang.String cred) {}
    public static void grantPrivilegesOnCredentials(java.sql.Connection a0, java.util.List<java.lang.String> credGuids) {}
    public static boolean hasCloudAdminAccess() { return hasRole("EM_CLOUD_ADMINISTRATOR"); }
    public static boolean hasSsaAdminAccess() { return hasRole("EM_SSA_ADMINISTRATOR"); }
    public static boolean hasSsaUserAccess() { return hasRole("EM_SSA_USER"); }
    private static boolean hasRole(java.lang.String roleName) {
        try { return oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.hasRole(roleName); } catch (java.sql.SQLException e) { throw new oracle.sysman.emInternalSDK.cfw.core.CfwException(e.getMessage(), e); }
    }
}
