// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class StorageStatistics {
    private java.lang.Long freeSpaceInBytes;
    private double usedSizeInBytes;
    public StorageStatistics() {}
    public java.lang.Long getFreeSpaceInBytes() { return freeSpaceInBytes; }
    public double getUsedSizeInBytes() { return usedSizeInBytes; }
    public void setFreeSpaceInBytes(java.lang.Long freeSpaceInBytes) { this.freeSpaceInBytes = freeSpaceInBytes; }
    public void setUsedSizeInBytes(double usedSizeInBytes) { this.usedSizeInBytes = usedSizeInBytes; }
}
