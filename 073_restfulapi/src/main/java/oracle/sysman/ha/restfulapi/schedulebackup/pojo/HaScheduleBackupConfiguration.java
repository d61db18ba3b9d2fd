/*
 * Gathers the settings for one scheduled backup: flat strings and flags, plus three nested
 * parameter objects for backup type, scope and encryption. Every method is a plain getter or
 * setter with no validation, defaulting or copying, so callers get back exactly what was set.
 * Nested objects are shared by reference, and any field never set stays null.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

public class HaScheduleBackupConfiguration {
    private String destinationMediaType;
    /**
     * Held as a String rather than a BackupStrategy constant, so nothing here checks it against
     * that enum.
     */
    private String backupStrategy;
    private String operationalStrategy;
    private String procedureName;
    /**
     * Boxed Booleans have three states: null when not supplied, which is distinct from an explicit
     * false, so callers that unbox these must handle null.
     */
    private Boolean isDeleteObsolateBackups;
    private Boolean isSkipBackupArchivedLogs;
    private Boolean isDeleteArchivedLogsPostBackup;
    private Boolean isCrosscheckArchivelog;
    private Boolean forceSerialExecution;
    /**
     * Stored as text, not numbers; nothing here parses them or checks a range, so any string,
     * including an empty one, is kept as given.
     */
    private String maxFilesPerSet;
    private String sectionSize;
    private Boolean isRAEncryption;

    /**
     * The setters store the caller's own object, so later changes to it show through the getters.
     */
    private HaBackupTypeParams backupTypeParams;
    private HaBackupScopeParams backupScopeParams;
    private HaBackupEncryptionParams encryptionParams;

    public void setDestinationMediaType(String destinationMediaType)
    {
        this.destinationMediaType = destinationMediaType;
    }

    public String getDestinationMediaType()
    {
        return destinationMediaType;
    }

    public void setBackupStrategy(String backupStrategy)
    {
        this.backupStrategy=backupStrategy;
    }

    public String getBackupStrategy()
    {
        return backupStrategy;
    }


    public void setOperationalStrategy(String operationalStrategy)
    {
        this.operationalStrategy=operationalStrategy;
    }

    public String getOperationalStrategy()
    {
        return operationalStrategy;
    }

    public void setProcedureName(String procedureName)
    {
        this.procedureName=procedureName;
    }

    public String getProcedureName()
    {
        return procedureName;
    }

    /**
     * Under Jackson's default bean naming, this pair maps to a property named
     * isDeleteObsolateBackups, and the other getIs pairs map the same way to their own names.
     */
    public void setIsDeleteObsolateBackups(Boolean isDeleteObsolateBackups)
    {
        this.isDeleteObsolateBackups=isDeleteObsolateBackups;
    }

    /**
     * Returns the boxed value, null if never set, so using it directly in an if test would throw
     * NullPointerException on unboxing.
     */
    public Boolean getIsDeleteObsolateBackups()
    {
        return isDeleteObsolateBackups;
    }

    public void setIsSkipBackupArchivedLogs(Boolean isSkipBackupArchivedLogs)
    {
        this.isSkipBackupArchivedLogs=isSkipBackupArchivedLogs;
    }

    public Boolean getIsSkipBackupArchivedLogs()
    {
        return isSkipBackupArchivedLogs;
    }

    public void setIsDeleteArchivedLogsPostBackup(Boolean isDeleteArchivedLogsPostBackup)
    {
        this.isDeleteArchivedLogsPostBackup=isDeleteArchivedLogsPostBackup;
    }

    public Boolean getIsDeleteArchivedLogsPostBackup() {
        return isDeleteArchivedLogsPostBackup;
    }

    public void setIsCrosscheckArchivelog(Boolean isCrosscheckArchivelog)
    {
        this.isCrosscheckArchivelog=isCrosscheckArchivelog;
    }

    public Boolean getIsCrosscheckArchivelog()
    {
        return isCrosscheckArchivelog;
    }

    public void setIsRAEncryption(Boolean isRAEncryption) {
        this.isRAEncryption = isRAEncryption;
    }

    public Boolean getIsRAEncryption() {
        return isRAEncryption;
    }


    /**
     * Unlike the other flags, this one has no is prefix, so its bean property is
     * forceSerialExecution.
     */
    public void setForceSerialExecution(Boolean forceSerialExecution)
    {
        this.forceSerialExecution=forceSerialExecution;
    }

    public Boolean getForceSerialExecution()
    {
        return forceSerialExecution;
    }

    public void setMaxFilesPerSet(String maxFilesPerSet)
    {
        this.maxFilesPerSet=maxFilesPerSet;
    }

    public String getMaxFilesPerSet()
    {
        return maxFilesPerSet;
    }

    public void setSectionSize(String sectionSize)
    {
        this.sectionSize=sectionSize;
    }

    public String getSectionSize()
    {
        return sectionSize;
    }


    public void setBackupTypeParams(HaBackupTypeParams backupTypeParams)
    {
        this.backupTypeParams=backupTypeParams;
    }

    public HaBackupTypeParams getBackupTypeParams()
    {
        return backupTypeParams;
    }

    public void setBackupScopeParams(HaBackupScopeParams backupScopeParams)
    {
        this.backupScopeParams=backupScopeParams;
    }

    public HaBackupScopeParams getBackupScopeParams()
    {
        return backupScopeParams;
    }

    public void setEncryptionParams(HaBackupEncryptionParams encryptionParams)
    {
        this.encryptionParams=encryptionParams;
    }

    public HaBackupEncryptionParams getEncryptionParams()
    {
        return encryptionParams;
    }
}
