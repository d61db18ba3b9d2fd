// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class CreatePlanContext extends oracle.mos.patch.model.entities.plans.EditPlanContext {
    private java.lang.String existingPlanId;
    private boolean rolling;
    public CreatePlanContext() {}
    public CreatePlanContext(oracle.mos.patch.model.entities.plans.CreatePlanContext ctx) { super(ctx); this.existingPlanId = ctx.existingPlanId; this.rolling = ctx.rolling; }
    public java.lang.String getExistingPlanId() { return existingPlanId; }
    public boolean getIgnoreWarnings() { return false; }
    public java.lang.Object getIncludeDatabasePatches() { return null; }
    public java.lang.Object getIncludedFrom() { return null; }
    public oracle.mos.patch.model.entities.enums.PlanType getPlanType() { return new oracle.mos.patch.model.entities.enums.PlanType(); }
    public boolean getRolling() { return rolling; }
    public oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation getTargetMaintenanceOperation() { return null; }
    public java.lang.Object isSystemPlanContext() { return null; }
    public void setExistingPlanId(java.lang.String existingPlanGUID) { this.existingPlanId = existingPlanGUID; }
    public void setIsSystemPlanContext(java.lang.Object a0) {}
    public void setPlanName(java.lang.Object planName) {}
    public void setRolling(boolean rolling) { this.rolling = rolling; }
    public void setTargetList(java.util.List<java.lang.String> targetGUIDs) {}
}
