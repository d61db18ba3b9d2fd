// Stand-in for a class of the project's own package mos.patchauto.exadata.util (part 083) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.exadata.util;

public class TargetPatchUtil {
    public TargetPatchUtil() {}
    public static void applySettings(java.sql.Connection conn, java.lang.String planGuid, java.lang.String templateGuid) {}
    public static boolean checkUnAnsweredForSettings(java.sql.Connection conn, java.lang.String setupPlanGuid) { return false; }
    public static java.lang.Object convertDateToString(java.util.Date analyzedEndDate) { return null; }
    public static oracle.sysman.emInternalSDK.core.patch.common.Target fetchTargetInfoFromSelectedNode(oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode selectedNode, java.lang.String a1) { return new oracle.sysman.emInternalSDK.core.patch.common.Target(); }
    public static java.lang.String getDefaultRefreshFrequency(java.sql.Connection conn) { return null; }
    public static java.lang.String getDisabledMessage(java.lang.String msg, oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation a1) { return null; }
    public static java.lang.Object getDownloadStatus(java.sql.Connection conn, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch> a1) { return null; }
    public static oracle.sysman.emSDK.core.patch.data.Patch getEMPatch(oracle.sysman.emInternalSDK.core.patch.common.Patch p) { return new oracle.sysman.emSDK.core.patch.data.Patch(); }
    public static java.lang.String getExecutionUrl(oracle.sysman.core.patch.target.maintenance.TargetMaintenanceObject tgtObject) { return null; }
    public static java.lang.Long getOperationTime(java.sql.Connection conn, java.util.List<java.lang.String> targetGuidList) { return null; }
    public static java.lang.Object getPatchDescription(java.sql.Connection conn, java.lang.Object a1) { return null; }
    public static java.lang.Object getPatchDisplayName(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.lang.String getPreferencePlanGuid(java.sql.Connection conn, java.lang.String sysTargetGuid, java.lang.String componentType) { return null; }
    public static java.lang.String getRecommendedPatchNotApplied(java.sql.Connection conn, java.util.List<java.lang.String> targetGuidList) throws java.sql.SQLException { return null; }
    public static boolean getSettingsSaved(java.sql.Connection conn, java.lang.String a1, java.lang.String a2) { return false; }
    public static java.util.Map<java.lang.String, oracle.sysman.emSDK.target.AvailState> getTargetAvailabilityMap(java.sql.Connection a0, java.util.List<java.lang.String> targetGuidList) { return new java.util.HashMap<>(); }
    public static java.lang.String getTargetDisplayStatus(java.lang.Object a0) { return null; }
    public static void updateAnsweredPresent(java.sql.Connection conn, java.lang.String planGuid) {}
}
