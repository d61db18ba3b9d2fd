// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class PlanResult {
    private java.lang.Boolean isUnique;
    private java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> invalidPatches = new java.util.ArrayList<>();
    private java.lang.String message;
    private java.lang.String planId;
    private java.lang.String planName;
    private java.lang.Object returnCode;
    private int totalPatches;
    private int validPatches;
    private java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> warningPatches = new java.util.ArrayList<>();
    public PlanResult() {}
    public PlanResult(oracle.mos.patch.model.entities.plans.PlanResult result) { this.isUnique = result.isUnique; this.invalidPatches = result.invalidPatches; this.message = result.message; this.planId = result.planId; this.planName = result.planName; this.returnCode = result.returnCode; this.totalPatches = result.totalPatches; this.validPatches = result.validPatches; this.warningPatches = result.warningPatches; }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getInvalidPatches() { return (java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan>) invalidPatches; }
    public java.lang.String getIsDeployable() { return null; }
    public java.lang.String getIsUnique() { return isUnique == null ? null : isUnique.toString(); }
    public java.lang.String getMessage() { return message; }
    public java.lang.String getPlanId() { return planId; }
    public java.lang.String getPlanName() { return planName; }
    public oracle.mos.patch.model.entities.enums.PlanReturnCode getReturnCode() { return (oracle.mos.patch.model.entities.enums.PlanReturnCode) returnCode; }
    public int getTotalPatches() { return totalPatches; }
    public int getValidPatches() { return validPatches; }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getWarningPatches() { return (java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan>) warningPatches; }
    public void setImpactedTargetResponse(java.lang.Object a0) {}
    public void setInvalidPatches(java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> invalidPatchList) { this.invalidPatches = invalidPatchList; }
    public void setIsUnique(java.lang.Boolean isUnique) { this.isUnique = isUnique; }
    public void setMessage(java.lang.String privStatus) { this.message = privStatus; }
    public void setPlanId(java.lang.String planId) { this.planId = planId; }
    public void setPlanName(java.lang.String planName) { this.planName = planName; }
    public void setReturnCode(java.lang.Object returnCode) { this.returnCode = returnCode; }
    public void setSystemPlan(boolean a0) {}
    public void setTotalPatches(int totalPatches) { this.totalPatches = totalPatches; }
    public void setValidPatches(int validPatches) { this.validPatches = validPatches; }
    public void setWarningPatches(java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> warningPatchList) { this.warningPatches = warningPatchList; }
}
