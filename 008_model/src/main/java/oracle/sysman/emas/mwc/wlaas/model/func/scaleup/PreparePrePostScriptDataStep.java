/*
 * Sets up the optional pre and post scripts for a scale-up job and decides which hosts run them.
 * execute reads each script reference from the post-create configuration and always writes a
 * "true"/"false" flag for it. When at least one script runs, it adds hosts to the shared
 * "hosts2RunScripts" target list: the admin server host, the managed server hosts and any external
 * hosts. It then stores a key=value input string from getDomainInfoString for the scripts to read.
 * Any failure is reported through throwException with a prefixed message, and the step returns an
 * empty string.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class PreparePrePostScriptDataStep extends CommonComputeStep {

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		try {

			// Set data for Pre script
			ConfigData outerCdpData = getConfigDataPostCreate();
			boolean runPreScript = false;
			// A script counts only when its reference is present and its URN is not blank after
			// trimming; a URN of "   " leaves runPreScript false.
			SwlibRefValue preScriptRefValue = (SwlibRefValue) getVariableValue("preScriptForInstance", outerCdpData);
			String preScriptUrn = null;
			if (preScriptRefValue != null) {
				preScriptUrn = preScriptRefValue.getURNString();
			}
			if ((preScriptUrn != null) && (preScriptUrn.trim().length() > 0)) {
				runPreScript = true;
				setSwlibRef("preScriptForInstance", preScriptUrn);
				writelnDebugMsgToJobLog("Run pre script");
			}
			// The flag is written in both cases, so later steps always find "true" or "false".
			setScalarData("runPreScript", runPreScript ? "true" : "false");
			// Set data for Post script
			boolean runPostScript = false;
			SwlibRefValue postScriptRefValue = (SwlibRefValue) getVariableValue("postScriptForInstance", outerCdpData);
			String postScriptUrn = null;
			if (postScriptRefValue != null) {
				postScriptUrn = postScriptRefValue.getURNString();
			}
			if ((postScriptUrn != null) && (postScriptUrn.trim().length() > 0)) {
				runPostScript = true;
				setSwlibRef("postScriptForInstance", postScriptUrn);
				writelnDebugMsgToJobLog("Run post script");
			}
			setScalarData("runPostScript", runPostScript ? "true" : "false");
			String adminServerHost;
			String isScriptExecuteOnAdminServer=null, isScriptExecuteOnManagedServer=null;
			List<String> managedServerHostList=new ArrayList<String>();
			// Hosts and inputString are set only when a script will run; otherwise the target list
			// is left untouched and inputString is never written.
			if (runPreScript || runPostScript) {
				TargetList hostTargetList = getExecData().getTargetList("hosts2RunScripts");
				isScriptExecuteOnAdminServer = getVariableValueAsString("isScriptExecuteOnAdminServer", outerCdpData);
				// Only "1" (case ignored) selects the admin host; any other value skips it.
				if (isScriptExecuteOnAdminServer.equalsIgnoreCase("1")) {
					adminServerHost = getVariableValueAsString("adminServerHost");
					writelnDebugMsgToJobLog("Run scripts on Admin Server host: '" + adminServerHost + "'");

					// The admin and managed server hosts are added with the zone credential
					// reference, while external hosts below use the named credential.
					addHostsToTargetList(hostTargetList, Arrays.asList(new String[]{adminServerHost}), getZoneCredentialsRef());
				}
				isScriptExecuteOnManagedServer = getVariableValueAsString("isScriptExecuteOnManagedServer", outerCdpData);
				if (isScriptExecuteOnManagedServer.equalsIgnoreCase("1")) {
					String targetHosts = getVariableValueAsString("targetHosts");
					// targetHosts holds a serialized list of SelectedHostInfo; string2Object turns
					// it back, and each entry adds its host name with no duplicate check in this
					// loop.
					List<SelectedHostInfo> mwHomes = (ArrayList<SelectedHostInfo>) string2Object(targetHosts);
					for (SelectedHostInfo mwHome : mwHomes) {
						managedServerHostList.add(mwHome.getHost());
					} 
					writelnDebugMsgToJobLog("Run scripts on Managed Server host: '" + managedServerHostList + "'");	
					addHostsToTargetList(hostTargetList, managedServerHostList, getZoneCredentialsRef());
				}
				// The credential name is trimmed and upper-cased with Locale.US where external hosts
				// use it, so the result does not depend on the server's default locale.
				String namedCred = getVariableValueAsString("namedCredforExternalHostList", outerCdpData);
				String hostsList = getVariableValueAsString("externalHostListForScripts", outerCdpData);

				// The external list is parsed only when the string is not null or empty, and
				// nothing is added or logged if getHosts yields no hosts.
				if(!isNullOrEmpty(hostsList)){
					List<String> hosts = getHosts(getVariableValueAsString("externalHostListForScripts", outerCdpData));
					if (hosts.size() != 0) {
						writelnDebugMsgToJobLog("Run scripts on External hosts: '" + hosts + "'");
						addHostsToTargetList(hostTargetList, hosts, namedCred.trim().toUpperCase(Locale.US));
					}					
				}

				// The input string gets the raw external host string, not the parsed list.
				setScalarData("inputString", getDomainInfoString(hostsList, isScriptExecuteOnAdminServer, isScriptExecuteOnManagedServer));
			}
		} catch (Exception e) {
			throwException("Error during preparing pre/post script Data: " + e.getMessage(), e);
		}
		return "";
	}

	/**
	 * Builds newline-separated KEY=value lines; the domain name joins ssaTargetName and ssaUser
	 * with an underscore, so "svc1" and "ops" give "svc1_ops".
	 */
	private String getDomainInfoString(String hostsList, String isScriptExecuteOnAdminServer, String isScriptExecuteOnManagedServers) throws TargetException, SQLException {
		String domainName = getVariableValueAsString("ssaTargetName") + "_" + getVariableValueAsString("ssaUser");
		String msPortsString = getMsPorts();
		String domainTargetName = getVariableValueAsString("DOMAIN_TARGET_NAME");
		String adminServerDetails = getAdminServerDetailsForDomain(domainTargetName);

		StringBuilder sb = new StringBuilder();
		sb.append("OPERATION").append("=").append("SCALEUP").append("\n");
		sb.append("SERVICE_INSTANCE").append("=").append(getVariableValueAsString("ssaTargetName")).append("\n");
		sb.append("DOMAIN_NAME").append("=").append(domainName).append("\n");
		sb.append("DOMAIN_HOME").append("=").append(getVariableValueAsString("domainHome")).append("\n");
		sb.append("MW_HOME").append("=").append(getVariableValueAsString("fmwHome")).append("\n");
		sb.append("WLS_HOME").append("=").append(getVariableValueAsString("wlsHome")).append("\n");
		sb.append("ADMIN_SERVER").append("=").append(adminServerDetails).append("\n");
		sb.append("MANAGED_SERVERS").append("=").append(msPortsString).append("\n");
		sb.append("EXTERNAL_HOSTS").append("=").append(hostsList).append("\n");
		// The Yes/No values carry a leading space, giving "EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST=
		// Yes", and any value other than "1" gives No.
		if (isScriptExecuteOnAdminServer.equalsIgnoreCase("1")){ 
		sb.append("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST").append("=").append(" Yes").append("\n");
		}else{
			sb.append("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST").append("=").append(" No").append("\n");
		}
		if (isScriptExecuteOnManagedServers.equalsIgnoreCase("1")){
			sb.append("EXECUTE_SCRIPTS_ON_MANAGED_SERVER_HOSTS").append("=").append(" Yes").append("\n");
			}else{
				sb.append("EXECUTE_SCRIPTS_ON_MANAGED_SERVER_HOSTS").append("=").append(" No").append("\n");
		}
		String retVal = sb.toString();
		writelnDebugMsgToJobLog("Input string for the script: '" + retVal + "'");
		return retVal;
	}
}
