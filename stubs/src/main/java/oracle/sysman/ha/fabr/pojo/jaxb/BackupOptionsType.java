// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class BackupOptionsType {
    private oracle.sysman.ha.fabr.pojo.jaxb.SectionSizeType m_sectionSize = new oracle.sysman.ha.fabr.pojo.jaxb.SectionSizeType();
    private oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType m_scheduler = new oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType();
    private boolean backupArchivelogs;
    private java.lang.String backupMode;
    private java.lang.String m_backupTo;
    private oracle.sysman.ha.fabr.pojo.jaxb.BackupTypeType m_backupType = new oracle.sysman.ha.fabr.pojo.jaxb.BackupTypeType();
    private boolean deleteArchiveLogsAfterBackup;
    private boolean deleteObsoleteBackups;
    private java.math.BigInteger maxFilesPerBackupSet;
    private boolean useProxyCopyByMMV;
    public BackupOptionsType() {}
    public java.lang.String getBackupMode() { return backupMode; }
    public java.lang.String getBackupTo() { return m_backupTo; }
    public oracle.sysman.ha.fabr.pojo.jaxb.BackupTypeType getBackupType() { return m_backupType; }
    public java.lang.Object getMaxFilesPerBackupSet() { return maxFilesPerBackupSet; }
    public oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType getScheduler() { return m_scheduler; }
    public oracle.sysman.ha.fabr.pojo.jaxb.SectionSizeType getSectionSize() { return m_sectionSize; }
    public boolean isBackupArchivelogs() { return backupArchivelogs; }
    public boolean isDeleteArchiveLogsAfterBackup() { return deleteArchiveLogsAfterBackup; }
    public boolean isDeleteObsoleteBackups() { return deleteObsoleteBackups; }
    public boolean isUseProxyCopyByMMV() { return useProxyCopyByMMV; }
    public void setBackupArchivelogs(boolean backupArchlog) { this.backupArchivelogs = backupArchlog; }
    public void setBackupMode(java.lang.String mode) { this.backupMode = mode; }
    public void setBackupTo(java.lang.String backupTo) { this.m_backupTo = backupTo; }
    public void setBackupType(oracle.sysman.ha.fabr.pojo.jaxb.BackupTypeType backupType) { this.m_backupType = backupType; }
    public void setDeleteArchiveLogsAfterBackup(boolean deleteArchivelogAfterBackup) { this.deleteArchiveLogsAfterBackup = deleteArchivelogAfterBackup; }
    public void setDeleteObsoleteBackups(boolean dob) { this.deleteObsoleteBackups = dob; }
    public void setFSBackupType(java.lang.String a0) {}
    public void setMaxFilesPerBackupSet(java.math.BigInteger maxFilesPerBackupSet) { this.maxFilesPerBackupSet = maxFilesPerBackupSet; }
    public void setScheduler(oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType schType) { this.m_scheduler = schType; }
    public void setSectionSize(oracle.sysman.ha.fabr.pojo.jaxb.SectionSizeType sectionSize) { this.m_sectionSize = sectionSize; }
    public void setUseProxyCopyByMMV(boolean upc) { this.useProxyCopyByMMV = upc; }
}
