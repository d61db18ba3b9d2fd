// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class VirtOSContainerConfig {
    private java.lang.Integer maxVirtualCPUs;
    private java.lang.Number memoryCapPhysicalMB;
    private java.lang.Integer minVirtualCPUs;
    private java.lang.Number schedulingCPUShares;
    private java.lang.Number schedulingMaxDedicatedCPUs;
    private java.lang.Number schedulingMinDedicatedCPUs;
    public VirtOSContainerConfig() {}
    public java.lang.Integer getMaxVirtualCPUs() { return maxVirtualCPUs; }
    public java.lang.Number getMemoryCapPhysicalMB() { return memoryCapPhysicalMB; }
    public java.lang.Integer getMinVirtualCPUs() { return minVirtualCPUs; }
    public java.lang.Number getSchedulingCPUShares() { return schedulingCPUShares; }
    public java.lang.Number getSchedulingMaxDedicatedCPUs() { return schedulingMaxDedicatedCPUs; }
    public java.lang.Number getSchedulingMinDedicatedCPUs() { return schedulingMinDedicatedCPUs; }
    public void setMaxVirtualCPUs(java.lang.Integer maxVirtualCPUs) { this.maxVirtualCPUs = maxVirtualCPUs; }
    public void setMemoryCapPhysicalMB(java.lang.Number memoryCapPhysicalMB) { this.memoryCapPhysicalMB = memoryCapPhysicalMB; }
    public void setMinVirtualCPUs(java.lang.Integer minVirtualCPUs) { this.minVirtualCPUs = minVirtualCPUs; }
    public void setSchedulingCPUShares(java.lang.Number schedulingCPUShares) { this.schedulingCPUShares = schedulingCPUShares; }
    public void setSchedulingMaxDedicatedCPUs(java.lang.Number schedulingMaxDedicatedCPUs) { this.schedulingMaxDedicatedCPUs = schedulingMaxDedicatedCPUs; }
    public void setSchedulingMinDedicatedCPUs(java.lang.Number schedulingMinDedicatedCPUs) { this.schedulingMinDedicatedCPUs = schedulingMinDedicatedCPUs; }
}
