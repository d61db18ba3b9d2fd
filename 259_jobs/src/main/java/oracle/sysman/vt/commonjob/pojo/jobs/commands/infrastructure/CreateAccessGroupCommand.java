/*
 * Creates a storage access group on a storage server managed by one OVM Manager target. After
 * checking the target name, the storage server UUID and the group name, it opens the OMS write
 * context. It turns the optional initiator UUID array into a list and passes everything to
 * StorageManager.createAccessGroup, then writes the returned job result to the output. Missing
 * inputs and context errors return {4, 2}; failures from the create call return {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * Command to create an access group.
 * 
 * 
 */
public class CreateAccessGroupCommand extends AbstractVTCommand
{

  protected int[] executeVTCommand(HashMap cmdParams)
  {
    String ovmTarget = (String) cmdParams.get("targetName");
    if (ovmTarget == null || ovmTarget.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }

    String storageServerUUID = (String) cmdParams.get("storageserver_uuid");
    if (storageServerUUID == null || storageServerUUID.length() == 0) {
      writeError("StorageServer UUID cannot be null");
      LOGGER.error("StorageServer UUID cannot be null");
      return new int[] { 4, 2 };
    }

    String name = (String) cmdParams.get("access_grpname");
    if (name == null || name.length() == 0) {
      writeError("Name cannot be null");
      LOGGER.error("Name cannot be null");
      return new int[] { 4, 2 };
    }

    // Note desc can be null
    String desc = (String) cmdParams.get("access_desc");
    // Read as a String array, not a single String; a value of another type makes this cast throw
    // before either try block.
    String[] storageInitiatorUUID = (String[]) cmdParams.get("storageinitiator_uuid");

    // Unlike a failure of the create call below, a context error returns {4, 2}.
    try {
      setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    } catch (Exception e) {
      writeError(e.getLocalizedMessage());
      LOGGER.error("OMS context initialization error ", e);
      return new int[] { 4, 2 };
    }

    StorageManagerFactory smFactory = StorageManagerFactory.getInstance();
    StorageManager mgr = smFactory.getStorageManager();

    try {
      writeOutput("Creating Access Group " + name);
      List<String> uuid = null;
      // With no initiators the list stays null and is passed on as null. Otherwise Arrays.asList
      // wraps the array as a fixed-size list backed by it.
      if (null != storageInitiatorUUID) {
        uuid = Arrays.asList(storageInitiatorUUID);
      }
      oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult rtnUUID = mgr.createAccessGroup(storageServerUUID, name, desc, uuid);
      writeOutput(rtnUUID);

    } catch (Exception ex) {
      writeError(ex);
      LOGGER.error("create access group error ", ex);
      return new int[] { 4, 1 };
    }

    return new int[] { 5, 0 };
  }

}
