// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ZPoolExtendedSummaryStatistics {
    private java.lang.Number allocSpaceInBytes;
    private java.lang.Double dedupRatio;
    private java.lang.Number strgUtilization;
    private java.lang.Number usedSpaceInBytes;
    public ZPoolExtendedSummaryStatistics() {}
    public java.lang.Number getAllocSpaceInBytes() { return allocSpaceInBytes; }
    public java.lang.Double getDedupRatio() { return dedupRatio; }
    public java.lang.Number getStrgUtilization() { return strgUtilization; }
    public java.lang.Number getUsedSpaceInBytes() { return usedSpaceInBytes; }
    public void setAllocSpaceInBytes(java.lang.Number allocSpaceInBytes) { this.allocSpaceInBytes = allocSpaceInBytes; }
    public void setDedupRatio(java.lang.Double dedupRatio) { this.dedupRatio = dedupRatio; }
    public void setStrgUtilization(java.lang.Number strgUtilization) { this.strgUtilization = strgUtilization; }
    public void setUsedSpaceInBytes(java.lang.Number usedSpaceInBytes) { this.usedSpaceInBytes = usedSpaceInBytes; }
}
