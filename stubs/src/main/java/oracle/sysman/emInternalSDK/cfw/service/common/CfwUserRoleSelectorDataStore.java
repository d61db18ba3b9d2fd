// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; fetchRoleBeansForGuid answers the users and roles holding VIEW_TARGET on the target of that GUID, read on the cfw context's connection through 218's TaasPrivilege (GC_USER.filter_users_by_priv / filter_roles_by_priv), a repository error given as a CfwException; for another privilege it answers none (no file shows its statement).
package oracle.sysman.emInternalSDK.cfw.service.common;

public class CfwUserRoleSelectorDataStore {
    public CfwUserRoleSelectorDataStore() {}
    public static java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> fetchRoleBeansForGuid(java.lang.Object sysGuid, java.lang.String privilege) {
        java.util.List<oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean> beans = new java.util.ArrayList<>();
        if (!oracle.sysman.ssa.taas.model.common.TaasPrivilege.PRIV_VIEW_TARGET.equals(privilege)) return beans;
        try {
            java.sql.Connection conn = oracle.sysman.emInternalSDK.cfw.core.CfwContext.getContext().getConnection();
            for (java.lang.String user : oracle.sysman.ssa.taas.model.common.TaasPrivilege.retrieveUsersforSystem((java.lang.String) sysGuid, conn)) beans.add(new CfwUserRoleBean(user, oracle.sysman.emInternalSDK.cfw.service.CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER));
            for (java.lang.String role : oracle.sysman.ssa.taas.model.common.TaasPrivilege.retrieveRolesforSystem((java.lang.String) sysGuid, conn)) beans.add(new CfwUserRoleBean(role, oracle.sysman.emInternalSDK.cfw.service.CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_ROLE));
        } catch (java.lang.Exception e) {
            throw new oracle.sysman.emInternalSDK.cfw.core.CfwException(e.getMessage(), e);
        }
        return beans;
    }
}
