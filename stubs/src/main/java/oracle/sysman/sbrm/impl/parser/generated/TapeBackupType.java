// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class TapeBackupType {
    public TapeBackupType() {}
    public oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup getDBTapeBackup() { return new oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup(); }
    public oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup getFSTapeBackup() { return new oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup(); }
    public oracle.sysman.sbrm.impl.parser.generated.OSBAdminServer getOSBAdminServer() { return new oracle.sysman.sbrm.impl.parser.generated.OSBAdminServer(); }
    public void setDBTapeBackup(java.lang.Object a0) {}
    public void setFSTapeBackup(java.lang.Object a0) {}
}
