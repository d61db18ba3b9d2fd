// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.rac.util;

public class RacTargetUtil {
    public RacTargetUtil() {}
    public static boolean isClusterInstance(oracle.sysman.emSDK.core.util.jdbc.EMConnection reposConn, java.lang.String targetName) { return false; }
}
