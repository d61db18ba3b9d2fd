package oracle.sysman.ha.restfulapi.configbackup.pojo;

/**
 * Enum Type to store the possible values of EncryptionAlgorithm attribute
 */
public enum EncryptionAlgorithm {
  /**
   * AES128 is the value that BackupSettings.getDefaultBackupSettingsObject sets.
   */
  AES128, AES256;
}
