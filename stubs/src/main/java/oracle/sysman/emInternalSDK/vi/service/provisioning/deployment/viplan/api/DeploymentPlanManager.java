// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api;

public class DeploymentPlanManager {
    public DeploymentPlanManager() {}
    public static oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanManager getInstance() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanManager(); }
    public oracle.sysman.emSDK.swlib.URN saveDeploymentAsSwlibComponent(java.lang.String swLibEntityName, java.lang.String swLibFolder, java.lang.String description, java.lang.String deploymentPlanXML) { return new oracle.sysman.emSDK.swlib.URN(); }
}
