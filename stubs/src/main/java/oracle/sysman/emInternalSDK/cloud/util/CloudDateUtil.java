// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.util;

public class CloudDateUtil {
    public CloudDateUtil() {}
    public static java.lang.String getFormattedDate(java.util.Date tempDate, java.util.Locale a1, java.util.TimeZone a2) { return null; }
    public static java.util.Date getTZAdjustedDate(java.util.Date a0, java.util.TimeZone timeZone) { return null; }
}
