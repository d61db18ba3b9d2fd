// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class BackupOptionsType {
    public BackupOptionsType() {}
    public java.lang.String getBackupMode() { return null; }
    public java.lang.String getBackupTo() { return null; }
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupTypeType getBackupType() { return new oracle.sysman.ha.fabr.pojo.jaxb.BackupTypeType(); }
    public java.lang.Object getMaxFilesPerBackupSet() { return null; }
    public oracle.sysman.ha.fabr.pojo.jaxb.Scheduler getScheduler() { return new oracle.sysman.ha.fabr.pojo.jaxb.Scheduler(); }
    public oracle.sysman.ha.fabr.pojo.jaxb.SectionSize getSectionSize() { return new oracle.sysman.ha.fabr.pojo.jaxb.SectionSize(); }
    public boolean isBackupArchivelogs() { return false; }
    public boolean isDeleteArchiveLogsAfterBackup() { return false; }
    public boolean isDeleteObsoleteBackups() { return false; }
    public boolean isUseProxyCopyByMMV() { return false; }
    public void setBackupArchivelogs(boolean backupArchlog) {}
    public void setBackupMode(java.lang.String mode) {}
    public void setBackupTo(java.lang.String backupTo) {}
    public void setBackupType(oracle.sysman.ha.fabr.pojo.jaxb.BackupTypeType backupType) {}
    public void setDeleteArchiveLogsAfterBackup(boolean deleteArchivelogAfterBackup) {}
    public void setDeleteObsoleteBackups(boolean dob) {}
    public void setFSBackupType(java.lang.String a0) {}
    public void setMaxFilesPerBackupSet(java.math.BigInteger a0) {}
    public void setScheduler(oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType schType) {}
    public void setSectionSize(oracle.sysman.ha.fabr.pojo.jaxb.SectionSizeType a0) {}
    public void setUseProxyCopyByMMV(boolean upc) {}
}
