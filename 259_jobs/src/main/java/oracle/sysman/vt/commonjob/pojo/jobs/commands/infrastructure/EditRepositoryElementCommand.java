package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * VT Job command to edit repository element properties.
 */
public class EditRepositoryElementCommand extends AbstractVTCommand {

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

    String uuid = (String)hm.get("repos_element_uuid");
    if (uuid == null || uuid.equals("")) {
      this.writeOutput("Repository Element uuid cannot be null");
      LOGGER.error("Repository Element uuid cannot be null");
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

    VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
    VtStorageRepositoryManager vtStorage = null;
    try {
      vtStorage = factory.getVtStorageRepositoryManager();
      this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    }catch (Exception e) {
      LOGGER.error("getVtStorageRepositoryManager initialization error", e);
      return new int[]{4, 2};
    }

    try{
      this.writeOutput(vtStorage.setRepositoryElementAttributes(uuid, map));
    }catch (Exception ex) {
      this.writeError(ex);
      LOGGER.error("Error when invoking OVM API", ex);
      return new int[]{4, 1};
    }

    return new int[]{5,0};

  }

}
