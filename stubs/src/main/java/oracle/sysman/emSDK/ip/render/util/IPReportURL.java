// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.ip.render.util;

public class IPReportURL {
    public IPReportURL() {}
    public static java.lang.String getURLForName(javax.servlet.ServletContext servletContext, javax.servlet.http.HttpServletRequest request, java.lang.String a2, java.lang.String a3) { return null; }
}
