// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getConnection hands on to 083's ConnectionUtils.getRepositoryConnection (the execution context's connection); getCustomOption hands on to the deployment options' getCustomOption (the option of that name, null for none); the rest does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class PCHelper {
    public PCHelper() {}
    public static boolean canViewExecutionInstance(java.sql.Connection conn, java.lang.String a1) { return false; }
    public static boolean checkIfTargetIntegratorExists(java.sql.Connection conn, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> filteredTargetToPatch) { return false; }
    public static java.sql.Connection getConnection() throws java.sql.SQLException { return oracle.sysman.mos.patchauto.util.ConnectionUtils.getRepositoryConnection(); }
    public static oracle.sysman.emInternalSDK.core.patch.common.Option getCustomOption(oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption deployOpt, java.lang.String name) { return deployOpt.getCustomOption(name); }
    public static java.lang.String getDefaultStageLocation() { return null; }
    public static java.lang.Object getOracleHomeTargetName(java.sql.Connection dbConnection, java.lang.String a1, java.lang.String a2) { return null; }
    public static javax.servlet.ServletContext getServletContext() { return null; }
    public static java.lang.String getString(java.lang.String a0) { return null; }
    public static java.lang.Object getString(java.util.Locale locale, java.lang.String a1) { return null; }
    public static java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch>> getSubPatchesForSystemPatches(java.sql.Connection conn, java.lang.String planGuid, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch) { return new java.util.HashMap<>(); }
    public static oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy getSystemPatchDeploy(java.sql.Connection conn, java.lang.String guid) { return new oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy(); }
    public static oracle.sysman.emInternalSDK.core.patch.common.Deploy getTargetDeployObject(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.Target t) { return new oracle.sysman.emInternalSDK.core.patch.common.Deploy(); }
    public static boolean isSupportedForDeployment(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.Target t) { return false; }
    public static void populateTargetData(java.sql.Connection conn, java.lang.String a1, oracle.sysman.emInternalSDK.core.patch.common.Target tgt) {}
    public static void setServletContext(javax.servlet.ServletContext a0) {}
}
