// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class MemoryUsage {
    public MemoryUsage() {}
    public MemoryUsage(java.lang.Number a0, java.lang.Number a1, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4, java.lang.Number a5, java.lang.Number a6) {}
    public oracle.sysman.emInternalSDK.si.target.host.metrics.FreeMemoryInMB getFreeMemoryInMB() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.FreeMemoryInMB(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.TotalMemoryInMB getTotalMemoryInMB() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.TotalMemoryInMB(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.UsedMemoryInMB getUsedMemoryInMB() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.UsedMemoryInMB(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.UsedMemoryPct getUsedMemoryPct() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.UsedMemoryPct(); }
}
