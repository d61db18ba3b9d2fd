// Stand-in for a class of the project's own package xa.analytics.xaWhJDBCLoader (part 294) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.analytics.xaWhJDBCLoader;

public class LoaderUtils {
    public static final int DEFAULT_LOADER_JOB_INTERVAL_MINS = 22;
    public LoaderUtils() {}
    public static int assignThreadCountBackfill(int cpuCount, int processingDBMCount, java.sql.Connection repConn) { return 0; }
    public static int assignThreadCountCurrent(int cpuCount, int processingDBMCount, java.sql.Connection repConn) { return 0; }
    public static java.lang.Object buildNLSMessage(java.lang.String a0) { return null; }
    public static java.lang.String buildNLSMessage(java.lang.String a0, java.lang.String a1) { return null; }
    public static void checkLoaderStatus(java.sql.Connection conn, int a1) {}
    public static void cleanupLoader() {}
    public static boolean failed(java.lang.String emId, java.lang.String jobId, java.lang.String executionId, java.lang.String type, java.sql.Connection whConn) { return false; }
    public static void generateFinalLoaderSummary(java.lang.String emId, java.lang.String jobId, java.lang.String executionId, java.lang.String type, java.sql.Connection conn, oracle.sysman.emSDK.job.CommandManager manager) {}
    public static java.lang.String generateJobProgressSummary(java.lang.String emId, java.lang.String jobId, java.lang.String executionId, java.lang.String type, java.sql.Connection conn) { return null; }
    public static java.lang.String getAnalyticsId(java.sql.Connection repConn) { return null; }
    public static int getCPUCount(java.lang.String omsHostName, java.sql.Connection repConn) { return 0; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential(java.lang.String credName) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public static java.lang.String getEMId(java.sql.Connection repConn) { return null; }
    public static int getLoaderBatchInsertSize(java.sql.Connection repConn) { return 0; }
    public static int getLoaderJobIntervalInMins(java.sql.Connection repConn, boolean a1) { return 0; }
    public static int getLoaderJobIntervalInMinsForBackfill(java.sql.Connection repConn, boolean a1) { return 0; }
    public static java.lang.String getLoaderResourceUsageSetting(java.lang.String type, java.sql.Connection repConn) { return null; }
    public static java.sql.Connection getOnPremWHConnection(java.sql.Connection repConn) { return null; }
    public static int getProcessingDBMCount(java.sql.Connection repConn, java.lang.String type, java.lang.String analyticsId) { return 0; }
    public static boolean isPendingData(java.sql.Connection repConn, boolean a1) { return false; }
    public static boolean remoteProcessRunning(java.sql.Connection whConn, java.lang.String emId, java.lang.String jobId, java.lang.String type) { return false; }
    public static void scheduleLoaderRun(java.sql.Connection conn) {}
    public static void writeMsgToJobLog(oracle.sysman.emSDK.job.CommandManager manager, java.lang.Object a1) {}
}
