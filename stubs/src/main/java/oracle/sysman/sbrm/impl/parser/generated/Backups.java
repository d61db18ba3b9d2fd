// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class Backups {
    public Backups() {}
    public void setBackupConfiguration(oracle.sysman.sbrm.impl.parser.generated.BackupConfigurationType bcType) {}
    public void setBackupOptions(oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType m_backupOptions) {}
    public void setObjects(oracle.sysman.sbrm.impl.parser.generated.ObjectsType a0) {}
}
