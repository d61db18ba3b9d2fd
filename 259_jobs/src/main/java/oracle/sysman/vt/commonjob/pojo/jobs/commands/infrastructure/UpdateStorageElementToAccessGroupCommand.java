/*
 * Updates the storage elements assigned to an access group through the storage manager.
 * storageelement_uuid lists the elements and accessgrp_uuid names the group. The manager name and
 * the access group UUID are required and are checked first. The OMS write context for the
 * oracle_vm_manager target is then set before the storage call. A missing name or UUID, or a
 * context failure, returns {4, 2}; any exception from the update returns {4, 1}; success returns
 * {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * Command to update the physical disks of an AccessGroup
 */
public class UpdateStorageElementToAccessGroupCommand extends AbstractVTCommand {

    @Override
    @SuppressWarnings("unchecked")
    protected int[] executeVTCommand(HashMap cmdParams) {
        String ovmTarget = (String) cmdParams.get("targetName");
        if (ovmTarget == null || ovmTarget.equals("")) {
            writeError("OVM Manager name cannot be null");
            LOGGER.error("OVM Manager name cannot be null");
            return new int[] {4, 2};
        }
        //storage element UUIDs are optional
        String[] storageElementUUID = (String[])cmdParams.get("storageelement_uuid");
        
        //Check if the access group has been passed
        String accessGrpUUID = (String)cmdParams.get("accessgrp_uuid");
        if (accessGrpUUID == null || accessGrpUUID.length() == 0) {
            writeError("AccessGroup UUID cannot be null");
            LOGGER.error("AccessGroup UUID cannot be null");
            return new int[] {4, 2};            
        }
        
        try {
            setOMSWriteContext(ovmTarget, "oracle_vm_manager");
        }
        catch(Exception e) {
            writeError(e.getLocalizedMessage());
            LOGGER.error("OMS context initialization error ", e);
            return new int[] {4, 2};
        }
        
        // The result of getInstance is discarded, and the manager comes from the static
        // getStorageManager.
        StorageManagerFactory.getInstance();
        StorageManager mgr = StorageManagerFactory.getStorageManager();
        try {
            writeOutput("Updating Physical Disks to Access Group ");
            List<String> uuid=null;
            // A null storageelement_uuid array is passed on as a null list, not an empty one.
            // Otherwise Arrays.asList wraps the array in a fixed-size list.
            if(null!=storageElementUUID){
            uuid=Arrays.asList(storageElementUUID);
            }
            // Whatever updateStorageElementToAccessGroup returns is written straight to the job
            // output.
            writeOutput(mgr.updateStorageElementToAccessGroup(uuid, accessGrpUUID));
        }
        catch(Exception ex) {
            writeError(ex);
            LOGGER.error("update physical disks to access group error ", ex);
            return new int[] {4, 1};
        }
        return new int[] {5, 0};
    }
}
