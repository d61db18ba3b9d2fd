/*
 * Starts creation of a file system on a storage element for one OVM Manager target. The target
 * name, server UUID, storage element UUID and name are required and checked in that order, each
 * failure returning {4, 2}. It opens the OMS write context on the asynchronous command channel and
 * reads the target's emd URL. It then calls StorageManager.createFileSystem and passes that URL to
 * setAsyncOpRequested. A failure of either of those last two steps returns {4, 1}; success returns
 * {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * Calls
 *   {@link StorageManager#createFileSystem(String, String, String, String) }To create
 * file system on storage elements 
 *
 */
public class CreateFileSystemComand extends AbstractVTCommand
{

  protected int[] executeVTCommand(HashMap cmdParams)
  {
    String ovmTarget = (String) cmdParams.get("targetName");

    if (ovmTarget == null || ovmTarget.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }

    String serverUUID = (String) cmdParams.get("server_uuid");
    if (serverUUID == null || serverUUID.length() == 0) {
      writeError("Server UUID cannot be null");
      LOGGER.error("Server UUID cannot be null");
      return new int[] { 4, 2 };
    }

    String storageElementUUID = (String) cmdParams.get("storage_element_uuid");
    if (storageElementUUID == null || storageElementUUID.length() == 0) {
      writeError("Storage Element UUID cannot be null");
      LOGGER.error("Storage Element UUID cannot be null");
      return new int[] { 4, 2 };
    }

    String name = (String) cmdParams.get("name");
    if (name == null || name.length() == 0) {
      writeError("Name cannot be null");
      LOGGER.error("Name cannot be null");
      return new int[] { 4, 2 };
    }

    // Note desc can be null
    String desc = (String) cmdParams.get("description");

    String emdUrl = null;

    // Any exception while setting the context or reading the URL, SQL errors included, ends the
    // job with {4, 2} rather than the {4, 1} used for the create step.
    try {
      setOMSWriteContextAsyncCommandChannel(ovmTarget, "oracle_vm_manager");
      emdUrl=getEmdUrl(ovmTarget,"oracle_vm_manager");
    } catch (Exception e) {
      writeError(e.getLocalizedMessage());
      LOGGER.error("OMS context initialization error ", e);
      return new int[] { 4, 2 };
    }

    StorageManagerFactory smFactory = StorageManagerFactory.getInstance();
    StorageManager mgr = smFactory.getStorageManager();
    try {
      writeOutput("Creating File System " + name);
       mgr.createFileSystem(serverUUID, storageElementUUID, name, desc);
      // Runs only if createFileSystem returned without throwing, and uses the emdUrl read in the
      // context step above.
      JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
    } catch (Exception ex) {
      writeError(ex);
      LOGGER.error("create file system error ", ex);
      return new int[] { 4, 1 };
    }

    return new int[] { 5, 0 };
  }
}
