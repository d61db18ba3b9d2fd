package oracle.sysman.ha.sbrm.ui.backupMgmt;

import oracle.sysman.emSDK.sec.authz.perms.EMPermission;

/**
 * Permission class used to grant permissions to view and delete backup report data
 */
public class HaBackupReportPermission extends EMPermission 
{
    /**
     * Constructor.
     * @param backupGuid backup GUID associated with selected backup report data
     * @param backupProcName backup procedure name associated with selected backup report data
     * @param actionPriv permission action used to grant view or delete permission on selected backup report data
     */
    public HaBackupReportPermission (String backupGuid, String backupProcName, String actionPriv ) 
    {
        // The procedure name is accepted but not passed on; only the guid and action define this
        // permission.
        super (backupGuid, actionPriv);
    }

    public HaBackupReportPermission (String resourceID, String actionPriv)
    {
        super (resourceID, actionPriv);
    }


    /**
     * Permission with an action only and no resource identifier.
     */
    public HaBackupReportPermission (String actionPriv) 
    {
        super (actionPriv);
    }    

}
