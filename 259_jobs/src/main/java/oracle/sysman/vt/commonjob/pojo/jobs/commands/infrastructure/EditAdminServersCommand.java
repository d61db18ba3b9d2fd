/*
 * Job step that adds or removes admin servers on a storage server for the named OVM Manager
 * target. All inputs are read before the storage server, the admin server array and the action are
 * validated. Any null or empty value, including an admin server array of length zero, returns {4,
 * 2}. The OMS write context is then set, and a failure there also gives {4, 2}. Finally
 * setAdminServers is called with the storage server UUID, the server list and the action string as
 * received; a failure there returns {4, 1}, and success returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class EditAdminServersCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(final HashMap commandParameters) {

		final String ovmTarget = (String) commandParameters.get("targetName");
		if (ovmTarget == null || ovmTarget.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}
        final String[] output = new String[1];

		final String storageServer = (String) commandParameters.get("storage_server_uuid");
		final String[] serverArray = CommandHelper.getStringArrayParam(commandParameters, "admin_servers_uuid", output);

		final String action = (String) commandParameters.get("admin_servers_add_or_remove");


		if (storageServer == null || storageServer.equals("")) {
			writeError("Storage Server cannot be null");
			LOGGER.error("Storage Server cannot be null");
			return new int[] { 4, 2 };
		}

		// An array of length zero is rejected just like null, so setAdminServers always receives
		// at least one UUID.
		if (serverArray == null || serverArray.length < 1) {
			writeError("Admin Server list cannot be null");
			LOGGER.error("Admin Server list cannot be null");
			return new int[] { 4, 2 };
		}

		if (action == null || action.equals("")) {
			writeError("Add or Remove flag cannot be null");
			LOGGER.error("Add or Remove flag cannot be null");
			return new int[] { 4, 2 };
		}

        try {
            setOMSWriteContext(ovmTarget, "oracle_vm_manager");
		} catch (final Exception e) {

			writeError(e);
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };
		}

		StorageManagerFactory.getInstance();

		final StorageManager mgr = StorageManagerFactory.getStorageManager();

		// Arrays.asList wraps the array in a fixed-size list without copying it, so the list
		// passed on is backed by the parameter array.
		final List<String> serverList = Arrays.asList(serverArray);

		try {
			this.writeOutput("Add/Remove admin servers on storage server " + storageServer);
			this.writeOutput(mgr.setAdminServers(storageServer, serverList, action));
		} catch (final Exception ex) {
			this.writeError(ex);
			LOGGER.error("Add/Remove admin servers error ", ex);
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}

}
