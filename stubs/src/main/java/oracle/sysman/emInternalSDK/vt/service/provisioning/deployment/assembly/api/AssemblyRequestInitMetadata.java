// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata {
    private java.lang.String m_assemblyInstanceName;
    private java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo> nodeDeploymentInfo = new java.util.ArrayList<>();
    public AssemblyRequestInitMetadata() {}
    public java.lang.String getAssemblyInstanceName() { return m_assemblyInstanceName; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo> getNodeDeploymentInfo() { return nodeDeploymentInfo; }
    public void setAssemblyInstanceName(java.lang.String assemblyInstanceName) { this.m_assemblyInstanceName = assemblyInstanceName; }
    public void setNodeDeploymentInfo(java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo> backNodeDeploymentInfos) { this.nodeDeploymentInfo = backNodeDeploymentInfos; }
}
