/*
 * Builds the configuration data for the latest "ScaleupDomain" procedure, which clones one
 * existing managed server onto each destination host. execute first waits, checking once a minute,
 * until isAnyPendingScaleDownRequests returns false. It then stores the HTTP and HTTPS origin
 * lists, reads the domain members into a field, fetches the admin host and WebLogic credentials,
 * and loads a config plan for the domain. The destination targets pass through three loops: the
 * first assigns a machine, node manager home and port to each host. The second writes these onto
 * every target, with START_NM true for at most the first target of a host. The third adds machines
 * and cloned servers to the plan. Scalar and list values and the saved plan entities go into the
 * config data, which is stored as "scaleUpConfigData".
 */
package oracle.sysman.emas.mwc.soaaas.func.scaleup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningModelUtil;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.scaleup.ScaleupFactory;

public class PrepareFmwScaleUpDpDataStep extends CommonComputeStep {
	/**
	 * Set in execute from the domain's member targets; getServerName and getMachineName iterate
	 * it, so they must not be called before that assignment.
	 */
	Collection<TargetInstance> members;

	@Override
	public Object execute(final Object[] params) throws ProcedureException {
		try {

			String currentRequestId = getVariableValueAsString("ssaRequestId");

			/* Check if any scale down operation is in progress or not */
			boolean isWait = isAnyPendingScaleDownRequests(currentRequestId);

			// Loops as long as another request's scale-down is pending, sleeping 60000 ms (one
			// minute) between checks.
			while (isWait) {
				writelnDebugMsgToJobLog("Scale down operation is in progress...Waiting for a min");
				Thread.sleep(60000);
				isWait = isAnyPendingScaleDownRequests(currentRequestId);
			}

			/* Create scale up data procedure instance */
			ConfigData scaleUpCdpData = null;

			Procedure ScaleupDP = getProcedureManager().getLatestProcedureByName(
					"ScaleupDomain");

			ProcedureConfiguration scaleUpCDP = getProcedureManager().createProcedureConfiguration(ScaleupDP);

			/* Get CDP configd data */
			scaleUpCdpData = scaleUpCDP.getConfigData();

			/* Get domain target name */
			String domainTargetName = getVariableValueAsString("domainName");

			/* Get http server origin list */
			String serverList = getHttpOriginServerList(domainTargetName).toString();
			// The origin lists are stored as their toString text, not as list values.
			setScalarData("httpServerList", serverList);
			/* Get https server origin list */
			serverList = getHttpsOriginServerList(domainTargetName).toString();
			setScalarData("httpsServerList", serverList);

			// Determine the admin host name
			TargetManager tgtManager = TargetManager.getInstance();
			members = tgtManager.getMembers(domainTargetName, "weblogic_domain");

			TargetInstance wlsDomainTarget = tgtManager.getTargetInstance(domainTargetName,
					"weblogic_domain");

			// Checked before the MachineName property is read, so a missing domain target fails
			// with its name in the message.
			if (wlsDomainTarget == null) {
				throw new IllegalArgumentException("No weblogic domain target found " + domainTargetName);
			}
			String adminHostName = wlsDomainTarget.getProperty("MachineName");

			// Fetch Domain home of current running domain
			String domainHome = getVariableValueAsString("domainHome");

			// Preferred credentials are set on the admin host before its credential reference is
			// looked up.
			setPreferredCredsToHost(adminHostName);
			EMCredentialReference adminHostCredRef = getEMCredRef(null, adminHostName, "host",
					"HostCredsNormal");

			EMCredentialReference adminWlsCredRef = getEMCredRef(null, domainTargetName,
					"weblogic_domain", "WLCredsNormal");

			// Get credentials
			String adminHostCredStr = FmwProvisioningModelUtil.getCredentialValue(adminHostCredRef,
					adminHostName, "host", null);
			String adminWlsCredStr = FmwProvisioningModelUtil.getCredentialValue(adminWlsCredRef,
					domainTargetName, "weblogic_domain", null);

			// Setup Config Plan to create scaleup stub plan
			FmwProvisioningContext context = ScaleupFactory.instance().initializeContextForScaleup(
					domainTargetName, EMSecurityContext.getConnection());
			ConfigPlan plan = context.getConfigPlan();

			// Takes the first non-admin managed server among the members as the clone source, e.g.
			// target "/dom/ms1" gives "ms1".
			String srcServerName = getServerName();

			// Fetch specific managed server variables to clone
			// Clone managed server
			TargetList destManagedServers = getExecData()
					.getTargetList("DEST_MANAGED_SERVERS");

			List<oracle.sysman.emSDK.core.job.procedure.configuration.Target> targets = destManagedServers
					.getValues();

			HashMap<String, String> hostsMcMap = new HashMap<String, String>();
			HashMap<String, String> mcNmMap = new HashMap<String, String>();
			HashMap<String, String> mcStartNmMap = new HashMap<String, String>();
			HashMap<String, String> hostsNmPortMap = new HashMap<String, String>();
			String nmHome = null;

			// Only the first target seen for a host is used; later targets on the same host reuse
			// its machine and NM port. When no existing machine is found, a name
			// "Machine-<millis>" is made, stepping the number up while mcNmMap already holds it
			// (1000 taken gives 1001), and startNM becomes "true".
			for (oracle.sysman.emSDK.core.job.procedure.configuration.Target target : targets) {
				String host = target.getName();
				String nmPort = getDPTargetPropertyAsString(target, "NM_LISTEN_PORT");
				writelnDebugMsgToJobLog("Node managet port is : " + nmPort);
				String startNM = "false";
				if (!hostsMcMap.containsKey(host)) {
					String machineName = getMachineName(host);
					if (null == machineName) {
						writelnDebugMsgToJobLog("CurrentMachine is null for " + host
								+ " , generating new machine name.");
						long stamp = System.currentTimeMillis();
						while (mcNmMap.containsKey("Machine-" + String.valueOf(stamp))) {
							stamp++;
						}
						machineName = "Machine-" + String.valueOf(stamp);
						startNM = "true";
					}
					// Every machine gets the same base home, domainHome plus separator plus
					// "nodemanager".
					nmHome = domainHome + getFileSeperator(domainHome) + "nodemanager";
					hostsMcMap.put(host, machineName);
					mcNmMap.put(machineName, nmHome);
					mcStartNmMap.put(machineName, startNM);
					hostsNmPortMap.put(host, nmPort);
				}
			}

			List<String> hosts2CreateNodeManager = new ArrayList<String>();
			// NM_HOME appends the host name, e.g. domainHome "/u01/d" with separator "/" gives
			// "/u01/d/nodemanager/host1". Only the first target of a host gets its machine's
			// START_NM flag; every later one gets false, so a generated machine is created once.
			for (oracle.sysman.emSDK.core.job.procedure.configuration.Target target : targets) {
				String host = target.getName();
				String machineName = hostsMcMap.get(host);
				writelnDebugMsgToJobLog("Machine Name for Host : " + host + "is : " + machineName);
				String nodeManagerHome = mcNmMap.get(machineName);
				writelnDebugMsgToJobLog("Node Manager Home for Host : " + host + "is : " + nodeManagerHome);
				String nmPort = hostsNmPortMap.get(host);
				writelnDebugMsgToJobLog("Node Manager Port for Host : " + host + "is : " + nmPort);
				String startNM = mcStartNmMap.get(machineName);

				target.setProperty("MACHINE_NAME",
						toScalar(machineName));
				target.setProperty("NM_HOME", toScalar(nodeManagerHome
						+ getFileSeperator(domainHome) + target.getName()));
				target.setProperty("NM_LISTEN_PORT", toScalar(nmPort));

				if (!hosts2CreateNodeManager.contains(host)) {
					target.setProperty("START_NM", toScalar(startNM));
					hosts2CreateNodeManager.add(host);
					writelnDebugMsgToJobLog("Start Node Manager flag received for for Host " + host
							+ " is : " + startNM);
				} else {
					target.setProperty("START_NM", toScalar("false"));
					writelnDebugMsgToJobLog("Start Node Manager flag set for Host " + host + " is : false");
				}
			}
			// hosts and creds grow together, one entry per distinct host, so their indexes line up
			// in the DEST_HOST_LIST and DEST_HOST_CREDENTIAL_LIST values.
			List<String> hosts = new ArrayList<String>(1);
			List<String> creds = new ArrayList<String>(1);
			for (oracle.sysman.emSDK.core.job.procedure.configuration.Target t : targets) {
				String host = t.getName();
				if (!hosts.contains(host)) {
					hosts.add(host);
					EMCredentialReference credRef = (EMCredentialReference) t.getCredentials().get(
							"normalHostCreds");
					creds.add(FmwProvisioningModelUtil.getCredentialValue(credRef, host,
							"host", null));
				}

				String sName = FmwProvisioningModelUtil.getStringTargetProperty(t,
						"SERVER_NAME_DEST_MANAGED_SERVERS");
				String sAddress = FmwProvisioningModelUtil.getStringTargetProperty(t,
						"DEST_MANAGED_SERVER_LISTEN_ADDRESS");
				String sPortDetails = FmwProvisioningModelUtil.getStringTargetProperty(t,
						"MS_PORT_DETAILS");
				// parseInt throws NumberFormatException on a missing or non-numeric property;
				// execute wraps it in a ProcedureException.
				int sJocPort = Integer.parseInt(FmwProvisioningModelUtil.getStringTargetProperty(t,
						"JOC_PORT"));
				int sCohPort = Integer.parseInt(FmwProvisioningModelUtil.getStringTargetProperty(t,
						"COHERENCE_PORT"));
				String mName = FmwProvisioningModelUtil.getStringTargetProperty(t,
						"MACHINE_NAME");
				boolean startNm = Boolean.parseBoolean(FmwProvisioningModelUtil.getStringTargetProperty(t,
						"START_NM"));

				// define my node manager variables .. host, address, port
				String nmAddress = FmwProvisioningModelUtil.getStringTargetProperty(t,
						"DEST_MANAGED_SERVER_LISTEN_ADDRESS");
				int nmPort = Integer.parseInt(FmwProvisioningModelUtil.getStringTargetProperty(t,
						"NM_LISTEN_PORT"));

				// The port details need at least two comma-separated entries, each starting with a
				// port before ':'. The first entry is the non-SSL port and the second the SSL
				// port, e.g. "7003:a,7004:b" gives 7003 and 7004.
				String[] portSplit = sPortDetails.split(",");
				int sPort = Integer.parseInt(portSplit[0].split(":")[0]);
				int sSslPort = Integer.parseInt(portSplit[1].split(":")[0]);
				// A machine entity is added only for a target whose START_NM is true, that is, the
				// first target on a host with a generated machine name.
				if (startNm) {
					WebLogicMachine machine = (WebLogicMachine) (Object) plan.createEntity(ConfigPlan.ENTITY_TYPE.MACHINE);
					machine.setName(mName);
					machine.setHost(host);
					machine.setNmListenAddress(nmAddress);
					machine.setNmListenPort(nmPort);
				}

				// Each clone starts from the source server's settings; only the ports of channels
				// enabled on the clone are replaced.
				WebLogicServer server = plan.cloneServer(srcServerName, context, sName);

				server.setHost(host);
				server.setListenAddress(sAddress);
				if (server.isNonSslEnabled()) {
					server.setListenPort(sPort);
				}

				if (server.isSslEnabled()) {
					server.setSslListenPort(sSslPort);
				}

				if (server.isJocEnabled()) {
					server.setJocListenPort(sJocPort);
				}

				if (server.isCoherenceEnabled()) {
					server.setCoherenceListenPort(sCohPort);
				}
				// Links the server to its machine by name, whether the machine was just created or
				// already existed.
				plan.setMachineForServer(server, mName);
			}

			// Fetch Profile Location
			String profileLoc = getProfilePath();
			// Checked after the plan is filled but before any value is written into the config
			// data.
			if (null == profileLoc || profileLoc.isEmpty())
				throw new IllegalArgumentException("Failed to fetch Profile Location");

			// Set values to CDP
			setScalarData("DOMAIN_TARGET", domainTargetName, scaleUpCdpData);
			writelnDebugMsgToJobLog("DOMAIN_TARGET : " + domainTargetName);
			// Credential values are written to the config data, but the log records only that they
			// were set.
			setScalarData("OH_CREDENTIAL", adminHostCredStr, scaleUpCdpData);
			writelnDebugMsgToJobLog("OH_CREDENTIAL : set");
			setScalarData("WLS_CREDENTIAL", adminWlsCredStr, scaleUpCdpData);
			writelnDebugMsgToJobLog("WLS_CREDENTIAL : set");
			setScalarData("WORKING_DIRECTORY",
					this.getVariableValueAsString("workDir"), scaleUpCdpData);
			writelnDebugMsgToJobLog("WORKING_DIRECTORY : "
					+ this.getVariableValueAsString("workDir"));
			setScalarData("SCALEOUT_PROFILE_LOCATION", profileLoc, scaleUpCdpData);
			writelnDebugMsgToJobLog("SCALEOUT_PROFILE_LOCATION : " + profileLoc);
			setScalarData("CREATE_FMW_IF_REQUIRED", "true", scaleUpCdpData);
			writelnDebugMsgToJobLog("CREATE_FMW_IF_REQUIRED : true");
			setListValue("DEST_HOST_LIST", hosts, scaleUpCdpData);
			setListValue("DEST_HOST_CREDENTIAL_LIST", creds, scaleUpCdpData);

			// Generate scaleup stub
			plan.saveMachines(scaleUpCdpData, getProcedureManager(), false);
			plan.saveServers(scaleUpCdpData, getProcedureManager(), false);
			plan.saveJmsServers(scaleUpCdpData, getProcedureManager(), false);
			setConfigData("scaleUpConfigData", scaleUpCdpData);
		} catch (Exception e) {
			throw new ProcedureException("Error preparing MwaaS Scale Up DP", e);
		}
		return "";
	}

	/**
	 * Returns the part after the last '/' of the first member that is a managed server with
	 * isAdminServer "NO". Returns null when no member matches.
	 */
	private String getServerName() throws Exception {
		String serverName = null;

		for (TargetInstance member : members) {
			if (member.getType().equals("weblogic_j2eeserver")) {
				String isAdminServer = member
						.getProperty("isAdminServer");
				if (null != isAdminServer && isAdminServer.equalsIgnoreCase("NO")) {
					String targetName = member.getName();
					// With no '/', lastIndexOf gives -1, so substring(0) keeps the whole name.
					int start = targetName.lastIndexOf('/');
					serverName = targetName.substring(start + 1);
					break;
				}
			}
		}

		return serverName;
	}

	/**
	 * Returns the CurrentMachine property of the first non-admin managed server on the given host,
	 * or null when there is none. A null result makes execute generate a new machine name.
	 */
	private String getMachineName(final String host) throws Exception {
		String machineName = null;

		for (TargetInstance member : members) {
			if (member.getType().equals("weblogic_j2eeserver")
					&& member.getHost().equals(host)) {
				String isAdminServer = member
						.getProperty("isAdminServer");
				if (null != isAdminServer && isAdminServer.equalsIgnoreCase("NO")) {
					machineName = member.getProperty("CurrentMachine");
					break;
				}

			}
		}
		writelnDebugMsgToJobLog("Machine Name: " + machineName);
		return machineName;
	}

}
