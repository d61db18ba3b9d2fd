// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.servlet;

public class ServletUtil {
    public ServletUtil() {}
    public static java.lang.Object getServletContextPath(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return null; }
}
