/*
 * Refreshes the collection of one EM target in two steps. First it waits until the target is
 * promoted, then it asks its agent to refresh the configuration. initParams reads the target name
 * and type from the job parameters and resolves the agent URL into fields. executeVICommand then
 * uses those fields with the inherited connection.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

/**
 * Refreshes the collection of a target in EM.
 */
public class RefreshTargetCollectionCommand extends AbstractVICommand {

	/**
	 * These are filled by initParams. They are valid only after it returns true.
	 */
	protected String targetName;
	protected String targetType;
	protected String emdUrl;

	@Override
	protected int[] executeVICommand(HashMap cmdParams) {
		// A failed initialization returns {4, 1}. The specific reason was already written by
		// initParams.
		if (!initParams(cmdParams)) {
			writeError("Initialization Failed.");
			LOGGER.error("Initialization Failed.");
			return new int[] { 4, 1 };
		}

		// first, wait for the target to be promoted
		try {
			ManageableEntity target = new ManageableEntity(targetType, targetName);
			// If the target is not promoted, the refresh is not attempted. A failed wait returns
			// {4, 5}, the same code as a failed refresh.
			EntityManager.waitForPromote(m_oConnection, target, 300000L);
		} catch (Exception ex) {
			writeError("wait for target error: " + ex.getMessage());
			LOGGER.error("target error: " + ex);
			return new int[] { 4, 5 };
		}

		try {
			// The three catches differ only in their messages. Each returns {4, 5}.
			refreshConfig(targetName, targetType, emdUrl);
		} catch (TMCommException ce) {
			writeError("TMCommException error: " + ce.getMessage());
			LOGGER.error("TMCommException error: " + ce);
			return new int[] { 4, 5 };
		} catch (TMExchangeException e) {
			writeError("Error getting configuration metrics: " + e.getMessage());
			LOGGER.error("Error getting configuration metrics: " + e);
			return new int[] { 4, 5 };
		} catch (Exception e) {
			writeError("Exception refreshing GVM target collection- check log: " + e.getMessage());
			LOGGER.error("Exception refreshing GVM target collection: " + e);
			return new int[] { 4, 5 };
		}
		writeOutput("\nSuccessfully refreshed the collection for the target: " + targetName);
		return new int[] { 5, 0 };
	}

	/**
	 * Initializes the target name, target type and agent URL from the command parameters.
	 * 
	 * @param cmdParams
	 * @return true if all parameters are available
	 */
	protected boolean initParams(HashMap cmdParams) {
		targetName = (String) cmdParams.get("targetName");
		if (targetName == null) {
			writeError("Target Name cannot be null");
			LOGGER.error("Target Name cannot be null");
			return false;
		}

		targetType = (String) cmdParams.get("targetType");
		if (targetType == null) {
			writeError("Target type cannot be null");
			LOGGER.error("Target type cannot be null");
			return false;
		}

		try {
			writeOutput("Trying to refresh the collection for the target: " + targetName + " ...\n");

			// The agent URL is resolved from the repository for this type and name. A null result
			// means no agent is known, and initialization fails.
			emdUrl = getEmdUrl(targetType, targetName, m_oConnection);

			if (emdUrl == null) {
				writeError("emdUrl cannot be null for the target " + targetName + "," + targetType);
				LOGGER.error("emdUrl cannot be null for the target " + targetName + "," + targetType);
				return false;
			}
			return true;

		} catch (SQLException e) {
			writeError("Unexpected Error." + e.getMessage() + " . " + "Check log for more details.");
			LOGGER.error("Unexpected Error.", e);
			return false;
		}

	}

}
