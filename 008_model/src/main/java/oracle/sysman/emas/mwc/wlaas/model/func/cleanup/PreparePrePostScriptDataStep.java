/*
 * Prepares the pre- and post-scripts for a service instance delete. execute reads the script
 * software library references from the post-create config data and always sets runPreScript and
 * runPostScript. When either script is present, it adds the admin server host, the managed server
 * hosts and any external hosts to the hosts2RunScripts target list with credentials. It then
 * stores a key=value inputString built by getDomainInfoString. When neither script exists, no
 * hosts are added and inputString is not set.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.cleanup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

/**
 * This class is used to prepare the Pre and Post script Data.
 * 
 */
public class PreparePrePostScriptDataStep extends CommonComputeStep {

	@Override
	public Object execute(Object[] inputs) throws ProcedureException {

		try {

			ConfigData outerCdpData = getConfigDataPostCreate();

			boolean runPreScript = false;
			// The value is cast directly, so the variable must hold a SwlibRefValue or be null.
			SwlibRefValue preScriptRefValue = (SwlibRefValue) getVariableValue("preScriptForInstance", outerCdpData);

			String preScriptUrn = null;
			if (preScriptRefValue != null) {
				preScriptUrn = preScriptRefValue.getURNString();
			}

			// A blank or whitespace-only URN counts as no script.
			if (preScriptUrn != null && preScriptUrn.trim().length() > 0) {
				runPreScript = true;
				setSwlibRef("preScriptForInstance", preScriptUrn);
			}

			// Set in both cases, so later steps always see "true" or "false".
			setScalarData("runPreScript", (runPreScript) ? "true" : "false");

			boolean runPostScript = false;

			SwlibRefValue postScriptRefValue = (SwlibRefValue) getVariableValue("postScriptForInstance", outerCdpData);

			String postScriptUrn = null;
			if (postScriptRefValue != null) {
				postScriptUrn = postScriptRefValue.getURNString();
			}

			if (postScriptUrn != null && postScriptUrn.trim().length() > 0) {
				runPostScript = true;
				setSwlibRef("postScriptForInstance", postScriptUrn);
			}

			setScalarData("runPostScript", (runPostScript) ? "true" : "false");

			String isScriptExecuteOnAdminServer = null;
			String isScriptExecuteOnManagedServers = null;
			List<String> managedServerHostList = new ArrayList<String>();
			StringBuilder msBuilder = new StringBuilder();

			// When a pre or post script is configured, collect the hosts
			// to run the scripts on.

			if (runPreScript || runPostScript) {
				String credGuid = null;

				// The zone preferred credentials are used for the admin
				// and managed server hosts.
				credGuid = getZonePreferredCredentialGuid();
				EMCredentialService cs = EMSecurityContext.getSecurityContext().getCredentialService();
				EMCredentialReference emHostCredsRef = cs.getCredentialReference(credGuid);

				// Read from the domainName scalar that InitializeCleanUpData sets.
				String domainName = getVariableValueAsString("domainName");

				setHomeDirsAndAdminServerHostForDomain(domainName);

				TargetList hostTargetList = getExecData().getTargetList("hosts2RunScripts");

				List<ExtendedTarget> domainMembers = getDomainMembers(domainName);

				for (ExtendedTarget member : domainMembers) {

					if (member.getType().equals("weblogic_j2eeserver") && !isAdminServer(member.getName())) {
						// collect the list of ms host port and ssl port.

						/*
						 * Build the ListenPort and SSLListenPort.
						 */
						String listenPort = getMsTargetProperty(member.getName(), "ListenPort");
						String sslListenPort = getMsTargetProperty(member.getName(), "SSLListenPort");

						String msHostName = member.getHost();

						// Each managed server adds host,port,sslPort; with NA for a missing port,
						// e.g. "h1,7003,NA;h2,7003,7004;".
						msBuilder.append(msHostName).append(",").append(listenPort == null ? "NA" : listenPort).append(",").append(sslListenPort == null ? "NA" : sslListenPort).append(";");

						// Added once per server, so a host running several managed servers appears
						// several times.
						managedServerHostList.add(msHostName);
					}
				}

				isScriptExecuteOnAdminServer = getVariableValueAsString("isScriptExecuteOnAdminServer", outerCdpData);

				// Only the value "1", in any case, enables the admin server host.
				if (isScriptExecuteOnAdminServer.equalsIgnoreCase("1")) {
					String adminServerHost = getVariableValueAsString("adminServerHost");
					addHostsToTargetList(hostTargetList, Arrays.asList(adminServerHost), emHostCredsRef);
				}

				isScriptExecuteOnManagedServers = getVariableValueAsString("isScriptExecuteOnManagedServer", outerCdpData);

				if (isScriptExecuteOnManagedServers.equalsIgnoreCase("1")) {
					writelnDebugMsgToJobLog("Run scripts on Managed Server hosts: '" + managedServerHostList + "'");
					addHostsToTargetList(hostTargetList, managedServerHostList, emHostCredsRef);
				}

				// Trimmed and upper-cased under Locale.US where external hosts use it, so the name
				// matches regardless of the user's locale; a null value throws only there.
				String namedCred = getVariableValueAsString("namedCredforExternalHostList", outerCdpData);

				String hostsList = getVariableValueAsString("externalHostListForScripts", outerCdpData);

				// External hosts are added with the named credential instead of the zone
				// credential reference, and only when the list is non-empty and parses to at least
				// one host.
				if (!isNullOrEmpty(hostsList)) {

					List<String> hosts = getHosts(hostsList);
					if (hosts.size() != 0) {
						addHostsToTargetList(hostTargetList, hosts, namedCred.trim().toUpperCase(Locale.US));
					}

				}
				setScalarData("inputString", getDomainInfoString(msBuilder.toString(), hostsList, isScriptExecuteOnAdminServer, isScriptExecuteOnManagedServers));
			}

		} catch (Exception e) {
			throwException("Error during preparing pre/post script Data: " + e.getMessage(), e);
		}

		return "";
	}

	/**
	 * Builds the script input as newline-separated KEY=VALUE lines with OPERATION=DELETE and the
	 * server and host lists passed in.
	 */
	private String getDomainInfoString(String managedServerHostPortList, String hostsList, String isScriptExecuteOnAdminServer, String isScriptExecuteOnManagedServers) throws TargetException, SQLException {

		// Joins the instance name and SSA user, e.g. "inst1" and "user1" give "inst1_user1",
		// distinct from the domain target name read next.
		String domainName = getVariableValueAsString("ssaTargetName") + "_" + getVariableValueAsString("ssaUser");
		String domainTargetName = getVariableValueAsString("domainName");

		String domainHome = getVariableValueAsString("domainHome");
		String fmwHome = getVariableValueAsString("fmwHome");
		String wlsHome = getVariableValueAsString("wlsHome");
		String adminServerDetails = getAdminServerDetailsForDomain(domainTargetName);

		StringBuilder sb = new StringBuilder();

		sb.append("OPERATION=").append("DELETE").append("\n");
		sb.append("SERVICE_INSTANCE=").append(getVariableValueAsString("ssaTargetName")).append("\n");
		sb.append("DOMAIN_NAME=").append(domainName).append("\n");
		sb.append("DOMAIN_HOME=").append(domainHome).append("\n");
		sb.append("MW_HOME=").append(fmwHome).append("\n");
		sb.append("WLS_HOME=").append(wlsHome).append("\n");
		sb.append("ADMIN_SERVER=").append(adminServerDetails).append("\n");
		sb.append("MANAGED_SERVERS=").append(managedServerHostPortList).append("\n");
		sb.append("EXTERNAL_HOSTS=").append(hostsList).append("\n");

		// Emits " Yes" or " No" with a leading space, depending on whether the flag equals "1".
		if (isScriptExecuteOnAdminServer.equalsIgnoreCase("1")) {
			sb.append("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST=").append(" Yes").append("\n");
		} else {
			sb.append("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST=").append(" No").append("\n");
		}

		if (isScriptExecuteOnManagedServers.equalsIgnoreCase("1")) {
			sb.append("EXECUTE_SCRIPTS_ON_MANAGED_SERVER_HOSTS=").append(" Yes").append("\n");
		} else {
			sb.append("EXECUTE_SCRIPTS_ON_MANAGED_SERVER_HOSTS=").append(" No").append("\n");
		}

		String retVal = sb.toString();

		writelnDebugMsgToJobLog("Input string for the script: '" + retVal + "'");

		return retVal;
	}
}
