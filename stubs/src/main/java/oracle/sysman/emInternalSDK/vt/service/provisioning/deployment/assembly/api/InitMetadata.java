// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class InitMetadata {
    public InitMetadata() {}
    public void addVmName(java.lang.String a0) {}
    public void addVmNames(java.util.List<java.lang.String> a0) {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget getDeploymentTarget() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget(); }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo> getNodeDeploymentInfo() { return new java.util.ArrayList<>(); }
    public java.lang.String getTierInstanceName() { return null; }
    public java.util.List<java.lang.String> getVMNames() { return new java.util.ArrayList<>(); }
    public void removeVmName(java.lang.String s) {}
    public void removeVmNames(java.util.List<java.lang.String> deleteServerNames) {}
}
