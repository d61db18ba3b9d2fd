// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api;

public class ImageListDeploymentConfigData extends oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData {
    public ImageListDeploymentConfigData() {}
    public ImageListDeploymentConfigData(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata initMetaData, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration deploymentCpuMemoryConfig, boolean installEmAgent, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig emAgentConfig, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> relationshipList, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration> vmList) {}
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration getDefaultCofiguration() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration(); }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata getInitMetadata() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata(); }
    public java.lang.Integer getNumInstances() { return 0; }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> getRelationShips() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration> getVmList() { return new java.util.ArrayList<>(); }
    public java.lang.Boolean isEmAgentConfigLocked() { return null; }
    public void setDefaultCofiguration(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration a0) {}
    public void setInitMetadata(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata a0) {}
    public void setNumInstances(int a0) {}
    public void setRelationShips(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> a0) {}
}
