// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api;

public class BasicConfig {
    public BasicConfig() {}
    public java.lang.String getTagString() { return null; }
    public java.lang.String getUuid() { return null; }
    public java.lang.String getVmName() { return null; }
    public void setKeyMapName(java.lang.String a0) {}
    public void setMemory(int a0) {}
    public void setMemoryLimit(int a0) {}
    public void setNumCPUs(int a0) {}
    public void setNumCPUsLimit(int a0) {}
    public void setVcpuSchedulingCap(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap a0) {}
    public void setVcpuSchedulingPriority(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority a0) {}
    public void setVmName(java.lang.String a0) {}
}
