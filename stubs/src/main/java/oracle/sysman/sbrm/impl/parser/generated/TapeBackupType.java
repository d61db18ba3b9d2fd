// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class TapeBackupType {
    private java.lang.Object dBTapeBackup = new oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup();
    private java.lang.Object fSTapeBackup = new oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup();
    public TapeBackupType() {}
    public oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup getDBTapeBackup() { return (oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup) dBTapeBackup; }
    public oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup getFSTapeBackup() { return (oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup) fSTapeBackup; }
    public oracle.sysman.sbrm.impl.parser.generated.OSBAdminServer getOSBAdminServer() { return new oracle.sysman.sbrm.impl.parser.generated.OSBAdminServer(); }
    public void setDBTapeBackup(java.lang.Object dBTapeBackup) { this.dBTapeBackup = dBTapeBackup; }
    public void setFSTapeBackup(java.lang.Object fSTapeBackup) { this.fSTapeBackup = fSTapeBackup; }
}
