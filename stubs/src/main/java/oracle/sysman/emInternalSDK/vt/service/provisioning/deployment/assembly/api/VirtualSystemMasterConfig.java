// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public interface VirtualSystemMasterConfig extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration {
    default void addDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration a0) {}
    default void addNic(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration a0) {}
    default void deleteDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration a0) {}
    default void deleteNic(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration a0) {}
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getBackendObject() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig getBasicConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption getDeploymentOption() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration> getNetworkConfig() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration> getProductConfigurations() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getRefVmConfigs() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes getScalabilityAttributes() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration> getStorageConfig() { return new java.util.ArrayList<>(); }
    default java.lang.String getTargetName() { return null; }
    default java.lang.String getVmSizeType() { return null; }
    default boolean isSavedAtDeletion() { return false; }
    default void setSavedAtDeletion(boolean saveAsTemplateOnExpiry) {}
}
