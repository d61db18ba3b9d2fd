/*
 * Checks targetName and storage_server_uuid, sets the write context for the target as type
 * "oracle_vm_manager", then refreshes the storage server and writes the manager's result. Missing
 * input or a context failure returns {4, 2}, a failed refresh {4, 1}, and completion {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * Refreshes a storage server through the storage manager.
 */
public class RefreshStorageServerCommand extends AbstractVTCommand {

	public RefreshStorageServerCommand() {
		super();
	}

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		// Get the Oracle VM Manager name
		final String ovmTarget = (String) cmdParams.get("targetName");

		if (ovmTarget == null || ovmTarget.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		// Get the Storage Server UUID from the parameter
		final String storageServer = (String) cmdParams.get("storage_server_uuid");

		if (storageServer == null || storageServer.equals("")) {
			writeError("Storage Server cannot be null");
			LOGGER.error("Storage Server cannot be null");
			return new int[] { 4, 2 };
		}

		try {
			this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
		} catch (Exception e) {
			writeError(e);
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };
		}

		// getStorageManager is called on the class itself, and only after the write context has
		// been set.
		StorageManagerFactory.getInstance();
		final StorageManager mgr = StorageManagerFactory.getStorageManager();

		// The storage server UUID is written before the call, so the output shows which server was
		// being refreshed if the call fails.
		try {
			writeOutput("Refresh storage server: " + storageServer);
			writeOutput(mgr.refreshStorageServer(storageServer));
		} catch (Exception ex) {
			writeError(ex);
			LOGGER.error("refresh storage server error ", ex);
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}
}
