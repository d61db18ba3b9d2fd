// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; extractDomainTargetName answers the domain part of a target name (the part before its last '/', as 064's FabrWeblogicDomainTargets.getTargetNamePrefix splits it); the rest does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls;

public class WLSUtils {
    public WLSUtils() {}
    public static java.lang.String extractDisplayName(java.lang.String m_appName) { return null; }
    public static java.lang.String extractDomainTargetName(java.lang.String m_clusterName) { return oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomainTargets.getTargetNamePrefix(m_clusterName); }
    public static java.lang.String getTargetNameSeparator(java.lang.String m_appName) { return null; }
    public static void populateStatusPieData(int[] appStatusCount, java.util.List<java.lang.Object[]> m_applicationStatusPieData, java.util.List<java.awt.Color> m_applicationStatusPieColors, boolean a3) {}
    public static boolean shouldShowSimpleTargetListPage(java.lang.String a0) { return false; }
}
