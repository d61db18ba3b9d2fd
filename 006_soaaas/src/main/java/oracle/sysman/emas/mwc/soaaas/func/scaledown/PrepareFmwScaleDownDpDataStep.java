/*
 * Builds the input data for the latest SCALEDOWN_DP deployment procedure and stores it as the
 * scaleDownConfigData variable. It reads the domain target's admin connection properties and
 * WebLogic credentials and copies them, with the profile path and work directory, into scalar
 * fields of a fresh procedure configuration. Each managed server named in targetServers becomes a
 * MANAGED_SERVERS_HOST entry. While that list is built, the node manager port of each server's
 * host is recorded. Those recorded ports are then reused for the optional NODE_MANAGER_HOST list.
 * The current HTTP and HTTPS origin server lists are also saved as scalars.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaledown;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

public class PrepareFmwScaleDownDpDataStep extends CommonComputeStep {

	@SuppressWarnings("unchecked")
	@Override
	public Object execute(Object[] objs) throws ProcedureException {

		try {
			String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
			TargetManager tgtManagers = TargetManager.getInstance();

			// The domain must exist as a weblogic_domain target. Otherwise the
			// IllegalArgumentException is wrapped by the catch at the end into a
			// ProcedureException.
			TargetInstance wlsDomainTarget = tgtManagers.getTargetInstance(
					domainName, "weblogic_domain");
			if (wlsDomainTarget == null) {
				throw new IllegalArgumentException(
						"No weblogic domain target found " + domainName);
			}

			String protocol = wlsDomainTarget.getProperty("Protocol");
			String port = wlsDomainTarget.getProperty("Port");
			String adminHostName = wlsDomainTarget.getProperty("MachineName");

			// The "n/a" values remain when there is no credential reference or no credential.
			// String.valueOf turns a null attribute into the text "null".
			String wlsUsername = "n/a";
			String wlsPassword = "n/a";
			EMCredentialReference domainCred = getEMCredRef(null,
					domainName, "weblogic_domain",
					"WLCredsNormal");
			if (domainCred != null) {
				EMCredential credential = domainCred.getCredential();
				if (credential != null) {
					wlsUsername = String.valueOf(credential
							.getAttributeValue("WLUserName"));
					wlsPassword = String.valueOf(credential
							.getAttributeValue("WLPassword"));
				}
			}

			ConfigData scaleDownCdpData = null;

			Procedure ScaleDownDP = getProcedureManager()
					.getLatestProcedureByName(
							"SCALEDOWN_DP");

			// The new configuration's ConfigData is the one object that every setScalarData and
			// target-list call below fills in.
			ProcedureConfiguration scaleDownCDP = getProcedureManager()
					.createProcedureConfiguration(ScaleDownDP);

			scaleDownCdpData = scaleDownCDP.getConfigData();

			setScalarData("DOMAIN_TARGET_NAME", domainName,
					scaleDownCdpData);
			setScalarData("ADMIN_HOST_NAME", adminHostName,
					scaleDownCdpData);
			setScalarData("ADMIN_WLS_USERNAME", wlsUsername,
					scaleDownCdpData);
			setScalarData("ADMIN_WLS_PASSWORD", wlsPassword,
					scaleDownCdpData);
			setScalarData("ADMIN_LISTEN_PORT", port,
					scaleDownCdpData);
			setScalarData("ADMIN_PROTOCOL", protocol,
					scaleDownCdpData);
			setScalarData("REMOVE_MWH",
					"false", scaleDownCdpData);
			String profileLoc = getProfilePath();
			// A null or empty profile path stops the step here, so the remaining scalars and
			// target lists are never built.
			if (profileLoc == null || profileLoc.isEmpty()) {
				throw new IllegalArgumentException(
						"Failed to fetch Profile Location");
			} else {
				setScalarData("SCALEDOWN_PROFILE_LOCATION",
						profileLoc, scaleDownCdpData);
				writelnDebugMsgToJobLog("SCALEDOWN_PROFILE_LOCATION" + " : " + profileLoc);
			}
			setScalarData("WORK_DIR_LOC",
					getVariableValueAsString("workDir"),
					scaleDownCdpData);
			writelnDebugMsgToJobLog("DOMAIN_TARGET_NAME" + ": '"
					+ domainName + "'");
			writelnDebugMsgToJobLog("ADMIN_PROTOCOL" + ": '"
					+ protocol + "'");
			writelnDebugMsgToJobLog("ADMIN_LISTEN_PORT" + ": "
					+ port + "'");
			writelnDebugMsgToJobLog("ADMIN_HOST_NAME" + ": '"
					+ adminHostName + "'");
			writelnDebugMsgToJobLog("ADMIN_WLS_USERNAME" + ": '"
					+ wlsUsername + "'");
			// Keyed by managed server host. When two selected servers run on the same host, the
			// later server's node manager port replaces the earlier one.
			Map<String, String> nmPortHost = new HashMap();

			String targetServers = getVariableValueAsString("targetServers");
			// Comma-separated full target names, matched exactly against domain member names
			// below. StringTokenizer skips empty tokens, so "a,,b" yields two entries.
			StringTokenizer hosts = new StringTokenizer(targetServers,
					",");
			ArrayList<String> servers = new ArrayList<String>();
			while (hosts.hasMoreTokens()) {
				String host = hosts.nextToken();
				servers.add(host);
			}

			// -----------------------
			// Target for ManagedServer Host
			// -----------------------
			writelnDebugMsgToJobLog("---------------------------------------");
			writelnDebugMsgToJobLog("Targets for list 'MANAGED_SERVERS_HOST'");
			writelnDebugMsgToJobLog("---------------------------------------");
			TargetList managedServerHost = scaleDownCdpData
					.getTargetList("MANAGED_SERVERS_HOST");
			TargetManager tgtManager = TargetManager.getInstance();

			Collection<TargetInstance> members = tgtManager.getMembers(
					domainName, "weblogic_domain");

			// Only weblogic_j2eeserver members whose full name appears in targetServers get a
			// target. All other domain members are ignored.
			for (TargetInstance member : members) {
				if ((member.getType().equals("weblogic_j2eeserver"))
						&& (servers.contains(member.getName()))) {
					String wlsHome = removeTrailingSlash(member
							.getProperty("WebLogicHome"));
					String domainHome = removeTrailingSlash(member
							.getProperty("DOMAIN_HOME"));
					String fmwHome = removeTrailingSlash(member
							.getProperty("MiddlewareHome"));
					String oracleHome = removeTrailingSlash(member
							.getProperty("OracleHome"));
					// The short server name is stored, while the node manager lookup below still
					// uses the full target name.
					String serverName = getMSName(member.getName());
					String machineName = member
							.getProperty("CurrentMachine");
					String ListenPort = member.getProperty(
							"ListenPort");
					String SslListenPort = member.getProperty(
							"SSLListenPort");
					String msHostName = member.getHost();
					// Null when no node manager row matches this machine and target. That null is
					// stored in the map and in NM_PORT as well.
					String nmListenPort = getNMPort(machineName,
							member.getName());
					nmPortHost.put(msHostName, nmListenPort);
					// The target is added to the list first and then filled in through the same
					// object.
					Target managedServerTarget = managedServerHost
							.createTarget();
					managedServerHost.add(managedServerTarget);
					managedServerTarget.setName(msHostName);
					managedServerTarget.setType("host");
					// The credential is looked up for the managed server's own host.
					managedServerTarget.addCredential(
							"normalHostCreds",
							getEMCredRef(null, msHostName, "host",
									"HostCredsNormal"));
					managedServerTarget.setProperty(
							"WLS_HOME_MANAGED_SERVERS_HOST",
							toScalar(wlsHome));
					managedServerTarget.setProperty(
							"DOMAIN_HOME_MANAGED_SERVERS_HOST",
							toScalar(domainHome));
					managedServerTarget.setProperty(
							"FMW_HOME_MANAGED_SERVERS_HOST",
							toScalar(fmwHome));
					managedServerTarget
							.setProperty(
									"ORACLE_HOME_MANAGED_SERVERS_HOST",
									toScalar(oracleHome));
					managedServerTarget
							.setProperty(
									"SERVER_NAME_MANAGED_SERVERS_HOST",
									toScalar(serverName));
					managedServerTarget.setProperty(
							"MACHINE_NAME",
							toScalar(machineName));
					managedServerTarget.setProperty(
							"NM_LISTEN_PORT",
							toScalar(nmListenPort));
					// For ListenPort 7003 and SSLListenPort 7004 this gives "7003:Listen
					// Port,7004:SSL Listen Port". A missing property shows as "null".
					managedServerTarget.setProperty(
							"MS_PORT_DETAILS",
							toScalar(ListenPort + ":Listen Port," + SslListenPort + ":SSL Listen Port"));
					writelnDebugMsgToJobLog("***************************************");
					writelnDebugMsgToJobLog("Create target on host: '"
							+ msHostName + "'");
					writelnDebugMsgToJobLog("WLS_HOME_MANAGED_SERVERS_HOST" + ": '" + wlsHome + "'");
					writelnDebugMsgToJobLog("DOMAIN_HOME_MANAGED_SERVERS_HOST" + ": '" + domainHome + "'");
					writelnDebugMsgToJobLog("FMW_HOME_MANAGED_SERVERS_HOST" + ": '" + fmwHome + "'");
					writelnDebugMsgToJobLog("ORACLE_HOME_MANAGED_SERVERS_HOST" + ": '" + oracleHome + "'");
					writelnDebugMsgToJobLog("SERVER_NAME_MANAGED_SERVERS_HOST" + ": '" + serverName + "'");
					writelnDebugMsgToJobLog("MACHINE_NAME" + ": '" + machineName + "'");
					writelnDebugMsgToJobLog("NM_LISTEN_PORT" + ": '" + nmListenPort + "'");
					writelnDebugMsgToJobLog("MS_PORT_DETAILS" + ": '" + ListenPort + ":Listen Port," + SslListenPort + ":SSL Listen Port" + "'");
					writelnDebugMsgToJobLog("Successfully created a target");
					writelnDebugMsgToJobLog("***************************************");

				}
			}

			// The toString forms are stored. PostFmwScaleUpDpDataStep reads variables with these
			// same names as its before-lists and compares them with fresh lists.
			String httpServersToBeRemoved = getHttpOriginServerList(domainName).toString();
			setScalarData("httpServerList",
					httpServersToBeRemoved);
			String httpsServersToBeRemoved = getHttpsOriginServerList(domainName).toString();
			setScalarData("httpsServerList",
					httpsServersToBeRemoved);

			// NODE_MANAGER_HOST is filled only when hostsToStopNM is non-empty. Each host takes
			// its port from nmPortHost, so a host with no selected managed server gets a null
			// NM_PORT.
			List<String> hostsToStopNM = getVariableValueAsList("hostsToStopNM");
			if ((hostsToStopNM != null) && (hostsToStopNM.size() != 0)) {
				TargetList targetList = scaleDownCdpData
						.getTargetList("NODE_MANAGER_HOST");
				writelnDebugMsgToJobLog("------------------------------------");
				writelnDebugMsgToJobLog("Targets for list 'NODE_MANAGER_HOST'");
				writelnDebugMsgToJobLog("------------------------------------");
				for (String host : hostsToStopNM) {
					String nmPort = nmPortHost.get(host);

					Target nmStopTarget = targetList.createTarget();
					targetList.add(nmStopTarget);
					nmStopTarget.setName(host);
					nmStopTarget.setType("host");
					nmStopTarget.addCredential(
							"normalHostCreds",
							getEMCredRef(null, host, "host",
									"HostCredsNormal"));
					nmStopTarget.setProperty("NM_PORT",
							toScalar(nmPort));
					writelnDebugMsgToJobLog("************************************");
					writelnDebugMsgToJobLog("Create target on host: '" + host
							+ "'");
					writelnDebugMsgToJobLog("NM_PORT" + ": '" + nmPort + "'");
					writelnDebugMsgToJobLog("Successfully created a target");
					writelnDebugMsgToJobLog("************************************");
				}
			}
			// Stored only after both target lists are complete. Any earlier exception leaves the
			// variable unset.
			setConfigData("scaleDownConfigData",
					scaleDownCdpData);

			return "";
		} catch (Exception e) {
			// Every exception, including the IllegalArgumentExceptions above, leaves the step as a
			// ProcedureException with the original as its cause.
			throw new ProcedureException("Error preparing sScale Down DP", e);
		}
	}

	/**
	 * Returns the text after the last occurrence of character code 47. When there is none,
	 * lastIndexOf gives -1 and start + 1 is 0, so the whole name is returned.
	 */
	private String getMSName(String targetName) {
		int start = targetName.lastIndexOf(47);
		return targetName.substring(start + 1);
	}

	/**
	 * Binds both values as query parameters and reads only the first row, returning null when
	 * there is none. The statement and result set are closed in finally even when the query fails.
	 */
	private String getNMPort(String machineName, String targetName)
			throws SQLException {
		String nmListenPort = null;
		String query = "(SELECT N.LISTENPORT FROM MGMT$WEBLOGIC_NODEMANAGER N where N.MACHINENAME=? and N.CM_TARGET_NAME=?)";
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		try {
			pStmt = getConn().prepareStatement(query);

			pStmt.setString(1, machineName);
			pStmt.setString(2, targetName);
			rSet = pStmt.executeQuery();

			if (rSet.next()) {
				nmListenPort = rSet.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return nmListenPort;
	}

}
