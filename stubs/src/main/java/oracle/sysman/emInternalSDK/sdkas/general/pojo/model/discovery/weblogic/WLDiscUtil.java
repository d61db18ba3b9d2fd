// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.weblogic;

public class WLDiscUtil {
    public WLDiscUtil() {}
    public static boolean isAdminServerTarget(oracle.sysman.emSDK.emd.dtd.TargetInstance lInst) { return false; }
    public static boolean isServerDownInDiscovery(oracle.sysman.emSDK.emd.dtd.TargetInstance lInst, java.sql.Connection pCon) { return false; }
}
