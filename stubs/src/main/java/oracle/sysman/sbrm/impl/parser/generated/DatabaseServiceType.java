// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DatabaseServiceType {
    private java.lang.Object diskRecoveryWindow = new oracle.sysman.sbrm.impl.parser.generated.DiskRecoveryWindow();
    private java.lang.Object storageServiceRecoveryWindow = new oracle.sysman.sbrm.impl.parser.generated.StorageServiceRecoveryWindow();
    private java.lang.Object unprotectedWindow = new oracle.sysman.sbrm.impl.parser.generated.UnprotectedWindow();
    public DatabaseServiceType() {}
    public oracle.sysman.sbrm.impl.parser.generated.DiskRecoveryWindow getDiskRecoveryWindow() { return (oracle.sysman.sbrm.impl.parser.generated.DiskRecoveryWindow) diskRecoveryWindow; }
    public oracle.sysman.sbrm.impl.parser.generated.StorageServiceRecoveryWindow getStorageServiceRecoveryWindow() { return (oracle.sysman.sbrm.impl.parser.generated.StorageServiceRecoveryWindow) storageServiceRecoveryWindow; }
    public oracle.sysman.sbrm.impl.parser.generated.UnprotectedWindow getUnprotectedWindow() { return (oracle.sysman.sbrm.impl.parser.generated.UnprotectedWindow) unprotectedWindow; }
    public void setDiskRecoveryWindow(java.lang.Object diskRecoveryWindow) { this.diskRecoveryWindow = diskRecoveryWindow; }
    public void setStorageServiceRecoveryWindow(java.lang.Object storageServiceRecoveryWindow) { this.storageServiceRecoveryWindow = storageServiceRecoveryWindow; }
    public void setUnprotectedWindow(java.lang.Object unprotectedWindow) { this.unprotectedWindow = unprotectedWindow; }
}
