// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class PatchDeployabilityContext {
    public PatchDeployabilityContext() {}
    public PatchDeployabilityContext(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> validTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> warningTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> invalidTargetToPatch, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> pcfImpactedTargets, oracle.sysman.emInternalSDK.core.patch.common.ImpactedTargetsResponse pcfImpactedTargetResponse, boolean a6, boolean a7, boolean a8, boolean a9) {}
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getExistingTargetToPatch() { return new java.util.HashMap<>(); }
    public java.util.Map getNewTargetToPatch() { return new java.util.HashMap<>(); }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getValidTargetToPatch() { return new java.util.HashMap<>(); }
    public boolean isCreatePlan() { return false; }
    public void setIsSystemPlanContext(java.lang.Object a0) {}
    public void setTargetMaintenanceOperation(oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation a0) {}
}
