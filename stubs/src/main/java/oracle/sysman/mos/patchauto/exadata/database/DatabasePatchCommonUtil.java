// Stand-in for a class of the project's own package mos.patchauto.exadata.database (part 083) that is not in this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package oracle.sysman.mos.patchauto.exadata.database;

public class DatabasePatchCommonUtil {
    public DatabasePatchCommonUtil() {}
    public static java.lang.String fetchDatabaseProductId(java.sql.Connection conn) throws java.sql.SQLException { return null; }
    public static java.lang.String fetchDatabaseReleaseId(java.lang.String a0, java.sql.Connection conn) { return null; }
    public static oracle.sysman.mos.patchauto.exadata.beans.JobDetailsBean fetchLastQFSPCheck(java.sql.Connection a0) { return new oracle.sysman.mos.patchauto.exadata.beans.JobDetailsBean(); }
    public static java.lang.String fetchPlatformId(java.lang.String a0, java.lang.String a1, java.sql.Connection conn) { return null; }
    public static int fetchTargetsUpdateFailed(java.util.List<java.lang.String> targetGuids, java.sql.Connection conn) { return 0; }
    public static int fetchTargetsUpdateRunning(java.util.List<java.lang.String> targetGuids, java.sql.Connection conn) { return 0; }
    public static java.util.List<java.lang.String> getHostNames(java.lang.String targetGuid, java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> getOHSharedTargets(java.util.List<java.lang.String> targetGuidList, java.sql.Connection a1, boolean a2) { return new java.util.ArrayList<>(); }
    public static java.lang.String getOracleHome(java.lang.String targetGuid, java.sql.Connection conn) { return null; }
    public static java.lang.String getQFSPDisplayStr(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.Object getTargetListStr(java.util.List<java.lang.String> targetGuids) { return null; }
    public static java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> getTargetPatches(java.lang.String targetGuid, java.sql.Connection a1) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static int getTargetsOnPatch(java.util.List<java.lang.String> targetGuids, java.lang.String a1, java.sql.Connection conn) { return 0; }
    public static int getUpdatesInProgress(java.util.List<java.lang.String> allTargetGuids, java.sql.Connection a1) { return 0; }
    public static java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> getWorkgroupPatches(java.lang.Long a0, java.sql.Connection a1) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static boolean isDatabaseFamily(java.lang.String targetGuid, java.sql.Connection conn) { return false; }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isNullOrEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
}
