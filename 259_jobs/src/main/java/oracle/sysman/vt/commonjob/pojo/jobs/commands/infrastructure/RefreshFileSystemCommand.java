/*
 * Refreshes a file system on a storage server through the storage manager. The agent-side plugin
 * version for the manager target decides whether the server parameter is required: at or above
 * "12.1.0.5.0" it may be absent, and below that it must be given. The version check runs before
 * the write context is set. A failed check returns {4, 1}, while bad parameters and context
 * failures return {4, 2}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class RefreshFileSystemCommand  extends AbstractVTCommand {

	public RefreshFileSystemCommand() {
		super();
	}

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		final String ovmTarget = (String) cmdParams.get("targetName");

		if (ovmTarget == null || ovmTarget.equals("")) {

			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");

			return new int[] { 4, 2 };
		}

		final String storageServer = (String) cmdParams.get("storage_server");

		if (storageServer == null || storageServer.equals("")) {

			writeError("Storage Server cannot be null");
			LOGGER.error("Storage Server cannot be null");

			return new int[] { 4, 2 };
		}

		final String fileSystem = (String) cmdParams.get("file_system");
		
		if (fileSystem == null || fileSystem.equals("")) {

			writeError("File System cannot be null");
			LOGGER.error("File Systen `cannot be null");

			return new int[] { 4, 2 };
		}

		final String server = (String) cmdParams.get("server");

		// Stays false when the comparison is negative, that is for a lower plugin version, which
		// makes server mandatory below.
		boolean greateOrEqual121050 = false;
		
		try {
			 if (VtServiceUtil.compareAgentVtPluginVersion(ovmTarget, "oracle_vm_manager", "12.1.0.5.0") >= 0) {
				 greateOrEqual121050 = true;
			 }
		} catch (Exception e) {

			writeError("Error occurred while comparing the Agent side VT plugin version", e);
			LOGGER.error("Error occurred while comparing the Agent side VT plugin version", e);
			return new int[] { 4, 1 };
		}
	
		// server is read earlier but checked only here, once the version is known.
		if (!greateOrEqual121050 && (server == null || server.equals(""))) {

			writeError("Server cannot be null");
			LOGGER.error("Server cannot be null");

			return new int[] { 4, 2 };
		}

		try {
			this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
		} catch (Exception e) {
			writeError(e);
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };	
		}

		StorageManagerFactory.getInstance();
		final StorageManager mgr = StorageManagerFactory.getStorageManager();
		
		try {
			// On newer plugins server is left out of the message. It is still passed to
			// refreshFileSystem below and may be null or empty there.
			if (greateOrEqual121050) {
				writeOutput("Refresh file system: " + fileSystem + " on storage server " + storageServer);
			}
			else {
				writeOutput("Refresh file system: " + fileSystem + " on storage server " + storageServer + " using server " + server);
			}
			
			writeOutput(mgr.refreshFileSystem(fileSystem, server));
		} catch (Exception ex) {
			writeError(ex);
			LOGGER.error("refresh file system error ", ex);
			return new int[] { 4, 1 };
		}
		
		return new int[] { 5, 0 };


	}

}
