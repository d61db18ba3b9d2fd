// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createSectionSizeType(value) makes a section size of that value, createAnyType() an empty marker element and createArchivedLogOptionType() an empty archived-log option; the rest does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ObjectFactory {
    public ObjectFactory() {}
    public java.lang.Object createAnyType() { return new java.lang.Object(); }
    public oracle.sysman.sbrm.impl.parser.generated.ArchivedLogOptionType createArchivedLogOptionType() { return new oracle.sysman.sbrm.impl.parser.generated.ArchivedLogOptionType(); }
    public oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetentionType createArchivedLogRetentionType() { return new oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetentionType(); }
    public oracle.sysman.sbrm.impl.parser.generated.Attribute createAttribute() { return new oracle.sysman.sbrm.impl.parser.generated.Attribute(); }
    public oracle.sysman.sbrm.impl.parser.generated.BackupConfigurationType createBackupConfigurationType() { return new oracle.sysman.sbrm.impl.parser.generated.BackupConfigurationType(); }
    public oracle.sysman.sbrm.impl.parser.generated.BackupFilesType createBackupFilesType() { return new oracle.sysman.sbrm.impl.parser.generated.BackupFilesType(); }
    public oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType createBackupOptionsType() { return new oracle.sysman.sbrm.impl.parser.generated.BackupOptionsType(); }
    public oracle.sysman.sbrm.impl.parser.generated.BackupTypeType createBackupTypeType() { return new oracle.sysman.sbrm.impl.parser.generated.BackupTypeType(); }
    public java.lang.Object createCompositeTargetType() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.CompressionType createCompressionType() { return new oracle.sysman.sbrm.impl.parser.generated.CompressionType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DBBackupsToPurge createDBBackupsToPurge() { return new oracle.sysman.sbrm.impl.parser.generated.DBBackupsToPurge(); }
    public java.lang.Object createDBCredentialsType() { return null; }
    public java.lang.Object createDBDiskBackupType() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.DBLRAType createDBLRAType() { return new oracle.sysman.sbrm.impl.parser.generated.DBLRAType(); }
    public java.lang.Object createDBRecoveryCatalogType() { return null; }
    public java.lang.Object createDBTapeBackupType() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.DatabaseServiceType createDatabaseServiceType() { return new oracle.sysman.sbrm.impl.parser.generated.DatabaseServiceType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DatabaseType createDatabaseType() { return new oracle.sysman.sbrm.impl.parser.generated.DatabaseType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DatabasesType createDatabasesType() { return new oracle.sysman.sbrm.impl.parser.generated.DatabasesType(); }
    public java.lang.Object createDay(java.math.BigInteger a0) { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.DiskBackupType createDiskBackupType() { return new oracle.sysman.sbrm.impl.parser.generated.DiskBackupType(); }
    public java.lang.Object createDiskRecoveryWindow() { return null; }
    public java.lang.Object createEMCredentials() { return null; }
    public java.lang.Object createEMCredentialsType() { return null; }
    public java.lang.Object createEncryptionOptionType() { return null; }
    public java.lang.Object createExpirationType() { return null; }
    public java.lang.Object createFSTapeBackupType() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.FileListType createFileListType() { return new oracle.sysman.sbrm.impl.parser.generated.FileListType(); }
    public java.lang.Object createHostCredentialsType() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.HostType createHostType() { return new oracle.sysman.sbrm.impl.parser.generated.HostType(); }
    public java.lang.Object createMaxBackupPieceSizeType() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.MonthDayType createMonthDayType() { return new oracle.sysman.sbrm.impl.parser.generated.MonthDayType(); }
    public oracle.sysman.sbrm.impl.parser.generated.ObjectListType createObjectListType() { return new oracle.sysman.sbrm.impl.parser.generated.ObjectListType(); }
    public oracle.sysman.sbrm.impl.parser.generated.ObjectNameType createObjectNameType() { return new oracle.sysman.sbrm.impl.parser.generated.ObjectNameType(); }
    public oracle.sysman.sbrm.impl.parser.generated.ObjectsType createObjectsType() { return new oracle.sysman.sbrm.impl.parser.generated.ObjectsType(); }
    public oracle.sysman.sbrm.impl.parser.generated.OracleCloudType createOracleCloudType() { return new oracle.sysman.sbrm.impl.parser.generated.OracleCloudType(); }
    public java.lang.Object createPassphraseType() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.PolicyType createPolicyType() { return new oracle.sysman.sbrm.impl.parser.generated.PolicyType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RecoveryCatalogSettingsType createRecoveryCatalogSettingsType() { return new oracle.sysman.sbrm.impl.parser.generated.RecoveryCatalogSettingsType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatIntervalType createRepeatIntervalType() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatIntervalType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatMonthlyType createRepeatMonthlyType() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatMonthlyType(); }
    public java.lang.Object createRepeatUntil() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatWeekly createRepeatWeekly() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatWeekly(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatWeeklyType createRepeatWeeklyType() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatWeeklyType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatYearlyType createRepeatYearlyType() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatYearlyType(); }
    public java.lang.Object createRetentionPolicyType() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.RmanEncryptionType createRmanEncryptionType() { return new oracle.sysman.sbrm.impl.parser.generated.RmanEncryptionType(); }
    public oracle.sysman.sbrm.impl.parser.generated.SBRM createSBRM() { return new oracle.sysman.sbrm.impl.parser.generated.SBRM(); }
    public oracle.sysman.sbrm.impl.parser.generated.SBRMPurgeBackupsType createSBRMPurgeBackupsType() { return new oracle.sysman.sbrm.impl.parser.generated.SBRMPurgeBackupsType(); }
    public oracle.sysman.sbrm.impl.parser.generated.SchedulerType createSchedulerType() { return new oracle.sysman.sbrm.impl.parser.generated.SchedulerType(); }
    public oracle.sysman.sbrm.impl.parser.generated.SectionSizeType createSectionSizeType() { return new oracle.sysman.sbrm.impl.parser.generated.SectionSizeType(); }
    public oracle.sysman.sbrm.impl.parser.generated.SectionSizeType createSectionSizeType(java.math.BigInteger a0) { oracle.sysman.sbrm.impl.parser.generated.SectionSizeType size = new oracle.sysman.sbrm.impl.parser.generated.SectionSizeType(); size.setValue(a0); return size; }
    public oracle.sysman.sbrm.impl.parser.generated.StartLater createStartLater() { return new oracle.sysman.sbrm.impl.parser.generated.StartLater(); }
    public java.lang.Object createStorageServiceRecoveryWindow() { return null; }
    public oracle.sysman.sbrm.impl.parser.generated.TapeBackupType createTapeBackupType() { return new oracle.sysman.sbrm.impl.parser.generated.TapeBackupType(); }
    public java.lang.Object createUnprotectedWindow() { return null; }
    public java.lang.Object createUseControlFile() { return null; }
    public java.lang.Object createUserSuppliedEncryption() { return null; }
    public java.lang.Object createUserSuppliedEncryptionType() { return null; }
}
