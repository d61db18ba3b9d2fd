// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.deploy;

public class PlanDeployerManager {
    public PlanDeployerManager() {}
    public static void createPlanDeployer(java.sql.Connection conn, java.lang.String planGuid, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch) {}
    public static void createPlanDeployer(java.sql.Connection conn, java.lang.String planId, oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDeplObj, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch) {}
    public static void createPlanDeployer(java.sql.Connection conn, java.lang.String planGuid, oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDeplObj, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch, java.lang.Object a4) {}
    public static void createPlanDeployerForTemplate(java.sql.Connection conn, java.lang.String existingPlanGuid, java.lang.String newPlanGuid) {}
    public static void createPlanDeployerFromTemplate(java.sql.Connection conn, java.lang.String existingTemplateGuid, java.lang.String newPlanGuid, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch, oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDeplObj) {}
    public static oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer getPlanDeployer(java.sql.Connection repConn, java.lang.String planGuid) { return new oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer(); }
    public static oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer getPlanDeployer(java.sql.Connection conn, java.lang.String planGuid, java.util.Map existingTargetToPatch) { return new oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer(); }
    public static oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer instantiatePlanDeployer(java.sql.Connection conn, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> filteredTargetToPatch) { return new oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer(); }
    public static void removePlanDeployer(java.sql.Connection conn, java.lang.String planId) {}
    public static void updatePlanDeployer(java.sql.Connection conn, java.lang.String planGuid, java.lang.Object a2, java.lang.String a3) {}
    public static void updatePlanDeployer(java.sql.Connection conn, java.lang.String planId, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch, java.lang.String optionsXML, oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDeplObj) {}
}
