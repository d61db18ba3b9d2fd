// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class BaseConfigurationImpl implements oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration {
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration> productConfigurations;
    public BaseConfigurationImpl() {}
    public BaseConfigurationImpl(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node vsc, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) {}
    public void addDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration diskConfig) {}
    public void addNic(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration nicConfig) {}
    public void deleteDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration diskConfig) {}
    public void deleteNic(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration nicConfig) throws oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.InvalidObjectModificationException {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getBackendObject() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig getBasicConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption getDeploymentOption() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration> getNetworkConfig() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration> getProductConfigurations() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getRefVmConfigs() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes getScalabilityAttributes() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes(); }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration> getStorageConfig() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetName() { return null; }
    public boolean isFollowsMaster() { return false; }
    public boolean isSavedAtDeletion() { return false; }
    public void setDeploymentOption(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption nwDepOption) {}
    public void setFollowsMaster(boolean followsMaster) {}
    public void setTargetName(java.lang.String targetName) {}
}
