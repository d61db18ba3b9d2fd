// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; its VirtualizationType constants give their own name.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class PlatformConfig {
    public PlatformConfig() {}
    public java.lang.Number getCPUCoreAllocated() { return null; }
    public java.lang.Number getCPUCoreCount() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CPUCoreFree getCPUCoreFree() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CPUCoreFree(); }
    public java.lang.Number getMemoryAllocated() { return null; }
    public java.lang.Number getMemoryCount() { return null; }
    public java.lang.Number getMemoryFree() { return null; }
    public java.lang.Number getVcpuAllocated() { return null; }
    public java.lang.Number getVcpuCount() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VcpuFree getVcpuFree() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VcpuFree(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig.VirtualizationType getVirtualizationType() { return null; }
    public java.lang.String getVirtualizationVersion() { return null; }
    public enum VirtualizationType {
        LDOM, ZONE;
        public java.lang.String getName() { return name(); }
    }
}
