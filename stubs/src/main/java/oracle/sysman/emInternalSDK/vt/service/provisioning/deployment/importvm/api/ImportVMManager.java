// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a DeploymentManager, so 291's ImportVMManagerImpl overrides its initRequest and updateRequest, and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api;

public class ImportVMManager extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager {
    public ImportVMManager() {}
}
