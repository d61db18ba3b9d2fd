// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class DeploymentRequestInitMetadata implements java.io.Serializable {
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget deploymentTarget = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget();
    private java.lang.Object namePrefix;
    private java.lang.Object numInstances;
    private java.lang.String[] individualVMNames;
    private oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary sourceBinary = new oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary();
    public DeploymentRequestInitMetadata() {}
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary getSourceBinary() { return sourceBinary; }
    public void setSourceBinary(oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary sourceBinary) { this.sourceBinary = sourceBinary; }
    public void setDeploymentTarget(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget deployedZone) { this.deploymentTarget = deployedZone; }
    public void setNamePrefix(java.lang.Object server_prefix) { this.namePrefix = server_prefix; }
    public void setNumInstances(java.lang.Object numInstances) { this.numInstances = numInstances; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget getDeploymentTarget() { return deploymentTarget; }
    public java.lang.String[] getIndividualVMNames() { return individualVMNames; }
    public java.lang.String getNamePrefix() { return (java.lang.String) namePrefix; }
    public int getNumInstances() { return numInstances == null ? 0 : ((java.lang.Number) numInstances).intValue(); }
    public void setIndividualVMNames(java.lang.String[] arr) { this.individualVMNames = arr; }
}
