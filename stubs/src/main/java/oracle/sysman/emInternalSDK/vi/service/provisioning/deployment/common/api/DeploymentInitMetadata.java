// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class DeploymentInitMetadata {
    public DeploymentInitMetadata() {}
    public DeploymentInitMetadata(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget deploymentTarget, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary a1) {}
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget getDeploymentTarget() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget(); }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary getSourceBinary() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary(); }
}
