// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class PlanResult {
    public PlanResult() {}
    public PlanResult(oracle.mos.patch.model.entities.plans.PlanResult result) {}
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getInvalidPatches() { return new java.util.ArrayList<>(); }
    public java.lang.String getIsDeployable() { return null; }
    public java.lang.String getIsUnique() { return null; }
    public java.lang.String getMessage() { return null; }
    public java.lang.String getPlanId() { return null; }
    public java.lang.String getPlanName() { return null; }
    public oracle.mos.patch.model.entities.enums.PlanReturnCode getReturnCode() { return null; }
    public int getTotalPatches() { return 0; }
    public int getValidPatches() { return 0; }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getWarningPatches() { return new java.util.ArrayList<>(); }
    public void setImpactedTargetResponse(java.lang.Object a0) {}
    public void setInvalidPatches(java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> invalidPatchList) {}
    public void setIsUnique(java.lang.Boolean a0) {}
    public void setMessage(java.lang.String privStatus) {}
    public void setPlanId(java.lang.String a0) {}
    public void setPlanName(java.lang.String a0) {}
    public void setReturnCode(java.lang.Object a0) {}
    public void setSystemPlan(boolean a0) {}
    public void setTotalPatches(int a0) {}
    public void setValidPatches(int a0) {}
    public void setWarningPatches(java.util.ArrayList<oracle.mos.patch.model.entities.plans.PatchPlan> warningPatchList) {}
}
