// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DatabaseServiceType {
    public DatabaseServiceType() {}
    public oracle.sysman.sbrm.impl.parser.generated.DiskRecoveryWindow getDiskRecoveryWindow() { return new oracle.sysman.sbrm.impl.parser.generated.DiskRecoveryWindow(); }
    public oracle.sysman.sbrm.impl.parser.generated.StorageServiceRecoveryWindow getStorageServiceRecoveryWindow() { return new oracle.sysman.sbrm.impl.parser.generated.StorageServiceRecoveryWindow(); }
    public oracle.sysman.sbrm.impl.parser.generated.UnprotectedWindow getUnprotectedWindow() { return new oracle.sysman.sbrm.impl.parser.generated.UnprotectedWindow(); }
    public void setDiskRecoveryWindow(java.lang.Object a0) {}
    public void setStorageServiceRecoveryWindow(java.lang.Object a0) {}
    public void setUnprotectedWindow(java.lang.Object a0) {}
}
