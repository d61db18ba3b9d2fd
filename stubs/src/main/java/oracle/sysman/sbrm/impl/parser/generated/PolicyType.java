// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class PolicyType {
    public PolicyType() {}
    public oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize getMaxBackupPieceSize() { return new oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize(); }
    public oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy getRetentionPolicy() { return new oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy(); }
    public boolean isBackupAllDatafiles() { return false; }
    public boolean isNotExcludeTablespaces() { return false; }
    public void setBackupAllDatafiles(boolean a0) {}
    public void setMaxBackupPieceSize(java.lang.Object a0) {}
    public void setNotExcludeTablespaces(boolean a0) {}
    public void setRetentionPolicy(java.lang.Object a0) {}
}
