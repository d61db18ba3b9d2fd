/*
 * Creates an access host on a storage server for one OVM Manager target. It uses the integration
 * service's "storage" manager rather than the factory-based StorageManager used by the other
 * commands. The target name, storage server UUID and host are required; the port, user name,
 * password and CHAP flag are read without checks and converted only at the create call. The write
 * context is set before the manager is fetched and used; errors in those two steps return {4, 2},
 * and errors from the create call return {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageManager;

/**
 * Command to create an access host.
 * 
 */
public class CreateAccessHostCommand extends AbstractVTCommand
{

  protected int[] executeVTCommand(HashMap cmdParams)
  {
    String ovmTarget = (String) cmdParams.get("targetName");

    if (ovmTarget == null || ovmTarget.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }

    String storageServerUUID = (String) cmdParams.get("storage_server_uuid");
    if (storageServerUUID == null || storageServerUUID.length() == 0) {
      writeError("StorageServer UUID cannot be null");
      LOGGER.error("StorageServer UUID cannot be null");
      return new int[] { 4, 2 };
    }

    String accessHost = (String) cmdParams.get("access_host");
    if (accessHost == null || accessHost.length() == 0) {
      writeError("Access Host cannot be null");
      LOGGER.error("Access Host cannot be null");
      return new int[] { 4, 2 };
    }

    // Kept as a string here. Integer.valueOf below throws NumberFormatException for a missing or
    // non-numeric port, which the create try block catches, giving {4, 1}.
    String accessPort = (String) cmdParams.get("access_port");

    String accessUsername = (String) cmdParams.get("access_username");

    String accessPwd = (String) cmdParams.get("access_password");

    // Boolean.valueOf yields true only for "true" in any letter case, so a missing value turns
    // CHAP off.
    String useChap = (String) cmdParams.get("use_chap");

    StorageManager storageManager = null;

    try {
      setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    } catch (Exception e) {
      writeError(e.getLocalizedMessage());
      LOGGER.error("OMS context initialization error ", e);
      return new int[] { 4, 2 };
    }

    try {
      // The manager is looked up by the id "storage" and cast. A lookup failure or a
      // ClassCastException is caught here and returns {4, 2}.
      storageManager = (StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
    } catch (Exception e) {
      writeError(e.getLocalizedMessage());
      LOGGER.error("StorageManager initialization error ", e);
      return new int[] { 4, 2 };
    }
    try {
      writeOutput("Creating Access Host " + accessHost);
      oracle.sysman.vt.ovm.integration.beans.OVMBean rtnUUID = storageManager.createAccessHost(storageServerUUID, accessHost, Integer.valueOf(accessPort),
          accessUsername, accessPwd, Boolean.valueOf(useChap));
      writeOutput(rtnUUID);

    } catch (Exception ex) {
      writeError(ex);
      LOGGER.error("create access host error ", ex);
      return new int[] { 4, 1 };
    }

    return new int[] { 5, 0 };
  }

}
