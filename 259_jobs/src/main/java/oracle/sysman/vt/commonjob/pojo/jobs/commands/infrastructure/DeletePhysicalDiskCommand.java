/*
 * Deletes a physical disk on an OVM Manager. executeVTCommand checks targetName and
 * storage_element_uuid and sets the OMS write context for the manager. It then gets the storage
 * manager from StorageManagerFactory and calls deletePhysicalDisk with the UUID, echoing the
 * returned text to the job output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * The delete physical Disk command class.
 */
public class DeletePhysicalDiskCommand extends AbstractVTCommand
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

    final String uuid = (String) cmdParams.get("storage_element_uuid");
    // A null or empty UUID returns {4, 2} before the write context is set.
    if (uuid == null || uuid.length() == 0)
    {
      writeError("UUID cannot be null");
      LOGGER.error("Name cannot be null");
      return new int[] { 4, 2 };
    }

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

    // The result of getInstance is not kept; the manager is obtained through the static
    // getStorageManager.
    StorageManagerFactory.getInstance();
    final StorageManager mgr = StorageManagerFactory.getStorageManager();
    try
    {
      writeOutput("Deleting Physical Disk ");
      // Any exception from the delete returns {4, 1}.
      writeOutput(mgr.deletePhysicalDisk(uuid));
    }
    catch (final Exception ex)
    {
      writeError(ex);
      LOGGER.error("delete storage element error ", ex);
      return new int[] { 4, 1 };
    }
    return new int[] { 5, 0 };

  }

}
