/*
 * Carries a backup encryption mode and algorithm as unchecked strings, each null until its setter
 * runs.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

public class HaBackupEncryptionParams {
    /**
     * Package-private, so classes in this package can also read these fields directly.
     */
    String backupEncryptionMode;
    String encryptionAlogrithm;

    public void setBackupEncryptionMode(String backupEncryptionMode)
    {
        this.backupEncryptionMode = backupEncryptionMode;
    }

    public String getBackupEncryptionMode()
    {
        return backupEncryptionMode;
    }

    public void setEncryptionAlogrithm(String encryptionAlogrithm)
    {
        this.encryptionAlogrithm = encryptionAlogrithm;
    }

    public String getEncryptionAlogrithm()
    {
        return encryptionAlogrithm;
    }

}
