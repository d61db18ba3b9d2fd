// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class MemoryUsage {
    public MemoryUsage() {}
    public MemoryUsage(java.lang.Number a0, java.lang.Number a1, java.lang.Number a2) {}
    public java.lang.Number getPhysicalMemory() { return null; }
}
