// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class OrchestrationDeploymentConfigData extends oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentConfigData {
    public OrchestrationDeploymentConfigData() {}
    public OrchestrationDeploymentConfigData(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType a4, java.lang.Object a5, java.lang.Object a6, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule a7, java.lang.Object a8, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> listObjectPlanConfigData, boolean a10, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig a11) {}
    public OrchestrationDeploymentConfigData(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata a0, java.lang.String name, java.lang.Object a2, java.lang.String desc, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule a7, java.lang.Object a8, java.lang.Object a9, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> listObjectPlanConfigData, boolean a11, java.lang.Object a12, boolean a13) {}
    public java.lang.String getAccount() { return null; }
    public java.lang.String getDescription() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig getEmAgentConfig() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig(); }
    public java.lang.String getName() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> getOplans() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData getPassThroughData() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData(); }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> getRelationships() { return new java.util.ArrayList<>(); }
    public boolean isInstallEMAgent() { return false; }
    public boolean isPassThroughMode() { return false; }
    public boolean isRelationShipsLocked() { return false; }
    public void setAccount(java.lang.String a0) {}
    public void setDescription(java.lang.String a0) {}
    public void setEmAgentConfig(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig emAgentConfig) {}
    public void setEmAgentConfigLocked(boolean a0) {}
    public void setInstallEMAgent(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setOplans(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> oplanList) {}
    public void setPassThroughData(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData a0) {}
    public void setRelationShipsLocked(boolean a0) {}
    public void setRelationships(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> oplanDependencyRelationships) {}
}
