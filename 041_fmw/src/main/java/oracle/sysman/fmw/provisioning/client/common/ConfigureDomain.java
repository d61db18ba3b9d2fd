/*
 * Configures a WebLogic domain in up to three steps: domainConf.py through WLST, then an OPSS
 * update when compareVersions of WLS_VERSION against 12.1.2.0.0 is true, then a custom certificate
 * step when CUSTOM_IDENTITY_KEYSTORE is set. A later step runs only if the earlier ones returned
 * 0, and the first nonzero exit becomes the result. validateInput must run first, because it loads
 * fmwconfig.properties from workDir and derives the WebLogic home and JDK location. All steps
 * share the inherited command and streamParams lists, so the later steps clear them before
 * building their own call.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;
import java.io.IOException;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ConfigureDomain extends BaseFmwProvisioningOperation{
	private String workDir = null;
	private String mwHome = null;
	private String wlsHome = null;
	private String jdkLoc = null;
	private String domainPath = null;
	private final String MANDATORY_PARAMS = "workDir";
	public ConfigureDomain(){
		super();
	}
	public void validateInput() throws Exception{
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));				
		workDir = fmwprovInput.getStringParameters().get("workDir");	
		configProps = loadPropertiesFromFile(workDir+separator+"fmwconfig.properties");
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: "+mwHome);						
		wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: "+wlsHome);
		output("Fetching Java Home from WebLogic Server Home: "+wlsHome);				
		jdkLoc = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);
		output("Found Java Home: "+jdkLoc);				
	}
	public int execute() throws Exception{		
		associateLogFilesWithJob(workDir+separator+"domainConfigPlan.txt");
		String wlsBinLoc = wlsHome+separator+"common"+separator+"bin";
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		String wlstScript = "wlst."+execExtension;
		domainPath  = configProps.getProperty("DOMAIN_HOME");
		File file = new File(domainPath);			
		// The domain name is the last path element of DOMAIN_HOME; for example,
		// /u01/domains/base_domain gives base_domain.
		String domainName = file.getName();
		String tLogDir = configProps.getProperty("T_LOG_DIRECTORY");
		// When T_LOG_DIRECTORY is missing or empty, logs go under the domain's servers directory.
		if (FmwProvisioningClientUtil.isNullOrEmpty(tLogDir)){
			tLogDir = domainPath + separator + "servers";
		}

		String version = configProps.getProperty("WLS_VERSION");			
				 
		// OraInstaller.jar is loaded from oui/jlib under EMDROOT when that file exists, and
		// otherwise from oui/modules.
		File oraInst = new File(System.getenv("EMDROOT")+separator+"oui"+separator+"jlib"+separator+"OraInstaller.jar");
		if (oraInst.exists())
		{
			loadJars(System.getenv("EMDROOT")+separator+"oui"+separator+"jlib"+separator+"OraInstaller.jar");
		}else{
			loadJars(System.getenv("EMDROOT")+separator+"oui"+separator+"modules"+separator+"OraInstaller.jar");
		}		
		boolean is12c = FmwProvisioningClientUtil.compareVersions(version, "12.1.2.0.0");

		command.add(execExtension);
		if (FmwProvisioningClientUtil.isWindows()){
			command.add("/c");
		}
		command.add(wlsBinLoc+separator+wlstScript);
		command.add("domainConf.py");
		command.add("-n");
		command.add(domainName);
		command.add("-t");
		command.add("domain");
		command.add("-d");
		command.add(domainPath);
		command.add("-l");
		command.add(tLogDir);
		command.add("-w");
		command.add(workDir);
		command.add("-u");
		command.add(configProps.getProperty("NODE_MANAGER_USERNAME"));
		// The node manager password is added to streamParams instead of the argument list.
		streamParams.add(configProps.getProperty("NODE_MANAGER_PASSWORD"));
		setWlstDebugLog();
		int exit = executeCommand();
		Thread.sleep(1000);
		if (exit!=0){
			return exit;
		}

		if (is12c){
			// A nonzero OPSS update exit stops the chain before the certificate step.
			exit = updateOpssConfig();
			if (exit!=0){
				return exit;
			}
		}
		if(!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE"))){
			output("Configuring the domain with custom certificates ...");

			// The domainConf arguments and password must be cleared here, or they would be placed
			// ahead of this call's arguments.
			command.clear();
			streamParams.clear();

			command.add(execExtension);
			if (FmwProvisioningClientUtil.isWindows()){
				command.add("/c");
			}
			command.add(wlsBinLoc+separator+wlstScript);
			command.add("configureCustomCertificates.py");
			command.add("-d");
			command.add(domainPath);
			command.add("-k");
			command.add(configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE"));
			command.add("-t");
			command.add(configProps.getProperty("CUSTOM_TRUST_KEYSTORE"));
			command.add("-a");
			command.add(configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS"));
			// The three passphrases go into streamParams in this order: identity keystore, trust
			// keystore, private key. Position is the only thing that tells them apart, so the
			// order must be kept.
			streamParams.add(configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE"));
			streamParams.add(configProps.getProperty("CUSTOM_TRUST_KEYSTORE_PASSPHRASE"));
			streamParams.add(configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE"));

			return executeCommand();				
		}	
		return 0;
	}
	/**
	 * Compiles UpdateOPSSConfig.java from the client directory with javac from the domain's JDK,
	 * then runs it with the fmwconfig.properties path and workDir as arguments. If the source file
	 * is absent, the step is skipped and 0 is returned. If java or javac is missing, it returns 1.
	 * A compile failure returns javac's exit code without running the class.
	 */
	private int updateOpssConfig() throws IOException{
		int exitCode = 0;
		String toolkitDir = getClientDirectory(); 
		String ccJar = mwHome+separator+"oracle_common"+separator+"jlib"+separator+"cloningclient.jar";	
		String opssJar = mwHome + separator+ "oracle_common" + separator+ "plugins" + separator + "t2p" + separator + "opsst2p.jar";	
		String opssConfigJava = toolkitDir + separator + "UpdateOPSSConfig.java";
		File opssConfigFile = new File(opssConfigJava);
		
		output("Updating OPSS Configuration");
		
		if (opssConfigFile.exists()){
			String javaCmd = jdkLoc + separator + "bin" + separator +"java";
			String javacCmd = jdkLoc + separator + "bin" + separator +"javac";
			// Windows executables need the .exe suffix for the existence checks below to find
			// them.
			if (FmwProvisioningClientUtil.isWindows()){
				javaCmd += ".exe";
				javacCmd+= ".exe";
			}
			File javaFile = new File(javaCmd);
			File javac = new File(javacCmd); 
			if (javaFile.exists() && javac.exists()){
				outputFile=null;

				command.clear();
				// env is cleared along with the lists so that nothing from an earlier step carries
				// into the javac run.
				env.clear();
				streamParams.clear();
				
				command.add(javacCmd);
				// The classpath joins the toolkit directory, where the compiled class lands, with
				// the cloning client and OPSS plugin jars, using the platform classpath separator.
				// The same classpath is used for compiling and for running.
				String cp = toolkitDir + cpSeparator + ccJar + cpSeparator + opssJar;
				command.add("-cp");
				command.add(cp);
				command.add(opssConfigJava);
				exitCode = executeCommand();
				if (exitCode!=0){
					output(null, "WARNING: Unable to compile"+opssConfigJava);
					return exitCode;
				}

				command.clear();
				streamParams.clear();
				env.clear();
				command.add(javaCmd);
				String hybrid = FmwProvisioningClientUtil.getHybridJavaFlag();
				if (hybrid != null){
					command.add(hybrid);
				}
				command.add("-cp");
				command.add(cp);
				command.add("UpdateOPSSConfig");
				command.add(workDir+separator+"fmwconfig.properties");
				command.add(workDir);
				exitCode = executeCommand();
				command.clear();
			}else{
				output(null, "Unable to locate required java commands at specified location: " + javacCmd);
				return 1;
			}
		}
		return exitCode;
	}
}
