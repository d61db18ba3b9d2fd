// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class DeploymentRequestInitMetadata {
    public DeploymentRequestInitMetadata() {}
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary getSourceBinary() { return new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary(); }
    public void setSourceBinary(oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary a0) {}
    public void setDeploymentTarget(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget deployedZone) {}
    public void setNamePrefix(java.lang.Object server_prefix) {}
    public void setNumInstances(java.lang.Object a0) {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget getDeploymentTarget() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget(); }
    public java.lang.String[] getIndividualVMNames() { return new java.lang.String[0]; }
    public java.lang.String getNamePrefix() { return null; }
    public int getNumInstances() { return 0; }
    public void setIndividualVMNames(java.lang.String[] arr) {}
}
