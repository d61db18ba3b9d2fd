// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work (a job execution wrapper answers the execution it wraps; it finds no assembly request, guest VM or deleted VM: getZoneInfoByAssemblyRequestId, getGVMBasicInfoBasedOnGuid and getDeletedHistoricalVMInfo answer null, which their callers read as nothing found).
package oracle.sysman.emInternalSDK.vt.service;

public class VtServiceUtil {
    public VtServiceUtil() {}
    public static int compareAgentVtPluginVersion(java.lang.String emdUrl, java.lang.String a1) { return 0; }
    public static int compareAgentVtPluginVersion(java.lang.String targetName, java.lang.String targetType, java.lang.String agentVersion) throws java.sql.SQLException { return 0; }
    public static int compareOVMManagerVersion(java.lang.String targetName, java.lang.String targetType, java.lang.String a2) { return 0; }
    public static int compareOVSAgentVersion(java.lang.String targetName, java.lang.String targetType, java.lang.String a2) { return 0; }
    public static java.lang.String getAgentVtPluginVersion(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { return null; }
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
        public JobExecutionWrapper(java.lang.Object a0) { this.execution = (oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution) a0; }
        public java.lang.String getJobExecutionID() { return execution == null ? null : execution.getJobExecutionID(); }
        public java.lang.Object getJobID() { return execution == null ? null : execution.getJobID(); }
        public java.lang.String getJobName() { return execution == null ? null : execution.getJobName(); }
        public java.lang.String getJobType() { return execution == null ? null : execution.getJobType(); }
    }
}
