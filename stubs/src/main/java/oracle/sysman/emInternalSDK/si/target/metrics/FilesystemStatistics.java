// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FilesystemStatistics {
    public FilesystemStatistics() {}
    public java.lang.Long getAllocatedSpaceInBytes() { return null; }
    public java.lang.Long getAvailableSpaceInBytes() { return null; }
    public java.lang.Long getFreeSpaceInBytes() { return null; }
    public java.lang.Object getIdentifier() { return null; }
    public java.lang.Number getSpaceUtilPct() { return null; }
    public java.lang.Long getUsedSpaceInBytes() { return null; }
}
