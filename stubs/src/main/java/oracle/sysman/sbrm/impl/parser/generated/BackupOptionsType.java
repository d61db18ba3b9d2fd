// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class BackupOptionsType {
    private java.lang.Object archivedLogOption = new oracle.sysman.sbrm.impl.parser.generated.ArchivedLogOptionType();
    private boolean backupArchivelogs;
    private java.lang.String backupMode;
    private java.lang.String m_backupTo;
    private oracle.sysman.sbrm.impl.parser.generated.BackupTypeType m_backupType = new oracle.sysman.sbrm.impl.parser.generated.BackupTypeType();
    private boolean deleteArchiveLogsAfterBackup;
    private boolean deleteObsoleteBackups;
    private java.math.BigInteger maxFilesPerBackupSet;
    private java.lang.Object sectionSize = new oracle.sysman.sbrm.impl.parser.generated.SectionSize();
    private boolean useProxyCopyByMMV;
    public BackupOptionsType() {}
    public oracle.sysman.sbrm.impl.parser.generated.ArchivedLogOptionType getArchivedLogOption() { return (oracle.sysman.sbrm.impl.parser.generated.ArchivedLogOptionType) archivedLogOption; }
    public java.lang.String getBackupMode() { return backupMode; }
    public java.lang.String getBackupTo() { return m_backupTo; }
    public oracle.sysman.sbrm.impl.parser.generated.BackupTypeType getBackupType() { return m_backupType; }
    public java.lang.Object getMaxFilesPerBackupSet() { return maxFilesPerBackupSet; }
    public oracle.sysman.sbrm.impl.parser.generated.SectionSize getSectionSize() { return (oracle.sysman.sbrm.impl.parser.generated.SectionSize) sectionSize; }
    public boolean isBackupArchivelogs() { return backupArchivelogs; }
    public boolean isDeleteArchiveLogsAfterBackup() { return deleteArchiveLogsAfterBackup; }
    public boolean isDeleteObsoleteBackups() { return deleteObsoleteBackups; }
    public boolean isUseProxyCopyByMMV() { return useProxyCopyByMMV; }
    public void setArchivedLogOption(java.lang.Object archivedLogOption) { this.archivedLogOption = archivedLogOption; }
    public void setBackupArchivelogs(boolean backupArchlog) { this.backupArchivelogs = backupArchlog; }
    public void setBackupMode(java.lang.String mode) { this.backupMode = mode; }
    public void setBackupTo(java.lang.String backupTo) { this.m_backupTo = backupTo; }
    public void setBackupType(oracle.sysman.sbrm.impl.parser.generated.BackupTypeType backupType) { this.m_backupType = backupType; }
    public void setDeleteArchiveLogsAfterBackup(boolean deleteArchivelogAfterBackup) { this.deleteArchiveLogsAfterBackup = deleteArchivelogAfterBackup; }
    public void setDeleteObsoleteBackups(boolean dob) { this.deleteObsoleteBackups = dob; }
    public void setFSBackupType(java.lang.String a0) {}
    public void setMaxFilesPerBackupSet(java.math.BigInteger maxFilesPerBackupSet) { this.maxFilesPerBackupSet = maxFilesPerBackupSet; }
    public void setScheduler(oracle.sysman.sbrm.impl.parser.generated.SchedulerType schType) {}
    public void setSectionSize(java.lang.Object sectionSize) { this.sectionSize = sectionSize; }
    public void setUseProxyCopyByMMV(boolean upc) { this.useProxyCopyByMMV = upc; }
}
