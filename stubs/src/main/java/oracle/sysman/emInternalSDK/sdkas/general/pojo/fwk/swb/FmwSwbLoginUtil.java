// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwSwbLoginUtil {
    public FmwSwbLoginUtil() {}
    public static java.lang.String getAgentHostName(java.lang.String targetName, java.lang.String targetType, java.sql.Connection conn) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostCredsFromSession(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.String getServerHost(java.lang.String targetName, java.lang.String targetType, java.sql.Connection conn) { return null; }
    public static java.lang.String getWlsCredGuidFromSession(javax.servlet.http.HttpServletRequest servletRequest, java.lang.String targetType, java.lang.String targetName) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getWlsHostCredRef(java.lang.Object a0, java.lang.String targetType, java.lang.String targetName) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static boolean isRemoteHost(java.lang.String targetName, java.lang.String targetType, java.sql.Connection conn) { return false; }
    public static void setSuccessUrlFromRequestUri(javax.servlet.http.HttpServletRequest servletRequest) {}
}
