// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.discovery.target;

public class DiscoveryUtils {
    public DiscoveryUtils() {}
    public static void deployDiscoveryContentToAgent(oracle.sysman.emSDK.sec.authz.EMSecurityContext lSecCtx, java.lang.String lPluginName, java.lang.String pEMDUrl) {}
    public static void discoverTargetsNow(oracle.sysman.emSDK.sec.authz.EMSecurityContext context, java.lang.String discPluginId, java.lang.String emdUrl, java.util.Vector foundTargets, java.util.Vector discWarning, oracle.sysman.emSDK.emd.comm.DiscoveryCategory discCat, boolean a6, int a7) {}
    public static void discoverTargetsNow(oracle.sysman.emSDK.sec.authz.EMSecurityContext a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.util.Vector<oracle.sysman.emSDK.emd.dtd.TargetInstance> targetInstances, java.util.Vector<oracle.sysman.emSDK.emd.dtd.DiscoveryWarning> discoveryWarnings, oracle.sysman.emSDK.emd.comm.DiscoveryCategory a6, boolean a7, int a8) {}
}
