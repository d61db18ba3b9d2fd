// Stand-in for a class of the project's own package vt.service.provisioning.deployment.assembly.impl (part 291) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class BaseConfigurationImpl implements oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration, java.io.Serializable {
    private oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption deploymentOption;
    private boolean m_followsMaster;
    private java.lang.String m_targetName;
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration> productConfigurations;
    public BaseConfigurationImpl() {}
    public BaseConfigurationImpl(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node vsc, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption depOption) { this.backendObject = vsc; this.deploymentOption = depOption; }
    public void addDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration diskConfig) {}
    public void addNic(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration nicConfig) {}
    public void deleteDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration diskConfig) {}
    public void deleteNic(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration nicConfig) throws oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.InvalidObjectModificationException {}
    private oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node backendObject;
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getBackendObject() { return backendObject; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig getBasicConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption getDeploymentOption() { return deploymentOption; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration> getNetworkConfig() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration> getProductConfigurations() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig> getRefVmConfigs() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes getScalabilityAttributes() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes(); }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration> getStorageConfig() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetName() { return m_targetName; }
    public boolean isFollowsMaster() { return m_followsMaster; }
    public boolean isSavedAtDeletion() { return false; }
    public void setDeploymentOption(oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption nwDepOption) { this.deploymentOption = nwDepOption; }
    public void setFollowsMaster(boolean followsMaster) { this.m_followsMaster = followsMaster; }
    public void setTargetName(java.lang.String targetName) { this.m_targetName = targetName; }
}
