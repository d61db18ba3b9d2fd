// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.console;

public class SwbLoginHelper {
    public SwbLoginHelper() {}
    public java.lang.Object getHostCredentialReference(javax.servlet.http.HttpServletRequest servletRequest, java.lang.String targetType, java.lang.String targetName) { return null; }
    public static oracle.sysman.emSDK.swb.console.SwbLoginHelper getInstance() { return new oracle.sysman.emSDK.swb.console.SwbLoginHelper(); }
    public void setHostCredentialReference(javax.servlet.http.HttpServletRequest request, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef, java.lang.String targetType, java.lang.String targetName) {}
}
