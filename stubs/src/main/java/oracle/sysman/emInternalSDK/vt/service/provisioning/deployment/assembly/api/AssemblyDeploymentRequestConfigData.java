// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public interface AssemblyDeploymentRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default void applyDepPlanXMLtoRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request assemblyDeploymentRequest, java.lang.String encodedStr) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException {}
    default void applyJaxbApplianceToRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest assemblyDeploymentRequest, oracle.sysman.vt.service.request.schema.BaseNodeConfigType a1, java.lang.Object a2) {}
    default java.lang.String getAssemblyInstanceName() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly getAssemblyMetadata() { return null; }
    default java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork, java.lang.String> getAssemblyNetworkQoSMappings() { return new java.util.HashMap<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig getEmAgentConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata getInitMetadata() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata(); }
    default java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork, java.lang.String> getNetworkMappings() { return new java.util.HashMap<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode<? extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration> getRootConfigurationNode() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode<>(); }
    default java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes> getScalabilityAttributes() { return new java.util.HashMap<>(); }
    default java.lang.String getSharedDisksSRUuid() { return null; }
    default boolean isAgentPushOperationAllowed() { return false; }
    default boolean isDisablePartialCleanup() { return false; }
    default java.lang.String replaceAssemblyInstanceNameByKeyword(int a0, java.lang.String a1) { return null; }
    default void saveAssemblyProductConfigurationToJaxb(oracle.sysman.vt.service.request.schema.ObjectFactory objFactory, oracle.sysman.vt.service.request.schema.BaseNodeConfigType jaxbVsc, java.lang.Object vscConfig) {}
    default void saveAssemblyVSConfigToJaxb(oracle.sysman.vt.service.request.schema.ObjectFactory objFactory, oracle.sysman.vt.service.request.schema.BaseNodeConfigType jaxbChildNode, java.lang.Object reqChildConfNode, boolean a3) {}
    default void setAgentPushOperationAllowed(boolean agentPushOperationAllowed) {}
    default void setAssemblyNetworkQoS(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork assemblyNetwork, java.lang.String networkQoS) {}
    default void setBackendNetwork(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork assemblyNetwork, java.lang.String backendNetwork) {}
    default void setDisablePartialCleanup(boolean disablePartialCleanup) {}
    default void setInstallEMAgent(boolean a0) {}
    default void setSharedDisksSRUuid(java.lang.String srUuid) {}
    default void validateRequestConfigNetworkData(java.lang.String destinationTargetName, java.lang.String destinationTargetType) {}
    default void validateRequestConfigStorageData(java.lang.String destinationTargetName, java.lang.String destinationTargetType) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException {}
}
