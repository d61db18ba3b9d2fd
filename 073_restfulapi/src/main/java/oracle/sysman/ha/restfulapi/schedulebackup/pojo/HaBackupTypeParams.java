/*
 * Holds the backup type and incremental type as plain strings; incrementalType is not typed as
 * BackupIncrementalType, so nothing here limits it to that enum's strings.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

public class HaBackupTypeParams {
    private  String backupType;
    private String incrementalType;

    public void setBackupType(String backupType)
    {
        this.backupType=backupType;
    }

    public String getBackupType(){
        return backupType;
    }

    public void setIncrementalType(String incrementalType) {
        this.incrementalType = incrementalType;
    }

    public String getIncrementalType() {
        return incrementalType;
    }
}
