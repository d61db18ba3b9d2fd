// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class OrchestrationDeployment extends oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment {
    public OrchestrationDeployment() {}
    public OrchestrationDeployment(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData orchestrationDeploymentConfigData) { this.configData = orchestrationDeploymentConfigData; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData getConfigData() { return (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData) configData; }
}
