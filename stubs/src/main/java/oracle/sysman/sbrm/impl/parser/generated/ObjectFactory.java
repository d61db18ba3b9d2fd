// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createSectionSizeType(value) makes a section size of that value, createDay(value) answers the day number it is given, createAnyType() and createUseControlFile() an empty marker element, and every other create method a new empty element of the binding class beside it that its callers cast to or hand on; it does no other work.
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
    public oracle.sysman.sbrm.impl.parser.generated.CompositeTargetTypeImpl createCompositeTargetType() { return new oracle.sysman.sbrm.impl.parser.generated.CompositeTargetTypeImpl(); }
    public oracle.sysman.sbrm.impl.parser.generated.CompressionType createCompressionType() { return new oracle.sysman.sbrm.impl.parser.generated.CompressionType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DBBackupsToPurge createDBBackupsToPurge() { return new oracle.sysman.sbrm.impl.parser.generated.DBBackupsToPurge(); }
    public oracle.sysman.sbrm.impl.parser.generated.DBCredentialsTypeImpl createDBCredentialsType() { return new oracle.sysman.sbrm.impl.parser.generated.DBCredentialsTypeImpl(); }
    public oracle.sysman.sbrm.impl.parser.generated.DBDiskBackup createDBDiskBackupType() { return new oracle.sysman.sbrm.impl.parser.generated.DBDiskBackup(); }
    public oracle.sysman.sbrm.impl.parser.generated.DBLRAType createDBLRAType() { return new oracle.sysman.sbrm.impl.parser.generated.DBLRAType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DBRecoveryCatalogType createDBRecoveryCatalogType() { return new oracle.sysman.sbrm.impl.parser.generated.DBRecoveryCatalogType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup createDBTapeBackupType() { return new oracle.sysman.sbrm.impl.parser.generated.DBTapeBackup(); }
    public oracle.sysman.sbrm.impl.parser.generated.DatabaseServiceType createDatabaseServiceType() { return new oracle.sysman.sbrm.impl.parser.generated.DatabaseServiceType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DatabaseType createDatabaseType() { return new oracle.sysman.sbrm.impl.parser.generated.DatabaseType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DatabasesType createDatabasesType() { return new oracle.sysman.sbrm.impl.parser.generated.DatabasesType(); }
    public java.math.BigInteger createDay(java.math.BigInteger a0) { return a0; }
    public oracle.sysman.sbrm.impl.parser.generated.DiskBackupType createDiskBackupType() { return new oracle.sysman.sbrm.impl.parser.generated.DiskBackupType(); }
    public oracle.sysman.sbrm.impl.parser.generated.DiskRecoveryWindow createDiskRecoveryWindow() { return new oracle.sysman.sbrm.impl.parser.generated.DiskRecoveryWindow(); }
    public oracle.sysman.sbrm.impl.parser.generated.EMCredentials createEMCredentials() { return new oracle.sysman.sbrm.impl.parser.generated.EMCredentials(); }
    public oracle.sysman.sbrm.impl.parser.generated.EMCredentialsTypeImpl createEMCredentialsType() { return new oracle.sysman.sbrm.impl.parser.generated.EMCredentialsTypeImpl(); }
    public oracle.sysman.sbrm.impl.parser.generated.EncryptionOption createEncryptionOptionType() { return new oracle.sysman.sbrm.impl.parser.generated.EncryptionOption(); }
    public oracle.sysman.sbrm.impl.parser.generated.Expiration createExpirationType() { return new oracle.sysman.sbrm.impl.parser.generated.Expiration(); }
    public oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup createFSTapeBackupType() { return new oracle.sysman.sbrm.impl.parser.generated.FSTapeBackup(); }
    public oracle.sysman.sbrm.impl.parser.generated.FileListType createFileListType() { return new oracle.sysman.sbrm.impl.parser.generated.FileListType(); }
    public oracle.sysman.sbrm.impl.parser.generated.HostCredentialsTypeImpl createHostCredentialsType() { return new oracle.sysman.sbrm.impl.parser.generated.HostCredentialsTypeImpl(); }
    public oracle.sysman.sbrm.impl.parser.generated.HostType createHostType() { return new oracle.sysman.sbrm.impl.parser.generated.HostType(); }
    public oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize createMaxBackupPieceSizeType() { return new oracle.sysman.sbrm.impl.parser.generated.MaxBackupPieceSize(); }
    public oracle.sysman.sbrm.impl.parser.generated.MonthDayType createMonthDayType() { return new oracle.sysman.sbrm.impl.parser.generated.MonthDayType(); }
    public oracle.sysman.sbrm.impl.parser.generated.ObjectListType createObjectListType() { return new oracle.sysman.sbrm.impl.parser.generated.ObjectListType(); }
    public oracle.sysman.sbrm.impl.parser.generated.ObjectNameType createObjectNameType() { return new oracle.sysman.sbrm.impl.parser.generated.ObjectNameType(); }
    public oracle.sysman.sbrm.impl.parser.generated.ObjectsType createObjectsType() { return new oracle.sysman.sbrm.impl.parser.generated.ObjectsType(); }
    public oracle.sysman.sbrm.impl.parser.generated.OracleCloudType createOracleCloudType() { return new oracle.sysman.sbrm.impl.parser.generated.OracleCloudType(); }
    public oracle.sysman.sbrm.impl.parser.generated.Passphrase createPassphraseType() { return new oracle.sysman.sbrm.impl.parser.generated.Passphrase(); }
    public oracle.sysman.sbrm.impl.parser.generated.PolicyType createPolicyType() { return new oracle.sysman.sbrm.impl.parser.generated.PolicyType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RecoveryCatalogSettingsType createRecoveryCatalogSettingsType() { return new oracle.sysman.sbrm.impl.parser.generated.RecoveryCatalogSettingsType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatIntervalType createRepeatIntervalType() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatIntervalType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatMonthlyType createRepeatMonthlyType() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatMonthlyType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatUntilImpl createRepeatUntil() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatUntilImpl(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatWeekly createRepeatWeekly() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatWeekly(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatWeeklyType createRepeatWeeklyType() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatWeeklyType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RepeatYearlyType createRepeatYearlyType() { return new oracle.sysman.sbrm.impl.parser.generated.RepeatYearlyType(); }
    public oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy createRetentionPolicyType() { return new oracle.sysman.sbrm.impl.parser.generated.RetentionPolicy(); }
    public oracle.sysman.sbrm.impl.parser.generated.RmanEncryptionType createRmanEncryptionType() { return new oracle.sysman.sbrm.impl.parser.generated.RmanEncryptionType(); }
    public oracle.sysman.sbrm.impl.parser.generated.SBRM createSBRM() { return new oracle.sysman.sbrm.impl.parser.generated.SBRM(); }
    public oracle.sysman.sbrm.impl.parser.generated.SBRMPurgeBackupsType createSBRMPurgeBackupsType() { return new oracle.sysman.sbrm.impl.parser.generated.SBRMPurgeBackupsType(); }
    public oracle.sysman.sbrm.impl.parser.generated.SchedulerType createSchedulerType() { return new oracle.sysman.sbrm.impl.parser.generated.SchedulerType(); }
    public oracle.sysman.sbrm.impl.parser.generated.SectionSizeType createSectionSizeType() { return new oracle.sysman.sbrm.impl.parser.generated.SectionSizeType(); }
    public oracle.sysman.sbrm.impl.parser.generated.SectionSizeType createSectionSizeType(java.math.BigInteger value) { oracle.sysman.sbrm.impl.parser.generated.SectionSizeType size = new oracle.sysman.sbrm.impl.parser.generated.SectionSizeType(); size.setValue(value); return size; }
    public oracle.sysman.sbrm.impl.parser.generated.StartLater createStartLater() { return new oracle.sysman.sbrm.impl.parser.generated.StartLater(); }
    public oracle.sysman.sbrm.impl.parser.generated.StorageServiceRecoveryWindow createStorageServiceRecoveryWindow() { return new oracle.sysman.sbrm.impl.parser.generated.StorageServiceRecoveryWindow(); }
    public oracle.sysman.sbrm.impl.parser.generated.TapeBackupType createTapeBackupType() { return new oracle.sysman.sbrm.impl.parser.generated.TapeBackupType(); }
    public oracle.sysman.sbrm.impl.parser.generated.UnprotectedWindow createUnprotectedWindow() { return new oracle.sysman.sbrm.impl.parser.generated.UnprotectedWindow(); }
    public java.lang.Object createUseControlFile() { return new java.lang.Object(); }
    public oracle.sysman.sbrm.impl.parser.generated.UserSuppliedEncryption createUserSuppliedEncryption() { return new oracle.sysman.sbrm.impl.parser.generated.UserSuppliedEncryption(); }
    public oracle.sysman.sbrm.impl.parser.generated.UserSuppliedEncryption createUserSuppliedEncryptionType() { return new oracle.sysman.sbrm.impl.parser.generated.UserSuppliedEncryption(); }
}
