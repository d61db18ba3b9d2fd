/*
 * Deletes a file system on an OVM Manager. executeVTCommand checks targetName and filesystem_uuid,
 * sets the OMS write context for the manager, then gets the storage manager from
 * StorageManagerFactory and calls deleteFileSystem, echoing its returned text to the job output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * The delete filesystem command class.
 */
public class DeleteFileSystemCommand extends AbstractVTCommand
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

    // A null or empty UUID returns {4, 2} before any write context for the manager is set.
    final String fileSystemUUID = (String) cmdParams.get("filesystem_uuid");
    if (fileSystemUUID == null || fileSystemUUID.length() == 0)
    {
      writeError("FileSystem UUID cannot be null");
      LOGGER.error("FileSystem UUID cannot be null");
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

    // The instance returned by getInstance is discarded; the manager comes from the static
    // getStorageManager.
    StorageManagerFactory.getInstance();
    final StorageManager mgr = StorageManagerFactory.getStorageManager();

    try
    {
      writeOutput("Deleting File System");
      // Any exception from the delete returns {4, 1}, while the context failure above returns {4,
      // 2}.
      writeOutput(mgr.deleteFileSystem(fileSystemUUID));
    }
    catch (final Exception ex)
    {
      writeError(ex);
      LOGGER.error("Delete File System error ", ex);
      return new int[] { 4, 1 };
    }

    return new int[] { 5, 0 };
  }

}
