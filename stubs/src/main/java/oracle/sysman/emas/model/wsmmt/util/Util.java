// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.util;

public class Util {
    public Util() {}
    public static java.lang.String getAppRuntimeNameForJeeAppTarget(java.lang.String targetType, java.lang.String targetName) { return null; }
    public static java.lang.String getDiscoveryServiceMsg(java.lang.String a0) { return null; }
    public static java.lang.String getDomainName(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.lang.String getMsg(java.lang.String a0) { return null; }
    public static java.lang.String getServerNameForJeeAppTarget(java.lang.String targetType, java.lang.String targetName) { return null; }
    public static boolean hasTargetPermission(java.lang.String a0) { return false; }
    public static boolean isProxySet(java.lang.Object a0) throws java.sql.SQLException { return false; }
}
