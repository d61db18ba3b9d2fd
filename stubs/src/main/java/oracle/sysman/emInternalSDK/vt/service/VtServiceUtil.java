// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except: getAgentVtPluginVersion answers the version of the VT plug-in (279's ovcaDiscoveryConstants.DISCOVERY_PLUGIN_ID) deployed on a target's agent (the target's agent URL as 272's DbUtil.getEmdUrl reads it) from gc_current_deployed_plugin, as 297's TargetUtil.getAgentXaPluginVersion reads the XA plug-in's, and both compareAgentVtPluginVersion forms compare it (an agent's by its URL, a target's through its agent) with VersionUtil over 4 parts, -2 for an agent without it, as TargetUtil.compareAgentXaPluginVersion does (a job execution wrapper answers the execution it wraps; it finds no assembly request, guest VM or deleted VM: getZoneInfoByAssemblyRequestId, getGVMBasicInfoBasedOnGuid and getDeletedHistoricalVMInfo answer null, which their callers read as nothing found).
package oracle.sysman.emInternalSDK.vt.service;

public class VtServiceUtil {
    public VtServiceUtil() {}
    private static final java.lang.String GET_AGENT_PLUGIN_VERSION_BY_EMDURL = "select p.version from mgmt_targets t, gc_current_deployed_plugin p where t.emd_url=? and t.target_type='oracle_emd' and p.plugin_id=? and p.destination_name=t.target_name";
    private static java.lang.String getAgentVtPluginVersion(java.lang.String emdUrl) throws java.sql.SQLException {
        try (java.sql.PreparedStatement ps = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection().prepareStatement(GET_AGENT_PLUGIN_VERSION_BY_EMDURL)) {
            ps.setString(1, emdUrl);
            ps.setString(2, oracle.sysman.vt.ovca.ui.discovery.ovcaDiscoveryConstants.DISCOVERY_PLUGIN_ID);
            try (java.sql.ResultSet rs = ps.executeQuery()) { return rs.next() ? rs.getString(1) : null; }
        }
    }
    private static int compareVtPluginVersion(java.lang.String version, java.lang.String compareToVersion) { return version == null ? -2 : oracle.sysman.emSDK.util.jdk.VersionUtil.compareVersions(version, compareToVersion, 4); }
    public static int compareAgentVtPluginVersion(java.lang.String emdUrl, java.lang.String compareToVersion) {
        try { return compareVtPluginVersion(getAgentVtPluginVersion(emdUrl), compareToVersion); } catch (java.sql.SQLException e) { throw new java.lang.RuntimeException(e); }
    }
    public static int compareAgentVtPluginVersion(java.lang.String targetName, java.lang.String targetType, java.lang.String agentVersion) throws java.sql.SQLException { return compareVtPluginVersion(getAgentVtPluginVersion(targetName, targetType), agentVersion); }
    public static int compareOVMManagerVersion(java.lang.String targetName, java.lang.String targetType, java.lang.String a2) { return 0; }
    public static int compareOVSAgentVersion(java.lang.String targetName, java.lang.String targetType, java.lang.String a2) { return 0; }
    public static java.lang.String getAgentVtPluginVersion(java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException { return getAgentVtPluginVersion(oracle.sysman.vt.olvjob.pojo.jobs.DbUtil.getEmdUrl(oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection(), targetName, targetType)); }
    public static java.util.List<java.lang.String[]> getBasicAssemblyInfoByZoneID(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.lang.String[] getDeletedHistoricalVMInfo(java.lang.String a0) { return null; }
    public static java.util.List<java.lang.String[]> getDirectBasicVMInfoByZoneID(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String[]> getDirectGVMsInAssembly(java.lang.String guid) { return new java.util.ArrayList<>(); }
    public static java.lang.String[] getGVMBasicInfoBasedOnGuid(java.lang.String guid) { return null; }
    public static java.util.List<java.lang.String[]> getGVMTargetsBasedOnRequestId(java.lang.String requestID) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String[]> getHostnameIPsByVMTargetGuid(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile> getNetworkProfilesById(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile> getNetworkProfilesForZones(java.util.List<java.lang.String> ssaZones) { return new java.util.ArrayList<>(); }
    public static java.lang.String[] getOVMManagerByTargetId(java.lang.String a0, java.lang.String a1) { return new java.lang.String[0]; }
    public static java.lang.String[] getOVMManagerByZoneId(java.lang.String zoneGuid) { return new java.lang.String[0]; }
    public static java.util.List<oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile> getPoolNetworkProfiles(java.lang.String a0, java.lang.String managerName) { return new java.util.ArrayList<>(); }
    public static java.lang.String[] getRequestIdByTargetGuid(java.lang.String guid) { return new java.lang.String[0]; }
    public static java.lang.String[] getRequestInfoById(java.lang.String requestId) { return new java.lang.String[0]; }
    public static java.lang.String[] getTargetInfoByGuid(java.lang.String guid) { return new java.lang.String[0]; }
    public static java.lang.String getTargetNameByGuid(java.lang.String guid) { return null; }
    public static java.lang.String[] getTargetStatusByGuid(java.lang.String guid) { return new java.lang.String[0]; }
    public static java.util.List<java.lang.String[]> getTiersInAssembly(java.lang.String guid) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String[]> getVMStatusByRequestId(java.lang.String requestId) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String[]> getVdisksBasedOnGVMTargetID(java.lang.String vmGuid) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String[]> getVnicsBasedOnGVMTargetID(java.lang.String vmGuid) { return new java.util.ArrayList<>(); }
    public static java.lang.String[] getZoneInfoByAssemblyRequestId(java.lang.String requestId) { return null; }
    public static class JobExecutionWrapper {
        public JobExecutionWrapper() {}
        private oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution execution;
        public JobExecutionWrapper(java.lang.Object execution) { this.execution = (oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution) execution; }
        public java.lang.String getJobExecutionID() { return execution == null ? null : execution.getJobExecutionID(); }
        public java.lang.Object getJobID() { return execution == null ? null : execution.getJobID(); }
        public java.lang.String getJobName() { return execution == null ? null : execution.getJobName(); }
        public java.lang.String getJobType() { return execution == null ? null : execution.getJobType(); }
    }
}
