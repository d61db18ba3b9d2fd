// Stand-in for a class of the project's own package mos.patchauto.exadata.beans (part 083) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.mos.patchauto.exadata.beans;

public class TargetPatchDetailsBean {
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> allPatches = new java.util.ArrayList<>();
    private java.lang.Object appliedPatchDescription;
    private oracle.sysman.emInternalSDK.core.patch.common.Patch appliedPatchObj = new oracle.sysman.emInternalSDK.core.patch.common.Patch();
    private java.lang.String executionURL;
    private java.lang.Object lastAnalyzed;
    private java.lang.Object lastDeployed;
    private java.util.Date lastPreDeploy;
    private java.util.Date lastRollback;
    private java.util.Date lastRollbackAnalysis;
    private oracle.sysman.emInternalSDK.core.patch.common.Patch patchObj = new oracle.sysman.emInternalSDK.core.patch.common.Patch();
    private java.lang.Object planGuid;
    private java.lang.String selectedPatch;
    private java.lang.Object selectedPatchDescription;
    private java.lang.String targetAvailability;
    private java.lang.String targetGuid;
    private java.lang.String targetName;
    private oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployStatus.State targetState;
    private java.lang.String targetStatus;
    private java.lang.String targetType;
    private java.lang.Object targetVersion;
    public TargetPatchDetailsBean() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> getAllPatches() { return allPatches; }
    public java.lang.Object getAppliedPatchDescription() { return appliedPatchDescription; }
    public oracle.sysman.emInternalSDK.core.patch.common.Patch getAppliedPatchObj() { return appliedPatchObj; }
    public java.lang.String getExecutionURL() { return executionURL; }
    public java.lang.Object getLastAnalyzed() { return lastAnalyzed; }
    public java.lang.Object getLastDeployed() { return lastDeployed; }
    public java.lang.Object getLastPreDeploy() { return lastPreDeploy; }
    public java.lang.Object getLastRollback() { return lastRollback; }
    public java.lang.Object getLastRollbackAnalysis() { return lastRollbackAnalysis; }
    public oracle.sysman.emInternalSDK.core.patch.common.Patch getPatchObj() { return patchObj; }
    public java.lang.String getPlanGuid() { return (java.lang.String) planGuid; }
    public java.lang.Object getSelectedPatch() { return selectedPatch; }
    public java.lang.Object getSelectedPatchDescription() { return selectedPatchDescription; }
    public java.lang.Object getTargetAvailability() { return targetAvailability; }
    public java.lang.String getTargetGuid() { return targetGuid; }
    public java.lang.Object getTargetName() { return targetName; }
    public java.lang.Object getTargetState() { return targetState; }
    public java.lang.String getTargetStatus() { return targetStatus; }
    public java.lang.Object getTargetType() { return targetType; }
    public java.lang.Object getTargetVersion() { return targetVersion; }
    public void setAllPatches(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> allPatches) { this.allPatches = allPatches; }
    public void setAnalyzeOperationStatus(java.lang.String analyzeOperationStatus) {}
    public void setAnalyzeStatus(java.lang.String a0) {}
    public void setAppliedPatchDescription(java.lang.Object appliedPatchDescription) { this.appliedPatchDescription = appliedPatchDescription; }
    public void setAppliedPatchName(java.lang.Object a0) {}
    public void setAppliedPatchObj(oracle.sysman.emInternalSDK.core.patch.common.Patch p) { this.appliedPatchObj = p; }
    public void setCollectionInProgress(java.lang.Object a0) {}
    public void setDeployOperationStatus(java.lang.String deployOperationStatus) {}
    public void setDeployStatus(java.lang.String a0) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setDisplayTargetVersion(java.lang.Object a0) {}
    public void setExecutionURL(java.lang.String execURL) { this.executionURL = execURL; }
    public void setHostName(java.lang.String a0) {}
    public void setLastAnalyzed(java.lang.Object analyzedEndDate) { this.lastAnalyzed = analyzedEndDate; }
    public void setLastAnalyzedDateFormat(java.lang.Object a0) {}
    public void setLastDeployed(java.lang.Object deployEndDate) { this.lastDeployed = deployEndDate; }
    public void setLastDeployedDateFormat(java.lang.Object a0) {}
    public void setLastPreDeploy(java.util.Date preDeployEndDate) { this.lastPreDeploy = preDeployEndDate; }
    public void setLastPreDeployDateFormat(java.lang.Object a0) {}
    public void setLastRollback(java.util.Date lastRevertEndDate) { this.lastRollback = lastRevertEndDate; }
    public void setLastRollbackAnalysis(java.util.Date lastRevertAnalyzeEndDate) { this.lastRollbackAnalysis = lastRevertAnalyzeEndDate; }
    public void setLastRollbackAnalysisDateFormat(java.lang.Object a0) {}
    public void setLastRollbackDateFormat(java.lang.Object a0) {}
    public void setPatchObj(oracle.sysman.emInternalSDK.core.patch.common.Patch patchObj) { this.patchObj = patchObj; }
    public void setPatchesApplied(java.lang.String a0) {}
    public void setPlanGuid(java.lang.Object planGuid) { this.planGuid = planGuid; }
    public void setPreDeployOperationStatus(java.lang.String preDeployOperationStatus) {}
    public void setRevertAnalyzeOperationStatus(java.lang.String revertAnalyzeOperation) {}
    public void setRevertOperationStatus(java.lang.String revertOperationStatus) {}
    public void setSelectedPatch(java.lang.String selectedPatch) { this.selectedPatch = selectedPatch; }
    public void setSelectedPatchDescription(java.lang.Object selectedPatchDescription) { this.selectedPatchDescription = selectedPatchDescription; }
    public void setSelectedPatchDisplay(java.lang.Object a0) {}
    public void setShowProgressBar(boolean a0) {}
    public void setTargetAvailability(java.lang.String targetAvailability) { this.targetAvailability = targetAvailability; }
    public void setTargetGuid(java.lang.String targetGuid) { this.targetGuid = targetGuid; }
    public void setTargetName(java.lang.String targetName) { this.targetName = targetName; }
    public void setTargetState(oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployStatus.State targetState) { this.targetState = targetState; }
    public void setTargetStatus(java.lang.String targetStatus) { this.targetStatus = targetStatus; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
    public void setTargetVersion(java.lang.Object targetVersion) { this.targetVersion = targetVersion; }
    public void setUpdateVersion(java.lang.String a0) {}
    public void setViewExecution(boolean a0) {}
}
