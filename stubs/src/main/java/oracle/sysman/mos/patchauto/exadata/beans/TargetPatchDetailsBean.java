// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.exadata.beans;

public class TargetPatchDetailsBean {
    public TargetPatchDetailsBean() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> getAllPatches() { return new java.util.ArrayList<>(); }
    public java.lang.Object getAppliedPatchDescription() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.Patch getAppliedPatchObj() { return new oracle.sysman.emInternalSDK.core.patch.common.Patch(); }
    public java.lang.String getExecutionURL() { return null; }
    public java.lang.Object getLastAnalyzed() { return null; }
    public java.lang.Object getLastDeployed() { return null; }
    public java.lang.Object getLastPreDeploy() { return null; }
    public java.lang.Object getLastRollback() { return null; }
    public java.lang.Object getLastRollbackAnalysis() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.Patch getPatchObj() { return new oracle.sysman.emInternalSDK.core.patch.common.Patch(); }
    public java.lang.String getPlanGuid() { return null; }
    public java.lang.Object getSelectedPatch() { return null; }
    public java.lang.Object getSelectedPatchDescription() { return null; }
    public java.lang.Object getTargetAvailability() { return null; }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetState() { return null; }
    public java.lang.String getTargetStatus() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public java.lang.Object getTargetVersion() { return null; }
    public void setAllPatches(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> a0) {}
    public void setAnalyzeOperationStatus(java.lang.String analyzeOperationStatus) {}
    public void setAnalyzeStatus(java.lang.String a0) {}
    public void setAppliedPatchDescription(java.lang.Object a0) {}
    public void setAppliedPatchName(java.lang.Object a0) {}
    public void setAppliedPatchObj(oracle.sysman.emInternalSDK.core.patch.common.Patch p) {}
    public void setCollectionInProgress(java.lang.Object a0) {}
    public void setDeployOperationStatus(java.lang.String deployOperationStatus) {}
    public void setDeployStatus(java.lang.String a0) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setDisplayTargetVersion(java.lang.Object a0) {}
    public void setExecutionURL(java.lang.String execURL) {}
    public void setHostName(java.lang.String a0) {}
    public void setLastAnalyzed(java.lang.Object analyzedEndDate) {}
    public void setLastAnalyzedDateFormat(java.lang.Object a0) {}
    public void setLastDeployed(java.lang.Object deployEndDate) {}
    public void setLastDeployedDateFormat(java.lang.Object a0) {}
    public void setLastPreDeploy(java.util.Date preDeployEndDate) {}
    public void setLastPreDeployDateFormat(java.lang.Object a0) {}
    public void setLastRollback(java.util.Date lastRevertEndDate) {}
    public void setLastRollbackAnalysis(java.util.Date lastRevertAnalyzeEndDate) {}
    public void setLastRollbackAnalysisDateFormat(java.lang.Object a0) {}
    public void setLastRollbackDateFormat(java.lang.Object a0) {}
    public void setPatchObj(oracle.sysman.emInternalSDK.core.patch.common.Patch a0) {}
    public void setPatchesApplied(java.lang.String a0) {}
    public void setPlanGuid(java.lang.Object a0) {}
    public void setPreDeployOperationStatus(java.lang.String preDeployOperationStatus) {}
    public void setRevertAnalyzeOperationStatus(java.lang.String revertAnalyzeOperation) {}
    public void setRevertOperationStatus(java.lang.String revertOperationStatus) {}
    public void setSelectedPatch(java.lang.String a0) {}
    public void setSelectedPatchDescription(java.lang.Object a0) {}
    public void setSelectedPatchDisplay(java.lang.Object a0) {}
    public void setShowProgressBar(boolean a0) {}
    public void setTargetAvailability(java.lang.String a0) {}
    public void setTargetGuid(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetState(oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployStatus.State a0) {}
    public void setTargetStatus(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public void setTargetVersion(java.lang.Object a0) {}
    public void setUpdateVersion(java.lang.String a0) {}
    public void setViewExecution(boolean a0) {}
}
