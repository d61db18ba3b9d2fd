// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.patch.plans;

public class CreatePlanContext {
    public CreatePlanContext() {}
    public java.lang.Object getIgnoreWarnings() { return null; }
    public java.lang.Object getImpactedTargetsResponse() { return null; }
    public java.lang.Object getPlanName() { return null; }
    public java.util.Map<oracle.sysman.emSDK.core.patch.plans.Target, java.util.List<oracle.sysman.emSDK.core.patch.plans.Patch>> getTargetPatchMap() { return new java.util.HashMap<>(); }
}
