// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; an agent configuration never set answers null (the tree reads null as none given), and it does no other work; the constructors keep the name, description, account, relationships, object plans and agent configuration they are given.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class OrchestrationDeploymentConfigData extends oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentConfigData {
    private java.lang.String account;
    private java.lang.String description;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig m_emAgentConfig;
    private java.lang.Object installEMAgent;
    private java.lang.String m_name;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> oplans = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData passThroughData = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData();
    private boolean relationShipsLocked;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> relationships = new java.util.ArrayList<>();
    public OrchestrationDeploymentConfigData() {}
    public OrchestrationDeploymentConfigData(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget a0, java.lang.String name, java.lang.Object a2, java.lang.String description, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType a4, java.lang.Object account, java.lang.Object a6, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule a7, java.lang.Object relationships, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> listObjectPlanConfigData, boolean a10, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig emAgentConfig) { this.m_name = name; this.description = description; this.account = (java.lang.String) account; this.relationships = (java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship>) relationships; this.oplans = listObjectPlanConfigData; this.m_emAgentConfig = emAgentConfig; }
    public OrchestrationDeploymentConfigData(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata a0, java.lang.String name, java.lang.Object a2, java.lang.String desc, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule a7, java.lang.Object relationships, java.lang.Object a9, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> listObjectPlanConfigData, boolean a11, java.lang.Object a12, boolean a13) { this.m_name = name; this.description = desc; this.relationships = (java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship>) relationships; this.oplans = listObjectPlanConfigData; }
    public java.lang.String getAccount() { return account; }
    public java.lang.String getDescription() { return description; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig getEmAgentConfig() { return m_emAgentConfig; }
    public java.lang.String getName() { return m_name; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> getOplans() { return oplans; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData getPassThroughData() { return passThroughData; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> getRelationships() { return relationships; }
    public boolean isInstallEMAgent() { return java.lang.Boolean.TRUE.equals(installEMAgent); }
    public boolean isPassThroughMode() { return false; }
    public boolean isRelationShipsLocked() { return relationShipsLocked; }
    public void setAccount(java.lang.String account) { this.account = account; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setEmAgentConfig(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig emAgentConfig) { this.m_emAgentConfig = emAgentConfig; }
    public void setEmAgentConfigLocked(boolean a0) {}
    public void setInstallEMAgent(java.lang.Object installEMAgent) { this.installEMAgent = installEMAgent; }
    public void setName(java.lang.String name) { this.m_name = name; }
    public void setOplans(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData> oplanList) { this.oplans = oplanList; }
    public void setPassThroughData(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData passThroughData) { this.passThroughData = passThroughData; }
    public void setRelationShipsLocked(boolean relationShipsLocked) { this.relationShipsLocked = relationShipsLocked; }
    public void setRelationships(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> oplanDependencyRelationships) { this.relationships = oplanDependencyRelationships; }
}
