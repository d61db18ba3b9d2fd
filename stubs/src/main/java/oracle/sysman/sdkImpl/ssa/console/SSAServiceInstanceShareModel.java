// Stand-in for a class of the project's own package sdkImpl.ssa.console (part 120) that is not in this source tree: it holds only the members this code uses; the target named is found by SSAModelUtil.getTargetGuid, and the users (as "Administrator") and roles (as "Role") already holding VIEW_TARGET on it are read, and VIEW_TARGET granted to or revoked from those selected, on the execution context's connection through 218's TaasPrivilege (GC_USER.filter_users_by_priv / filter_roles_by_priv, grant_priv / revoke_priv); a grant or revoke that fails answers false; the candidate list (the holders of a system privilege) does no real work.
package oracle.sysman.sdkImpl.ssa.console;

public class SSAServiceInstanceShareModel {
    public SSAServiceInstanceShareModel() {}
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> fetchSSAUserRolesList(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> m_inputSsaUserRoles) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> getAlreadySharedUserRolesList(java.lang.String m_inputTargetName, java.lang.String m_inputTargetType) {
        java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> shared = new java.util.ArrayList<>();
        try {
            java.lang.String guid = oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil.getTargetGuid(m_inputTargetName, m_inputTargetType);
            java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
            for (java.lang.String user : oracle.sysman.ssa.taas.model.common.TaasPrivilege.retrieveUsersforSystem(guid, conn)) shared.add(new oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean(user, "Administrator"));
            for (java.lang.String role : oracle.sysman.ssa.taas.model.common.TaasPrivilege.retrieveRolesforSystem(guid, conn)) shared.add(new oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean(role, "Role"));
        } catch (java.lang.Exception e) {
            shared.clear();
        }
        return shared;
    }
    public boolean grantViewPrivOnTgt(java.lang.String m_inputTargetName, java.lang.String m_inputTargetType, java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> m_selectedSsaUserRoles) { return viewPriv(true, m_inputTargetName, m_inputTargetType, m_selectedSsaUserRoles); }
    public boolean revokeViewPrivOnTgt(java.lang.String m_inputTargetName, java.lang.String m_inputTargetType, java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> m_selectedSsaUserRoles) { return viewPriv(false, m_inputTargetName, m_inputTargetType, m_selectedSsaUserRoles); }
    private static boolean viewPriv(boolean grant, java.lang.String targetName, java.lang.String targetType, java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean> selected) {
        java.util.List<java.lang.String> grantees = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean bean : selected) grantees.add(java.lang.String.valueOf(bean.getName()));
        try {
            java.lang.String guid = oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil.getTargetGuid(targetName, targetType);
            java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
            if (grant) oracle.sysman.ssa.taas.model.common.TaasPrivilege.grantPrivileges(guid, oracle.sysman.ssa.taas.model.common.TaasPrivilege.PRIV_VIEW_TARGET, grantees, conn);
            else oracle.sysman.ssa.taas.model.common.TaasPrivilege.removePrivileges(guid, oracle.sysman.ssa.taas.model.common.TaasPrivilege.PRIV_VIEW_TARGET, grantees, conn);
            return true;
        } catch (java.lang.Exception e) {
            return false;
        }
    }
}
