/*
 * Backup encryption algorithm choices; BackupSettings defaults to AES128.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public enum EncryptionAlgorithm {
	AES128, AES256, AES192
}
