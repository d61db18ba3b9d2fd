// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; its constructor keeps what it is given (the CPU and memory configuration as the default configuration), and it does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api;

public class ImageListDeploymentConfigData extends oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData {
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration> vmList = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration defaultCofiguration = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration();
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata initMetadata = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata();
    private int numInstances;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> relationShips = new java.util.ArrayList<>();
    public ImageListDeploymentConfigData() {}
    public ImageListDeploymentConfigData(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata initMetaData, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration deploymentCpuMemoryConfig, boolean installEmAgent, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig emAgentConfig, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> relationshipList, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration> vmList) { this.initMetadata = initMetaData; this.defaultCofiguration = deploymentCpuMemoryConfig; setInstallEMAgent(installEmAgent); setEmAgentConfig(emAgentConfig); this.relationShips = relationshipList; this.vmList = vmList; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration getDefaultCofiguration() { return defaultCofiguration; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata getInitMetadata() { return initMetadata; }
    public java.lang.Integer getNumInstances() { return numInstances; }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> getRelationShips() { return (java.lang.Iterable<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip>) relationShips; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration> getVmList() { return vmList; }
    public java.lang.Boolean isEmAgentConfigLocked() { return null; }
    public void setDefaultCofiguration(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration defaultCofiguration) { this.defaultCofiguration = defaultCofiguration; }
    public void setInitMetadata(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata initMetadata) { this.initMetadata = initMetadata; }
    public void setNumInstances(int numInstances) { this.numInstances = numInstances; }
    public void setRelationShips(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> relationShips) { this.relationShips = relationShips; }
}
