// Stand-in for a class of the project's own package sdkImpl.core.aslm.util (part 126) that is not in this source tree: it holds only the members this code uses; validateIfTargetExists hands on to 210's SsaCommonUtil.checkTargetExists; the rest does no real work.
package oracle.sysman.sdkImpl.core.aslm.util;

public class AslmImplUtil {
    public AslmImplUtil() {}
    public static java.util.List<java.lang.String> getApplicableMemberServiceTypes(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getTargetTypesToDisplay(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static void logSevereException(oracle.sysman.emSDK.util.logging.Logger m_log, java.lang.String a1, java.lang.Exception ex) {}
    public static boolean validateIfTargetExists(java.lang.String name, java.lang.String type) throws java.sql.SQLException { return oracle.sysman.ssa.common.model.util.SsaCommonUtil.checkTargetExists(name, type); }
}
