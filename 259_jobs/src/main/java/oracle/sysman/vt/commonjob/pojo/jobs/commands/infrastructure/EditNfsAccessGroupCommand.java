/*
 * Edits an NFS access group through the integration service's storage manager, using the group
 * UUID, a description and optional arrays of server and file system UUIDs from the parameter map.
 * Only the target name and group UUID are required; missing either returns {4,2}. The write
 * context is set before the manager is looked up by the "storage" ID, and a failure in either step
 * also returns {4,2}. A failed edit call returns {4,1}, and success returns {5,0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageManager;

/**
 * VT Job command to edit a NFS Access Group
 */
public class EditNfsAccessGroupCommand extends AbstractVTCommand {

  /* (non-Javadoc)
   * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand()
   */
  @Override
  protected int[] executeVTCommand(HashMap hm) {

    // Get a reference to the OVM Manager system that will be used for
    // initializing the API
    String ovmTarget = (String)hm.get("targetName");
    String accessGroupUuid;
    String name;
    String desc;
    String[] serverUUID;
    String[] fileSystemUUID;

    if (ovmTarget == null || ovmTarget.equals("")) {
      this.writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[]{4,2};
    }

    accessGroupUuid = (String)hm.get("accessgrp_uuid");
    if (accessGroupUuid == null || accessGroupUuid.length() == 0) {
      this.writeError("Access Group UUID cannot be null");
      LOGGER.error("Access Group UUID cannot be null");
      return new int[]{4,2};
    }
    // The name appears only in the progress message; editNfsAccessGroup receives the UUID,
    // description and the two lists.
    name = (String)hm.get("access_grpname");
    desc = (String)hm.get("access_desc");
    // Both values are cast directly to String arrays and may be absent; a null array stays null
    // instead of becoming an empty list.
    serverUUID = (String [])hm.get("server_uuid");
    fileSystemUUID = (String [])hm.get("filesystem_uuid");

    StorageManager storageManager = null;

    // Connect to the OMS
    try {
      this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    }catch (Exception e) {
      this.writeError(e.getLocalizedMessage());
      LOGGER.error("OMS context initialization error ", e);
      return new int[]{4, 2};
    }

    try {
      // The manager comes from a registry keyed by ID and is cast to the integration
      // StorageManager type, not the SDK StorageManager used by the other commands.
      storageManager = (StorageManager)EMOVMIntegrationService.getInstance().getManagerById("storage");
    }catch (Exception e) {
      this.writeError(e.getLocalizedMessage());
      LOGGER.error("StorageManager initialization error ", e);
      return new int[]{4, 2};
    }

    try{
      this.writeOutput("Editing Nfs Access Group " + name);
      List<String> serverUuids = null;
      if (null != serverUUID) {
        serverUuids = Arrays.asList(serverUUID);
      }

      List<String> fileSystemUuids = null;
      if (null != fileSystemUUID) {
        fileSystemUuids = Arrays.asList(fileSystemUUID);
      }

      oracle.sysman.vt.ovm.integration.beans.OVMBean editNfsAccessGroupOutput = storageManager.editNfsAccessGroup(accessGroupUuid, desc, serverUuids, fileSystemUuids);
      this.writeOutput(editNfsAccessGroupOutput);
    }catch (Exception ex) {
      this.writeError(ex);
      LOGGER.error("edit nfs access group error ", ex);
      return new int[]{4, 1};
    }

    return new int[]{5,0};
  }
}
