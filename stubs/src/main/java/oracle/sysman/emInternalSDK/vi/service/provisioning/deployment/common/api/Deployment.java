// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class Deployment {
    protected oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentConfigData configData;
    public Deployment() {}
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentConfigData getConfigData() { return configData; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType getType() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType(); }
}
