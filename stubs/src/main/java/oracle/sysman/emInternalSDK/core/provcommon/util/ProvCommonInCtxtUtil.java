// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonInCtxtUtil {
    public ProvCommonInCtxtUtil() {}
    public static void clearInCtxtKeyFromSession(javax.servlet.http.HttpServletRequest request) {}
    public static java.lang.String getHostEmdURL(java.sql.Connection conn, java.lang.String targetName) { return null; }
    public static java.util.Map getInContextParameter(javax.servlet.http.HttpServletRequest request) { return new java.util.HashMap<>(); }
    public static java.lang.String getInCtxtReturnUrl(javax.servlet.http.HttpServletRequest request, java.lang.String instanceGuid, java.util.Map a2) { return null; }
    public static java.lang.String getProcedureGuid(java.util.Map inCtxtMap) { return null; }
    public static java.lang.String getTargetName(java.util.Map inCtxMap) { return null; }
    public static java.lang.String getTargetType(java.util.Map inCtxMap) { return null; }
    public static boolean isInContext(javax.servlet.http.HttpServletRequest request) { return false; }
    public static boolean isSoftwareOnlyProv(java.util.Map inCtxtMap) { return false; }
    public static void setOutputParamMap(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.util.Map a2) {}
    public static boolean validateNumTgts(int a0, java.util.Map inCtxtMap) { return false; }
    public static java.lang.String validateNumTgtsWithErrorMsg(javax.servlet.http.HttpServletRequest a0, int a1, java.util.Map inCtxtMap, java.lang.Object a3, java.lang.Object a4) { return null; }
}
