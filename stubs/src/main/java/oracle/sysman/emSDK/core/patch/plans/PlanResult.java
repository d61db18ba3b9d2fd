// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.patch.plans;

public class PlanResult {
    public PlanResult() {}
    public PlanResult(java.lang.String a0, oracle.sysman.emSDK.core.patch.plans.PlanResult.PlanReturnCode code, java.lang.String a2, java.util.List<oracle.sysman.emSDK.core.patch.plans.PlanResult.ValidationIssue> issues) {}
    public static class PlanReturnCode {
        public static final oracle.sysman.emSDK.core.patch.plans.PlanResult.PlanReturnCode UNKNOWN = new oracle.sysman.emSDK.core.patch.plans.PlanResult.PlanReturnCode();
        public PlanReturnCode() {}
        public static oracle.sysman.emSDK.core.patch.plans.PlanResult.PlanReturnCode valueOf(java.lang.Object a0) { return new oracle.sysman.emSDK.core.patch.plans.PlanResult.PlanReturnCode(); }
    }
    public static class ValidationIssue {
        public ValidationIssue() {}
        public ValidationIssue(java.lang.String targetName, java.lang.String targetType, java.lang.String patchId, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) {}
    }
}
