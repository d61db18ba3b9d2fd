// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.util;

public class TargetUtil {
    public TargetUtil() {}
    public static int getStatus(oracle.sysman.emSDK.core.util.jdbc.EMConnection repos, java.lang.String name, java.lang.String a2) { return 0; }
    public static boolean isRegisteredWithHA(oracle.sysman.emSDK.core.util.jdbc.EMConnection conn, java.lang.String a1, java.lang.String a2) { return false; }
}
