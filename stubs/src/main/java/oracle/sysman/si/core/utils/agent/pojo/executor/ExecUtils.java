// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.executor;

public class ExecUtils {
    public ExecUtils() {}
    public static java.lang.String extractTargetName(java.util.Properties requestEnv) { return null; }
    public static java.lang.String extractTargetType(java.util.Properties requestEnv) { return null; }
    public static boolean isHighPriorityRequired(java.util.Properties a0, oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionIdentifier a1) { return false; }
}
