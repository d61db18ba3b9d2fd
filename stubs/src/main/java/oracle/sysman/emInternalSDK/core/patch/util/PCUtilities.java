// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class PCUtilities {
    public PCUtilities() {}
    public static java.lang.String createComplianceFramework(java.sql.Connection conn, java.lang.String cfName, java.lang.String templateGuid, java.lang.Object a3) { return null; }
    public static void deleteSavedDispatcherLocation(java.sql.Connection conn, java.lang.String dispatcherLocation) {}
    public static void deleteSavedStageLocation(java.sql.Connection conn, java.lang.String stageLocation) {}
    public static java.util.List<java.io.File> fetchFileFromHost(java.lang.String lsInputDir, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credentialRef, java.sql.Connection a2, java.lang.String hostFQDN, java.lang.String a4, boolean a5, java.lang.Object a6, int a7) { return new java.util.ArrayList<>(); }
    public static java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, oracle.sysman.emInternalSDK.core.patch.util.BackupStatus> getBackupStatusForDatabases(java.sql.Connection conn, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> targetList) { return new java.util.HashMap<>(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredReferenceForHost(java.lang.String hostName) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.Object getCredentialReferenceFromPrefCreds(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.util.List<java.lang.String>>> getHomeHostMapForGIRAC(java.lang.String howToPatchGiRacXml) { return new java.util.HashMap<>(); }
    public static oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus getInstanceStatus(java.lang.String instanceStatus) { return new oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus(); }
    public static java.lang.String getInstanceStatusCode(java.lang.String executionGuid, java.sql.Connection a1) { return null; }
    public static java.lang.String[] getJobNameAndOwnerFromDPExecId(java.lang.String executionGuid, java.sql.Connection repConn) { return new java.lang.String[0]; }
    public static java.lang.String getPatchPlanGuid(java.sql.Connection repConn, java.lang.String instanceGuid) { return null; }
    public static java.lang.String getPatchPlanGuidForTargetMaint(java.sql.Connection repConn, java.lang.String executionGuid) { return null; }
    public static java.util.List<oracle.sysman.emSDK.core.job.procedure.ProcedureInfo> getProceduresRelatedToProcedure(java.lang.String a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getSavedDispatcherLocations(java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getSavedStageLocations(java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> getTargetsFromOracleHome(java.sql.Connection conn, java.lang.String host, java.lang.String oracleHome) { return new java.util.ArrayList<>(); }
    public static java.lang.String getURLForDPCustomization(java.lang.String procedureName, java.lang.String procedureOwner, javax.servlet.ServletContext ctx) { return null; }
    public static void resumeJob(java.lang.String[] jobNameAndJobOwnerAndJobExecId, java.sql.Connection repConn) {}
    public static void saveDispatcherLocation(java.sql.Connection conn, java.lang.String dispatcherLocation) {}
    public static void saveStageLocation(java.sql.Connection conn, java.lang.String stageLocation) {}
    public static java.util.List<oracle.sysman.emInternalSDK.core.patch.common.OracleHome> searchOracleHome(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.OracleHome a1, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patchList) { return new java.util.ArrayList<>(); }
    public static int validateOH(java.sql.Connection conn, java.lang.String host, java.lang.String ohPath, java.lang.String oraBase, java.lang.String oraHomeName) { return 0; }
}
