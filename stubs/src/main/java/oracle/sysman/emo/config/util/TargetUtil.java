// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getStatus answers the target's current availability status through 291's VtEntityManagerUtil.getTargetStatus (mgmt_current_availability by name and type; -1 where none is held); the rest does no real work.
package oracle.sysman.emo.config.util;

public class TargetUtil {
    public TargetUtil() {}
    public static int getStatus(oracle.sysman.emSDK.core.util.jdbc.EMConnection repos, java.lang.String name, java.lang.String targetType) throws java.sql.SQLException { return oracle.sysman.vt.service.target.util.VtEntityManagerUtil.getTargetStatus(name, targetType, repos); }
    public static boolean isRegisteredWithHA(oracle.sysman.emSDK.core.util.jdbc.EMConnection conn, java.lang.String a1, java.lang.String a2) { return false; }
}
