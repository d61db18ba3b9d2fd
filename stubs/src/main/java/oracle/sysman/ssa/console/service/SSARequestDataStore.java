// Stand-in for a class of the project's own console part 211 that is not in this source tree: it holds only the members this code uses and does no real work, except getSSASetupTopLevelSwlibFolderURNString, which runs the query of 212's SSASwlibManager (the copy kept out of the build) on the execution context's connection, and getParentOvmTargetNameGUID, which hands a zone on to 291's RequestDAO.
package oracle.sysman.ssa.console.service;

public class SSARequestDataStore {
    public SSARequestDataStore() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig getAgentPushConfiguration(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig(); }
    public static java.util.List<oracle.sysman.ssa.console.util.SSAVmSizeObject> getAllInstanceTypesFromVTSDK() { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getLocalRestrictedNetworksForSsaUser(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getNetworksForSsaUser(java.lang.String zoneName, boolean networkRestricted) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getNetworksForSsaUserForPool(java.lang.String poolName, java.lang.String a1, boolean a2) { return new java.util.ArrayList<>(); }
    /** The zone's manager (name, GUID), or null when it has none, as 291's RequestDAO reads it for a zone on the virtualization context's connection. */
    public static java.lang.String[] getParentOvmTargetNameGUID(java.lang.String a0) {
        try {
            return oracle.sysman.vt.service.request.impl.RequestDAO.getParentOvmTargetNameGUID(a0, oracle.sysman.vt.service.target.entity.TargetConstants.ORACLE_VM_ZONE);
        } catch (java.lang.Exception ex) {
            throw new oracle.sysman.emSDK.app.exception.EMSystemException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, null, null, ex);
        }
    }
    public static java.lang.String getPoolNameFromGuestGuid(java.lang.String gvmTargetGuid) { return null; }
    public static java.lang.Object getSSAMyprefTgtSelecotrSql() { return null; }
    public static oracle.sysman.ssa.console.service.SSASetupRequestConfiguration getSSASetupRequestConfiguration() { return null; }
    public static oracle.sysman.ssa.console.service.SSASetupRequestConfiguration getSSASetupRequestConfigurationByUserName(java.lang.String a0) { return null; }
    /** The IaaS request policy's top-level software library folder URN ("" when none is set), as 212's SSASwlibManager reads it. */
    public static java.lang.String getSSASetupTopLevelSwlibFolderURNString() {
        java.sql.PreparedStatement pstmt = null;
        java.sql.ResultSet rs = null;
        try {
            java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement("select TOP_LEVEL_SWLIB_FOLDER_URN from SSA_REQUEST_POLICY a, SSA_REQUEST_TYPES b where a.REQUEST_TYPE_ID=b.REQUEST_TYPE_ID and b.REQUEST_TYPE_NAME='IAAS'");
            rs = pstmt.executeQuery();
            return rs.next() ? rs.getString("TOP_LEVEL_SWLIB_FOLDER_URN") : "";
        } catch (java.lang.Exception ex) {
            throw new oracle.sysman.emSDK.app.exception.EMSystemException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, null, null, ex);
        } finally {
            oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(pstmt, rs);
        }
    }
    public static java.lang.String[] getTargetDetails(java.lang.String clonedServerTargetGuid) { return new java.lang.String[0]; }
    public static java.sql.Timestamp getTimestamp(java.sql.Timestamp a0, int timeNumber, int timeUom) { return null; }
    public static oracle.sysman.ssa.console.service.SSAUserZone getZoneDetailsFromGuestGuid(java.lang.String gvmTargetGuid) { return null; }
    public static oracle.sysman.ssa.console.service.SSAUserZone getZoneDetailsFromGuid(java.lang.String a0) { return null; }
    public static java.util.List<oracle.sysman.ssa.console.service.SSAUserZone> getZonesForSSAUser() { return new java.util.ArrayList<>(); }
    public static void insertUserQuotaUsage(java.lang.String userName, oracle.sysman.ssa.console.service.SSAUserQuota userQuota) {}
    public static boolean isSsaAdmin(java.lang.String currentUserName) { return false; }
    public static boolean quotaUsageExistsForUser(java.lang.String userName) { return false; }
    public static void updateUserQuotaUsage(java.lang.String userName, oracle.sysman.ssa.console.service.SSAUserQuota userQuota) {}
}
