// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api;

public class CloneVMRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata {
    public CloneVMRequestInitMetadata() {}
    public void setDeploymentTarget(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget deployedZone) {}
    public void setNamePrefix(java.lang.Object server_prefix) {}
    public void setNumInstances(java.lang.Object a0) {}
}
