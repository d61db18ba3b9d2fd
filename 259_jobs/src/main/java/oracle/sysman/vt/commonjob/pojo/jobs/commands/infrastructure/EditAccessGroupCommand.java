/*
 * Job step that edits an access group, identified by UUID, on the named OVM Manager target. Only
 * the target name and the group UUID are required, and a null or empty one gives {4, 2}. The new
 * name, the description and the storage initiator UUIDs are passed on as given, even when null.
 * The OMS write context is set in its own try, which returns {4, 2} on failure. Then
 * editAccessGroup is called: any failure returns {4, 1}, and success returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class EditAccessGroupCommand extends AbstractVTCommand {

	/**
	 *
	 * job step to edit an Access Group
	 */

	@Override
	protected int[] executeVTCommand(final HashMap commandParameters) {

        final String ovmTarget = (String) commandParameters.get("targetName");
		if (ovmTarget == null || ovmTarget.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		final String accessGroupUUID = (String) commandParameters.get("accessgrp_uuid");

		if (accessGroupUUID == null || accessGroupUUID.length() == 0) {
			writeError("Access Group UUID cannot be null");
			LOGGER.error("Access Group UUID cannot be null");
			return new int[] { 4, 2 };
		}

        final String name = (String) commandParameters.get("access_grpname");

        final String desc = (String) commandParameters.get("access_desc");

        // The parameter must be stored as a String[]; a value of another type throws
        // ClassCastException here, outside any try block.
        final String[] storageInitiatorUUID = (String[]) commandParameters.get("storageinitiator_uuid");

        try {

            setOMSWriteContext(ovmTarget, "oracle_vm_manager");
		} catch (final Exception e) {

			writeError(e.getLocalizedMessage());
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };
		}

		StorageManagerFactory.getInstance();

		final StorageManager mgr = StorageManagerFactory.getStorageManager();
		try {

			this.writeOutput("Editing Access Group " + name);

			List<String> uuid = null;
			if (null != storageInitiatorUUID)
			{
				 // Arrays.asList gives a fixed-size list backed by the parameter array, not a copy
				 // of it.
				 uuid = Arrays.asList(storageInitiatorUUID);
			}

			this.writeOutput(mgr.editAccessGroup(accessGroupUUID, name, desc, uuid));
		} catch (final Exception ex) {
			this.writeError(ex);
			LOGGER.error("Edit access group error ", ex);
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}

}
