// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.patchauto.handlers;

public class EmTargetMaintainenceHandler {
    public EmTargetMaintainenceHandler() {}
    public boolean canDeployWithoutAnalysis(java.lang.String planGuid) { return false; }
    public oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation canDoOperation(oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation planOperation, java.lang.String a1, java.lang.String targetPlanGuid) { return null; }
    public boolean canDoOperation(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation operation, java.lang.String a2, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatchMap) { return false; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.patch.common.SubpatchObj> getApplicableSubPatch(java.sql.Connection conn, java.lang.Object patch, oracle.sysman.emInternalSDK.core.patch.common.Target target) { return new java.util.HashMap<>(); }
    public java.io.File getLogFileOnDemand(java.lang.Object a0, java.lang.String a1, java.lang.String fileNameSearch, java.lang.String a3) { return null; }
    public java.util.Map<java.lang.String, java.util.Map<java.io.File, java.lang.String>> getLogs(java.lang.String targetGuid, java.lang.String componentGuid) { return new java.util.HashMap<>(); }
    public java.lang.String getSourcePlanGuid(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> selectedTargetPatchMap, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation planOperation) { return null; }
    public java.util.List<oracle.sysman.core.patch.target.maintenance.TargetMaintenanceObject> getTargetMaintenanceView(java.sql.Connection conn, java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> targetSet) { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.patch.common.Target> getTargetMap(java.sql.Connection conn, java.util.Set<java.lang.String> targetGuidSet) { return new java.util.HashMap<>(); }
    public boolean isDownloadPatchRequiredForCheckDeployability(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.Target t) { return false; }
    public boolean isSearchApplicable(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.Target a1) { return false; }
    public boolean isShowVersionAfterPatching(java.sql.Connection a0, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> targets) { return false; }
    public boolean setSelectedPatches(java.sql.Connection conn, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatchMap, java.lang.String systemTargetGuid) { return false; }
    public oracle.mos.patch.model.entities.plans.PlanResult validateApplicabilityContext(java.lang.Object a0, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatchMap) { return new oracle.mos.patch.model.entities.plans.PlanResult(); }
}
