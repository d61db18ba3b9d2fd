// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.target.maintenance;

public class TargetDeployerManager {
    public TargetDeployerManager() {}
    public static oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployer getTargetDeployer(java.sql.Connection conn, oracle.sysman.emInternalSDK.core.patch.common.Target tgt) { return new oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployer(); }
    public static java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployer> getTargetDeployer(java.sql.Connection repConn, java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> a1, java.lang.String planGuid, oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer pd) { return new java.util.HashMap<>(); }
}
