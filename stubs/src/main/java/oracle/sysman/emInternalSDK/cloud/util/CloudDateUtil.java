// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands on to SSAServiceHelper (built from 199; 200's copy is the same work).
package oracle.sysman.emInternalSDK.cloud.util;

public class CloudDateUtil {
    public CloudDateUtil() {}
    public static java.lang.String getFormattedDate(java.util.Date tempDate, java.util.Locale a1, java.util.TimeZone a2) { return oracle.sysman.ssa.console.service.SSAServiceHelper.getFormattedDate(tempDate, a1, a2); }
    public static java.util.Date getTZAdjustedDate(java.util.Date a0, java.util.TimeZone timeZone) { return oracle.sysman.ssa.console.service.SSAServiceHelper.getTZAdjustedDate(a0, timeZone); }
}
