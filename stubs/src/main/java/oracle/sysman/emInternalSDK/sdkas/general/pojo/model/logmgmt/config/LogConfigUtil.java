// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config;

public class LogConfigUtil {
    public LogConfigUtil() {}
    public static void queryTargetConfiguration(java.util.List<oracle.sysman.emSDK.logmgmt.agent.LogTarget> logTargets, java.sql.Connection conn, boolean a2) {}
    public static void updateTargetConfiguration(java.util.List<oracle.sysman.emSDK.logmgmt.agent.LogTarget> logTargetList, java.sql.Connection conn, boolean a2) {}
}
