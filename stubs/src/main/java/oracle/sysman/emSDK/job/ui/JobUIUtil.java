// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.ui;

public class JobUIUtil {
    public JobUIUtil() {}
    public static java.lang.String getLocalizedJobTypeLabel(javax.servlet.http.HttpServletRequest request, java.lang.Object a1) { return null; }
    public static oracle.sysman.emSDK.sch.Schedule getSchedule(java.lang.Object a0) { return new oracle.sysman.emSDK.sch.Schedule(); }
}
