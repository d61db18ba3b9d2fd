// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fmw.provcommon.ui.util;

public class FmwProvCommonUIUtil {
    public FmwProvCommonUIUtil() {}
    public static void addErrorMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public static void addInfoMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public static void addWarningMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public static java.util.Locale getClientLocale() { return null; }
    public static java.lang.Object getEMObject(java.lang.String a0, boolean a1) { return null; }
    public static javax.servlet.http.HttpServletRequest getRequest() { return null; }
    public static boolean isNullOrEmpty(java.lang.Object a0) { return false; }
    public static void launchProcedure(java.lang.Object a0, boolean a1, oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams params, java.util.Map<java.lang.String, java.lang.String> a3) {}
}
