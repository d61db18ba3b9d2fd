// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api;

public class TemplateDeploymentManager extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager {
    public TemplateDeploymentManager() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest initRequest(java.lang.String requestName, java.lang.String a1, java.lang.String a2, java.lang.String userName, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata templateInitMetadata) { return null; }
    public void updateRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest deploymentRequest, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata newInitMetadata) {}
}
