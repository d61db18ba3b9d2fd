// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isPlanDeployable, createComplianceFramework, createPatchPlan, createPatchPlanFromTemplate, canPerformAction, getCandidateLocations, getDeployablePlanDetails (of a plan id), getInfoToAddChannel, getInfoToAddPriv, getPrivilegeAccessList, getSavedDispatcherLocations and getSavedStageLocations hand on to 029's EmPlanDao (its work on the connection given or its own); getNLSPatchPlanStatus hands on to 131's TaskNLSUtils (a plan status's display text, null for an unknown one); the rest does no real work.
package oracle.sysman.emmos.patchauto.handlers;

public class EmPlanHandler {
    public EmPlanHandler() {}
    public java.lang.String canPerformAction(java.lang.Object action, java.lang.String planguid) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().canPerformAction((oracle.mos.patch.model.entities.enums.PlanAction) action, planguid); }
    public java.lang.String createComplianceFramework(java.lang.String templateGuid, java.lang.String complianceFwkNameStr) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().createComplianceFramework(templateGuid, complianceFwkNameStr); }
    @SuppressWarnings("unchecked")
    public java.lang.String createPatchPlan(java.lang.String planName, java.util.Map target2PatchMap) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().createPatchPlan(planName, target2PatchMap); }
    @SuppressWarnings("unchecked")
    public java.lang.String createPatchPlanFromTemplate(java.sql.Connection conn, java.lang.String existingPlanGUID, java.lang.String newPlanName, java.util.List targetGUIDs) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().createPatchPlanFromTemplate(conn, existingPlanGUID, newPlanName, targetGUIDs); }
    public oracle.mos.patch.model.entities.plans.PlanResult createPlan(oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext emCreateContext) { return new oracle.mos.patch.model.entities.plans.PlanResult(); }
    public oracle.mos.patch.model.entities.plans.PlanResult createPlanFromPreference(java.lang.String sourcePlanGuid, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation planOperation, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> selectedTargetPatchMap) { return new oracle.mos.patch.model.entities.plans.PlanResult(); }
    public oracle.mos.patch.model.entities.plans.PlanResult createPlanFromTemplate(oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext emCreateContext) { return new oracle.mos.patch.model.entities.plans.PlanResult(); }
    public void deleteHierarchicalPatch(java.lang.String a0) {}
    public oracle.mos.patch.model.entities.plans.PlanResult editPlan(oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext ctx) { return new oracle.mos.patch.model.entities.plans.PlanResult(); }
    public java.util.List<oracle.sysman.mos.patchauto.model.entities.BaseOracleHome> getCandidateLocations(java.lang.String planId, boolean bBackgroundRequest, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch, java.util.Map<java.lang.String, java.lang.String> targetMap) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().getCandidateLocations(planId, bBackgroundRequest, existingTargetToPatch, targetMap); }
    public java.util.List<oracle.sysman.mos.patchauto.model.entities.BaseOracleHome> getCandidateLocationsGiRac(java.lang.String a0, boolean bBackgroundRequest, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> a2) { return new java.util.ArrayList<>(); }
    public oracle.sysman.mos.patchauto.model.results.ComputeNodeTargetResult getComputeNodeTargets(java.lang.String a0) { return null; }
    public oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult getDeployablePlanDetails(java.lang.String planGuid, oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType subset, oracle.mos.patch.model.entities.enums.PlanType type) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().getDeployablePlanDetails(planGuid, subset, type); }
    public oracle.sysman.emmos.patchauto.handlers.DeployablePlanDetails getDeployablePlanDetails(oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails deployablePlanDetails, oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType a1, oracle.mos.patch.model.entities.enums.PlanType a2, boolean a3) { return new oracle.sysman.emmos.patchauto.handlers.DeployablePlanDetails(); }
    public java.lang.String getEMOPlanData(java.lang.String planName) { return null; }
    public boolean getEMOPlanDownloadLink(java.lang.String planName) { return false; }
    public oracle.mos.patch.model.entities.plans.PlanResult getEditPlanErrors(oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus planStatus) { return new oracle.mos.patch.model.entities.plans.PlanResult(); }
    public java.lang.String getExecutionInstanceURL(java.sql.Connection con, java.lang.String a1) { return null; }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.hostpatch.api.AdvisoryData, java.util.List<oracle.sysman.mos.patchauto.model.entities.PackageData>> getHierarchyAdvPkgs(java.lang.String hier_patch_id, java.lang.String channel) { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.mos.patchauto.model.entities.ChannelData> getInfoToAddChannel(java.lang.String planGuid) throws java.sql.SQLException { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().getInfoToAddChannel(planGuid); }
    public oracle.sysman.mos.patchauto.model.results.AddPrivInfoResult getInfoToAddPriv(java.lang.String planGuid, java.lang.String searchName) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().getInfoToAddPriv(planGuid, searchName); }
    public java.lang.String getNLSPatchPlanStatus(java.lang.String planStatus) { return oracle.sysman.sdkImpl.core.lm.model.task.TaskNLSUtils.getNLSPatchPlanStatus(planStatus); }
    public java.lang.String getPatchPropertiesValue(java.lang.String propertyName, java.lang.String propertyType) { return null; }
    public java.lang.String getPlanGuidForMaintenanceOperation(java.lang.String a0, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation planOperation) { return null; }
    public java.lang.String getPlanGuidForMaintenanceOperation(java.lang.String sourcePlanGuid, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation planOperation, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> selectedTargetPatchMap) { return null; }
    public java.lang.String getPlanGuidPerComponent(java.lang.String planGuid) { return null; }
    public java.util.List<java.lang.String> getPlanGuidsperTarget(java.lang.String planGuid, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation operation) { return new java.util.ArrayList<>(); }
    public oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus getPlanStatus(java.lang.String planGuid) { return null; }
    public java.util.List getPrivilegeAccessList() { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().getPrivilegeAccessList(); }
    public java.util.List<java.lang.String> getSavedDispatcherLocations(boolean bBackgroundRequest) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().getSavedDispatcherLocations(bBackgroundRequest); }
    public java.util.List<java.lang.String> getSavedStageLocations(boolean bBackgroundRequest) { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().getSavedStageLocations(bBackgroundRequest); }
    public long getTargetAnalysisEstimate(java.sql.Connection conn, java.lang.String a1) { return 0; }
    public java.util.Map<java.lang.String, java.lang.String> getTargetPreferenceComponentPlanMap(java.lang.String targetGuid, oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode selectedNode) { return new java.util.HashMap<>(); }
    public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getTargetToPatchMap(java.sql.Connection conn, java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> patchList) { return new java.util.HashMap<>(); }
    public boolean isPlanDeployable(java.sql.Connection conn, java.lang.String planGuid) throws java.sql.SQLException { return new oracle.sysman.emmos.mos.patch.da.EmPlanDao().isPlanDeployable(conn, planGuid); }
    public void performAnalysis(java.lang.String planGuid, oracle.sysman.emSDK.sch.Schedule scheduleBean) {}
    public oracle.sysman.mos.patchauto.model.results.PlanDeployResult performDeploy(java.lang.String planGuid, oracle.sysman.emSDK.sch.Schedule a1) { return null; }
    public oracle.sysman.mos.patchauto.model.results.PlanPreDeployResult performPreDeploy(java.lang.String planGuid, oracle.sysman.emSDK.sch.Schedule a1) { return null; }
    public void performRestore(java.lang.String a0, java.lang.Object a1) {}
    public oracle.sysman.mos.patchauto.model.results.PlanSwitchBackResult performSwitchBack(java.lang.String planGuid, oracle.sysman.emSDK.sch.Schedule a1) { return null; }
    public void saveHierarchicalPatch(java.lang.String planGuid, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> subPatchList) {}
    public void stopSchedule(java.lang.String planguiD) {}
    public void updateDispatcherLocation(java.lang.String newValue, boolean a1) {}
    public void updateHierarchicalPatches(java.lang.String planGuid, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> subPatchList) {}
    public void updateStageLocation(java.lang.String newValue, boolean a1) {}
    public oracle.sysman.mos.patchauto.model.enums.OHValidationCode validateGiRacOhData(java.util.List<java.lang.String> hosts, java.lang.String ohPath, java.lang.String oraBase, java.lang.String ohName) { return null; }
    public oracle.sysman.mos.patchauto.model.enums.OHValidationCode validateOhData(java.lang.String hostName, java.lang.String ohPath, java.lang.String ohBase, java.lang.String ohName) { return null; }
}
