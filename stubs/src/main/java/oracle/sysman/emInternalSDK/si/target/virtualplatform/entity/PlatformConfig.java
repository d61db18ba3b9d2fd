// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.entity;

public class PlatformConfig {
    public PlatformConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.CPUCoreFree getCPUCoreFree() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.CPUCoreFree(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.MemoryCount getMemoryCount() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.MemoryCount(); }
    public java.lang.Number getMemoryFree() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VcpuFree getVcpuFree() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VcpuFree(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VirtualizationType getVirtualizationType() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VirtualizationType(); }
}
