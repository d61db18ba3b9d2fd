// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class Backups {
    public Backups() {}
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType getBackupConfiguration() { return null; }
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupOptions getBackupOptions() { return new oracle.sysman.ha.fabr.pojo.jaxb.BackupOptions(); }
    public void setBackupConfiguration(oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType bcType) {}
    public void setBackupOptions(oracle.sysman.ha.fabr.pojo.jaxb.BackupOptionsType m_backupOptions) {}
    public void setObjects(oracle.sysman.ha.fabr.pojo.jaxb.ObjectsType a0) {}
}
