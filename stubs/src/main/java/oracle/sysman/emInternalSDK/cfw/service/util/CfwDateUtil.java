// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service.util;

public class CfwDateUtil {
    public CfwDateUtil() {}
    public static java.lang.String getCurrentTimeInUtc() { return null; }
    public static java.util.Date getTZAdjustedDate(java.util.Date utcDate, java.util.TimeZone omsTz) { return null; }
}
