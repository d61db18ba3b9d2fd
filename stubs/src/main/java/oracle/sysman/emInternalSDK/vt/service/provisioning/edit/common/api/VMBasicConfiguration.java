// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api;

public class VMBasicConfiguration {
    public VMBasicConfiguration() {}
    public java.lang.Object getBootOrder() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getDomainType() { return null; }
    public java.lang.String getKeyMapName() { return null; }
    public java.lang.Integer getMemory() { return 0; }
    public java.lang.Integer getMemoryLimit() { return 0; }
    public java.lang.Object getMouseType() { return null; }
    public java.lang.Object getNetworkBootPath() { return null; }
    public java.lang.Integer getNumCPUs() { return 0; }
    public java.lang.Integer getNumCPUsLimit() { return 0; }
    public java.lang.String getOSType() { return null; }
    public java.lang.String getStartPolicy() { return null; }
    public java.lang.String getTagString() { return null; }
    public java.util.List getTags() { return new java.util.ArrayList<>(); }
    public java.lang.String getUuid() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VcpuSchedulingCap getVcpuSchedulingCap() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VcpuSchedulingCap(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VcpuSchedulingPriority getVcpuSchedulingPriority() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VcpuSchedulingPriority(); }
    public java.lang.String getVmName() { return null; }
    public java.lang.String getVmSizeType() { return null; }
    public boolean isHaEnabled() { return false; }
    public boolean isViridianEnabled() { return false; }
    public void setBootOrder(java.util.List<java.lang.String> gvmBootOrder) {}
    public void setDescription(java.lang.String a0) {}
    public void setDomainType(java.lang.String a0) {}
    public void setHaEnabled(boolean a0) {}
    public void setKeyMapName(java.lang.String a0) {}
    public void setMemory(int a0) {}
    public void setMemoryLimit(int a0) {}
    public void setMouseType(java.lang.String a0) {}
    public void setNetworkBootPath(java.lang.String a0) {}
    public void setNumCPUs(int a0) {}
    public void setNumCPUsLimit(int a0) {}
    public void setOSType(java.lang.String a0) {}
    public void setStartPolicy(java.lang.String a0) {}
    public void setTagString(java.lang.String tags) {}
    public void setTags(java.util.List<java.lang.String> a0) {}
    public void setUuid(java.lang.String a0) {}
    public void setVcpuSchedulingCap(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap a0) {}
    public void setVcpuSchedulingPriority(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority a0) {}
    public void setViridianEnabled(boolean a0) {}
    public void setVmName(java.lang.String a0) {}
    public void setVmSizeType(java.lang.String a0) {}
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
