/*
 * Job step that deletes one repository export, identified by its UUID, on the named OVM Manager
 * target. If the target name or the UUID is null or empty, the step returns {4, 2} before any
 * manager is created. Otherwise it gets the storage repository manager and sets the OMS write
 * context for the target. The text returned by the delete call is written to job output, and the
 * step returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class DeleteRepositoryExportCommand extends AbstractVTCommand {

    @Override
    protected int[] executeVTCommand (final HashMap cmdParams) {

        String ovmTarget = (String) cmdParams.get("targetName");

        if (ovmTarget == null || ovmTarget.equals("")) {
            writeError("OVM Manager name cannot be null");
            LOGGER.error("OVM Manager name cannot be null");
            return new int[] { 4, 2 };
        }

        String uuid = (String) cmdParams.get("repository_export_uuid");

        if (uuid == null || uuid.length() == 0) {

            writeError("Repository Export UUID cannot be null");
            LOGGER.error("Repository Export UUID cannot be null");
            return new int[] { 4, 2 };
        }

        VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();

        VtStorageRepositoryManager mgr = null;

        // The manager lookup, the context setup and the delete share one catch, so a failure in
        // any of them is written, logged and returns {4, 1}.
        try {
            mgr = factory.getVtStorageRepositoryManager();

            setOMSWriteContext(ovmTarget, "oracle_vm_manager");

            this.writeOutput("Deleting Repository Export "+uuid);

            this.writeOutput(mgr.deleteRepositoryExport(uuid));

        } catch (Exception ex) {
            this.writeError(ex);
            LOGGER.error("delete repository export ", ex);
            return new int[] { 4, 1 };
        }

        return new int[] { 5, 0 };
    }
}
