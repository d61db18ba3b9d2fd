// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getProcessBean answers the process bean stored in the request's session (null when none is); it shows no progress page.
package oracle.sysman.emSDK.page.prog;

public class ProgressPageUtils {
    public ProgressPageUtils() {}
    public static oracle.sysman.emSDK.svlt.PageForward getPageForwardForProgressPage(javax.servlet.http.HttpServletRequest a0, oracle.sysman.emSDK.page.prog.ProcessBean pb) { return new oracle.sysman.emSDK.svlt.PageForward(); }
    public static oracle.sysman.emSDK.page.prog.ProcessBean getProcessBean(javax.servlet.http.HttpServletRequest request) { javax.servlet.http.HttpSession session = request.getSession(false); return session == null ? null : (oracle.sysman.emSDK.page.prog.ProcessBean) session.getAttribute(oracle.sysman.emSDK.page.prog.ProcessBean.class.getName()); }
}
