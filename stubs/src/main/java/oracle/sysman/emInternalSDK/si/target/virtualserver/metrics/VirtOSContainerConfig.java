// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtOSContainerConfig {
    public VirtOSContainerConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MaxVirtualCPUs getMaxVirtualCPUs() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MaxVirtualCPUs(); }
    public java.lang.Number getMemoryCapPhysicalMB() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MinVirtualCPUs getMinVirtualCPUs() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MinVirtualCPUs(); }
    public java.lang.Number getSchedulingCPUShares() { return null; }
    public java.lang.Number getSchedulingMaxDedicatedCPUs() { return null; }
    public java.lang.Number getSchedulingMinDedicatedCPUs() { return null; }
}
