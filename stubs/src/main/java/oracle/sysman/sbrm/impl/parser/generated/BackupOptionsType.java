// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class BackupOptionsType {
    public BackupOptionsType() {}
    public oracle.sysman.sbrm.impl.parser.generated.ArchivedLogOptionType getArchivedLogOption() { return new oracle.sysman.sbrm.impl.parser.generated.ArchivedLogOptionType(); }
    public java.lang.String getBackupMode() { return null; }
    public java.lang.String getBackupTo() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.BackupTypeType getBackupType() { return new oracle.sysman.sbrm.impl.parser.generated.BackupTypeType(); }
    public java.lang.Object getMaxFilesPerBackupSet() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.SectionSize getSectionSize() { return new oracle.sysman.sbrm.impl.parser.generated.SectionSize(); }
    public boolean isBackupArchivelogs() { return false; }
    public boolean isDeleteArchiveLogsAfterBackup() { return false; }
    public boolean isDeleteObsoleteBackups() { return false; }
    public boolean isUseProxyCopyByMMV() { return false; }
    public void setArchivedLogOption(java.lang.Object a0) {}
    public void setBackupArchivelogs(boolean backupArchlog) {}
    public void setBackupMode(java.lang.String mode) {}
    public void setBackupTo(java.lang.String backupTo) {}
    public void setBackupType(oracle.sysman.sbrm.impl.parser.generated.BackupTypeType backupType) {}
    public void setDeleteArchiveLogsAfterBackup(boolean deleteArchivelogAfterBackup) {}
    public void setDeleteObsoleteBackups(boolean dob) {}
    public void setFSBackupType(java.lang.String a0) {}
    public void setMaxFilesPerBackupSet(java.math.BigInteger a0) {}
    public void setScheduler(oracle.sysman.sbrm.impl.parser.generated.SchedulerType schType) {}
    public void setSectionSize(java.lang.Object a0) {}
    public void setUseProxyCopyByMMV(boolean upc) {}
}
