// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtDomainConfig {
    private java.lang.Number cPUCoreCount;
    private java.lang.Number maxCPUCoreCount;
    private java.lang.Number maxMemoryAllocMB;
    private java.lang.Integer memoryAllocMB;
    private java.lang.Integer vCPUCount;
    public VirtDomainConfig() {}
    public java.lang.Number getCPUCoreCount() { return cPUCoreCount; }
    public java.lang.Number getMaxCPUCoreCount() { return maxCPUCoreCount; }
    public java.lang.Number getMaxMemoryAllocMB() { return maxMemoryAllocMB; }
    public java.lang.Integer getMemoryAllocMB() { return memoryAllocMB; }
    public java.lang.Integer getVCPUCount() { return vCPUCount; }
    public void setCPUCoreCount(java.lang.Number cPUCoreCount) { this.cPUCoreCount = cPUCoreCount; }
    public void setMaxCPUCoreCount(java.lang.Number maxCPUCoreCount) { this.maxCPUCoreCount = maxCPUCoreCount; }
    public void setMaxMemoryAllocMB(java.lang.Number maxMemoryAllocMB) { this.maxMemoryAllocMB = maxMemoryAllocMB; }
    public void setMemoryAllocMB(java.lang.Integer memoryAllocMB) { this.memoryAllocMB = memoryAllocMB; }
    public void setVCPUCount(java.lang.Integer vCPUCount) { this.vCPUCount = vCPUCount; }
}
