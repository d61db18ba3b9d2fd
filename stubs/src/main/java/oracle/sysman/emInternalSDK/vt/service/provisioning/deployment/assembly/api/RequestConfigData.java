// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class RequestConfigData {
    public RequestConfigData() {}
    public void applyDepPlanXMLtoRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest assemblyDeploymentRequest, java.lang.String encodedStr) {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData getAssemblyDeploymentRequestConfigData() { return null; }
    public java.lang.String getAssemblyInstanceName() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly getAssemblyMetadata() { return null; }
    public java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork, java.lang.String> getAssemblyNetworkQoSMappings() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig getEmAgentConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata getInitMetadata() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata(); }
    public java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork, java.lang.String> getNetworkMappings() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode getRootConfigurationNode() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode<>(); }
    public java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes> getScalabilityAttributes() { return new java.util.HashMap<>(); }
    public java.lang.String getSharedDisksSRUuid() { return null; }
    public java.util.List<java.lang.String> getVmNamesToProvision() { return new java.util.ArrayList<>(); }
    public boolean isAgentPushOperationAllowed() { return false; }
    public java.lang.Boolean isDisablePartialCleanup() { return null; }
    public void setAgentPushOperationAllowed(boolean a0) {}
    public void setAssemblyNetworkQoS(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork assembNet, java.lang.Object a1) {}
    public void setBackendNetwork(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork a0, java.lang.Object a1) {}
    public void setDisablePartialCleanup(boolean a0) {}
    public void setSharedDisksSRUuid(java.lang.String srUuid) {}
    public void setVmNamesToProvision(java.util.List<java.lang.String> vmsToProvision) {}
    public void validateRequestConfigStorageData(java.lang.String destinationTargetName, java.lang.String destinationTargetType) {}
}
