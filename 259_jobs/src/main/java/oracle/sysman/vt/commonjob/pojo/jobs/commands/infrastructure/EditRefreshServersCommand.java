/*
 * Adds or removes refresh servers on a storage server through the storage SDK. Four parameters are
 * required and are checked in this order: the target name, the storage server UUID, a non-empty
 * array of refresh server UUIDs and an add-or-remove flag; the first missing one returns {4,2}.
 * After the write context is set, the array is wrapped as a list and passed with the flag to
 * updateRefreshServers. The result object is written to the job output, and an exception from that
 * call returns {4,1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * VT Job command to edit Refresh Servers on a storage server.
 */
public class EditRefreshServersCommand extends AbstractVTCommand {

  /* (non-Javadoc)
   * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand()
   */
  @Override
  protected int[] executeVTCommand(HashMap hm) {

    // Get a reference to the OVM Manager system that will be used for
    // initializing the API
    String ovmTarget = (String)hm.get("targetName");
    String storageServer;
    String refreshServerUUIDs[];
    String action;

    if (ovmTarget == null || ovmTarget.equals("")) {
      this.writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[]{4,2};
    }

    storageServer = (String)hm.get("storage_server_uuid");
    if (storageServer == null || storageServer.equals("")) {
      this.writeError("Storage Server cannot be null");
      LOGGER.error("Storage Server cannot be null");
      return new int[]{4,2};
    }
    refreshServerUUIDs = (String[]) hm.get("refresh_server_uuids");
    // A zero-length array is rejected along with null, so the update always receives at least one
    // server UUID.
    if (refreshServerUUIDs == null || refreshServerUUIDs.length < 1) {
      this.writeError("Refresh Server list cannot be null");
      LOGGER.error("Refresh Server list cannot be null");
      return new int[]{4,2};
    }
    // The flag is checked only for presence; it is passed unchanged to updateRefreshServers and is
    // not compared against any fixed values here.
    action = (String)hm.get("refresh_servers_add_or_remove");
    if (action == null || action.equals("")) {
      this.writeError("Add or Remove flag cannot be null");
      LOGGER.error("Add or Remove flag cannot be null");
      return new int[]{4,2};
    }

    // Connect to the OMS
    try {
      this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    }catch (Exception e) {
      this.writeError(e);
      LOGGER.error("OMS context initialization error ", e);
      return new int[]{4, 2};
    }


    final StorageManagerFactory storageManagerFactory = StorageManagerFactory.getInstance();
    final StorageManager storageManager = storageManagerFactory.getStorageManager();

    // Arrays.asList gives a fixed-size list backed by the parameter array, not a copy.
    List<String> serverList = Arrays.asList(refreshServerUUIDs);
    try {
      this.writeOutput("Add/Remove refresh servers on storage server " + storageServer);
      oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult editRefreshServersOutput = storageManager.updateRefreshServers(storageServer, serverList, action);
      this.writeOutput(editRefreshServersOutput);
    }catch (Exception ex) {
      this.writeError(ex);
      LOGGER.error("Add/Remove refresh servers error ", ex);
      return new int[]{4, 1};
    }

    return new int[]{5,0};
  }
}
