/*
 * Archives a node manager directory and then extracts a move plan from that archive, by running
 * two scripts from the Middleware home's oracle_common/bin one after the other. validateInput must
 * run first: it reads workDir, loads fmwconfig.properties from it, and derives the Middleware,
 * WebLogic, Java and node manager homes that execute uses. The copy step writes
 * workDir/nmArchive.jar, the plan step reads it back, and the plan goes to workDir/nmplan.
 */
package oracle.sysman.fmw.provisioning.client.common;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CopyNodeManager extends BaseFmwProvisioningOperation{

	private String javaHome = null;
	private String mwHome = null;
	private String workDir = null;
	private String nmHome = null;
	/**
	 * Comma-separated list of required input parameters; here it splits into the single name
	 * workDir.
	 */
	private final String MANDATORY_PARAMS="workDir";
	

	@Override
	public void validateInput() throws Exception{
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		//Loading properties from fmwconfig.properties
		configProps  = loadPropertiesFromFile(workDir+separator+"fmwconfig.properties");
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: "+mwHome);
		String wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: "+wlsHome);
		output("Fetching Java Home from WebLogic Server Home: "+wlsHome);
		javaHome = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);
		output("Found Java Home: "+javaHome);
		// An absent or empty NODEMANAGER_HOME falls back to the WebLogic home's default location,
		// giving <wlsHome>/common/nodemanager.
		nmHome = configProps.getProperty("NODEMANAGER_HOME");
		if(FmwProvisioningClientUtil.isNullOrEmpty(nmHome)){
			nmHome =wlsHome+separator+"common"+separator+"nodemanager";
		}
		
	}

	@Override
	public int execute() throws Exception{
		
		String archiveLoc=workDir+separator+"nmArchive.jar";
		String logDir = getLogDirectory();
		String tmpDir = workDir+separator+"tmp";
		String oracleCommonBinLoc=mwHome+separator+"oracle_common"+separator+"bin";
		// The same value serves as the interpreter at the head of each command and as the
		// extension of the script file name.
		String execExtension = FmwProvisioningClientUtil.getShOrCmd();
		String copyConfigScript = "copyConfig."+execExtension;
		
		//Taking backup of nodemanager folder from source
		command.add(execExtension);
		if(FmwProvisioningClientUtil.isWindows()){
			command.add("/c");
		}
		command.add(oracleCommonBinLoc+separator+copyConfigScript);
		command.add("-javaHome");
		command.add(javaHome);
		command.add("-al");
		command.add(archiveLoc);
		command.add("-snh");
		command.add(nmHome);
		command.add("-ldl");
		command.add(logDir);
		command.add("-silent");
		command.add("true");
		command.add("-debug");
		command.add("true");
		
		setCertificates();
		// Points the script's temporary files at workDir/tmp.
		env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir="+tmpDir);

		resetStartTime();
		int exit = executeCommand();
		// Log files are attached to the job before the exit code is checked, so a failed copy
		// still leaves its logs with the job.
		associateLogDirFilesWithJob(logDir);
		if(exit != 0){
			return exit;
		}
		
		//Generating the nodemanager plan
		command.clear();
		// Both lists are emptied so the second script starts fresh; that is why T2P_JAVA_OPTIONS
		// is put again below.
		env.clear();
		String extractMovePlanScript="extractMovePlan."+execExtension;
		command.add(execExtension);
		if(FmwProvisioningClientUtil.isWindows()){
			command.add("/c");
		}
		command.add(oracleCommonBinLoc+separator+extractMovePlanScript);
		command.add("-javaHome");
		command.add(javaHome);
		command.add("-al");
		command.add(archiveLoc);		
		command.add("-pdl");
		command.add(workDir+separator+"nmplan");
		command.add("-ldl");
		command.add(logDir);
		command.add("-silent");
		command.add("true");
		command.add("-debug");
		command.add("true");
		env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir="+tmpDir);
		
		return executeCommand();

	}

}
