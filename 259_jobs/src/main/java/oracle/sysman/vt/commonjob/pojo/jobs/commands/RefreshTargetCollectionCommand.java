/*
 * Refreshes the configuration collection of one named target through the agent that monitors it.
 * initParams reads the target name and type, then looks up the agent's emd URL over the inherited
 * database connection and stores all three in fields. executeVTCommand runs initParams first, then
 * passes those fields to VtEntityManagerUtil.refreshConfig.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class RefreshTargetCollectionCommand extends AbstractVTCommand{

	/**
	 * These fields are filled by initParams and read by executeVTCommand, so they are valid only
	 * after initParams returns true.
	 */
	protected String targetName;
	protected String targetType;
	protected String emdUrl;
	
	protected boolean initParams(HashMap cmdParams) {
		targetName = (String) cmdParams.get("targetName");
		if (null == targetName) {
			writeError("Target Name cannot be null");
			LOGGER.error("Target Name cannot be null");
			return false;
		}
		
		targetType = (String) cmdParams.get("targetType");
		if (null == targetType) {
			writeError("Target type cannot be null");
			LOGGER.error("Target type cannot be null");
			return false;
		}
		
		try {
			writeOutput("Trying to refresh the collection for the target: "+ targetName + " ...\n");
			emdUrl = VtEntityManagerUtil.getEmdUrl(targetType, targetName,
						m_oConnection); 
			// A lookup that returns no URL counts as a failed initialization, just like a missing
			// name or type.
			if (emdUrl != null) {
				return true;
			} else {
				writeError("emdUrl cannot be null for the target " + targetName + "," + targetType);
				LOGGER.error("emdUrl cannot be null for the target " + targetName + "," + targetType);
				return false;
			}
		} catch (SQLException e) {
			writeError("Unexpected Error." + e.getMessage() + " . "
					+ "Check log for more details.");
			LOGGER.error("Unexpected Error.", e);
			return false;
		}
	}
	
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		// Every setup failure, from a missing parameter to a SQL error, returns {4, 1}.
		if (!initParams(cmdParams)) {
			writeError("Initialization Failed.");
			LOGGER.error("Initialization Failed.");
			return new int[] { 4, 1 };
		}
		try {
				VtEntityManagerUtil.refreshConfig(targetName, targetType, emdUrl);
		} catch (TMCommException ce) {
			writeError("TMCommException error: " + ce.getMessage());
			LOGGER.error("TMCommException error: "  + ce);
			return new int[] { 4, 5 };
		} catch (TMExchangeException e) {
			writeError("Error getting configuration metrics: " + e.getMessage());
			LOGGER.error("Error getting configuration metrics: " + e);
			return new int[] { 4, 5 };
		} catch (Exception e) {
			writeError("Exception getting configuration metrics - check log: " + e.getMessage());
			LOGGER.error("Error no such target: " + e);
			return new int[] { 4, 5 };
		}
		writeOutput("\nSuccessfully refreshed the collection for the target: "+targetName);
		return new int[] { 5, 0 };
	}
}
