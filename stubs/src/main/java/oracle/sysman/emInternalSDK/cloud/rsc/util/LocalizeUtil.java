// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.rsc.util;

public class LocalizeUtil {
    public LocalizeUtil() {}
    public static java.lang.String getLocalizedString(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.String getLocalizedString(java.sql.Connection a0, java.util.Locale a1, java.lang.String a2, java.lang.String a3) { return null; }
}
