// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class MemoryUsage {
    private java.lang.Number physicalMemory;
    public MemoryUsage() {}
    public MemoryUsage(java.lang.Number physicalMemory, java.lang.Number a1, java.lang.Number a2) { this.physicalMemory = physicalMemory; }
    public java.lang.Number getPhysicalMemory() { return physicalMemory; }
}
