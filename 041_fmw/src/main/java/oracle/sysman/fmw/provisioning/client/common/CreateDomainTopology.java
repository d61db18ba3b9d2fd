/*
 * Compiles helper Java sources from the client directory and runs APIProvisioningUtil with the
 * requested action against the Middleware and domain homes from fmwconfig.properties.
 * validateInput must run first to read workDir and action and load the properties. For discover
 * and create, execute prepares models/topologies and models/blueprints under workDir; create and
 * clone also compile TopologyHandler. A compile failure returns its exit code at once, and the
 * final run's logs are attached to the job.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * Compiles and runs APIProvisioningUtil for the requested topology action
 */
public class CreateDomainTopology extends BaseFmwProvisioningOperation {

	private final String MANDATORY_PARAMS = "workDir, action";
	private String workDir = null;
	private String action = null;

	@Override
	public void validateInput() throws Exception {
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(
				MANDATORY_PARAMS, ","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		output("WORK_DIR: " + workDir);
		action = fmwprovInput.getStringParameters().get("action");
		output("ACTION: " + action);

		configProps = loadPropertiesFromFile(workDir + separator
				+ "fmwconfig.properties");
	}

	@Override
	public int execute() throws Exception {

		if (action.equals("discover") || action.equals("create")) {
			String topoLoc = workDir + separator + "models" + separator
					+ "topologies";
			String blueprintLoc = workDir + separator + "models" + separator
					+ "blueprints";
			createDirectory(topoLoc);
			output("Created Directory: " + topoLoc);
			createDirectory(blueprintLoc);
			output("Created Directory: " + blueprintLoc);
		}

		String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		String wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		String domainHome = configProps.getProperty("DOMAIN_HOME");
		// Each action logs to its own subdirectory, e.g. discover logs under <logDir>/discover.
		String logDir = getLogDirectory() + separator + action;
		output("WebLogic Server Home: " + wlsHome);

		String jdkLoc = FmwProvisioningClientUtil
				.getJavaHomeFromWlsHome(wlsHome);
		output("Java Home: " + jdkLoc);
		int exitCode = 0;
		String toolkitDir = getClientDirectory();
		String apiProvisioningUtil = toolkitDir + separator
				+ "APIProvisioningUtil.java";
		String topologyHandler = toolkitDir + separator + "TopologyHandler.java";
		String commonLibJar = mwHome + separator + "oracle_common"
				+ separator + "modules" + separator + "features" + separator
				+ "oracle.fmwplatform.fmwprov_lib.jar";
		String javaCmd = jdkLoc + separator + "bin" + separator + "java";
		String javacCmd = jdkLoc + separator + "bin" + separator + "javac";
		// On Windows both tools carry the .exe suffix, which the existence checks below depend on.
		if (FmwProvisioningClientUtil.isWindows()) {
			javaCmd += ".exe";
			javacCmd += ".exe";
		}
		File javaFile = new File(javaCmd);
		File javac = new File(javacCmd);
		if (javaFile.exists() && javac.exists()) {
			command.clear();
			// Compiles APIProvisioningUtil.java
			command.add(javacCmd);
			streamParams.clear();
			String cpSeparator = File.pathSeparator;
			// The client directory is on the class path so the compiled classes, which javac
			// writes next to their sources when no -d is given, can be found when
			// APIProvisioningUtil is run by its simple name.
			String cp = toolkitDir + cpSeparator + commonLibJar;
			command.add("-cp");
			command.add(cp);
			command.add(apiProvisioningUtil);
			exitCode = executeCommand();
			if (exitCode != 0) {
				output(null, "WARNING: Unable to compile"
						+ apiProvisioningUtil);
				return exitCode;
			}
			// TopologyHandler is needed only for create and clone.
			if (action.equals("create") || action.equals("clone")) {
				// Compiles TopologyHandler.java
				command.clear();
				command.add(javacCmd);
				streamParams.clear();
				command.add("-cp");
				command.add(cp);
				command.add(topologyHandler);
				exitCode = executeCommand();
				if (exitCode != 0) {
					output(null,
							"WARNING: Unable to compile" + topologyHandler);
					return exitCode;
				}
			}
			// Runs APIProvisioningUtil
			command.clear();
			command.add(javaCmd);
			output("WLST log directory: " + logDir);
			createDirectory(logDir);
			// WLST offline logging goes to createDomTopology.log in the per-action log directory,
			// at debug level.
			command.add("-Dwlst.offline.log=" + logDir + separator
					+ "createDomTopology.log");
			command.add("-Dwlst.offline.log.priority=debug");
			command.add("-cp");
			command.add(cp);
			command.add("APIProvisioningUtil");
			// APIProvisioningUtil receives its arguments by position: action, Middleware home,
			// domain home, work directory.
			command.add(action);
			command.add(mwHome);
			command.add(domainHome);
			command.add(workDir);
			resetStartTime();
			exitCode = executeCommand();
			command.clear();
			associateLogDirFilesWithJob(logDir);
			// Discovery also attaches the files under workDir's models/topologies.
			if (action.equals("discover")) {
				associateLogDirFilesWithJob(workDir + separator
						+ "/models/topologies");
			}
			return exitCode;
		} else {
			output(null,
					"Unable to locate required java commands at specified location: "
							+ javacCmd);
			// Returns 1 without compiling or running anything when either java or javac is absent.
			return 1;
		}
	}
}
