/*
 * Validates the job parameters for registering a storage server with an Oracle VM Manager target,
 * passes them to the storage manager and writes its reply to the job output. The name, plugin UUID
 * and server type are required, and the access port must parse as an integer; the remaining
 * connection and credential values are forwarded as given. The agent plugin version comparison,
 * done before these checks, decides whether a storage name and admin server UUIDs are also read
 * and which create overload is called. Input failures return {4, 2}, a failed create call {4, 1},
 * and success the initial {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class CreateStorageServerCommand extends AbstractVTCommand {
  
  /*
   * (non-Javadoc)
   * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand(java.util.HashMap)
   */
  @Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    int ret[] = new int[]{5, 0};
    String ovmTarget = (String) cmdParams.get("targetName");
    if (ovmTarget == null || ovmTarget.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    int version = -1;
    
    try {
      // A failed comparison is only logged at info level; version then stays -1 and the older
      // overload is used.
      version = VtServiceUtil.compareAgentVtPluginVersion(ovmTarget, "oracle_vm_manager", "12.1.0.3.0");
    } catch (Exception ex) {
      LOGGER.info(ex.getMessage(), ex);
    }
    
    String name = (String) cmdParams.get("storage_server_name");
    if (name == null || name.length() == 0) {
      writeError("Name cannot be null");
      LOGGER.error("Name cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    String pluginUuid = (String) cmdParams.get("storage_server_plugin_uuid");
    if (pluginUuid == null || pluginUuid.length() == 0) {
      writeError("Plugin UUID cannot be null");
      LOGGER.error("Plugin UUID cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    String storageServerType = (String) cmdParams.get("storage_server_type");
    if (storageServerType == null || storageServerType.length() == 0) {
      writeError("Storage Server Type cannot be null");
      LOGGER.error("Storage Server Type cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    
    // These optional values are not checked and may reach the manager as null.
    String desc = (String) cmdParams.get("storage_server_desc");
    String accessHost = (String) cmdParams.get("storage_server_access_host");
    String adminHost = (String) cmdParams.get("storage_server_admin_host");
    String adminUser = (String) cmdParams.get("storage_server_admin_user");
    String adminPassword = (String) cmdParams.get("storage_server_admin_password");
    String accessPort = (String) cmdParams.get("storage_server_access_port");
    String user = (String) cmdParams.get("storage_server_username");
    String password = (String) cmdParams.get("storage_server_password");
    String chap = (String) cmdParams.get("storage_server_chap");
    String privData = (String) cmdParams.get("storage_server_privdata");
    String storageName = null;
    String[] adminServersUuid = null;
    // For newer plugins the storage name is read from the same key as the server name, so both
    // arguments carry the same value.
    if (version >= 0) {
      storageName = (String) cmdParams.get("storage_server_name");
      adminServersUuid = (String[]) cmdParams.get("admin_servers_uuid");
    }
    // The parsed number is discarded, and the port is still passed on as a string. A missing port
    // also fails here, because Integer.valueOf(null) throws NumberFormatException.
    try {
      Integer.valueOf(accessPort);
    } catch (NumberFormatException ex) {
      writeError("AccessPort is invalid.");
      LOGGER.error("AccessPort is invalid.");
      ret = new int[]{4, 2};
      return ret;
    }
    
    try {
      setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    } catch (Exception e) {
      writeError(e.getLocalizedMessage());
      LOGGER.error("OMS context initialization error ", e);
      ret = new int[]{4, 2};
      return ret;
    }
    StorageManagerFactory.getInstance();
    final StorageManager mgr = StorageManagerFactory.getStorageManager();
    try {
      writeOutput("Creating Storage Server " + name);
      if (version >= 0) {
        // Boolean.valueOf makes the CHAP flag true only for "true" in any letter case; any other
        // value, including null, is sent as false.
        writeOutput(mgr.createStorageServer(name, desc, accessHost, adminHost, adminUser, adminPassword, pluginUuid,
            storageServerType, accessPort, user, password, Boolean.valueOf(chap), privData, storageName,
            adminServersUuid));
      } else {
        writeOutput(mgr.createStorageServer(name, desc, accessHost, adminHost, adminUser, adminPassword, pluginUuid,
            storageServerType, accessPort, user, password, Boolean.valueOf(chap), privData));
      }
    } catch (Exception ex) {
      writeError(ex);
      LOGGER.error("create storage server error ", ex);
      ret = new int[]{4, 1};
      return ret;
    }
    
    return ret;
  }
  
}
