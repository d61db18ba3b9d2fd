// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class VolumeStatistics {
    public VolumeStatistics() {}
    public java.lang.Long getAvailableSpaceInBytes() { return null; }
    public java.lang.Object getIdentifier() { return null; }
    public oracle.sysman.emInternalSDK.si.target.metrics.SpaceUtilPct getSpaceUtilPct() { return new oracle.sysman.emInternalSDK.si.target.metrics.SpaceUtilPct(); }
    public java.lang.Long getUsedSpaceInBytes() { return null; }
    public java.lang.String getVolumeState() { return null; }
}
