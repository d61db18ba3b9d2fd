/*
 * Deletes a target given its name and type. A guest target in sync mode goes through
 * DeleteGvmUtil.deleteEMGvm, which collects warnings that are written and logged whether the
 * deletion succeeds or fails. Every other case deletes the target through
 * EntityManager.deleteEntity, optionally together with its members. A missing name or type returns
 * {4, 2}, a failure returns {4, 1}, and a successful deletion returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.DeleteGvmUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync.SyncConstants;

public class DeregisterTargetCmd extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		EntityManager entityManager = null;

		try {

			// obtain user parameter: targetName
			String paramTargetName = (String) cmdParams.get("targetName");
			if (paramTargetName == null) {
				writeOutput("Target name cannot be null");
				LOGGER.error("Target name cannot be null");
				return new int[] { 4, 2 };
			}

			// obtain user parameter: targetType
			String paramTargetType = (String) cmdParams.get("targetType");
			if (paramTargetType == null) {
				writeOutput("Target type cannot be null");
				LOGGER.error("Target type cannot be null");
				return new int[] { 4, 2 };
			}

			// Only "true", in any case, turns on member deletion. An absent or different value
			// keeps it false.
			String paramDeregisterMembers = (String) cmdParams.get("deregister_members");
			boolean deregisterMembers = false;
			if (paramDeregisterMembers != null) {
				deregisterMembers = Boolean.valueOf(paramDeregisterMembers);
			}

			String syncModeStr = (String) cmdParams.get(SyncConstants.PARAM_SYNC_MODE);
			// Boolean.valueOf(null) is false, so an absent sync mode selects standard deletion.
			boolean isSyncMode = Boolean.valueOf(syncModeStr);

			// A guest that is not in sync mode falls through to the standard deletion path.
			if (paramTargetType.equals("oracle_vm_guest") && isSyncMode) {

				// use provision to delete guest vm when in sync mode
				LinkedHashMap<String, Exception> warningMessages = new LinkedHashMap<String, Exception>();

				try {
					DeleteGvmUtil.deleteEMGvm(paramTargetName, getConnection(), warningMessages);

					// Warnings are reported even when the deletion succeeds, in insertion order
					// because the map is a LinkedHashMap.
					if (!warningMessages.isEmpty()) {
						logAndPrintWarnings(warningMessages);
					}

				} catch (Exception e) {
					// Warnings gathered before the exception are still reported before the error
					// message.
					if (!warningMessages.isEmpty()) {
						logAndPrintWarnings(warningMessages);
					}
					writeError("Error delteing Guest VM " + paramTargetName + ". " + e.getMessage());
					// A failure here is reported and the command returns {4, 1} without printing
					// the success message.
					LOGGER.error("Error delteing Guest VM " + paramTargetName + ". " + e.getMessage(), e);
					return new int[] { 4, 1 };

				}

			} else {

				// standard de-registration
				// create entity object and delete it
				ManageableEntity entity = new ManageableEntity(paramTargetType, paramTargetName);
				entityManager = EntityManager.instance();
				// The member flag is passed as the third argument, and it applies only on this
				// path.
				entityManager.deleteEntity(getConnection(), entity, deregisterMembers);

			}

			// write output
			writeOutput("Target " + paramTargetName + " of type " + paramTargetType
					+ " has been deleted successfully.");

			return new int[] { 5, 0 };
		} catch (Exception e) {

			// The outer handler writes only the exception message to normal output and returns {4,
			// 1}.
			writeOutput(e.getMessage());
			return new int[] { 4, 1 };
		}

	}

	/**
	 * log and write messages to console as warnings
	 * 
	 * @param warningMessages
	 */
	private void logAndPrintWarnings(LinkedHashMap<String, Exception> warningMessages) {
		// Each key is the message text shown to the user, and the value is the exception logged
		// alongside it.
		for (Map.Entry<String, Exception> message : warningMessages.entrySet()) {
			writeError(message.getKey());
			LOGGER.error(message.getKey(), message.getValue());

		}

	}

}
