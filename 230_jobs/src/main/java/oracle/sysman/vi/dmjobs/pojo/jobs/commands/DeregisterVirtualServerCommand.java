/*
 * Deletes one target, given its type and name from the job parameters, through the EntityManager
 * singleton, without deregistering its member targets.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

public class DeregisterVirtualServerCommand extends AbstractVICommand {

	@Override
	protected int[] executeVICommand(HashMap cmdParams) {
		EntityManager entityManager = null;
		// Declared outside the try so the catch block can include the target name in its message.
		String paramTargetName = null;

		try {
			paramTargetName = (String) cmdParams.get("targetName");
			if (paramTargetName == null) {
				writeOutput("Target name cannot be null");
				LOGGER.error("Target name cannot be null");
				return new int[] { 4, 2 };
			}
			String paramTargetType = (String) cmdParams.get("targetType");
			if (paramTargetType == null) {
				writeOutput("Target type cannot be null");
				LOGGER.error("Target type cannot be null");
				return new int[] { 4, 2 };
			}
			// False is passed to deleteEntity, so member targets are not deregistered along with
			// this one.
			boolean deregisterMembers = false;

			ManageableEntity entity = new ManageableEntity(paramTargetType,paramTargetName);
			entityManager = EntityManager.instance();
			entityManager.deleteEntity(getConnection(), entity, deregisterMembers);
			writeOutput("Target " + paramTargetName + " of type " + paramTargetType + " has been deleted successfully.");

			return new int[] { 5, 0 };

		} catch (Exception e) {
			// Any exception from the delete returns { 4, 1 }. Missing parameters return { 4, 2 }
			// earlier.
			LOGGER.error("Error deleting Virtual Server "+paramTargetName+" ." + e.getMessage(), e);
			writeOutput("Error deleting Virtual Server "+paramTargetName+" ." + e.getMessage());
			return new int[] { 4, 1 };
		}
	}
}
