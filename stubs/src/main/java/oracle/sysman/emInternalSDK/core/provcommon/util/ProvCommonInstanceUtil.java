// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonInstanceUtil {
    public ProvCommonInstanceUtil() {}
    public static java.lang.String getNGReposUser() { return null; }
    public static java.lang.String getReposUser(oracle.sysman.emSDK.core.paf.ExecutionContext execContext) { return null; }
    public static void logDetails(oracle.sysman.emSDK.job.CommandManager cmdMgr, java.sql.Connection cmdMgrConn, java.lang.String a2) {}
    public static void logError(oracle.sysman.emSDK.job.CommandManager cmdMgr, java.sql.Connection cmdMgrConn, java.lang.String msg, java.lang.Exception a3) {}
}
