// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class EditPlanContext {
    public EditPlanContext() {}
    public EditPlanContext(oracle.mos.patch.model.entities.plans.EditPlanContext ctx) {}
    public java.lang.Object getDeploymentDateMilis() { return null; }
    public java.lang.String getDescription() { return null; }
    public boolean getIsDeployable() { return false; }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getPatchList() { return new java.util.ArrayList<>(); }
    public oracle.mos.patch.model.entities.enums.PatchProcessType getPatchProcessType() { return null; }
    public java.lang.Object getPlanDepl() { return null; }
    public java.lang.String getPlanId() { return null; }
    public java.lang.String getPlanName() { return null; }
    public java.util.List<java.lang.String> getTargetList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getTargetsAsCommaSeparatedString() { return null; }
    public java.lang.Object getToRelease() { return null; }
    public void setDescription(java.lang.Object a0) {}
    public void setIgnoreWarnings(java.lang.Object a0) {}
    public void setImpactedTargetsResponse(java.lang.Object a0, java.lang.Object a1) {}
    public void setIncludedFrom(java.lang.Object a0) {}
    public void setPatchList(java.util.List lsPatches) {}
    public void setPlanDepl(oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDepl) {}
    public void setPlanId(java.lang.String planId) {}
    public void setPlanType(java.lang.Object a0) {}
    public void setProcessType(oracle.mos.patch.model.entities.enums.PatchProcessType a0) {}
    public void setToRelease(java.lang.String a0) {}
}
