// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class BackupsType {
    private oracle.sysman.ha.fabr.pojo.jaxb.ObjectsType m_objects = new oracle.sysman.ha.fabr.pojo.jaxb.ObjectsType();
    private oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType backupConfiguration;
    private oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType backupOptions = new oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType();
    public BackupsType() {}
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType getBackupConfiguration() { return backupConfiguration; }
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType getBackupOptions() { return backupOptions; }
    public oracle.sysman.ha.fabr.pojo.jaxb.ObjectsType getObjects() { return m_objects; }
    public void setBackupConfiguration(oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType bcType) { this.backupConfiguration = bcType; }
    public void setBackupOptions(oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType m_backupOptions) { this.backupOptions = m_backupOptions; }
    public void setObjects(oracle.sysman.ha.fabr.pojo.jaxb.ObjectsType objects) { this.m_objects = objects; }
}
