/*
 * Edits a file system's name and description through the storage SDK, reading the target name,
 * file system UUID, new name and description from the job parameter map. The checks run in order,
 * and the first missing required value ends the job with {4,2}. A failure to set the write context
 * also returns {4,2}. An exception from the edit call returns {4,1}, and success returns {5,0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * VT Job command to edit File System.
 */
public class EditFileSystemCommand extends AbstractVTCommand {

  /* (non-Javadoc)
   * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand()
   */
  @Override
  protected int[] executeVTCommand(HashMap hm) {

    // Get a reference to the OVM Manager system that will be used for
    // initializing the API
    String ovmTarget = (String)hm.get("targetName");
    String fileSystemUuid;
    String name;
    String desc;
    if (ovmTarget == null || ovmTarget.equals("")) {
      this.writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[]{4,2};
    }
    fileSystemUuid = (String)hm.get("filesystem_uuid");
    if (fileSystemUuid == null || fileSystemUuid.length() == 0) {
      this.writeError("FileSystem UUID cannot be null");
      LOGGER.error("FileSystem UUID cannot be null");
      return new int[]{4,2};
    }
    name = (String)hm.get("name");
    if (name == null || name.length() == 0) {
      this.writeError("FileSystem Name cannot be null");
      LOGGER.error("FileSystem Name cannot be null");
      return new int[]{4,2};
    }
    // Description is not validated, so a null or empty value passes straight to editFileSystem.
    desc = (String)hm.get("description");

    // Connect to the OMS
    try {
      // Runs before the storage manager is fetched and used; any exception here ends the job
      // before any edit is attempted.
      this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    }catch (Exception e) {
      this.writeError(e.getLocalizedMessage());
      LOGGER.error("OMS context initialization error ", e);
      return new int[]{4, 2};
    }

    final StorageManagerFactory storageManagerFactory = StorageManagerFactory.getInstance();
    final StorageManager storageManager = storageManagerFactory.getStorageManager();

    try{
      this.writeOutput("Editing File System " + name);
      // The UUID selects the file system, and the validated name and unchecked description are its
      // new values; the returned string is echoed to the job output.
      String editFsOutput = storageManager.editFileSystem(fileSystemUuid, name, desc);
      this.writeOutput(editFsOutput);
    }catch (Exception ex) {
      this.writeError(ex);
      LOGGER.error("Edit File System error ", ex);
      return new int[]{4, 1};
    }

    return new int[]{5,0};
  }

}
