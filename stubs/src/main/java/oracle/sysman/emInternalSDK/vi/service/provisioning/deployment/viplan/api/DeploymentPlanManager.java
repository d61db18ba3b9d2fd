// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's manager (251).
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api;

public class DeploymentPlanManager {
    private static final oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanManager INSTANCE = new oracle.sysman.vi.service.provisioning.deployment.viplan.impl.DeploymentPlanManagerImpl();
    public DeploymentPlanManager() {}
    public static oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanManager getInstance() { return INSTANCE; }
    public oracle.sysman.emSDK.swlib.URN saveDeploymentAsSwlibComponent(java.lang.String swLibEntityName, java.lang.String swLibFolder, java.lang.String description, java.lang.String deploymentPlanXML) { return new oracle.sysman.emSDK.swlib.URN(); }
}
