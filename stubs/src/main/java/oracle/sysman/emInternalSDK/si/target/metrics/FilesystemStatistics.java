// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FilesystemStatistics {
    private java.lang.Long allocatedSpaceInBytes;
    private java.lang.Long availableSpaceInBytes;
    private java.lang.Long freeSpaceInBytes;
    private java.lang.Object identifier;
    private java.lang.Number spaceUtilPct;
    private java.lang.Long usedSpaceInBytes;
    public FilesystemStatistics() {}
    public java.lang.Long getAllocatedSpaceInBytes() { return allocatedSpaceInBytes; }
    public java.lang.Long getAvailableSpaceInBytes() { return availableSpaceInBytes; }
    public java.lang.Long getFreeSpaceInBytes() { return freeSpaceInBytes; }
    public java.lang.Object getIdentifier() { return identifier; }
    public java.lang.Number getSpaceUtilPct() { return spaceUtilPct; }
    public java.lang.Long getUsedSpaceInBytes() { return usedSpaceInBytes; }
    public void setAllocatedSpaceInBytes(java.lang.Long allocatedSpaceInBytes) { this.allocatedSpaceInBytes = allocatedSpaceInBytes; }
    public void setAvailableSpaceInBytes(java.lang.Long availableSpaceInBytes) { this.availableSpaceInBytes = availableSpaceInBytes; }
    public void setFreeSpaceInBytes(java.lang.Long freeSpaceInBytes) { this.freeSpaceInBytes = freeSpaceInBytes; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setSpaceUtilPct(java.lang.Number spaceUtilPct) { this.spaceUtilPct = spaceUtilPct; }
    public void setUsedSpaceInBytes(java.lang.Long usedSpaceInBytes) { this.usedSpaceInBytes = usedSpaceInBytes; }
}
