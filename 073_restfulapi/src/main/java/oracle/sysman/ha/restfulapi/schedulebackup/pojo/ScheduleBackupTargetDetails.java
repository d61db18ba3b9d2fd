/*
 * Extends the shared target details with one encryption credentials string; the setter's parameter
 * name differs, but the property stays rmanEncryptionCredentials.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

public class ScheduleBackupTargetDetails extends TargetDetails {
    private String rmanEncryptionCredentials;

    public void setRmanEncryptionCredentials(String encryptionCredentials) {
        this.rmanEncryptionCredentials=encryptionCredentials;
    }

    public String getRmanEncryptionCredentials()
    {
        return rmanEncryptionCredentials;
    }
}
