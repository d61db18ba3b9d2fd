// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class BackupsType {
    private oracle.sysman.sbrm.impl.parser.generated.ObjectsType m_objects = new oracle.sysman.sbrm.impl.parser.generated.ObjectsType();
    private oracle.sysman.sbrm.impl.parser.generated.BackupConfigurationType backupConfiguration = new oracle.sysman.sbrm.impl.parser.generated.BackupConfigurationType();
    private oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType backupOptions = new oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType();
    public BackupsType() {}
    public oracle.sysman.sbrm.impl.parser.generated.BackupConfigurationType getBackupConfiguration() { return backupConfiguration; }
    public oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType getBackupOptions() { return backupOptions; }
    public oracle.sysman.sbrm.impl.parser.generated.ObjectsType getObjects() { return m_objects; }
    public void setBackupConfiguration(oracle.sysman.sbrm.impl.parser.generated.BackupConfigurationType bcType) { this.backupConfiguration = bcType; }
    public void setBackupOptions(oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType m_backupOptions) { this.backupOptions = m_backupOptions; }
    public void setObjects(oracle.sysman.sbrm.impl.parser.generated.ObjectsType objects) { this.m_objects = objects; }
}
