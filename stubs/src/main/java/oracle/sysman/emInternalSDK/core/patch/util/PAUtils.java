// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class PAUtils {
    public PAUtils() {}
    public static java.lang.String getNotificationMethodsPageURL() { return null; }
    public static java.lang.String getNotifyEmailPageURL() { return null; }
    public static java.lang.String getPlatformType(java.sql.Connection conn, java.lang.String hostName) { return null; }
}
