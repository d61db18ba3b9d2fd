// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.util;

public class ProvCommonOCMUtil {
    public ProvCommonOCMUtil() {}
    public static oracle.sysman.emSDK.svlt.PageForward getConfirmationPage(java.lang.String a0, javax.servlet.http.HttpServletRequest request) { return new oracle.sysman.emSDK.svlt.PageForward(); }
    public static boolean showConfirmationPage(java.util.List errors) { return false; }
}
