// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class DiskBackupType {
    private java.lang.Object dBDiskBackup = new oracle.sysman.sbrm.impl.parser.generated.DBDiskBackup();
    public DiskBackupType() {}
    public oracle.sysman.sbrm.impl.parser.generated.DBDiskBackup getDBDiskBackup() { return (oracle.sysman.sbrm.impl.parser.generated.DBDiskBackup) dBDiskBackup; }
    public void setDBDiskBackup(java.lang.Object dBDiskBackup) { this.dBDiskBackup = dBDiskBackup; }
}
