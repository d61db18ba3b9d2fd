// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.patch.plan;

public class PatchPlanUtils {
    public PatchPlanUtils() {}
    public static void clearConflictFreeTable(java.sql.Connection conn, java.lang.String planGuid) {}
    public static boolean containsTarget(oracle.sysman.emInternalSDK.core.patch.common.Target tgt, java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> passedTargets) { return false; }
    public static void deleteAnalysisResultsExcludingConflictFree(java.sql.Connection conn, java.lang.String planGuid) {}
    public static java.lang.String getCurrentPlanStatus(java.sql.Connection repConn, java.lang.String planGuid) { return null; }
    public static java.lang.Object getEMMOSPatchService() { return null; }
    public static java.lang.String getPlanName(java.sql.Connection conn, java.lang.String planGuid) { return null; }
    public static void populateConflictFreeTable(java.sql.Connection conn, java.lang.String planGuid) {}
    public static void setAnalysisCompleteFlag(java.sql.Connection repConn, java.lang.String planGuid, java.lang.String newPlanStatus) {}
    public static void updatePlanStatus(java.sql.Connection conn, java.lang.String a1, java.lang.String a2) {}
}
