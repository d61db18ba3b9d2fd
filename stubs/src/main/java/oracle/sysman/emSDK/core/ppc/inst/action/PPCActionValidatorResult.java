// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ppc.inst.action;

public class PPCActionValidatorResult {
    public PPCActionValidatorResult() {}
    public PPCActionValidatorResult(java.lang.Object a0, java.lang.String a1) {}
    public static class ResultStatusEnum {
        public static final java.lang.Object ACTION_TARGET_ASSOCIATION_DENIED = null;
        public static final java.lang.Object OK = null;
        public ResultStatusEnum() {}
    }
}
