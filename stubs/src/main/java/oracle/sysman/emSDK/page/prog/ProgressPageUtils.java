// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.page.prog;

public class ProgressPageUtils {
    public ProgressPageUtils() {}
    public static oracle.sysman.emSDK.svlt.PageForward getPageForwardForProgressPage(javax.servlet.http.HttpServletRequest a0, oracle.sysman.emSDK.page.prog.ProcessBean pb) { return new oracle.sysman.emSDK.svlt.PageForward(); }
    public static oracle.sysman.emSDK.page.prog.ProcessBean getProcessBean(javax.servlet.http.HttpServletRequest a0) { return new oracle.sysman.emSDK.page.prog.ProcessBean(); }
}
