// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.ecm.lm;

public class LmUtil {
    public LmUtil() {}
    public static java.util.List<java.lang.String> listPatchPlanRefs(oracle.jdbc.OracleConnection a0, java.lang.String planId, oracle.sysman.emInternalSDK.core.ecm.lm.PatchObjectType patchObjectType) { return new java.util.ArrayList<>(); }
}
