// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; doWorkAsUser runs the work it is given (its exception handed on), it keeps the context and connection set on it and the user it is made for; hasEMAccess and hasSSAAccess ask the repository on that connection whether the current user holds EM_USER or EM_SSA_USER, through 201 SSAProcedureExecutionManager.hasRole (false without a connection).
package oracle.sysman.emSDK.sec.authz;

public class EMSecurityContext {
    public EMSecurityContext() {}
    private java.lang.String m_emUser;
    public EMSecurityContext(oracle.sysman.emSDK.sec.auth.EMUserInfo userInfo) { m_emUser = userInfo.getEMUser(); }
    private static oracle.sysman.emSDK.sec.authz.EMSecurityContext s_context;
    private static java.sql.Connection s_connection;
    public static void clearSecurityContext() { s_context = null; }
    /** Runs the work here, in the caller's thread, and hands on whatever exception it throws, unchanged. */
    public void doWorkAsUser(java.lang.String a0, java.lang.Object profileCompFetchTask) throws java.sql.SQLException, oracle.sysman.ssa.console.service.exception.QuotaException, oracle.sysman.ssa.taas.controller.prereqs.TaasPrereqException {
        try {
            ((oracle.sysman.emSDK.core.util.misc.EMWork) profileCompFetchTask).doWork();
        } catch (java.lang.Exception e) {
            EMSecurityContext.<java.lang.RuntimeException>handOn(e);
        }
    }
    @SuppressWarnings("unchecked")
    private static <E extends java.lang.Exception> void handOn(java.lang.Exception e) throws E { throw (E) e; }
    public static java.sql.Connection getConnection() throws java.sql.SQLException { return s_connection; }
    public static java.sql.Connection getConnection(boolean a0) { return null; }
    public java.lang.Object getContextType() { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialService getCredentialService() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialService(); }
    public oracle.sysman.emSDK.sec.authz.EMAuthzService getEMAuthzService() { return new oracle.sysman.emSDK.sec.authz.EMAuthzService(); }
    public java.lang.String getEMUser() { return m_emUser; }
    public void getRole() {}
    public static oracle.sysman.emSDK.core.sec.authz.SecurityClassMetadataManager getSecClassManager() { return new oracle.sysman.emSDK.core.sec.authz.SecurityClassMetadataManager(); }
    public static oracle.sysman.emSDK.sec.authz.EMSecurityContext getSecurityContext() { return s_context != null ? s_context : new oracle.sysman.emSDK.sec.authz.EMSecurityContext(); }
    public oracle.sysman.emSDK.sec.targetauth.EMTargetConnection getTargetConnection(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.sec.targetauth.EMTargetConnection(); }
    public oracle.sysman.emSDK.sec.targetauth.EMTargetLoginService getTargetLoginService() { return new oracle.sysman.emSDK.sec.targetauth.EMTargetLoginService(); }
    public oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService getUserRoleService() { return new oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService(); }
    public java.lang.String getUserTenantId() { return null; }
    public boolean hasEMAccess() { return hasRole("EM_USER"); }
    public boolean hasSSAAccess() { return hasRole("EM_SSA_USER"); }
    private static boolean hasRole(java.lang.String role) {
        try {
            return s_connection != null && oracle.sysman.ssa.action.util.SSAProcedureExecutionManager.hasRole(s_connection, role);
        } catch (java.sql.SQLException e) {
            EMSecurityContext.<java.lang.RuntimeException>handOn(e);
            return false;
        }
    }
    public boolean isSuperUser() { return false; }
    public static void setConnection(java.sql.Connection conn) { s_connection = conn; }
    public static void setSecurityContext(oracle.sysman.emSDK.sec.authz.EMSecurityContext m_securityContext) { s_context = m_securityContext; }
}
