// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getEmdUrl and getEntityGuid read the repository with the queries of 224 AbstractViCommand and 233 Util, getSiteByMemberTarget finds a cluster's site with 238 ViHomeQueryManager's query and another member's (a virtual server, an orchestration) as the oracle_nimbula_site aggregate 238 ViHomeDataStore's query GET_ASSOC_TARGET_INFO answers for the member's type and name, getAgentTargetName hands on to 294 Forecast, getMonitoringAgent answers the agent of a target's name by 238 ViHomeQueryManager.getMonitoringAgent's query on the connection given, isManagedByExalogic whether a site's IsExalogic property (getTargetProperty) is "true" in any case, getTargetPropertyValue (and getTargetProperty through it) hands on to 116 SsaDbaasCommonUtil, getTargetGuid asks the entity manager as 001 MWCPoolTargetMenuHandler.getTargetGuid does, else the repository (getEntityGuid, as ManageableEntityUtil answers a target kept in this run, else the repository's), getTargetDetails answers the name and type ManageableEntityUtil.getManageableEntity finds for a GUID; the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.util;

public class SdkViTargetUtil {
    public SdkViTargetUtil() {}
    /** The oracle_emd target of that agent URL, as 294 Forecast.getAgentTargetName reads it; null for none. */
    public static java.lang.String getAgentTargetName(java.sql.Connection conn, java.lang.String failoverEmdUrl) throws java.sql.SQLException { return new oracle.sysman.xa.analytics.Forecast().getAgentTargetName(failoverEmdUrl, conn); }
    public static java.lang.String getAssociatedExalogic(java.lang.String targetName) { return null; }
    public static java.util.List<oracle.sysman.emInternalSDK.vi.service.common.EMTarget> getChildTargetsByParent(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.vi.service.common.EMTarget> getChildTargetsByParent(java.lang.String deleteTargetName, java.lang.String deleteTargetType, java.lang.String a2, boolean a3) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.lang.String> getChildrenByParent(java.lang.String siteTargetName, java.lang.String siteTargetType, java.lang.String a2, java.lang.String a3) { return new java.util.HashMap<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.vi.service.common.EMTarget> getCloudServicesForSite(java.lang.String deleteTargetName) { return new java.util.ArrayList<>(); }
    public static java.lang.String getClusterTargetForNode(java.lang.String addTargetParentName, java.sql.Connection a1) { return null; }
    public static java.util.List<java.lang.String> getComputeSiteClusterAgents(java.lang.String siteTargetName, java.sql.Connection a1) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getComputeSiteResourceAgents(java.lang.String siteTargetName, java.sql.Connection a1) { return new java.util.ArrayList<>(); }
    /** The agent URL of the target of that type and name (224 AbstractViCommand.getEmdUrl's query); null for none. */
    public static java.lang.String getEmdUrl(java.sql.Connection conn, java.lang.String targetType, java.lang.String targetName) throws java.sql.SQLException {
        return firstString(conn, "SELECT emd_url from gc_manageable_entities WHERE entity_name = ? and entity_type = ?", targetName, targetType);
    }
    private static java.lang.String firstString(java.sql.Connection conn, java.lang.String sql, java.lang.String... binds) throws java.sql.SQLException {
        try (java.sql.PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < binds.length; i++) stmt.setString(i + 1, binds[i]);
            try (java.sql.ResultSet rs = stmt.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
    /** The GUID of the target of that type and name (233 Util.getTargetGuid's query); null for none. */
    public static java.lang.String getEntityGuid(java.lang.String targetType, java.lang.String targetName, java.sql.Connection conn) throws java.sql.SQLException {
        return firstString(conn, "select target_guid from mgmt$target where target_type = ? and target_name = ?", targetType, targetName);
    }
    public static java.lang.String getFirstILOMBySite(java.lang.String siteTargetName) { return null; }
    public static java.util.Map<java.lang.String, java.lang.String> getILOMsBySite(java.lang.String deleteTargetName) { return new java.util.HashMap<>(); }
    /** The agent that monitors the target of that name, on that connection: the first row of 238 ViHomeQueryManager.getMonitoringAgent's query, bound with the name as 238 ViHomeDataStore.getMonitoringAgent binds it; null for none. */
    public static java.lang.String getMonitoringAgent(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException { return firstString(conn, oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeQueryManager.getMonitoringAgent(), targetName); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential getMonitoringCredential(java.sql.Connection conn, java.lang.Object siteTargetName, java.lang.String a2, java.lang.String a3) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public static java.lang.String getOracleSiRemoteHostMapTarget(java.sql.Connection repoConnection, java.lang.String siServerMapTargetName) { return null; }
    public static java.util.List<java.lang.String> getOracleSiRemoteHostSshAPTargets(java.sql.Connection repoConnection, java.lang.String siServerMapTargetName) { return new java.util.ArrayList<>(); }
    public static java.lang.String getOracleSiServerMapTarget(java.sql.Connection repoConnection, java.lang.String virtualPlatformTargetName) { return null; }
    public static java.lang.String getParentClusterTargetForChildTarget(java.sql.Connection a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getPreferredCredentialReference(java.lang.String a0, java.lang.String siteTargetName, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.util.List<java.lang.String> getSiRemoteHostAccessPointInAgent(java.sql.Connection repoConnection, java.lang.String a1, java.lang.String agentUrl, java.lang.String siRemoteHostTargetGuid) { return new java.util.ArrayList<>(); }
    /** The site (the oracle_nimbula_site aggregate) the member of that name and type belongs to, on the context's connection: a cluster's by 238 ViHomeQueryManager.getSiteNameByClusterName's query, another member's (a virtual server, an orchestration) as the oracle_nimbula_site row of 238 ViHomeDataStore's query of a member's aggregates (GET_ASSOC_TARGET_INFO, as its getNimbulaVirtualServerGenInfo finds a server's site); null for none. */
    public static java.lang.String getSiteByMemberTarget(java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException {
        java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
        if ("oracle_nimbula_cluster".equals(targetType)) return firstString(conn, oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeQueryManager.getSiteNameByClusterName(), targetName);
        try (java.sql.PreparedStatement stmt = conn.prepareStatement(oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore.GET_ASSOC_TARGET_INFO)) {
            stmt.setString(1, targetType);
            stmt.setString(2, targetName);
            try (java.sql.ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) if ("oracle_nimbula_site".equals(rs.getString(1))) return rs.getString(2);
            }
        }
        return null;
    }
    public static java.lang.String getSiteForOrchestration(java.lang.String targetName) throws java.sql.SQLException { return null; }
    public static java.util.List<java.lang.String> getSlaveAgents(java.sql.Connection a0, java.lang.String a1, java.lang.String a2) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.core.target.ManageableEntity getTargetByGuid(java.lang.String siRemoteHostTargetGuid) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    /** The name and type of the target of that GUID, as ManageableEntityUtil.getManageableEntity finds it. */
    public static java.lang.String[] getTargetDetails(java.lang.String targetGuid, java.sql.Connection conn) {
        oracle.sysman.emSDK.core.target.ManageableEntity me = oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil.getManageableEntity(conn, targetGuid);
        return new java.lang.String[] { me.getName(), me.getType() };
    }
    public static java.lang.String getTargetDisplayName(java.sql.Connection a0, java.lang.String targetType, java.lang.String targetName) { return null; }
    public static java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.Target> getTargetForSlaveAgents(java.sql.Connection a0, java.lang.String targetType, java.lang.String targetName) { return new java.util.ArrayList<>(); }
    /** The GUID of the target of that name and type: the entity manager's look-up 001 MWCPoolTargetMenuHandler.getTargetGuid runs, else the repository's (getEntityGuid). */
    public static java.lang.String getTargetGuid(java.lang.String targetName, java.lang.String targetType, java.sql.Connection mConnection) throws java.sql.SQLException {
        java.lang.String kept = oracle.sysman.emSDK.core.target.EntityManager.instance().getEntityGuid(mConnection, new oracle.sysman.emSDK.core.target.ManageableEntity(targetType, targetName));
        return kept != null ? kept : getEntityGuid(targetType, targetName, mConnection);
    }
    /** The value of that property of the target of that name and type, as getTargetPropertyValue reads it. */
    public static java.lang.String getTargetProperty(java.lang.String targetName, java.lang.String targetType, java.lang.String propName, java.sql.Connection conn) throws java.sql.SQLException { return getTargetPropertyValue(conn, targetName, targetType, propName); }
    /** The value of that property of the target of that name and type; hands on to 116 SsaDbaasCommonUtil. */
    public static java.lang.String getTargetPropertyValue(java.sql.Connection conn, java.lang.String hypervisorTargetName, java.lang.String targetType, java.lang.String propName) throws java.sql.SQLException {
        return oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil.getTargetPropertyValue(conn, hypervisorTargetName, targetType, propName);
    }
    public static int getTargetStatus(java.lang.String targetName, java.lang.String targetType, java.sql.Connection a2) { return 0; }
    public static java.lang.String getTargetTypeDisplayName(java.lang.String a0) { return null; }
    public static java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getTargetsByGuids(java.util.List<java.lang.String> a0) { return new java.util.ArrayList<>(); }
    /** Whether the IsExalogic target property of the site of that name (getTargetProperty) is "true" in any case, as 240 SiteGeneralDataBean reads it. */
    public static boolean isManagedByExalogic(java.sql.Connection conn, java.lang.String siteTargetName) throws java.sql.SQLException { return "true".equalsIgnoreCase(getTargetProperty(siteTargetName, "oracle_nimbula_site", "IsExalogic", conn)); }
    public static boolean isSiteAlreadyRegistered(java.sql.Connection conn, java.lang.Object a1) { return false; }
    public static java.util.Set<java.lang.String> validateAgentUrls(java.sql.Connection conn, java.util.Collection clusterAgents) { return new java.util.HashSet<>(); }
    public static java.util.Set<java.lang.String> validateOrchestrationAgentViPluginVersion(java.sql.Connection conn, java.util.Set<java.lang.String> orchestrationAgents) { return new java.util.HashSet<>(); }
}
