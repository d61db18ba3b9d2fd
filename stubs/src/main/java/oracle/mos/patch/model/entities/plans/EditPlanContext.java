// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class EditPlanContext {
    private java.lang.Object description;
    private java.util.List patchList = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer m_planDepl;
    private java.lang.String m_planId;
    private java.lang.String toRelease;
    public EditPlanContext() {}
    public EditPlanContext(oracle.mos.patch.model.entities.plans.EditPlanContext ctx) { this.description = ctx.description; this.patchList = ctx.patchList; this.m_planDepl = ctx.m_planDepl; this.m_planId = ctx.m_planId; this.toRelease = ctx.toRelease; }
    public java.lang.Object getDeploymentDateMilis() { return null; }
    public java.lang.String getDescription() { return (java.lang.String) description; }
    public boolean getIsDeployable() { return false; }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getPatchList() { return (java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan>) patchList; }
    public oracle.mos.patch.model.entities.enums.PatchProcessType getPatchProcessType() { return null; }
    public java.lang.Object getPlanDepl() { return m_planDepl; }
    public java.lang.String getPlanId() { return m_planId; }
    public java.lang.String getPlanName() { return null; }
    public java.util.List<java.lang.String> getTargetList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getTargetsAsCommaSeparatedString() { return null; }
    public java.lang.Object getToRelease() { return toRelease; }
    public void setDescription(java.lang.Object description) { this.description = description; }
    public void setIgnoreWarnings(java.lang.Object a0) {}
    public void setImpactedTargetsResponse(java.lang.Object a0, java.lang.Object a1) {}
    public void setIncludedFrom(java.lang.Object a0) {}
    public void setPatchList(java.util.List lsPatches) { this.patchList = lsPatches; }
    public void setPlanDepl(oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDepl) { this.m_planDepl = planDepl; }
    public void setPlanId(java.lang.String planId) { this.m_planId = planId; }
    public void setPlanType(java.lang.Object a0) {}
    public void setProcessType(oracle.mos.patch.model.entities.enums.PatchProcessType a0) {}
    public void setToRelease(java.lang.String toRelease) { this.toRelease = toRelease; }
}
