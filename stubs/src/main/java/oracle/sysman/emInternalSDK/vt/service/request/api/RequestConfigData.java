// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public interface RequestConfigData extends java.io.Serializable {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData getAssemblyDeploymentRequestConfigData() { return null; }
    default java.lang.String getAssemblyInstanceName() { return null; }
    default java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork, java.lang.String> getAssemblyNetworkQoSMappings() { return new java.util.HashMap<>(); }
    default java.lang.String getEndRequestCallBackClass() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig getGuestVMConfig() { return null; }
    default java.util.List<java.lang.String> getIndividualVMNames() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata getInitMetadata() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata(); }
    default java.util.Map<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork, java.lang.String> getNetworkMappings() { return new java.util.HashMap<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode getRootConfigurationNode() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode<>(); }
    default java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig> getVmConfigs() { return new java.util.HashMap<>(); }
    default java.util.List<java.lang.String> getVmNamesToProvision() { return new java.util.ArrayList<>(); }
    default boolean isAgentPushOperationAllowed() { return false; }
    default void setAssemblyNetworkQoS(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork a0, java.lang.String assemNetQosVal) {}
    default void setDisablePartialCleanup(boolean a0) {}
    default void setEndRequestCallBackClass(java.lang.String a0) {}
    default java.lang.String toString(java.lang.Object a0) { return null; }
    default java.lang.String toString(oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat format) { return null; }
    default void updateVMInstanceName(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig a0, java.lang.String newServerName) {}
}
