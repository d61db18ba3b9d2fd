// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.console.service;

public class SSARequestDataStore {
    public SSARequestDataStore() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig getAgentPushConfiguration(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig(); }
    public static java.util.List<oracle.sysman.ssa.console.util.SSAVmSizeObject> getAllInstanceTypesFromVTSDK() { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getLocalRestrictedNetworksForSsaUser(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getNetworksForSsaUser(java.lang.String zoneName, boolean networkRestricted) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getNetworksForSsaUserForPool(java.lang.String poolName, java.lang.String a1, boolean a2) { return new java.util.ArrayList<>(); }
    public static java.lang.String[] getParentOvmTargetNameGUID(java.lang.String a0) { return new java.lang.String[0]; }
    public static java.lang.String getPoolNameFromGuestGuid(java.lang.String gvmTargetGuid) { return null; }
    public static java.lang.Object getSSAMyprefTgtSelecotrSql() { return null; }
    public static oracle.sysman.ssa.console.service.SSASetupRequestConfiguration getSSASetupRequestConfiguration() { return null; }
    public static oracle.sysman.ssa.console.service.SSASetupRequestConfiguration getSSASetupRequestConfigurationByUserName(java.lang.String a0) { return null; }
    public static java.lang.String getSSASetupTopLevelSwlibFolderURNString() { return null; }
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
