// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class PatchDeployabilityContext {
    private java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> m_newTargetToPatch = new java.util.HashMap<>();
    private java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> m_validTargetToPatch = new java.util.HashMap<>();
    private boolean createPlan;
    public PatchDeployabilityContext() {}
    public PatchDeployabilityContext(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> validTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> warningTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> invalidTargetToPatch, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> pcfImpactedTargets, oracle.sysman.emInternalSDK.core.patch.common.ImpactedTargetsResponse pcfImpactedTargetResponse, boolean a6, boolean createPlan, boolean a8, boolean a9) { this.m_newTargetToPatch = newTargetToPatch; this.m_validTargetToPatch = validTargetToPatch; this.createPlan = createPlan; }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getExistingTargetToPatch() { return new java.util.HashMap<>(); }
    public java.util.Map getNewTargetToPatch() { return (java.util.Map) m_newTargetToPatch; }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getValidTargetToPatch() { return m_validTargetToPatch; }
    public boolean isCreatePlan() { return createPlan; }
    public void setIsSystemPlanContext(java.lang.Object a0) {}
    public void setTargetMaintenanceOperation(oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation a0) {}
}
