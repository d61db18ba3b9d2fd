// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own deployment plan manager (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api;

public class DeploymentPlanManager {
    public DeploymentPlanManager() {}
    public void applyPlanToRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request assemblyRequest, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan plan) {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan getDeploymentPlan(java.lang.String depPlanURN) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request getDeploymentPlanDefaultRequest(oracle.sysman.emInternalSDK.vt.service.request.api.RequestType a0, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan plan) { return null; }
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager INSTANCE = new oracle.sysman.vt.service.provisioning.deployment.plan.impl.DeploymentPlanManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager getInstance() throws java.sql.SQLException { return Holder.INSTANCE; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan saveRequestAsPlan(java.lang.String entityName, java.lang.String entityLocation, java.lang.String description, oracle.sysman.emInternalSDK.vt.service.request.api.Request request) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
}
