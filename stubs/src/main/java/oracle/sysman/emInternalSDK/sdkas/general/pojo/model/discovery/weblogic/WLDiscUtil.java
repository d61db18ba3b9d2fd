// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a target is an admin server when it is a weblogic_j2eeserver whose isAdminServer is yes (any case); it takes no server for down, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.weblogic;

public class WLDiscUtil {
    public WLDiscUtil() {}
    public static boolean isAdminServerTarget(oracle.sysman.emSDK.emd.dtd.TargetInstance lInst) { return "weblogic_j2eeserver".equals(lInst.getType()) && "yes".equalsIgnoreCase(lInst.getProperty("isAdminServer")); }
    public static boolean isServerDownInDiscovery(oracle.sysman.emSDK.emd.dtd.TargetInstance lInst, java.sql.Connection pCon) { return false; }
}
