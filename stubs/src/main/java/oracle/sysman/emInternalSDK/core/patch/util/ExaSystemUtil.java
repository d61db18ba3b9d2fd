// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class ExaSystemUtil {
    public ExaSystemUtil() {}
    public static void UpdateTargetLogsTable(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String a4) {}
    public static boolean areAllTargetInRevertAnalyzeSuccessfullState(java.sql.Connection repConn, java.lang.String planGuid, oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer pd) { return false; }
    public static java.lang.String canPerformOperation(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployer tgtDepl, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation a2, java.lang.String userName) { return null; }
    public static oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation getOperationFromPlan(java.lang.String targetGuid) { return null; }
    public static oracle.sysman.emInternalSDK.core.patch.util.RequiredOption getRequiredOption(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.core.patch.util.RequiredOption(); }
    public static java.util.List<java.util.Map<java.lang.String, java.lang.String>> getTargetFileReg(java.lang.String targetGuid, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> selectedTgtPatchMap) { return new java.util.ArrayList<>(); }
    public static java.lang.String[] getTargetLockAndCurrentOperationInfo(java.lang.String a0) { return new java.lang.String[0]; }
    public static java.lang.String getTargetLogsStatus(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.Object getTargetObject(java.lang.String a0) { return null; }
    public static boolean isInteractiveModeEnabled(oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption a0) { return false; }
    public static boolean isTargetLevelPatchSupported(oracle.sysman.emInternalSDK.core.patch.common.Target a0, java.lang.String a1) { return false; }
    public static boolean isTargetOperationInProgress(java.lang.String a0) { return false; }
    public static boolean isTargetUnderAnyOperation(oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployer tgtDepl) { return false; }
    public static boolean isTargetUnderCollection(java.sql.Connection conn, java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> a1) { return false; }
    public static void runConfigCollectionForPatching(java.lang.Object a0, java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target>> hostNameToTgtListMap) {}
    public static void saveTargetDeployer(java.lang.String planGuid, java.lang.String executionGuid, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation a2, java.lang.Object a3, oracle.sysman.emInternalSDK.core.patch.common.Deploy a4, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> a5) {}
}
