// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtDomainConfig {
    private java.lang.Number cPUCoreCount;
    private java.lang.Number maxCPUCoreCount;
    private java.lang.Number maxMemoryAllocMB;
    private oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MemoryAllocMB memoryAllocMB = new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MemoryAllocMB();
    private oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VCPUCount vCPUCount = new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VCPUCount();
    public VirtDomainConfig() {}
    public java.lang.Number getCPUCoreCount() { return cPUCoreCount; }
    public java.lang.Number getMaxCPUCoreCount() { return maxCPUCoreCount; }
    public java.lang.Number getMaxMemoryAllocMB() { return maxMemoryAllocMB; }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MemoryAllocMB getMemoryAllocMB() { return memoryAllocMB; }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VCPUCount getVCPUCount() { return vCPUCount; }
    public void setCPUCoreCount(java.lang.Number cPUCoreCount) { this.cPUCoreCount = cPUCoreCount; }
    public void setMaxCPUCoreCount(java.lang.Number maxCPUCoreCount) { this.maxCPUCoreCount = maxCPUCoreCount; }
    public void setMaxMemoryAllocMB(java.lang.Number maxMemoryAllocMB) { this.maxMemoryAllocMB = maxMemoryAllocMB; }
    public void setMemoryAllocMB(oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.MemoryAllocMB memoryAllocMB) { this.memoryAllocMB = memoryAllocMB; }
    public void setVCPUCount(oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VCPUCount vCPUCount) { this.vCPUCount = vCPUCount; }
}
