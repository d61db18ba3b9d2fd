// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.targetsel.util;

public class TargetSelUtil {
    public TargetSelUtil() {}
    public static java.util.List getSelectedTargets(java.lang.Object request) { return new java.util.ArrayList<>(); }
    public static java.lang.Object getTargetSelectionGoURL(java.lang.Object request, oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper wrap) { return null; }
    public static java.lang.String getURL(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.util.Map params) { return null; }
}
