// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; an agent configuration never set answers null (the tree reads null as none given), and it does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class LaunchPlanMemberData {
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget siteEMTarget;
    private java.lang.String namePrefix;
    private int numInstances;
    private boolean numInstancesLocked;
    private java.lang.String imageList;
    private boolean imageListLocked;
    private java.lang.String imageListEntry;
    private boolean imageListEntryLocked;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration defaultCofiguration = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration();
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration> vmList = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> nodeRelationShips = new java.util.ArrayList<>();
    private boolean nodeRelationShipsLocked;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig m_emAgentConfig;
    private boolean installEMAgent;
    public LaunchPlanMemberData() {}
    public LaunchPlanMemberData(java.lang.String namePrefix, int numInstances, boolean numInstancesLocked, java.lang.String imageList, boolean imageListLocked, java.lang.String imageListEntry, boolean imageListEntryLocked, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget depTarget, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration defaultCofiguration, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration> vmList, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> nodeRelationShips, boolean nodeRelationShipsLocked) { this.namePrefix = namePrefix; this.numInstances = numInstances; this.numInstancesLocked = numInstancesLocked; this.imageList = imageList; this.imageListLocked = imageListLocked; this.imageListEntry = imageListEntry; this.imageListEntryLocked = imageListEntryLocked; this.siteEMTarget = depTarget; this.defaultCofiguration = defaultCofiguration; this.vmList = vmList; this.nodeRelationShips = nodeRelationShips; this.nodeRelationShipsLocked = nodeRelationShipsLocked; }
    public LaunchPlanMemberData(java.lang.Object a0, java.lang.Integer a1, boolean a2, java.lang.String a3, boolean a4, java.lang.String a5, boolean a6, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget siteEMTarget, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration defaultHwConfig, java.util.List nimbulaInstanceList, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> relList, boolean a11, boolean a12, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig launchPlanEmAgentConfig, boolean a14) { this.siteEMTarget = siteEMTarget; }
    public LaunchPlanMemberData(java.lang.Object a0, java.lang.Integer a1, java.lang.Object a2, java.lang.Object a3, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget siteEMTarget, java.lang.Object a5, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance> a6, java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> a7) { this.siteEMTarget = siteEMTarget; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration getDefaultCofiguration() { return defaultCofiguration; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig getEmAgentConfig() { return m_emAgentConfig; }
    public java.lang.String getImageList() { return imageList; }
    public java.lang.String getImageListEntry() { return imageListEntry; }
    public java.lang.String getNamePrefix() { return namePrefix; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip> getNodeRelationShips() { return nodeRelationShips; }
    public int getNumInstances() { return numInstances; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget getSiteEMTarget() { return siteEMTarget; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration> getVmList() { return vmList; }
    public java.lang.Boolean isImageListEntryLocked() { return imageListEntryLocked; }
    public boolean isImageListLocked() { return imageListLocked; }
    public boolean isInstallEMAgent() { return installEMAgent; }
    public boolean isNodeRelationShipsLocked() { return nodeRelationShipsLocked; }
    public java.lang.Boolean isNumInstancesLocked() { return numInstancesLocked; }
    public void setEmAgentConfig(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig emAgentConfig) { this.m_emAgentConfig = emAgentConfig; }
    public void setEmAgentConfigLocked(boolean a0) {}
    public void setInstallEMAgent(boolean installEMAgent) { this.installEMAgent = installEMAgent; }
}
