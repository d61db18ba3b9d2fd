// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api;

public class ImageListDeployment extends oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment {
    public ImageListDeployment() {}
    public ImageListDeployment(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentConfigData configData) { this.configData = configData; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentConfigData getConfigData() { return (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentConfigData) configData; }
}
