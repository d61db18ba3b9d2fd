// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ZPoolExtendedSummaryStatistics {
    public ZPoolExtendedSummaryStatistics() {}
    public java.lang.Number getAllocSpaceInBytes() { return null; }
    public oracle.sysman.emInternalSDK.si.target.metrics.DedupRatio getDedupRatio() { return new oracle.sysman.emInternalSDK.si.target.metrics.DedupRatio(); }
    public java.lang.Number getStrgUtilization() { return null; }
    public java.lang.Number getUsedSpaceInBytes() { return null; }
}
