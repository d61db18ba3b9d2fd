// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api;

public interface ImportVMRequest extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestConfigData getRequestConfigData() { return null; }
}
