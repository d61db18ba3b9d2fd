// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula;

public class ViDiscoveryUtil {
    public ViDiscoveryUtil() {}
    public static java.lang.String getJobPageUrlByJobName(java.lang.String a0, boolean a1) { return null; }
    public static java.lang.Object getLocalizedString(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3) { return null; }
    public static boolean isValidAgent(java.lang.String a0, java.sql.Connection a1) throws java.sql.SQLException { return false; }
    public static void navigateFromViJobConfirmationDialog(org.apache.myfaces.trinidad.event.ReturnEvent returnEvent) {}
    public static void showErrorMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
    public static void showErrorMessage(java.lang.String popupComponentId, java.lang.String a1, java.lang.String a2, java.lang.Object a3, java.lang.String a4, java.lang.String[] a5) {}
}
