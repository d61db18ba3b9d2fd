// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work; its VirtualizationType constants give their own name.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class PlatformConfig {
    private java.lang.Number cPUCoreAllocated;
    private java.lang.Number cPUCoreCount;
    private java.lang.Integer cPUCoreFree;
    private java.lang.Number memoryAllocated;
    private java.lang.Number memoryCount;
    private java.lang.Number memoryFree;
    private java.lang.Number vcpuAllocated;
    private java.lang.Number vcpuCount;
    private java.lang.Integer vcpuFree;
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig.VirtualizationType virtualizationType;
    private java.lang.String virtualizationVersion;
    public PlatformConfig() {}
    public java.lang.Number getCPUCoreAllocated() { return cPUCoreAllocated; }
    public java.lang.Number getCPUCoreCount() { return cPUCoreCount; }
    public java.lang.Integer getCPUCoreFree() { return cPUCoreFree; }
    public java.lang.Number getMemoryAllocated() { return memoryAllocated; }
    public java.lang.Number getMemoryCount() { return memoryCount; }
    public java.lang.Number getMemoryFree() { return memoryFree; }
    public java.lang.Number getVcpuAllocated() { return vcpuAllocated; }
    public java.lang.Number getVcpuCount() { return vcpuCount; }
    public java.lang.Integer getVcpuFree() { return vcpuFree; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig.VirtualizationType getVirtualizationType() { return virtualizationType; }
    public java.lang.String getVirtualizationVersion() { return virtualizationVersion; }
    public enum VirtualizationType {
        LDOM, ZONE;
        public java.lang.String getName() { return name(); }
    }
    public void setCPUCoreAllocated(java.lang.Number cPUCoreAllocated) { this.cPUCoreAllocated = cPUCoreAllocated; }
    public void setCPUCoreCount(java.lang.Number cPUCoreCount) { this.cPUCoreCount = cPUCoreCount; }
    public void setCPUCoreFree(java.lang.Integer cPUCoreFree) { this.cPUCoreFree = cPUCoreFree; }
    public void setMemoryAllocated(java.lang.Number memoryAllocated) { this.memoryAllocated = memoryAllocated; }
    public void setMemoryCount(java.lang.Number memoryCount) { this.memoryCount = memoryCount; }
    public void setMemoryFree(java.lang.Number memoryFree) { this.memoryFree = memoryFree; }
    public void setVcpuAllocated(java.lang.Number vcpuAllocated) { this.vcpuAllocated = vcpuAllocated; }
    public void setVcpuCount(java.lang.Number vcpuCount) { this.vcpuCount = vcpuCount; }
    public void setVcpuFree(java.lang.Integer vcpuFree) { this.vcpuFree = vcpuFree; }
    public void setVirtualizationType(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig.VirtualizationType virtualizationType) { this.virtualizationType = virtualizationType; }
    public void setVirtualizationVersion(java.lang.String virtualizationVersion) { this.virtualizationVersion = virtualizationVersion; }
}
