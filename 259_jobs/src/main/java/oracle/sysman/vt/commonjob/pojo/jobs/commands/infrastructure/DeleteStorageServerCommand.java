/*
 * Job step that deletes a storage server by UUID on the named OVM Manager target. After both
 * parameters are checked, the OMS write context is set in its own try block. A context failure
 * returns {4, 2}, while a failure of deleteStorageServer returns {4, 1}. On success the delete
 * result is written to job output and the step returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class DeleteStorageServerCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(final HashMap commandParameters) {

        final String name = (String) commandParameters.get("targetName");

		if (name == null || name.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		final String uuid = (String) commandParameters.get("storage_server_uuid");

		if (uuid == null || uuid.equals("")) {
			writeError("Storage Server uuid cannot be null");
			LOGGER.error("Storage Server uuid cannot be null");
			return new int[] { 4, 2 };
		}

		try {

			// The context is set before the storage manager is fetched. On failure only the
			// exception's localized message goes to job error output, and the full exception goes
			// to the log.
			setOMSWriteContext(name, "oracle_vm_manager");
		} catch (final Exception e) {

			writeError(e.getLocalizedMessage());
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };
		}

		StorageManagerFactory.getInstance();

		final StorageManager mgr = StorageManagerFactory.getStorageManager();
		try {
			this.writeOutput("deleting storage server " + uuid);

			this.writeOutput(mgr.deleteStorageServer(uuid));
		} catch (final Exception ex) {
			this.writeError(ex);
			LOGGER.error("delete storage server error ", ex);
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}

}
