// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; canPerformAction asks the repository for the current user, as the sdkImpl PrivilegesUtil stand-in does (hands on to it), on the patching connection (PCHelper.getConnection): VIEW_PLAN needs VIEW_PATCH_PLAN and every other action FULL_PATCH_PLAN on the plan's GUID (gc$user.check_priv), an action on no plan (CREATE_PLAN) the privilege of its name alone; modifyPlanPrivs grants each name its privilege on the plan with gc_user.grant_priv, the call 029's EmPlanDao.modifyPlanPrivs makes (it revokes nothing); a repository error is given as PCSQLException(3).
package oracle.sysman.emInternalSDK.core.patch.sec;

public class PCAuthService {
    public PCAuthService() {}
    public static boolean canPerformAction(java.lang.Object action, java.lang.String planGuid, java.lang.String userGuid) {
        try { return planGuid == null ? oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkSystemPrivilege(oracle.sysman.emInternalSDK.core.patch.common.PCHelper.getConnection(), (java.lang.String) action) : oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.checkPrivilegeOnRsc(oracle.sysman.emInternalSDK.core.patch.common.PCHelper.getConnection(), planGuid, "VIEW_PLAN".equals(action) ? "VIEW_PATCH_PLAN" : "FULL_PATCH_PLAN"); } catch (java.sql.SQLException e) { throw new PCSQLException(3, e); }
    }
    public static void modifyPlanPrivs(java.sql.Connection conn, java.lang.String planId, java.util.ArrayList<oracle.sysman.emInternalSDK.core.patch.sec.PCPrivUserNames> privs) {
        try (java.sql.CallableStatement cs = conn.prepareCall("begin gc_user.grant_priv(?,?,?); end;")) {
            for (PCPrivUserNames priv : privs) {
                cs.setString(1, priv.getName());
                cs.setString(2, priv.getPrivilege());
                cs.setString(3, planId);
                cs.execute();
            }
        } catch (java.sql.SQLException e) { throw new PCSQLException(3, e); }
    }
}
