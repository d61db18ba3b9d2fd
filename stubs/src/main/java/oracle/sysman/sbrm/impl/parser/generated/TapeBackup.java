// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class TapeBackup {
    public TapeBackup() {}
    public oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup getDBTapeBackup() { return new oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup(); }
    public oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup getFSTapeBackup() { return new oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup(); }
    public oracle.sysman.sbrm.impl.parser.generated.OSBAdminServer getOSBAdminServer() { return new oracle.sysman.sbrm.impl.parser.generated.OSBAdminServer(); }
}
