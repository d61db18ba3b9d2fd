// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata {
    public AssemblyRequestInitMetadata() {}
    public java.lang.String getAssemblyInstanceName() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo> getNodeDeploymentInfo() { return new java.util.ArrayList<>(); }
    public void setAssemblyInstanceName(java.lang.String assemblyInstanceName) {}
    public void setNodeDeploymentInfo(java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo> backNodeDeploymentInfos) {}
}
