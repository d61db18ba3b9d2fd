// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.util;

public class PatchUtils {
    public PatchUtils() {}
    public static void addPatchBreadcrumbs(java.lang.String a0, java.util.Map<java.lang.String, java.lang.String> paramsMap) {}
    public static void cancelParentPopup(oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton addToThisPlanBtn) {}
    public static java.lang.Object evaluateExpression(java.lang.String a0, java.lang.Class<oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent> a1) { return null; }
    public static oracle.mos.view.patch.util.PatchUtils getInstance() { return new oracle.mos.view.patch.util.PatchUtils(); }
    public java.lang.String getKMDocURL(java.lang.String patchPlansHelpLinkKMDocId, java.lang.Object a1) { return null; }
    public static java.lang.String getNlsMessage(java.lang.String a0) { return null; }
    public static java.lang.String getNlsMessage(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public static java.lang.String getNlsMessage(java.lang.String bundleKey, java.lang.Object conflictIndex, java.lang.Object a2) { return null; }
    public static java.lang.String getNlsMessage(java.lang.String bundleKey, java.lang.String a1, java.lang.String a2, java.lang.Object noOfIssuesForHost) { return null; }
    public static java.lang.String getPageURL(java.lang.String a0) { return null; }
    public static java.lang.String getSiteParamValue(java.lang.String a0) { return null; }
    public void punchOutToURL(java.lang.String patchPlansHelpLinkURL, int a1, int a2) {}
    public static void redirectToHost(java.lang.Object a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) {}
    public static void redirectToTarget(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
}
