// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api;

public class VMBasicConfiguration implements java.io.Serializable {
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority m_vcpuSchedulingPriority = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority();
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap m_vcpuSchedulingCap = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap();
    private java.util.List<java.lang.String> bootOrder;
    private java.lang.String description;
    private java.lang.String domainType;
    private boolean haEnabled;
    private java.lang.String keyMapName;
    private int memory;
    private int memoryLimit;
    private java.lang.String mouseType;
    private java.lang.String networkBootPath;
    private int numCPUs;
    private int numCPUsLimit;
    private java.lang.String oSType;
    private java.lang.String startPolicy;
    private java.lang.String tagString;
    private java.util.List<java.lang.String> m_tags = new java.util.ArrayList<>();
    private java.lang.String uuid;
    private boolean viridianEnabled;
    private java.lang.String vmName;
    private java.lang.String vmSizeType;
    public VMBasicConfiguration() {}
    public java.util.List<java.lang.String> getBootOrder() { return bootOrder; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getDomainType() { return domainType; }
    public java.lang.String getKeyMapName() { return keyMapName; }
    public java.lang.Integer getMemory() { return memory; }
    public java.lang.Integer getMemoryLimit() { return memoryLimit; }
    public java.lang.String getMouseType() { return mouseType; }
    public java.lang.String getNetworkBootPath() { return networkBootPath; }
    public java.lang.Integer getNumCPUs() { return numCPUs; }
    public java.lang.Integer getNumCPUsLimit() { return numCPUsLimit; }
    public java.lang.String getOSType() { return oSType; }
    public java.lang.String getStartPolicy() { return startPolicy; }
    public java.lang.String getTagString() { return tagString; }
    public java.util.List getTags() { return (java.util.List) m_tags; }
    public java.lang.String getUuid() { return uuid; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap getVcpuSchedulingCap() { return m_vcpuSchedulingCap; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority getVcpuSchedulingPriority() { return m_vcpuSchedulingPriority; }
    public java.lang.String getVmName() { return vmName; }
    public java.lang.String getVmSizeType() { return vmSizeType; }
    public boolean isHaEnabled() { return haEnabled; }
    public boolean isViridianEnabled() { return viridianEnabled; }
    public void setBootOrder(java.util.List<java.lang.String> gvmBootOrder) { this.bootOrder = gvmBootOrder; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setDomainType(java.lang.String domainType) { this.domainType = domainType; }
    public void setHaEnabled(boolean haEnabled) { this.haEnabled = haEnabled; }
    public void setKeyMapName(java.lang.String keyMapName) { this.keyMapName = keyMapName; }
    public void setMemory(int memory) { this.memory = memory; }
    public void setMemoryLimit(int memoryLimit) { this.memoryLimit = memoryLimit; }
    public void setMouseType(java.lang.String mouseType) { this.mouseType = mouseType; }
    public void setNetworkBootPath(java.lang.String networkBootPath) { this.networkBootPath = networkBootPath; }
    public void setNumCPUs(int numCPUs) { this.numCPUs = numCPUs; }
    public void setNumCPUsLimit(int numCPUsLimit) { this.numCPUsLimit = numCPUsLimit; }
    public void setOSType(java.lang.String oSType) { this.oSType = oSType; }
    public void setStartPolicy(java.lang.String startPolicy) { this.startPolicy = startPolicy; }
    public void setTagString(java.lang.String tags) { this.tagString = tags; }
    public void setTags(java.util.List<java.lang.String> tags) { this.m_tags = tags; }
    public void setUuid(java.lang.String uuid) { this.uuid = uuid; }
    public void setVcpuSchedulingCap(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap vcpuSchedulingCap) { this.m_vcpuSchedulingCap = vcpuSchedulingCap; }
    public void setVcpuSchedulingPriority(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority vcpuSchedulingPriority) { this.m_vcpuSchedulingPriority = vcpuSchedulingPriority; }
    public void setViridianEnabled(boolean viridianEnabled) { this.viridianEnabled = viridianEnabled; }
    public void setVmName(java.lang.String vmName) { this.vmName = vmName; }
    public void setVmSizeType(java.lang.String vmSizeType) { this.vmSizeType = vmSizeType; }
    public void setVncPassword(java.lang.String a0) {}
    public enum BootType {
        ;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration.BootType NONE = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration.BootType PXE = null;
        public java.lang.String getBundleKey() { return null; }
        public static java.lang.String getValue() { return null; }
    }
    public enum PreDefined {
        ;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration.PreDefined CUSTOM = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration.PreDefined HIGH = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration.PreDefined LOW = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration.PreDefined MEDIUM = null;
        public java.lang.String getBundleKey() { return null; }
        public static java.lang.String getValue() { return null; }
    }
}
