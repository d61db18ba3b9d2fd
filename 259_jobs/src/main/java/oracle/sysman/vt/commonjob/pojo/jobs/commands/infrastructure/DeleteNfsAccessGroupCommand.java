/*
 * Deletes an NFS access group on an OVM Manager. executeVTCommand requires non-empty targetName
 * and accessgrp_uuid and sets the OMS write context. It then fetches the storage manager
 * registered under "storage" in EMOVMIntegrationService and calls deleteNfsAccessGroup, writing
 * the text it returns to the job output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageManager;

/**
 * The delete nfs access group command class.
 */
public class DeleteNfsAccessGroupCommand extends AbstractVTCommand
{

  @Override
  protected int[] executeVTCommand(final HashMap cmdParams)
  {
    final String ovmTarget = (String) cmdParams.get("targetName");

    if (ovmTarget == null || ovmTarget.equals(""))
    {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }

    final String accessGroupUUID = (String) cmdParams.get("accessgrp_uuid");
    if (accessGroupUUID == null || accessGroupUUID.length() == 0)
    {
      writeError("Access Group UUID cannot be null");
      LOGGER.error("Access Group UUID cannot be null");
      return new int[] { 4, 2 };
    }

    StorageManager storageManager = null;

    // A context failure or a manager lookup failure returns {4, 2}; a failed delete returns {4,
    // 1}.
    try
    {
      setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    }
    catch (final Exception e)
    {
      writeError(e.getLocalizedMessage());
      LOGGER.error("OMS context initialization error ", e);
      return new int[] { 4, 2 };
    }

    try
    {
      // The result of getManagerById is cast to the integration API's StorageManager; a lookup or
      // cast failure is caught below.
      storageManager = (StorageManager) EMOVMIntegrationService.getInstance()
        .getManagerById("storage");
    }
    catch (final Exception e)
    {
      writeError(e.getLocalizedMessage());
      LOGGER.error("StorageManager initialization error ", e);
      return new int[] { 4, 2 };
    }

    try
    {
      writeOutput("Deleting Nfs Access Group " + accessGroupUUID);
      writeOutput(storageManager.deleteNfsAccessGroup(accessGroupUUID));
    }
    catch (final Exception ex)
    {
      writeError(ex);
      LOGGER.error("delete nfs access group error ", ex);
      return new int[] { 4, 1 };
    }

    return new int[] { 5, 0 };

  }

}
