// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class DeploymentManagerFactory {
    public DeploymentManagerFactory() {}
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.AbstractDeploymentManager getDeploymentManager(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType a0) { return null; }
    public static oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory(); }
}
