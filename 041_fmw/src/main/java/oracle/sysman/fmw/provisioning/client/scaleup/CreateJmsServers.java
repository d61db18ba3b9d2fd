/*
 * Runs the WLST script updateScaleUpJMS.py against the admin server to create JMS resources during
 * scale-up, after creating the file-store directories those resources use. validateInput must run
 * first, because it reads workDir/fmwconfig.properties into configProps and caches every value
 * that execute and createDirectories later read, including the SOA and OSB server lists. execute
 * either skips the step with exit code 0 or builds the WLST command line and returns the exit code
 * of executeCommand.
 */
package oracle.sysman.fmw.provisioning.client.scaleup;

import java.io.File;
import java.util.List;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CreateJmsServers extends BaseFmwProvisioningOperation {

	private String workDir = null;
	private String mwHome = null;
	private String domainHome = null;
	private String wlsHome = null;
	private String products = null;
	private List<String> soaServers = null;
	private List<String> osbServers = null;
	private String execExtension = null;
	private String wlsBinLoc = null;
	private String wlstScript = null;
	private boolean windows = false;
	private String adminListenAddress = null;
	private String adminListenPort = null;
	private String adminUsername = null;
	private String adminPassword = null;
	private String adminProtocol = null;
	/**
	 * Comma-separated list of required input parameters; only workDir is mandatory, and every
	 * other value comes from the properties file.
	 */
	private final String MANDATORY_PARAMS = "workDir";

	@Override
	public void validateInput() throws Exception {
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(
				MANDATORY_PARAMS, ","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		configProps = loadPropertiesFromFile(workDir + separator
				+ "fmwconfig.properties");
		domainHome = configProps.getProperty("DOMAIN_HOME");
		// Fetch WebLogic Server Home from Middleware Home
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: " + mwHome);
		wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: " + wlsHome);

		products = configProps.getProperty("PRODUCTS");
		output("Create JMS Resources for " + products);
		String soaServersStr = configProps.getProperty("SOA_SERVERS");
		// A server list stays null when its property is absent or empty; execute and
		// createDirectories treat null and empty lists the same way.
		if (!FmwProvisioningClientUtil.isNullOrEmpty(soaServersStr)) {
			soaServers = FmwProvisioningClientUtil.explodeString(
					soaServersStr, ",");
			output("SOA Servers: " + soaServersStr);
		}
		String osbServersStr = configProps.getProperty("OSB_SERVERS");
		if (!FmwProvisioningClientUtil.isNullOrEmpty(osbServersStr)) {
			osbServers = FmwProvisioningClientUtil.explodeString(
					osbServersStr, ",");
			output("OSB Servers: " + osbServersStr);
		}
		execExtension = FmwProvisioningClientUtil.getShOrCmd();
		// The tool path is WebLogic home/common/bin/wlst.<ext>, and the same extension value is
		// also launched first as the interpreter in execute.
		wlsBinLoc = wlsHome + separator + "common" + separator + "bin";
		wlstScript = wlsBinLoc + separator + "wlst." + execExtension;
		windows = FmwProvisioningClientUtil.isWindows();

		adminListenAddress = configProps
				.getProperty("ADMIN_SERVER_LISTEN_ADDRESS");
		adminListenPort = configProps.getProperty("ADMIN_SERVER_LISTEN_PORT");
		adminUsername = configProps.getProperty("WLS_ADMIN_USERNAME");
		adminPassword = configProps.getProperty("WLS_ADMIN_PASSWORD");
		adminProtocol = configProps.getProperty("ADMIN_PROTOCOL");
	}

	@Override
	public int execute() throws Exception {
		// Each of the three skips below returns 0, so a domain without products, without SOA or
		// OSB servers, or without cloningclient.jar counts as a successful step rather than a
		// failure.
		if (FmwProvisioningClientUtil.isNullOrEmpty(products)) {
			output("This is a plain domain, skipping step.");
			return 0;
		}
		boolean isSOA = soaServers != null && !soaServers.isEmpty();
		boolean isOSB = osbServers != null && !osbServers.isEmpty();
		if (!(isSOA || isOSB)) {
			output("This domain is neither OSB nor SOA, skipping step.");
			return 0;
		}

		// Checking if Cloning Client is present. If not, then return
		String cloningClient = mwHome + separator + "oracle_common"
				+ separator + "jlib" + separator + "cloningclient.jar";
		if (!doesFileExist(cloningClient)) {
			output("Cloning Client is not present at expected location '"
					+ cloningClient + "' hence skipping JMS creation.");
			return 0;
		}

		// Creating server specific directories
		createDirectories(soaServers);
		// Store directories for the SOA servers (the call above) and the OSB servers are created
		// before WLST runs; a null list creates nothing.
		createDirectories(osbServers);

		String script = "updateScaleUpJMS.py";
		env.clear();
		command.clear();
		command.add(execExtension);
		// On Windows the command interpreter needs /c so that it runs the script and then exits.
		if (windows) {
			command.add("/c");
		}
		command.add(wlstScript);
		command.add(script);
		command.add("-a");
		command.add(adminListenAddress);
		command.add("-p");
		command.add(adminListenPort);
		command.add("-u");
		command.add(adminUsername);
		command.add("-t");
		command.add(adminProtocol);
		command.add("-s");
		command.add(products);
		// The admin password goes into streamParams instead of the argument list, so it is not
		// among the command-line arguments.
		streamParams.add(adminPassword);
		setCertificates();
		setWlstDebugLog();
		return executeCommand();
	}

	/**
	 * For each server, reads JMS_FILESTORELOC_FOR_ plus upper(server), splits the value on '~' and
	 * creates each directory, placing relative entries under DOMAIN_HOME; for example,
	 * jms/s1~/u01/s2 yields domainHome/jms/s1 and /u01/s2.
	 */
	private void createDirectories(List<String> servers) {
		if (servers != null && !servers.isEmpty()) {
			for (String server : servers) {
				List<String> dirs = FmwProvisioningClientUtil.explodeString(
						configProps.getProperty("JMS_FILESTORELOC_FOR_"
								+ upper(server)), "~");
				if ((dirs != null) && (!dirs.isEmpty())) {
					for (String dir : dirs) {
						File f = new File(dir);
						if (f.isAbsolute()) {
							createDirectory(dir);
						} else {
							createDirectory(domainHome + separator + dir);
						}
					}
				}
			}
		}
	}

}
