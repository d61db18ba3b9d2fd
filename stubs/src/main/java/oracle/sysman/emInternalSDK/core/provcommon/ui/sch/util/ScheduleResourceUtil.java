// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.sch.util;

public class ScheduleResourceUtil {
    public ScheduleResourceUtil() {}
    public static java.lang.String getScheduleResourceString(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return null; }
}
