// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class SwapUsage {
    public SwapUsage() {}
    public SwapUsage(java.lang.Number a0, java.lang.Number a1, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4) {}
    public oracle.sysman.emInternalSDK.si.target.host.metrics.TotalSpace getTotalSpace() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.TotalSpace(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.UsedSpace getUsedSpace() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.UsedSpace(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.UsedSpacePct getUsedSpacePct() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.UsedSpacePct(); }
}
