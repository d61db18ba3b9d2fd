/*
 * Creates a Middleware home clone archive by running the cloning client jar with the createclone
 * action, then copies that jar next to the archive. validateInput must run first: it reads workDir
 * and the optional archiveDir, which defaults to workDir, loads fmwconfig.properties and derives
 * the Java home used to launch the jar. execute returns 1 without running anything when the
 * Middleware home has no registry.xml or the jar is missing.
 */
package oracle.sysman.fmw.provisioning.client.common;

import java.io.File;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CreateClone extends BaseFmwProvisioningOperation{

	private String javaHome = null;
	private String mwHome = null;
	private String workDir = null;
	private String archiveDir = null;
	private final String MANDATORY_PARAMS="workDir";
	
	@Override
	public void validateInput() throws Exception{
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(this.MANDATORY_PARAMS, ","));
		workDir = fmwprovInput.getStringParameters().get("workDir");
		archiveDir = fmwprovInput.getStringParameters().get("archiveDir");
		if(FmwProvisioningClientUtil.isNullOrEmpty(archiveDir)){
			archiveDir = workDir;
		}
		//Loading properties from fmwconfig.properties
		configProps  = loadPropertiesFromFile(workDir+separator+"fmwconfig.properties");
		
		mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		output("Fetching WebLogic Server Home from Middleware Home: "+mwHome);
		String wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
		output("Found WebLogic Server Home: "+wlsHome);
		output("Fetching Java Home from WebLogic Server Home: "+wlsHome);
		javaHome = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);
		output("Found Java Home: "+javaHome);
	}

	@Override
	public int execute() throws Exception{
		String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		
		// The home counts as valid if registry.xml exists either directly under it or under its
		// inventory subdirectory.
		if(!doesFileExist(mwHome+separator+"registry.xml") && !doesFileExist(mwHome+separator+"inventory"+separator+"registry.xml")){
			output("A valid Oracle/Middleware home does not exists at "+mwHome+". Skipping createClone ...");
			return 1; 
		}
		
		String logDir = getLogDirectory();
		String archiveLoc = archiveDir+separator+"mwhArchive.jar";
		// The jar is looked for in the parent of workDir, e.g. workDir /opt/toolkit/work gives
		// /opt/toolkit/cloningclient.jar.
		String toolkitDir=new File(workDir).getParent();
		String jarLoc = toolkitDir+separator+"cloningclient.jar";
		if(!doesFileExist(jarLoc)){
			error("The cloning jar "+jarLoc+" does not exist. Please stage cloning jar in working directory "+ toolkitDir+ " and execute this step again");
			return 1;
		}
		
		command.add(javaHome+separator+"bin"+separator+"java");
		String hybrid = FmwProvisioningClientUtil.getHybridJavaFlag();
		String ipl = getInvPtrLoc();
		// The flag is added only when the utility returns one.
		if(hybrid != null){
			command.add(hybrid);
		}
		command.add("-jar");
		command.add(jarLoc);
		command.add("createclone");
		command.add("-al");
		command.add(archiveLoc);
		command.add("-smw");
		command.add(mwHome);
		command.add("-ldl");
		command.add(logDir);
		command.add("-silent");
		command.add("true");
		command.add("-script");
		command.add("copyBinary");
		if(ipl != null){
			command.add("-invPtrLoc");
			command.add(ipl);
		}
		env.put("T2P_JAVA_OPTIONS", "-Djava.io.tmpdir="+workDir+separator+"tmp");
	

		int exit = executeCommand();
		// Logs are attached before the exit check, so a failed run keeps them too.
		associateLogDirFilesWithJob(logDir);
		if(exit != 0){
			return exit;
		}
		//Copying the cloning jar to the archive location
		copyFile(jarLoc,archiveDir+separator+"cloningclient.jar");
		
		return 0;
		
	}

	/**
	 * Gets the value of the invPtrLoc parameter passed to the cloning jar
	 */
	private String getInvPtrLoc(){
		String ipl = null;
		// A location is supplied only off Windows and only when no default oraInst.loc is found;
		// it is then built from the directory in the EMDROOT environment variable.
		if(!FmwProvisioningClientUtil.isWindows() && FmwProvisioningClientUtil.getDefaultOraInstLoc() == null){
			ipl = System.getenv("EMDROOT")+separator+"oraInst.loc";
		}
		return ipl;
	}

}
