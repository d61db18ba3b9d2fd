/*
 * Validates the job parameters for a new storage element on an Oracle VM Manager target, asks the
 * storage manager to create it in a volume group, and writes the manager's reply to the job
 * output. Each failed check writes an error, logs it and returns {4, 2} at once, so later
 * parameters are never read. A failing create call returns {4, 1}; otherwise the initial {5, 0} is
 * returned. The agent plugin version comparison decides which create overload is called, and the
 * OMS write context is set before the manager is used.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class CreateStorageElementCommand extends AbstractVTCommand {
  
  /*
   * (non-Javadoc)
   * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand(java.util.HashMap)
   */
  @Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    // Returned only if every step succeeds; each failure path returns its own array instead.
    int ret[] = new int[]{5, 0};
    String ovmTarget = (String) cmdParams.get("targetName");
    if (ovmTarget == null || ovmTarget.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    
    int version = -1;
    
    // A failed version check is only logged at info level and leaves version at -1, which later
    // selects the call without thin provisioning.
    try {
      version = VtServiceUtil.compareAgentVtPluginVersion(ovmTarget, "oracle_vm_manager", "12.1.0.3.0");
    } catch (Exception ex) {
      LOGGER.info(ex.getMessage(), ex);
    }


    final String volumeGroupUUID = (String) cmdParams.get("volumegroup_uuid");
    if (volumeGroupUUID == null || volumeGroupUUID.length() == 0) {
      writeError("VolumeGroup UUID cannot be null");
      LOGGER.error("VolumeGroup UUID cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    
    String name = (String) cmdParams.get("storage_element_name");
    if (name == null || name.length() == 0) {
      writeError("Name cannot be null");
      LOGGER.error("Name cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    
    String sizeStr = (String) cmdParams.get("storage_element_size");
    Double size = null;
   // A missing size is parsed as an empty string, so it throws NumberFormatException and is
   // reported as an invalid size.
   try{size =    new Double(sizeStr == null ? "" : sizeStr);}catch(NumberFormatException ex){
     writeError("Invalid Size");
     LOGGER.error("Invalid Size");
     ret = new int[]{4, 2};
     return ret;
   }
   
    String shareable = (String) cmdParams.get("storage_element_shareable");
    if (shareable == null || shareable.length() == 0) {
      writeError("Shareable cannot be null");
      LOGGER.error("Shareable cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    
    String thinProvision = (String) cmdParams.get("thin_provision");
    
    if (thinProvision == null || thinProvision.length() == 0) {
      writeError("ThinProvision cannot be null");
      LOGGER.error("ThinProvision cannot be null");
      ret = new int[]{4, 2};
      return ret;
    }
    
    // The description is optional and may be passed on as null.
    String desc = (String) cmdParams.get("storage_element_desc");
    
    try {
      setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    } catch (Exception e) {
      writeError(e.getLocalizedMessage());
      LOGGER.error("OMS context initialization error ", e);
      ret = new int[]{4, 2};
      return ret;
    }
    // The result of getInstance is discarded; the manager itself comes from the static accessor on
    // the next line.
    StorageManagerFactory.getInstance();
    final StorageManager mgr = StorageManagerFactory.getStorageManager();
    try {
      writeOutput("Creating Storage Element " + name);
      if (version >= 0) {
        // Boolean.valueOf yields true only for "true" in any letter case, so a value such as "yes"
        // or "1" is sent as false, for shareable and thin provisioning alike.
        writeOutput(mgr.createStorageElement(volumeGroupUUID, name, desc, size, Boolean.valueOf(shareable), Boolean
            .valueOf(thinProvision)));
      } else {
        // Older plugins get the five-argument call, so the thin provisioning value, though
        // validated above, is not used on this path.
        writeOutput(mgr.createStorageElement(volumeGroupUUID, name, desc, size, Boolean.valueOf(shareable)));
      }
    } catch (Exception ex) {
      writeError(ex);
      LOGGER.error("create storage element error ", ex);
      ret = new int[]{4, 1};
      return ret;
    }
    
    return ret;
  }
  
}
