// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonWindowsHostInfoUtil {
    public ProvCommonWindowsHostInfoUtil() {}
    public static java.util.List getJobOutput(javax.servlet.http.HttpServletRequest request, java.lang.String[] a1, java.lang.String winJobId) { return new java.util.ArrayList<>(); }
    public static boolean[] getJobStatus(javax.servlet.http.HttpServletRequest request, java.lang.String winJobId) { return new boolean[0]; }
    public static java.lang.String submitWindowsHostInformationJob(javax.servlet.http.HttpServletRequest request, java.lang.String[] a1, java.lang.String username, java.lang.String password) { return null; }
}
