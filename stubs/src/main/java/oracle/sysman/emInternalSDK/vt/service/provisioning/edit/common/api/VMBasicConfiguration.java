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
    public void setDescription(java.lang.String a0) { this.description = a0; }
    public void setDomainType(java.lang.String a0) { this.domainType = a0; }
    public void setHaEnabled(boolean a0) { this.haEnabled = a0; }
    public void setKeyMapName(java.lang.String a0) { this.keyMapName = a0; }
    public void setMemory(int a0) { this.memory = a0; }
    public void setMemoryLimit(int a0) { this.memoryLimit = a0; }
    public void setMouseType(java.lang.String a0) { this.mouseType = a0; }
    public void setNetworkBootPath(java.lang.String a0) { this.networkBootPath = a0; }
    public void setNumCPUs(int a0) { this.numCPUs = a0; }
    public void setNumCPUsLimit(int a0) { this.numCPUsLimit = a0; }
    public void setOSType(java.lang.String a0) { this.oSType = a0; }
    public void setStartPolicy(java.lang.String a0) { this.startPolicy = a0; }
    public void setTagString(java.lang.String tags) { this.tagString = tags; }
    public void setTags(java.util.List<java.lang.String> a0) { this.m_tags = a0; }
    public void setUuid(java.lang.String a0) { this.uuid = a0; }
    public void setVcpuSchedulingCap(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap a0) { this.m_vcpuSchedulingCap = a0; }
    public void setVcpuSchedulingPriority(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority a0) { this.m_vcpuSchedulingPriority = a0; }
    public void setViridianEnabled(boolean a0) { this.viridianEnabled = a0; }
    public void setVmName(java.lang.String a0) { this.vmName = a0; }
    public void setVmSizeType(java.lang.String a0) { this.vmSizeType = a0; }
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
