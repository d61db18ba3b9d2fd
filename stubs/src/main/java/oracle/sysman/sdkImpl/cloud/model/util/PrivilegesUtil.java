// Stand-in for a class of the project's own package sdkImpl.cloud.model.util (part 221) that is not in this source tree: it holds only the members this code uses and does no real work, except the privilege and role checks: they ask the repository's gc$user package for the current user with the calls 115's DAOConstants and 201's SSAProcedureExecutionManager hold (values bound), on the connection given or else the security context's (a pool's edit privilege is OPERATOR_TARGET on its GUID, the target privilege 204 checks to edit a zone); getCredentialGUID answers the GUID of the current user's named credential of that name that EMCredentialService keeps (null for none); grantPrivilegesToRoles hands on to 210's SsaCommonUtil.grantPrivilegesToRoles; grantRevokePrivilegesFromRoles grants so to the roles added and takes the privileges given out of the removed roles' policies on the object, through EMAccessPolicyManager.
package oracle.sysman.sdkImpl.cloud.model.util;

public class PrivilegesUtil {
    public PrivilegesUtil() {}
    public static boolean checkFullPrivilegeOnTarget(java.lang.String targetGuid) throws java.sql.SQLException { return checkPrivilegeOnTarget(null, targetGuid, "FULL_TARGET"); }
    public static boolean checkFullPrivilegeOnTarget(java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException { return checkPrivilegeOnTarget(null, targetName, targetType, "FULL_TARGET"); }
    public static boolean checkPrivilegeOnRsc(java.lang.String tempRef, java.lang.Object privilege) throws java.sql.SQLException { return checkPrivilegeOnRsc(null, tempRef, String.valueOf(privilege)); }
    public static boolean checkPrivilegeOnRsc(java.sql.Connection conn, java.lang.String rscGuid, java.lang.String privilege) throws java.sql.SQLException { return check(conn, "{? = call gc$user.check_priv(p_priv_name => ?, p_guid => ?)}", privilege, rscGuid); }
    public static boolean checkPrivilegeOnTarget(java.sql.Connection conn, java.lang.String guid, java.lang.String privilege) throws java.sql.SQLException { return check(conn, "{? = call gc$user.check_priv(p_priv_name => ?, p_guid => ?)}", privilege, guid); }
    public static boolean checkPrivilegeOnTarget(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType, java.lang.String privilege) throws java.sql.SQLException { return check(conn, "{? = call gc$user.check_target_priv(p_priv_name => ?, p_target_name => ?, p_target_type => ?)}", privilege, targetName, targetType); }
    public static boolean checkSystemPrivilege(java.sql.Connection conn, java.lang.String privilege) throws java.sql.SQLException { return check(conn, "{? = call gc$user.check_priv(p_priv_name => ?)}", privilege); }
    private static boolean check(java.sql.Connection conn, java.lang.String call, java.lang.String... values) throws java.sql.SQLException {
        java.sql.Connection c = conn != null ? conn : oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection();
        try (java.sql.CallableStatement cs = c.prepareCall(call)) {
            cs.registerOutParameter(1, java.sql.Types.INTEGER);
            for (int i = 0; i < values.length; i++) {
                cs.setString(i + 2, values[i]);
            }
            cs.execute();
            return cs.getInt(1) != 0;
        }
    }
    public static java.lang.String getCredentialGUID(java.lang.String namedCredName) { return oracle.sysman.emSDK.sec.authz.EMSecurityContext.getCredentialService().getCredentialId(oracle.sysman.emSDK.sec.authz.EMSecurityContext.getSecurityContext().getEMUser(), namedCredName); }
    public static boolean getHasPoolEditPrivilege(java.lang.String guid) throws java.sql.SQLException { return checkPrivilegeOnTarget(null, guid, "OPERATOR_TARGET"); }
    public static java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> getNamedCredentialsForCurrentUser(boolean returnOnlyOwnedCreds) { return new java.util.ArrayList<>(); }
    public static void grantPrivilegesToRoles(java.sql.Connection conn, java.lang.String executableRef, java.lang.String securityCls, java.util.ArrayList<java.lang.String> privileges, java.util.Set<java.lang.String> addedRoles) { oracle.sysman.ssa.common.model.util.SsaCommonUtil.grantPrivilegesToRoles(conn, executableRef, securityCls, privileges, addedRoles); }
    public static void grantRevokePrivilegesFromRoles(java.sql.Connection conn, java.lang.String executableRef, java.lang.String securityCls, java.util.ArrayList<java.lang.String> privileges, java.util.Set<java.lang.String> addedRoles, java.util.Set<java.lang.String> removedRoles) {
        grantPrivilegesToRoles(conn, executableRef, securityCls, privileges, addedRoles);
        oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] policies = oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager.getPoliciesForObject(securityCls, executableRef);
        for (oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy p : policies) if (removedRoles != null && removedRoles.contains(p.getGrantee())) p.getPrivilegesList().removeAll(privileges);
        oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager.updatePolicies(securityCls, executableRef, conn, policies);
    }
    public static boolean hasRole(java.lang.String roleName) throws java.sql.SQLException {
        try (java.sql.PreparedStatement ps = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection().prepareStatement("SELECT gc$user.check_role(?) from dual")) {
            ps.setString(1, roleName);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() && rs.getInt(1) == 2;
            }
        }
    }
    public static void testCredentialsForTargets(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.TargetCredsOperation> targetCredsList) {}
}
