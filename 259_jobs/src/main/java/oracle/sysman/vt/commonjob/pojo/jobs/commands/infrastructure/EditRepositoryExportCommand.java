/*
 * Sets the options of a repository export through the repository SDK, given the target name and
 * export UUID, both required, with a missing one returning {4,2}. Getting the repository manager
 * and setting the write context share one try block, so a failure in either returns {4,1}. That is
 * the same code as a failed setRepositoryExportAttributes call, and success returns {5,0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * VT Job command to edit repository export properties.
 */
public class EditRepositoryExportCommand extends AbstractVTCommand {

  /* (non-Javadoc)
   * @see oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand()
   */
  @Override
  protected int[] executeVTCommand(HashMap hm) {

    // Get a reference to the OVM Manager system that will be used for
    // initializing the API
    String ovmTarget = (String)hm.get("targetName");
    if (ovmTarget == null || ovmTarget.equals("")) {
      this.writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[]{4,2};
    }

    String uuid = (String)hm.get("repository_export_uuid");
    if (uuid == null || uuid.length() == 0) {
      this.writeError("Repository Export UUID cannot be null");
      LOGGER.error("Repository Export UUID cannot be null");
      return new int[]{4,2};
    }

    // No check is made on options; a null or empty value reaches setRepositoryExportAttributes
    // unchanged.
    String options = (String)hm.get("options");

    VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
    VtStorageRepositoryManager vtStorage = null;
    try {
      // The manager is obtained before the write context is set, so if it throws,
      // setOMSWriteContext never runs.
      vtStorage = factory.getVtStorageRepositoryManager();
      // Connect to the OMS
      this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
    }catch (Exception ex) {
      this.writeError(ex);
      LOGGER.error("edit repository export ", ex);
      return new int[]{4, 1};
    }

    try{
      this.writeOutput("Editing Repository Export " + uuid);
      String repositoryExportAttOutput = vtStorage.setRepositoryExportAttributes(uuid, options);
      this.writeOutput(repositoryExportAttOutput);
    }catch (Exception ex) {
      this.writeError(ex);
      LOGGER.error("edit repository export ", ex);
      return new int[]{4, 1};
    }

    return new int[]{5,0};
  }

}
