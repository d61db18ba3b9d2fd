// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.patch.model.entities.plans;

public class PlanDetails {
    private java.lang.Object conflictFreeList = new java.util.ArrayList<>();
    private java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> patchList = new java.util.ArrayList<>();
    private oracle.mos.patch.model.entities.enums.PlanStatus planStatus;
    public PlanDetails() {}
    public boolean areConflictsInStatus(java.lang.Object a0, boolean a1) { return false; }
    public boolean areErrorsInReplacements() { return false; }
    public oracle.mos.patch.model.entities.plans.AnalysisResults getAnalysisResults() { return new oracle.mos.patch.model.entities.plans.AnalysisResults(); }
    public java.lang.String getComponentType() { return null; }
    public java.util.Date getConflictCheckDate() { return null; }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getConflictFreeList() { return (java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan>) conflictFreeList; }
    public java.lang.String getCreatedBy() { return null; }
    public java.math.BigDecimal getDeploymentDateMilis() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.util.List<oracle.mos.patch.model.entities.plans.IgnoredByAnalysis> getIgnoredByAnalysis() { return new java.util.ArrayList<>(); }
    public boolean getIsAnalysisRequired() { return false; }
    public boolean getIsDeployable() { return false; }
    public java.lang.String getName() { return null; }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getPatchList() { return patchList; }
    public oracle.mos.patch.model.entities.plans.PlanDetails getPlanDetails() { return new oracle.mos.patch.model.entities.plans.PlanDetails(); }
    public java.lang.String getPlanId() { return null; }
    public oracle.mos.patch.model.entities.enums.PlanStatus getPlanStatus() { return planStatus; }
    public oracle.mos.patch.model.entities.enums.PlanType getPlanType() { return new oracle.mos.patch.model.entities.enums.PlanType(); }
    public java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> getRemovedPatchList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getReviewStatus() { return null; }
    public boolean getSeeAllTargets() { return false; }
    public java.lang.String getSystemTargetName() { return null; }
    public boolean isRefreshRecommendedPatchesNeeded() { return false; }
    public void setConflictFreeList(java.lang.Object conflictFreeList) { this.conflictFreeList = conflictFreeList; }
    public void setMediaToDownload(java.lang.Object a0) {}
    public void setPatchList(java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> planPatches) { this.patchList = planPatches; }
    public void setPatchesToDownload(java.lang.Object a0) {}
    public void setPlanStatus(oracle.mos.patch.model.entities.enums.PlanStatus planStatus) { this.planStatus = planStatus; }
    public void setPlansToExport(java.lang.Object a0) {}
}
