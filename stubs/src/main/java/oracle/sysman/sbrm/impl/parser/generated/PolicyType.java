// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class PolicyType {
    private boolean backupAllDatafiles;
    private java.lang.Object maxBackupPieceSize = new oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize();
    private boolean notExcludeTablespaces;
    private java.lang.Object retentionPolicy = new oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy();
    public PolicyType() {}
    public oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize getMaxBackupPieceSize() { return (oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize) maxBackupPieceSize; }
    public oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy getRetentionPolicy() { return (oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy) retentionPolicy; }
    public boolean isBackupAllDatafiles() { return backupAllDatafiles; }
    public boolean isNotExcludeTablespaces() { return notExcludeTablespaces; }
    public void setBackupAllDatafiles(boolean backupAllDatafiles) { this.backupAllDatafiles = backupAllDatafiles; }
    public void setMaxBackupPieceSize(java.lang.Object maxBackupPieceSize) { this.maxBackupPieceSize = maxBackupPieceSize; }
    public void setNotExcludeTablespaces(boolean notExcludeTablespaces) { this.notExcludeTablespaces = notExcludeTablespaces; }
    public void setRetentionPolicy(java.lang.Object retentionPolicy) { this.retentionPolicy = retentionPolicy; }
}
