// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class DeploymentInitMetadata {
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget deploymentTarget = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget();
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary sourceBinary = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary();
    public DeploymentInitMetadata() {}
    public DeploymentInitMetadata(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget deploymentTarget, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary sourceBinary) { this.deploymentTarget = deploymentTarget; this.sourceBinary = sourceBinary; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget getDeploymentTarget() { return deploymentTarget; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary getSourceBinary() { return sourceBinary; }
}
