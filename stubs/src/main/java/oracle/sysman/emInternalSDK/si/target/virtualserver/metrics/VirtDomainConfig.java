// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtDomainConfig {
    public VirtDomainConfig() {}
    public java.lang.Number getCPUCoreCount() { return null; }
    public java.lang.Number getMaxCPUCoreCount() { return null; }
    public java.lang.Number getMaxMemoryAllocMB() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MemoryAllocMB getMemoryAllocMB() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MemoryAllocMB(); }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VCPUCount getVCPUCount() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VCPUCount(); }
}
