/*
 * Holds a backup scope and its accompanying value as plain strings; the scope is not typed as
 * BackupScope, so any string is accepted here.
 */
package oracle.sysman.ha.restfulapi.schedulebackup.pojo;

public class HaBackupScopeParams {
    private String backupScope;
    private String backupScopeValue;

    public void setBackupScope(String backupScope)
    {
        this.backupScope = backupScope;
    }

    public String getBackupScope()
    {
        return backupScope;
    }

    public void setBackupScopeValue(String backupScopeValue)
    {
        this.backupScopeValue = backupScopeValue;
    }

    public String getBackupScopeValue() {
        return backupScopeValue;
    }
}
