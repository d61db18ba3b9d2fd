// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ppc.inst.action;

public class PPCActionResult {
    public PPCActionResult() {}
    public PPCActionResult(java.lang.Object a0, java.lang.String dpInstanceId) {}
    public PPCActionResult(java.lang.Object a0, java.lang.Object a1, java.lang.String a2) {}
    public static class PPCActionResultType {
        public static final java.lang.Object DEPLOYMENT_PROCEDURE = null;
        public static final java.lang.Object JOB = null;
        public PPCActionResultType() {}
    }
}
