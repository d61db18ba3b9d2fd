// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class Policy {
    public Policy() {}
    public oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize getMaxBackupPieceSize() { return new oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize(); }
    public oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy getRetentionPolicy() { return new oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy(); }
    public void setMaxBackupPieceSize(java.lang.Object a0) {}
}
