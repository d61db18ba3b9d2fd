// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class StorageContainerStatistics {
    private double allocatedSizeInBytes;
    private double availableSizeInBytes;
    private java.lang.Object identifier;
    private double totalSizeInBytes;
    private double usedSizeInBytes;
    public StorageContainerStatistics() {}
    public double getAllocatedSizeInBytes() { return allocatedSizeInBytes; }
    public double getAvailableSizeInBytes() { return availableSizeInBytes; }
    public java.lang.Object getIdentifier() { return identifier; }
    public double getTotalSizeInBytes() { return totalSizeInBytes; }
    public double getUsedSizeInBytes() { return usedSizeInBytes; }
    public void setAllocatedSizeInBytes(double allocatedSizeInBytes) { this.allocatedSizeInBytes = allocatedSizeInBytes; }
    public void setAvailableSizeInBytes(double availableSizeInBytes) { this.availableSizeInBytes = availableSizeInBytes; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setTotalSizeInBytes(double totalSizeInBytes) { this.totalSizeInBytes = totalSizeInBytes; }
    public void setUsedSizeInBytes(double usedSizeInBytes) { this.usedSizeInBytes = usedSizeInBytes; }
}
