// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api;

public class BasicConfig {
    public BasicConfig() {}
    public java.lang.String getKeyMapName() { return null; }
    public java.lang.Integer getMemory() { return null; }
    public int getNumCPUs() { return 0; }
    public int getNumCPUsLimit() { return 0; }
    public java.lang.String getTagString() { return null; }
    public void getTags() {}
    public java.lang.String getVmName() { return null; }
    public boolean isHaEnabled() { return false; }
    public boolean isViridianEnabled() { return false; }
    public void setBootOrder(java.util.List<java.lang.String> gvmBootOrder) {}
    public void setDescription(java.lang.String a0) {}
    public void setDomainType(java.lang.String a0) {}
    public void setHaEnabled(boolean haEnabled) {}
    public void setKeyMapName(java.lang.String keyMapName) {}
    public void setMemory(java.lang.Object a0) {}
    public void setMemoryLimit(int memory) {}
    public void setMouseType(java.lang.String a0) {}
    public void setNetworkBootPath(java.lang.String a0) {}
    public void setNumCPUs(java.lang.Object a0) {}
    public void setNumCPUsLimit(int a0) {}
    public void setOSType(java.lang.String a0) {}
    public void setStartPolicy(java.lang.String a0) {}
    public void setTagString(java.lang.String tags) {}
    public void setUuid(java.lang.String gvmUuid) {}
    public void setVcpuSchedulingCap(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap a0) {}
    public void setVcpuSchedulingPriority(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority a0) {}
    public void setViridianEnabled(boolean viridianEnabled) {}
    public void setVmName(java.lang.String a0) {}
    public void setVmSizeType(java.lang.String a0) {}
    public void setVncPassword(java.lang.String a0) {}
}
