/*
 * Rescans the physical disks of one storage server, given by storage_server_uuid, from each server
 * in server_list. The name, the UUID and a non-empty server array are required, and each missing
 * one is written with writeOutput and returns {4, 2}. The manager is then fetched, the write
 * context set with type "oracle_vm_manager", and the rescan result written to the job output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class RescanPhysicalDisksCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		final String ovmTarget = (String) cmdParams.get("targetName");

		if (ovmTarget == null || ovmTarget.equals("")) {

			writeOutput("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");

			return new int[] { 4, 2 };
		}

		final String storageServerUUID = (String) cmdParams
				.get("storage_server_uuid");

		if (storageServerUUID == null || storageServerUUID.equals("")) {

			writeOutput("Storage Server uuid cannot be null");
			LOGGER.error("Storage Server uuid cannot be null");

			return new int[] { 4, 2 };

		}

		final String[] servers = (String[]) cmdParams
				.get("server_list");

		final List<String> serverList = new ArrayList<String>();

		if (servers == null || servers.length == 0) {

			writeOutput("Server list cannot be null");
			LOGGER.error("Server list cannot be null");

			return new int[] { 4, 2 };
		}

		// The array is copied in order into a List, the form rescanPhysicalDisks takes.
		for (final String server : servers) {

			serverList.add(server);

		}

		StorageManagerFactory.getInstance();
		StorageManager mgr = StorageManagerFactory.getStorageManager();

		// initialize the context.
		try {
			// The manager is fetched again inside the try. A failure here or in setting the
			// context is logged but not written to the job output, and returns {4, 2}.
			mgr = StorageManagerFactory.getStorageManager();
			
			this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
			
		} catch (final Exception e) {

			LOGGER.error("getVtStorageRepositoryManager initialization error",
					e);
			return new int[] { 4, 2 };
			
		}

		try {

			writeOutput("rescanning physical disk [" + storageServerUUID
					+ "] on servers:");
			writeOutput(mgr.rescanPhysicalDisks(storageServerUUID, serverList));

		}

		catch (final Exception ex) {

			// Only the rescan itself returns {4, 1}.
			writeError(ex);
			LOGGER.error("Error when invoking OVM API", ex);
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };

	}

}
