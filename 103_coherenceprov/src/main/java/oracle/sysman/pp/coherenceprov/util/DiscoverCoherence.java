package oracle.sysman.pp.coherenceprov.util;

import java.sql.Connection;
import java.util.List;
import java.util.logging.Level;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.coherence.discovery.CohDiscoveryUtils;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.coherence.discovery.CohTgtDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.coherence.discovery.CoherenceDiscovery;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClientManager;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

public class DiscoverCoherence implements Function {
	public DiscoverCoherence() {
	}

	/**
	 * Expects ain to hold, in order: cluster target name, JMX host, JMX port, JMX user name and
	 * JMX password, all as Strings. An existing cluster is refreshed and a missing one is
	 * discovered; every failure reaches the caller as a ProcedureException.
	 */
	public Object execute(ExecutionContext ctx, Object[] ain)
			throws ProcedureException {

		ctx.writeToLog(Level.INFO, "DiscoverCoherence Step Begins : ");

		final StringBuilder output = new StringBuilder();
		output.append("From Discover Coherence step\n");

		try {
			Connection conn = ctx.getContextConnection();

			final String coherenceTargetName = (String) ain[0];
			final String hostName = (String) ain[1];
			final String jmxPort = (String) ain[2];
			final String jmxUserNameTemp = (String) ain[3];
			final String jmxPasswordTemp = (String) ain[4];
			String jmxUserName = null;
			char[] jmxPasswordCharArray = null;
			// The literal "n/a" (after trimming) means no credential was given, so user name and
			// password stay null rather than being passed through.
			if (jmxUserNameTemp != null
					&& !jmxUserNameTemp.trim().equals("n/a")) {
				jmxUserName = jmxUserNameTemp;
			}
			if (jmxPasswordTemp != null
					&& !jmxPasswordTemp.trim().equals("n/a")) {
				jmxPasswordCharArray = jmxPasswordTemp.toCharArray();
			}

			String emdURL = null;
			// The agent id is looked up only for a non-empty host; otherwise emdURL stays null and
			// is passed on as null.
			if (hostName != null && !hostName.isEmpty()) {
				emdURL = TMClientManager
						.getInstance()
						.getPluginMetadata()
						.getAgentId(
								TargetID.generateID("host",
										hostName));
			}

			final boolean clsExists = getClusterInstance(coherenceTargetName,
					conn);
			TargetInstance clsInst = null;

			if (clsExists == true) {
				clsInst = TargetManager.getInstance().getTargetInstance(
						coherenceTargetName,
						"oracle_coherence", conn);

				// Having only one of host or port set still enters this branch, but the check
				// below needs both, plus the stored management host and port, before it refreshes;
				// if any is missing it fails.
				if ((hostName != null && !hostName.isEmpty() == true)
						|| (jmxPort != null && !jmxPort.isEmpty())) {
					final String mgmtHost = clsInst
							.getProperty(CohDiscoveryUtils
									.getMachineName());
					final String mgmtPort = clsInst
							.getProperty(CohDiscoveryUtils
									.getPortTgtProp());
					if (hostName != null && !hostName.isEmpty()
							&& jmxPort != null && !jmxPort.isEmpty()
							&& mgmtHost != null && !mgmtHost.isEmpty()
							&& mgmtPort != null && !mgmtPort.isEmpty()) {
						// Compares String references, not contents, so this branch is skipped only
						// when both pairs are the same objects; with distinct but equal strings
						// the refresh still runs.
						if (hostName != mgmtHost || jmxPort != mgmtPort) {
							/*
							 * Refresh or Discover cluster targets like last
							 * time they were discovered
							 */
							ctx.writeToLog(Level.INFO,
									"From DiscoverCoherence.execute: "
											+ coherenceTargetName);
							// Refresh works from the stored cluster instance, so hostName, jmxPort
							// and emdURL given here are not used by discoverOrRefreshCluster on
							// this path.
							final List<CohTgtDisc> tgtsDiscovered = discoverOrRefreshCluster(
									coherenceTargetName, hostName, jmxPort,
									jmxUserName, jmxPasswordCharArray,
									emdURL,
									CoherenceDiscovery.getFeatureRefresh(),
									clsInst, conn);

							if (tgtsDiscovered != null
									&& tgtsDiscovered.size() > 0) {
								output.append("Coherence target: ")
										.append(coherenceTargetName)
										.append(" successfully refreshed\n");
							} else {
								// A refresh that returns null or no targets is treated as a
								// failure, and the message points at a duplicate cluster name.
								throw new ProcedureException(
										"Error occurred.\n\tVerify if a duplicate cluster target exists. If discovering a duplicate cluster, perform manual discovery using the 'Add Target' feature from Targets --> Middleware and provide a different cluster target name. \n\tIf provisioning nodes to existing cluster perform refresh from Coherence cluster target menu.");
							}
						}
					} else {
						throw new ProcedureException(
								"Could not discover Coherence cluster automatically.");
					}
				} else {
					// Neither JMX hostname nor port is provided.
					// Refresh or Discover cluster targets like last time they
					// were discovered
					ctx.writeToLog(Level.INFO,
							"From DiscoverCoherence.execute: "
									+ coherenceTargetName);
					final List<CohTgtDisc> tgtsDiscovered = discoverOrRefreshCluster(
							coherenceTargetName, hostName, jmxPort, jmxUserName,
							jmxPasswordCharArray, emdURL,
							CoherenceDiscovery.getFeatureRefresh(), clsInst,
							conn);

					if (tgtsDiscovered != null && tgtsDiscovered.size() > 0) {
						output.append("Coherence target: ")
								.append(coherenceTargetName)
								.append(" successfully refreshed\n");
					} else {
						throw new ProcedureException(
								"Could not refresh Coherence cluster automatically. Manually refresh Coherence cluster from cluster target menu.");
					}
				}
			}

			else {
				// New Cluster, discover it automatically using first node, jmx
				// host and jmx port.
				ctx.writeToLog(
						Level.INFO,
						"From DiscoverCoherence.execute: "
								+ coherenceTargetName + "," + hostName + ","
								+ jmxPort);

				output.append("Discovering coherence using these parameters:\n")
						.append("Target Name: ").append(coherenceTargetName)
						.append("\n").append("JMX Host: ").append(hostName)
						.append("\n").append("JMX Port: ").append(jmxPort)
						.append("\n");

				// emdURL may be null here, and StringBuilder then appends "null".
				output.append("EMD URL: ").append(emdURL).append("\n");

				// clsInst is still null on this path, which the discovery feature does not read.
				final List<CohTgtDisc> tgtsDiscovered = discoverOrRefreshCluster(
						coherenceTargetName, hostName, jmxPort, jmxUserName,
						jmxPasswordCharArray, emdURL,
						CoherenceDiscovery.getFeatureDiscovery(), clsInst,
						conn);
				if (tgtsDiscovered != null && tgtsDiscovered.size() > 0) {
					output.append("Coherence target: ")
							.append(coherenceTargetName)
							.append(" successfully discovered\n");
				} else {
					throw new ProcedureException(
							"Error occurred.\nCould not discover Coherence cluster automatically. \nTry discovering Coherence cluster using the 'Add Target' feature from Targets --> Middleware.");
				}
			}

		} catch (Exception ex) {
			// This also catches the ProcedureExceptions thrown above and wraps them again, keeping
			// their message.
			ctx.writeToLog(Level.SEVERE, ex.getMessage(), ex);
			throw new ProcedureException(ex.getMessage(), ex);
		} finally {
			// Output is written on success and on failure; an error while writing it is ignored so
			// it cannot hide the original exception.
			try {
				ctx.writeOutput(output.toString());
			} catch (Exception e) {
			}
		}

		return (null);
	}

	/**
	 * Returns true when the lookup succeeds and false for NO_SUCH_TARGET. Any other
	 * TargetException code is rethrown unchecked, so the caller reports it as a failure.
	 */
	private boolean getClusterInstance(String clsName, Connection conn) {
		TargetInstance clsInst = null;
		boolean clsExists = false;
		try {
			clsInst = TargetManager.getInstance().getTargetInstance(clsName,
					"oracle_coherence", conn);
			clsExists = true;

		} catch (TargetException e) {
			int code = e.getCode();
			if (code == TargetException.NO_SUCH_TARGET) {
				clsExists = false;
			} else {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
		return clsExists;
	}

	/*
	 * Main method responsible for calling the discovery-refresh API to discover
	 * or refresh the coherence cluster. clsName : Name of the coherence cluster
	 * to be discovered. hostName : Hostname where a new coherence node was
	 * added or management host of the existing coherence cluster. port : JMX
	 * port of the coherence node / JMX Port of the coherence cluster. emdUrl :
	 * EMD URL of the host where new cluster has to be discovered / EMD URL of
	 * the management host of the existing coherence cluster. feature : refresh
	 * or discovery. clsInst : TargetInstance of the coherence cluster if already
	 * a discovered target exists. clsInst is null if new cluster is being
	 * provisioned.
	 */
	private List<CohTgtDisc> discoverOrRefreshCluster(String clsName,
			String hostName, String port, String jmxUserName,
			char[] jmxPasswordCharArray, String emdURL, String feature,
			TargetInstance clsInst, Connection conn) throws Exception {
		// Returns null when the name or feature is empty or the feature matches neither value, and
		// callers treat null as a failure.
		List<CohTgtDisc> cohTgts = null;
		if (clsName != null && !clsName.isEmpty() && feature != null
				&& !feature.isEmpty()) {
			// Discovery builds the model from the connection details and takes no stored instance.
			// Refresh builds it only from clsInst, which must be non-null.
			if (feature.equals(CoherenceDiscovery.getFeatureDiscovery())) {
				final CoherenceDiscovery cohDiscModel = new CoherenceDiscovery(
						hostName, port, jmxUserName, jmxPasswordCharArray,
						emdURL, null, null, null);
				cohDiscModel.setFeatureName(CoherenceDiscovery
						.getFeatureDiscovery());
				cohTgts = cohDiscModel
						.discoverAndSaveCohTgts(conn, clsName);
			} else if (feature.equals(CoherenceDiscovery.getFeatureRefresh())) {
				final CoherenceDiscovery cohDiscModel = new CoherenceDiscovery(
						clsInst, conn);
				cohDiscModel
						.setFeatureName(CoherenceDiscovery.getFeatureRefresh());
				cohTgts = cohDiscModel
						.discoverAndSaveCohTgts(conn, clsName);
			}
		}
		return cohTgts;
	}

}
