/*
 * Job step that edits an access host on a storage server for the named OVM Manager target. The
 * target name, the storage server UUID and the access host are required, and a null or empty one
 * returns {4, 2}. The port, user name, password and CHAP flag are not checked up front. The OMS
 * write context is set first, and then the storage manager is looked up from
 * EMOVMIntegrationService by the id "storage". A failure in either setup stage returns {4, 2}. A
 * failed edit call returns {4, 1}, and success returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageManager;

public class EditAccessHostCommand extends AbstractVTCommand {

	/**
	 * Job step to edit an Access Host
	 */

	@Override
	protected int[] executeVTCommand(final HashMap commandParameters) {

		final String ovmTarget = (String) commandParameters.get("targetName");

		if (ovmTarget == null || ovmTarget.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		final String storageServerUUID = (String) commandParameters.get("storage_server_uuid");

		if (storageServerUUID == null || storageServerUUID.length() == 0) {
			writeError("StorageServer UUID cannot be null");
			LOGGER.error("StorageServer UUID cannot be null");
			return new int[] { 4, 2 };
		}

		final String accessHost = (String) commandParameters.get("access_host");

		if (accessHost == null || accessHost.length() == 0) {
			writeError("Access Host cannot be null");
			LOGGER.error("Access Host cannot be null");
			return new int[] { 4, 2 };
		}

		final String accessPort = (String) commandParameters.get("access_port");

		final String accessUsername = (String) commandParameters.get("access_username");

		final String accessPwd = (String) commandParameters.get("access_password");

		final String useChap = (String) commandParameters.get("use_chap");

		StorageManager storageManager = null;

		try {

			setOMSWriteContext(ovmTarget, "oracle_vm_manager");
		} catch (final Exception e) {

			writeError(e.getLocalizedMessage());
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };
		}

		try {
			storageManager = (StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");

		} catch (final Exception e) {
			writeError(e.getLocalizedMessage());
			LOGGER.error("StorageManager initialization error ", e);
			return new int[] { 4, 2 };
		}

		try {

			this.writeOutput("Editing Access Host " + accessHost);

			// The port and the CHAP flag are parsed here, inside the try. A null or non-numeric
			// access_port makes Integer.valueOf throw NumberFormatException, which ends in {4, 1}.
			// Boolean.valueOf gives true only for "true" in any letter case, so a null or "yes"
			// gives false.
			this.writeOutput(storageManager.editAccessHost(storageServerUUID, accessHost, Integer.valueOf(accessPort),
					accessUsername, accessPwd, Boolean.valueOf(useChap)));
		} catch (final Exception ex) {
			this.writeError(ex);
			LOGGER.error("edit access host error ", ex);
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}

}
