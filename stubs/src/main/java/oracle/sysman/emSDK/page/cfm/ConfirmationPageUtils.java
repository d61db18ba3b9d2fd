// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.page.cfm;

public class ConfirmationPageUtils {
    public ConfirmationPageUtils() {}
    public static oracle.sysman.emSDK.svlt.PageForward getPageForward(javax.servlet.http.HttpServletRequest request, oracle.sysman.emSDK.page.cfm.ConfirmationPageData cpData) { return new oracle.sysman.emSDK.svlt.PageForward(); }
}
