/*
 * Pairs two HaHref links, one for backup settings and one for backup media settings. The only
 * constructor takes both links, and there is no no-argument constructor, so code creating it must
 * supply both up front. Either link can be replaced later through its setter.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

import oracle.sysman.ha.restfulapi.configbackup.pojo.HaHref;

public class HaLinks {

    private HaHref backupSettings;

    private HaHref backupMediaSettings;

    public HaLinks(HaHref backupSettings, HaHref backupMediaSettings){
        this.backupSettings = backupSettings;
        this.backupMediaSettings = backupMediaSettings;
    }

    public void setBackupSettings(HaHref backupSettings) {
        this.backupSettings = backupSettings;
    }

    public HaHref getBackupSettings() {
        return backupSettings;
    }

    public void setBackupMediaSettings(HaHref backupMediaSettings){
        this.backupMediaSettings = backupMediaSettings;
    }

    public HaHref getBackupMediaSettings(){
        return backupMediaSettings;
    }
}
