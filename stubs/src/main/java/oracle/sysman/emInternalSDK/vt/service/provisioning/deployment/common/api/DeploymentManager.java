// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class DeploymentManager {
    public DeploymentManager() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest initRequest(java.lang.String requestName, java.lang.String description, java.lang.String creatingApplication, java.lang.String createdBy, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata coreMetadata) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest updateRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest request, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata updatedMetadata) { return null; }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager getInstance(oracle.sysman.emInternalSDK.vt.service.request.api.RequestType a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager(); }
    public void updateByVmSize(java.lang.Object a0, java.lang.String selectedInstanceTypeVal, boolean a2) {}
}
