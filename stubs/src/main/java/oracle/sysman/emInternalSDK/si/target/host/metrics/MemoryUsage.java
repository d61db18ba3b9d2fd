// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the metric columns it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class MemoryUsage {
    private java.lang.Number totalMemoryInMB;
    private java.lang.Number freeMemoryInMB;
    private java.lang.Number usedMemoryInMB;
    private java.lang.Number usedMemoryPct;
    public MemoryUsage() {}
    public MemoryUsage(java.lang.Number totalMemoryInMB, java.lang.Number freeMemoryInMB, java.lang.Number usedMemoryInMB, java.lang.Number usedMemoryPct, java.lang.Number a4, java.lang.Number a5, java.lang.Number a6) { this.totalMemoryInMB = totalMemoryInMB; this.freeMemoryInMB = freeMemoryInMB; this.usedMemoryInMB = usedMemoryInMB; this.usedMemoryPct = usedMemoryPct; }
    public java.lang.Number getFreeMemoryInMB() { return freeMemoryInMB; }
    public java.lang.Number getTotalMemoryInMB() { return totalMemoryInMB; }
    public java.lang.Number getUsedMemoryInMB() { return usedMemoryInMB; }
    public java.lang.Number getUsedMemoryPct() { return usedMemoryPct; }
}
