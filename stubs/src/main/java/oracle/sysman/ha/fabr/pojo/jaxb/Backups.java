// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class Backups {
    private oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType m_backupOptions = new oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType();
    private oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType backupConfiguration;
    public Backups() {}
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType getBackupConfiguration() { return backupConfiguration; }
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType getBackupOptions() { return m_backupOptions; }
    public void setBackupConfiguration(oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType bcType) { this.backupConfiguration = bcType; }
    public void setBackupOptions(oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType m_backupOptions) { this.m_backupOptions = m_backupOptions; }
    public void setObjects(oracle.sysman.ha.fabr.pojo.jaxb.ObjectsType a0) {}
}
