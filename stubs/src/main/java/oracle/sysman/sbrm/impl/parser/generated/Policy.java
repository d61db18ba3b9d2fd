// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class Policy {
    private java.lang.Object maxBackupPieceSize = new oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize();
    public Policy() {}
    public oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize getMaxBackupPieceSize() { return (oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize) maxBackupPieceSize; }
    public oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy getRetentionPolicy() { return new oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy(); }
    public void setMaxBackupPieceSize(java.lang.Object maxBackupPieceSize) { this.maxBackupPieceSize = maxBackupPieceSize; }
}
