// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.tgt;

public class TargetUtil {
    public TargetUtil() {}
    public static java.util.List<oracle.sysman.emSDK.core.target.NVPair> getAllLifeCycleStatuses(java.sql.Connection a0, java.util.Locale a1) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static java.lang.String getNlsLifeCycleStatus(java.sql.Connection dbConn, java.util.Locale locale, java.lang.String lifecycleStatus) throws java.sql.SQLException { return null; }
    public static boolean isSourceForCompositeContains(java.lang.String a0) { return false; }
    public static boolean isSystem(javax.servlet.http.HttpServletRequest request, java.lang.String memberType) { return false; }
}
