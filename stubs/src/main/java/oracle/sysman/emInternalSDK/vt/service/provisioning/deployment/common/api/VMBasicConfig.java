// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and its one target storage and gives them back (its DomainType constants are distinct and answer their names as values), a config made to follow a master answering the master's values until it stops following (then keeping them as its own); makeCopy takes over another config's values (the target storage as its own copy); it does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VMBasicConfig implements java.io.Serializable {
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig.DomainType m_domainType;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType agentInstallationType = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType();
    private java.lang.Object agentPushEnabled;
    private java.lang.Object m_haEnabled;
    private java.lang.String keyMap;
    private java.lang.String logLocation;
    private java.lang.Object maxMemory;
    private int maxNumCPUs;
    private java.lang.Object memory;
    private int networkConfigTimeout;
    private java.lang.String m_networkInstallPath;
    private java.lang.Object numCPUs;
    private int productConfigTimeout;
    private java.lang.String m_rootPassword;
    private java.lang.String m_sshPublicKey;
    private java.lang.Object startedAfterCreation;
    private java.lang.String tagString;
    private java.util.List tags = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap vcpuSchedulingCap = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap();
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority vcpuSchedulingPriority = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority();
    private java.lang.String m_vncPassword;
    public java.lang.Object masterObj;
    private boolean followsMaster;
    public VMBasicConfig() {}
    public VMBasicConfig(boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig masterObj) { this.masterObj = masterObj; this.followsMaster = followsMaster; }
    /** The config whose values this one answers: its master while it follows one, else itself. */
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig values() { return followsMaster ? (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig) masterObj : this; }
    public void becomeMaster() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType getAgentInstallationType() { return values().agentInstallationType; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig.DomainType getDomainType() { return values().m_domainType; }
    public java.lang.String getKeyMap() { return values().keyMap; }
    public java.lang.String getLogLocation() { return values().logLocation; }
    public java.lang.Integer getMaxMemory() { return (java.lang.Integer) values().maxMemory; }
    public java.lang.Integer getMaxNumCPUs() { return values().maxNumCPUs; }
    public java.lang.Integer getMemory() { return (java.lang.Integer) values().memory; }
    public int getNetworkConfigTimeout() { return values().networkConfigTimeout; }
    public java.lang.String getNetworkInstallPath() { return values().m_networkInstallPath; }
    public java.lang.Integer getNumCPUs() { return (java.lang.Integer) values().numCPUs; }
    public int getProductConfigTimeout() { return values().productConfigTimeout; }
    public java.lang.String getRootPassword() { return values().m_rootPassword; }
    public java.lang.String getSshPublicKey() { return values().m_sshPublicKey; }
    public java.lang.String getTagString() { return values().tagString; }
    public java.util.List<java.lang.String> getTags() { return (java.util.List<java.lang.String>) values().tags; }
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage targetStorage = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage();
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage getTargetStorage() { return values().targetStorage; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap getVcpuSchedulingCap() { return values().vcpuSchedulingCap; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority getVcpuSchedulingPriority() { return values().vcpuSchedulingPriority; }
    public java.lang.String getVncPassword() { return values().m_vncPassword; }
    public boolean isAgentPushEnabled() { return java.lang.Boolean.TRUE.equals(values().agentPushEnabled); }
    public boolean isHaEnabled() { return java.lang.Boolean.TRUE.equals(values().m_haEnabled); }
    public boolean isStartedAfterCreation() { return java.lang.Boolean.TRUE.equals(values().startedAfterCreation); }
    /** Takes over the values the given config answers (its tag list as a new list, its target storage as a new one of the same values). */
    public void makeCopy(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig bcConfig) {
        if (bcConfig.followsMaster) { makeCopy(bcConfig.values()); return; }
        m_domainType = bcConfig.m_domainType; agentInstallationType = bcConfig.agentInstallationType; agentPushEnabled = bcConfig.agentPushEnabled;
        m_haEnabled = bcConfig.m_haEnabled; keyMap = bcConfig.keyMap; logLocation = bcConfig.logLocation; maxMemory = bcConfig.maxMemory;
        maxNumCPUs = bcConfig.maxNumCPUs; memory = bcConfig.memory; networkConfigTimeout = bcConfig.networkConfigTimeout;
        m_networkInstallPath = bcConfig.m_networkInstallPath; numCPUs = bcConfig.numCPUs; productConfigTimeout = bcConfig.productConfigTimeout;
        m_rootPassword = bcConfig.m_rootPassword; m_sshPublicKey = bcConfig.m_sshPublicKey; startedAfterCreation = bcConfig.startedAfterCreation;
        tagString = bcConfig.tagString; tags = bcConfig.tags == null ? null : new java.util.ArrayList<>(bcConfig.tags); targetStorage = copy(bcConfig.targetStorage);
        vcpuSchedulingCap = bcConfig.vcpuSchedulingCap; vcpuSchedulingPriority = bcConfig.vcpuSchedulingPriority; m_vncPassword = bcConfig.m_vncPassword;
    }
    /** A new target storage keeping the given one's values (its lists as new lists). */
    private static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage copy(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage s) {
        oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage c = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage();
        c.setCloneType(s.getCloneType()); c.setQos(s.getQos() == null ? null : new java.util.ArrayList<>(s.getQos()));
        c.setTargetStorage(s.getTargetStorage()); c.setTargetStorageType(s.getTargetStorageType());
        for (java.lang.String sr : s.getSharedDisksSRList()) c.addSharedDisksSR(sr);
        return c;
    }
    public void setAgentInstallationType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType agentInstallationType) { this.agentInstallationType = agentInstallationType; }
    public void setAgentPushEnabled(java.lang.Object agentPushEnabled) { this.agentPushEnabled = agentPushEnabled; }
    public void setDomainType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig.DomainType domainType) { this.m_domainType = domainType; }
    public void setHaEnabled(java.lang.Object haEnabled) { this.m_haEnabled = haEnabled; }
    public void setKeyMap(java.lang.String keyMap) { this.keyMap = keyMap; }
    public void setLogLocation(java.lang.String logLocation) { this.logLocation = logLocation; }
    public void setMaxMemory(java.lang.Object maxMemory) { this.maxMemory = maxMemory; }
    public void setMaxNumCPUs(int maxNumCPUs) { this.maxNumCPUs = maxNumCPUs; }
    public void setMemory(java.lang.Object memory) { this.memory = memory; }
    public void setNetworkConfigTimeout(int networkConfigTimeout) { this.networkConfigTimeout = networkConfigTimeout; }
    public void setNetworkInstallPath(java.lang.String networkInstallPath) { this.m_networkInstallPath = networkInstallPath; }
    public void setNumCPUs(java.lang.Object numCPUs) { this.numCPUs = numCPUs; }
    public void setProductConfigTimeout(int productConfigTimeout) { this.productConfigTimeout = productConfigTimeout; }
    public void setRootPassword(java.lang.String rootPassword) { this.m_rootPassword = rootPassword; }
    public void setSshPublicKey(java.lang.String sshPublicKey) { this.m_sshPublicKey = sshPublicKey; }
    public void setStartedAfterCreation(java.lang.Object startAfterCreation) { this.startedAfterCreation = startAfterCreation; }
    public void setTagString(java.lang.String tagString) { this.tagString = tagString; }
    public void setTags(java.util.List gvmTagList) { this.tags = gvmTagList; }
    public void setVcpuSchedulingCap(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap vcpuSchedulingCap) { this.vcpuSchedulingCap = vcpuSchedulingCap; }
    public void setVcpuSchedulingPriority(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority vcpuSchedulingPriority) { this.vcpuSchedulingPriority = vcpuSchedulingPriority; }
    public void setVncPassword(java.lang.String vncPassword) { this.m_vncPassword = vncPassword; }
    /** Stops following its master, keeping the master's values as its own. */
    public void unFollowMaster() { if (followsMaster) makeCopy(values()); followsMaster = false; }
    public enum DomainType {
        XEN_HVM, XEN_HVM_PV_DRIVERS, XEN_PVM;
        public java.lang.String getValue() { return name(); }
    }
}
