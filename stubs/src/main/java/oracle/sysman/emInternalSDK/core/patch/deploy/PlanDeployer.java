// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.deploy;

public class PlanDeployer {
    private java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchesMap = new java.util.HashMap<>();
    public PlanDeployer() {}
    public void analyzeTargets(oracle.sysman.emSDK.sch.Schedule schedule) {}
    public boolean canAnalyze() { return false; }
    public boolean canDeploy() { return false; }
    public boolean canDeployWithoutAnalysis() { return false; }
    public oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions canDoDeploy(java.sql.Connection conn, java.lang.String userName) { return null; }
    public boolean canDoOperation(oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation op, java.lang.String component, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> map) { return false; }
    public oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions canDoPreDeploy(java.sql.Connection conn, java.lang.String userName) { return null; }
    public oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions canDoRestore(java.sql.Connection conn, java.lang.String userName) { return null; }
    public oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions canDoRevert(java.sql.Connection conn, java.lang.String userName) { return null; }
    public boolean canPreDeploy() { return false; }
    public boolean canRevert() { return false; }
    public void cancelScheduledExecutionInstance() {}
    public void changeState(java.lang.Object a0) {}
    public boolean checkDeployability(oracle.sysman.emInternalSDK.core.patch.common.PatchDeployabilityContext deplContext) { return false; }
    public void clearExecutionURL() {}
    public void deploy(oracle.sysman.emSDK.sch.Schedule schedule) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> getAllImpactedTargets(java.sql.Connection conn, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> targetList, java.lang.String howToPatchGIRACXML) { return new java.util.ArrayList<>(); }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.OracleHome, java.util.List<oracle.sysman.emInternalSDK.core.patch.prereq.PrereqResult>>> getAnalysisResults() { return new java.util.HashMap<>(); }
    public java.lang.Object getCurrentPlanDeployState() { return null; }
    public java.lang.String getDeployConfirmationMessage() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.Deploy getDeployObj() { return new oracle.sysman.emInternalSDK.core.patch.common.Deploy(); }
    public int getDeployTimeEstimate() { return 0; }
    public oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption getDeploymentOptions() { return new oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption(); }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.OracleHome, java.util.List<oracle.sysman.emInternalSDK.core.patch.prereq.PrereqResult>>> getDeploymentResults() { return new java.util.HashMap<>(); }
    public java.util.List<java.lang.String> getDeploymentTips() { return new java.util.ArrayList<>(); }
    public java.lang.String getHomogeneousGroupLabel() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance getLatestExecutionInstance() { return new oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance(); }
    public java.util.Map<java.lang.String, java.util.Map<java.io.File, java.lang.String>> getLogFiles(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> a0, oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption a1) { return new java.util.HashMap<>(); }
    public java.lang.String getPlanId() { return null; }
    public int getPreDeployTimeEstimate() { return 0; }
    public oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus.State getPreviousPlanDeployState() { return new oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus.State(); }
    public java.lang.String getPreviousPlanStatus() { return null; }
    public int getRestoreTimeEstimate() { return 0; }
    public int getRevertTimeEstimate() { return 0; }
    public oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus getStatus() { return new oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus(); }
    public int getTargetAnalysisEstimate() { return 0; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo> getTargetCredentialRegionList(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> targets, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> targetList) { return new java.util.ArrayList<>(); }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getTargetPatchesMap() { return targetPatchesMap; }
    public java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> getTargetsForCredentials() { return new java.util.HashSet<>(); }
    public java.lang.Object getTargetsForCredentials(java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> a0) { return null; }
    public java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> getTargetsSuccessfullyAnalyzed() { return new java.util.HashSet<>(); }
    public java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> getTargetsSuccessfullyDeployed() { return new java.util.HashSet<>(); }
    public boolean isPatchAnalysisRequired() { return false; }
    public boolean isRevertAsSwitchBack() { return false; }
    public boolean isTargetMonitoringEnabled() { return false; }
    public void preDeploy(oracle.sysman.emSDK.sch.Schedule schedule) {}
    public void restore(oracle.sysman.emSDK.sch.Schedule schedule) {}
    public void revert(oracle.sysman.emSDK.sch.Schedule schedule) {}
    public void saveAnalysisResults(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.OracleHome, java.util.List<oracle.sysman.emInternalSDK.core.patch.prereq.PrereqResult>>> failedPreReqResults) {}
    public void saveDeploymentResults(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.OracleHome, java.util.List<oracle.sysman.emInternalSDK.core.patch.prereq.PrereqResult>>> failedPreReqResults) {}
    public void savePreviousPlanStatus(java.lang.String planStatusStr) {}
    public void saveStatus(oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus a0) {}
    public void setTargetPatchesMap(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap) { this.targetPatchesMap = targetPatchMap; }
    public void setTargetsWithCredentials(java.lang.Object a0) {}
    public void updateDeploymentOptions(oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption deplOpts) {}
    public void updateDeploymentOptionsForSetupPreference(java.lang.String componentType, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch) {}
    public void updateDeploymentOptionsFromSetupPreference(oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation operation, oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption preferences) {}
    public boolean validateCredential(oracle.sysman.emInternalSDK.core.patch.common.Target t, oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo cred, java.lang.StringBuilder errorMsg) { return false; }
}
