// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; for the orchestration and image-list deployment types it hands out the tree's deployment managers (251).
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class DeploymentManagerFactory {
    public DeploymentManagerFactory() {}
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.AbstractDeploymentManager getDeploymentManager(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType deploymentType) {
        if (deploymentType == oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType.ORCHESTRATION_DEPLOYMENT) return new oracle.sysman.vi.service.provisioning.deployment.orchestration.impl.OrchestrationDeploymentManagerImpl();
        if (deploymentType == oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType.IMAGELIST_DEPLOYMENT) return new oracle.sysman.vi.service.provisioning.deployment.imagelist.impl.ImageListDeploymentManagerImpl();
        return null;
    }
    public static oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory(); }
}
