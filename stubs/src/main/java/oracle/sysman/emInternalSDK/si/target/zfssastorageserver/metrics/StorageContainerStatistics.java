// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class StorageContainerStatistics {
    public StorageContainerStatistics() {}
    public double getAllocatedSizeInBytes() { return 0; }
    public double getAvailableSizeInBytes() { return 0; }
    public java.lang.Object getIdentifier() { return null; }
    public double getTotalSizeInBytes() { return 0; }
    public double getUsedSizeInBytes() { return 0; }
}
