/*
 * Sends the Coherence ports of the domain's servers to the admin server by running
 * updateScaleUpCoherence.py through WLST. validateInput must run first, because it loads
 * workDir/fmwconfig.properties into configProps and resolves the WebLogic home that execute uses
 * to locate the wlst tool. execute reads its remaining settings itself and returns 0 when there is
 * nothing to configure; otherwise it returns the script's exit code.
 */
package oracle.sysman.fmw.provisioning.client.scaleup;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class UpdateScaleUpCoherence extends BaseFmwProvisioningOperation {

	private String workDir = null;

	private String wlsHome = null;

	private final String MANDATORY_PARAMS = "workDir";

	@Override
	public void validateInput() throws Exception {
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(
				MANDATORY_PARAMS, ","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		configProps = loadPropertiesFromFile(workDir + separator
				+ "fmwconfig.properties");
		// Fetch WebLogic Server Home from Middleware Home
		String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
		wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: " + wlsHome);
	}

	@Override
	public int execute() throws Exception {

		String wlsVersion = configProps.getProperty("WLS_VERSION");
		String product = configProps.getProperty("PRODUCTS");
		// The step is skipped with 0 when PRODUCTS is empty or exactly WebLogic; any other value,
		// including a list of several products, proceeds.
		if (!FmwProvisioningClientUtil.isNullOrEmpty(product)
				&& (!"WebLogic".equals(product))) {
			output("configuring Coherence for " + product);
			String adminListenAddress = configProps
					.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
			String adminListenPort = configProps
					.getProperty("ADMIN_SERVER_LISTEN_PORT");
			String adminUsername = configProps.getProperty("WLS_ADMIN_USERNAME");
			String adminPassword = configProps.getProperty("WLS_ADMIN_PASSWORD");
			String adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");
			String wlsBinLoc = wlsHome + separator + "common" + separator
					+ "bin";
			String execExtension = FmwProvisioningClientUtil.getShOrCmd();
			String wlstScript = "wlst." + execExtension;

			List<String> servers = FmwProvisioningClientUtil.explodeString(
					configProps.getProperty("COHERENCE_SERVER_LIST"), ",");
			// Only servers with a non-empty COHERENCE_PORT_ entry are passed on; for example, the
			// list soa1,soa2 with only the soa1 port set to 9991 gives the single pair soa1=9991.
			List<String> serverPortList = new ArrayList<String>();
			for (String server : servers) {
				String coherencePort = configProps
						.getProperty("COHERENCE_PORT_" + upper(server));
				if (!FmwProvisioningClientUtil.isNullOrEmpty(coherencePort)) {
					serverPortList.add(server + "=" + coherencePort);
				}
			}
			// With no server=port pairs there is nothing to send, so the step ends as a success
			// without calling WLST.
			if (serverPortList.isEmpty()) {
				output("No Coherence info found.");
				return 0;
			} else {
				command.add(execExtension);
				if (FmwProvisioningClientUtil.isWindows()) {
					command.add("/c");
				}
				command.add(wlsBinLoc + separator + wlstScript);
				command.add("updateScaleUpCoherence.py");
				command.add("-l");
				command.add(FmwProvisioningClientUtil.implodeList(
						serverPortList, ","));
				command.add("-u");
				command.add(adminUsername);
				command.add("-t");
				command.add(adminProtocol);
				command.add("-a");
				command.add(adminListenAddress);
				command.add("-p");
				command.add(adminListenPort);
				command.add("-v");
				command.add(wlsVersion);
				command.add("-s");
				command.add(product);
				// The password is handed over through streamParams, not through the argument list.
				streamParams.add(adminPassword);
				setCertificates();
				setWlstDebugLog();
				int exitCode = executeCommand();
				// A nonzero exit code is logged and returned unchanged, so the caller sees the
				// script's own failure value.
				if (exitCode != 0) {
					output("The step coudln't complete successfully. Exit with value: "
							+ exitCode);
					return exitCode;
				}
				return 0;
			}
		} else {
			output("No Fusion Middleware products configured in this domain. Exiting ...");
			return 0;
		}
	}
}
