package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * VT Job command to edit storage element properties.
 */
public class EditStorageElementCommand extends AbstractVTCommand {

  /* (non-Javadoc)
   * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand()
   */
  @Override
  protected int[] executeVTCommand(HashMap hm) {

    // Get a reference to the OVM Manager system that will be used for
    // initializing the API
    String ovmTarget = (String)hm.get("targetName");
    if (ovmTarget == null || ovmTarget.equals("")) {
      this.writeOutput("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[]{4,2};
    }

    String uuid = (String)hm.get("storage_element_uuid");
    if (uuid == null || uuid.equals("")) {
      this.writeOutput("Storage Element uuid cannot be null");
      LOGGER.error("Storage Element uuid cannot be null");
      return new int[]{4,2};
    }

    Map<String, String> map = new HashMap<String, String>();
    String[] names = (String[])hm.get("names");
    String[] values = (String[])hm.get("values");

    //verify if the property names and value arrays are not null or 0 length
    if (names == null || names.length == 0) {
      this.writeError("List of property names cannot be null");
      LOGGER.error("List of property names cannot be null");
      return new int[]{4,2};
    }

    if (values == null || values.length == 0) {
      this.writeError("List of property values cannot be null");
      LOGGER.error("List of property values cannot be null");
      return new int[]{4,2};
    }

    //verify that both the arrays are of the same length
    if (names.length != values.length) {
      this.writeError("Number of property names and values must be same");
      LOGGER.error("Number of property names and values must be same");
      return new int[]{4,2};
    }

    //if the property name and values are not null or 0 length they can form valid map entries
    for (int i = 0; i < names.length; i++) {
      map.put(names[i], values[i]);
    }

    final StorageManagerFactory storageManagerFactory = StorageManagerFactory.getInstance();
    StorageManager storageManager = null;
    try {
      storageManager = storageManagerFactory.getStorageManager();
      this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    }catch (Exception e) {
      LOGGER.error("getStorageManager initialization error", e);
      return new int[]{4, 2};
    }

    try{
      this.writeOutput(storageManager.setStorageElementAttributes(uuid, map));
    }catch (Exception ex) {
      this.writeError(ex);
      LOGGER.error("Error when invoking OVM API", ex);
      return new int[]{4, 1};
    }

    return new int[]{5,0};

  }

}
