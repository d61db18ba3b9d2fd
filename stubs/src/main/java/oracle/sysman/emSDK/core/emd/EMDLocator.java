// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.emd;

public class EMDLocator {
    public EMDLocator() {}
    public static java.lang.String locateEMD(java.sql.Connection a0, java.lang.String agentHost, java.lang.String a2) { return null; }
    public static java.lang.String locateEMD(javax.servlet.ServletContext servletContext, javax.servlet.http.HttpServletRequest request, java.lang.String host, java.lang.String a3) { return null; }
}
