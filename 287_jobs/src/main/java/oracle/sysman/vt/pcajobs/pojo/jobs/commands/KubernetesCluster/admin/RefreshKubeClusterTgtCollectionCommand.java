/*
 * Refreshes the collected configuration of an oracle_vcamachine target through its agent.
 * executeVTCommand first calls initParams, which reads the target name from the command parameters
 * and looks up the target's emd URL over m_oConnection. It then passes both values to
 * refreshConfig. A failure during initialization returns {4,1}, and any failure during the refresh
 * returns {4,5}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster.admin;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.AbstractVtPcaCommand;
import oracle.sysman.vt.pcaservice.target.util.VtPcaEntityManagerUtil;

public class RefreshKubeClusterTgtCollectionCommand extends AbstractVtPcaCommand {
	/**
	 * Set by initParams, and stays null until it runs.
	 */
	protected String pcaTargetName;
	protected String emdUrl;

	/**
	 * Returns false, after writing the error to the job output and the log, when the name is
	 * missing, when the URL lookup gives null, or when the lookup throws SQLException. Any other
	 * exception reaches the caller.
	 */
	protected boolean initParams(HashMap cmdParams) {
		pcaTargetName = (String) cmdParams.get("pcatargetName");
		if (pcaTargetName == null) {
			writeError("PCA Target Name cannot be null");
			LOGGER.error("PCA Target Name cannot be null");
			return false;

		}

		try {
			writeOutput("Trying to refresh the collection for the target: " + pcaTargetName + " ...\n");
			// The lookup always uses the fixed type "oracle_vcamachine" together with the name
			// read above.
			emdUrl = VtPcaEntityManagerUtil.getEmdUrl("oracle_vcamachine", pcaTargetName, m_oConnection);
			if (emdUrl == null) {
				writeError("emdUrl cannot be null for the target " + pcaTargetName + "," + "oracle_vcamachine");
				LOGGER.error(
						"emdUrl cannot be null for the target " + pcaTargetName + "," + "oracle_vcamachine");
				return false;

			}
			writeOutput("Initialization succeeded.");

		} catch (SQLException e) {
			writeError("Unexpected Error." + e.getMessage() + " . " + "Check log for more details.");
			LOGGER.error("Unexpected Error.", e);
			return false;

		}

		return true;
	}

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		if (!initParams(cmdParams)) {
			writeError("Initialization Failed.");
			LOGGER.error("Initialization Failed.");
			return new int[] { 4, 1 };
		}

		try {
			// Depends on both fields set by initParams, so it must not run before initParams
			// returns true.
			VtPcaEntityManagerUtil.refreshConfig(pcaTargetName, "oracle_vcamachine", emdUrl);
		} catch (TMCommException ce) {
			writeError("TMCommException error: " + ce.getMessage());
			LOGGER.error("TMCommException error: " + ce);

			return (new int[] { 4, 5 });
		} catch (TMExchangeException e) {
			writeError("Error getting configuration metrics: " + e.getMessage());
			LOGGER.error("Error getting configuration metrics: " + e);

			return (new int[] { 4, 5 });
		} catch (Exception e) {
			writeError("Exception refreshing Kubernetes Cluster targetcollection- check log: " + e.getMessage());
			LOGGER.error("Exception refreshing Kubernetes Cluster targetcollection: " + e);
			return (new int[] { 4, 5 });
		}

		writeOutput("\nSuccessfully refreshed the collection for the target: " + pcaTargetName);
		return new int[] { 5, 0 };
	}
}
