/*
 * Compiles FMWWallet.java from the client directory with the target's JDK and runs it on a
 * per-target wallet directory under workDir. validateInput must run first to set workDir,
 * domainTarget and configProps. execute loads OraInstaller.jar from under EMDROOT, creates the
 * wallet directory, resolves the middleware, WebLogic and Java homes, and picks a platform library
 * jar by the target's WLS version. Each command is built in the inherited command list before
 * executeCommand, and the result is 1 if java or javac is missing, otherwise the compile or run
 * exit code.
 */
package oracle.sysman.fmw.patching.client.common;

import java.io.File;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CreateWallet extends BaseFmwProvisioningOperation
{
	/** The Constant MANDATORY_PARAMS. */
	private final String MANDATORY_PARAMS="workDir";
	
	private String workDir=null;
	
	private String domainTarget=null;
	
	@Override
	public void validateInput() throws Exception
	{
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
		
		workDir=fmwprovInput.getStringParameters().get("workDir");
		
		output("WORK_DIR: " + workDir);
		
		domainTarget = fmwprovInput.getStringParameters().get("domainTarget");

		configProps=loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");
	}

	@Override
	public int execute() throws Exception
	{
		int exitCode=0;
		
		// The oui/jlib location under EMDROOT is tried first, and oui/modules is used when that
		// file does not exist.
		String ouiJar = System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar";
		
		if (!doesFileExist(ouiJar)) {
			ouiJar = System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar";
		}
		
		loadJars(ouiJar);

		// With workDir /w and target d1 this gives /w/wallet/d1, which is passed to FMWWallet as
		// its first argument.
		String walletLoc = workDir + separator + "wallet" + separator + domainTarget;

		createDirectory(walletLoc);

		output("Created Directory: " + walletLoc);

		String mwHome = configProps.getProperty(domainTarget + "_MIDDLEWARE_HOME");
		String wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		String version = configProps.getProperty(domainTarget + "_WLS_VERSION");

		output("WebLogic Server Home: " + wlsHome);

		String jdkLoc = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);

		output("Java Home: " + jdkLoc);
		
		boolean is12213 = FmwProvisioningClientUtil.compareVersions(version, "12.2.1.3.0");

		String toolkitDir = getClientDirectory();

		String fmwWallet = toolkitDir + separator + "FMWWallet.java";

		String commonLibJar = "";
		
		// When compareVersions returns true for the target's _WLS_VERSION against 12.2.1.3.0, the
		// fmwprov_lib jar is used in place of common_lib.
		if (is12213) {
			commonLibJar = mwHome + separator + "oracle_common" + separator + "modules" + separator + "features"
		            + separator + "oracle.fmwplatform.fmwprov_lib.jar";
		} else {
			commonLibJar = mwHome + separator + "oracle_common" + separator + "modules" + separator + "features"
					+ separator + "oracle.fmwplatform.common_lib.jar";
		}

		String javaCmd = jdkLoc + separator + "bin" + separator + "java";
		String javacCmd = jdkLoc + separator + "bin" + separator + "javac";

		if (FmwProvisioningClientUtil.isWindows())
		{
			javaCmd = javaCmd + ".exe";
			javacCmd = javacCmd + ".exe";
		}

		File javaFile = new File(javaCmd);
		File javacFile = new File(javacCmd);

		// Check if command exists
		if (!javaFile.exists() || !javacFile.exists())
		{
			output(null, "Unable to locate required java commands at specified location: " + javacCmd);
			return 1;
		}

		// Compile our class
		command.clear();
		command.add(javacCmd);
		
		streamParams.clear();
		
		String cpSeparator = File.pathSeparator;

		String cp = toolkitDir + cpSeparator + commonLibJar;
		
		command.add("-cp");
		command.add(cp);
		command.add(fmwWallet);

		// Compile step
		exitCode = executeCommand();

		if (exitCode != 0)
		{
			output(null, "WARNING: Unable to compile" + fmwWallet);
			return exitCode;
		}
		
		command.clear();
		// The class compiled next to its source in toolkitDir is found through the same cp and run
		// with the wallet path and the target.
		command.add(javaCmd);
		
		command.add("-cp");
		command.add(cp);
		command.add("FMWWallet");
		command.add(walletLoc);
		command.add(domainTarget);

		exitCode = executeCommand();

		// Cleanup after our stuff
		command.clear();

		return exitCode;
	}

}
