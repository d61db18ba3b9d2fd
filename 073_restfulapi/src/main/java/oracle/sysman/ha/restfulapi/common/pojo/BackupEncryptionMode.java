package oracle.sysman.ha.restfulapi.common.pojo;

/**
 * Encryption modes a scheduled backup accepts; the request names a constant (case ignored).
 */
public enum BackupEncryptionMode {
    WALLET
}
