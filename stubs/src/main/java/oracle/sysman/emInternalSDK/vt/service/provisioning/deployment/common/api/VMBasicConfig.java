// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VMBasicConfig {
    public java.lang.Object masterObj;
    public VMBasicConfig() {}
    public VMBasicConfig(boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig masterObj) {}
    public void becomeMaster() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType getAgentInstallationType() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DomainType getDomainType() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DomainType(); }
    public java.lang.String getKeyMap() { return null; }
    public java.lang.String getLogLocation() { return null; }
    public java.lang.Integer getMaxMemory() { return null; }
    public java.lang.Integer getMaxNumCPUs() { return null; }
    public java.lang.Integer getMemory() { return 0; }
    public int getNetworkConfigTimeout() { return 0; }
    public java.lang.String getNetworkInstallPath() { return null; }
    public java.lang.Integer getNumCPUs() { return 0; }
    public int getProductConfigTimeout() { return 0; }
    public java.lang.String getRootPassword() { return null; }
    public java.lang.String getSshPublicKey() { return null; }
    public java.lang.String getTagString() { return null; }
    public java.util.List<java.lang.String> getTags() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage getTargetStorage() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap getVcpuSchedulingCap() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority getVcpuSchedulingPriority() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority(); }
    public java.lang.String getVncPassword() { return null; }
    public boolean isAgentPushEnabled() { return false; }
    public boolean isHaEnabled() { return false; }
    public boolean isStartedAfterCreation() { return false; }
    public void makeCopy(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig bcConfig) {}
    public void setAgentInstallationType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType a0) {}
    public void setAgentPushEnabled(java.lang.Object a0) {}
    public void setDomainType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig.DomainType domainType) {}
    public void setHaEnabled(java.lang.Object haEnabled) {}
    public void setKeyMap(java.lang.String a0) {}
    public void setLogLocation(java.lang.String a0) {}
    public void setMaxMemory(java.lang.Object a0) {}
    public void setMaxNumCPUs(int a0) {}
    public void setMemory(java.lang.Object a0) {}
    public void setNetworkConfigTimeout(int a0) {}
    public void setNetworkInstallPath(java.lang.String networkInstallPath) {}
    public void setNumCPUs(java.lang.Object a0) {}
    public void setProductConfigTimeout(int a0) {}
    public void setRootPassword(java.lang.String rootPassword) {}
    public void setSshPublicKey(java.lang.String sshPublicKey) {}
    public void setStartedAfterCreation(java.lang.Object startAfterCreation) {}
    public void setTagString(java.lang.String a0) {}
    public void setTags(java.util.List gvmTagList) {}
    public void setVcpuSchedulingCap(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap a0) {}
    public void setVcpuSchedulingPriority(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority a0) {}
    public void setVncPassword(java.lang.String vncPassword) {}
    public void unFollowMaster() {}
    public enum DomainType {
        ;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig.DomainType XEN_HVM = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig.DomainType XEN_HVM_PV_DRIVERS = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig.DomainType XEN_PVM = null;
        public static java.lang.String getValue() { return null; }
    }
}
