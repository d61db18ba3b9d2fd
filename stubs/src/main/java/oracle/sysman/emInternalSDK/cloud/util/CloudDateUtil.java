// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands on to SSAServiceHelper (built from 199; 200's copy is the same work).
package oracle.sysman.emInternalSDK.cloud.util;

public class CloudDateUtil {
    public CloudDateUtil() {}
    public static java.lang.String getFormattedDate(java.util.Date tempDate, java.util.Locale locale, java.util.TimeZone tz) { return oracle.sysman.ssa.console.service.SSAServiceHelper.getFormattedDate(tempDate, locale, tz); }
    public static java.util.Date getTZAdjustedDate(java.util.Date savedDate, java.util.TimeZone timeZone) { return oracle.sysman.ssa.console.service.SSAServiceHelper.getTZAdjustedDate(savedDate, timeZone); }
}
