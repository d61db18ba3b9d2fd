// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class VolumeStatistics {
    private java.lang.Long availableSpaceInBytes;
    private java.lang.Object identifier;
    private java.lang.Double spaceUtilPct;
    private java.lang.Long usedSpaceInBytes;
    private java.lang.String volumeState;
    public VolumeStatistics() {}
    public java.lang.Long getAvailableSpaceInBytes() { return availableSpaceInBytes; }
    public java.lang.Object getIdentifier() { return identifier; }
    public java.lang.Double getSpaceUtilPct() { return spaceUtilPct; }
    public java.lang.Long getUsedSpaceInBytes() { return usedSpaceInBytes; }
    public java.lang.String getVolumeState() { return volumeState; }
    public void setAvailableSpaceInBytes(java.lang.Long availableSpaceInBytes) { this.availableSpaceInBytes = availableSpaceInBytes; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setSpaceUtilPct(java.lang.Double spaceUtilPct) { this.spaceUtilPct = spaceUtilPct; }
    public void setUsedSpaceInBytes(java.lang.Long usedSpaceInBytes) { this.usedSpaceInBytes = usedSpaceInBytes; }
    public void setVolumeState(java.lang.String volumeState) { this.volumeState = volumeState; }
}
