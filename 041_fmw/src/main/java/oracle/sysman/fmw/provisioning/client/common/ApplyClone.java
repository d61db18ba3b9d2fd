/*
 * Unpacks a cloned Middleware home by running the applyclone command of cloningclient.jar in
 * silent mode, using settings read from fmwconfig.properties in workDir. validateInput must run
 * first, because it sets the workDir and configProps that execute reads. When a registry.xml
 * already marks the target home as installed, the clone is skipped and 0 is returned.
 */
package oracle.sysman.fmw.provisioning.client.common;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class ApplyClone extends BaseFmwProvisioningOperation{
	private String workDir = null;
	private final String MANDATORY_PARAMS = "workDir";
	public ApplyClone(){
		super();
	}
	public void validateInput() throws Exception{
		checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS,","));				
		workDir = fmwprovInput.getStringParameters().get("workDir");	
		configProps = loadPropertiesFromFile(workDir+separator+"fmwconfig.properties");
	}
	public int execute() throws Exception{
		String mwHome = configProps.getProperty("MIDDLEWARE_HOME");
		
		// Either registry.xml location counts as an existing home; the clone runs only when both
		// are absent.
		if (!(doesFileExist(mwHome+separator+"registry.xml") || doesFileExist(mwHome+separator+"inventory"+separator+"registry.xml"))){
			String logDir = getLogDirectory();
			String archiveLoc = workDir+separator+"mwhArchive.jar";
			String jarLoc = workDir+separator+"cloningclient.jar";
			
			// When cloningclient.jar is not already in workDir, the tool is extracted from
			// archive.jar with the JDK's jar command. archive.jar, not mwhArchive.jar, then
			// becomes the archive passed to -al.
			if (!doesFileExist(jarLoc)){
				archiveLoc = workDir+separator+"archive.jar";
				command.add(configProps.getProperty("JAVA_HOME")+separator+"bin"+separator+"jar");
				command.add("xvf");
				command.add(archiveLoc);
				command.add("cloningclient.jar");			
				cmdWorkDir = workDir;
				executeCommand();  //Extract jar incase private path does not exist
				// Cleared so the java command built next starts from an empty list instead of
				// appending to the jar extraction arguments.
				command.clear();

				//If still jar does not exist, then client tool has not been provided in archive, user will need to pass tool location
				if (!doesFileExist(jarLoc)){
					cmdWorkDir = this.getClientDirectory();
					jarLoc = cmdWorkDir+separator+"cloningclient.jar";
				}	
			}else{
				cmdWorkDir=workDir;
			}
			
			command.add(configProps.getProperty("JAVA_HOME")+separator+"bin"+separator+"java");

			String hybrid = FmwProvisioningClientUtil.getHybridJavaFlag();			
			String ipl = getInvPtrLoc();
			if (hybrid!=null){
				command.add(hybrid);
			}
			command.add("-jar");
			command.add(jarLoc);
			command.add("applyclone");
			command.add("-al");
			command.add(archiveLoc);
			command.add("-tl");
			command.add(mwHome);
			command.add("-ldl");
			command.add(logDir);
			command.add("-silent");
			command.add("true");

			command.add("-script");
			command.add("pasteBinary");

			if (ipl!=null){
				command.add("-invPtrLoc");
				command.add(ipl);
			}			
			// Points the clone tool's temporary directory at workDir/tmp.
			env.put("T2P_JAVA_OPTIONS","-Djava.io.tmpdir="+workDir+separator+"tmp");
			int exit = executeCommand();				
			
			associateLogDirFilesWithJob(logDir);
			
			return exit;
		}else{
			output("A valid Oracle/Middleware home already exists at "+mwHome+". Skipping applyClone ...");
			return 0;
		}	
	}
	/**
	 * Returns an oraInst.loc path under EMDROOT only on a non-Windows host with no default
	 * oraInst.loc. Otherwise it returns null, and -invPtrLoc is left off the command.
	 */
	private String getInvPtrLoc(){
		String ipl = null;
		if (!FmwProvisioningClientUtil.isWindows()){
			if (FmwProvisioningClientUtil.getDefaultOraInstLoc()==null){
				ipl = System.getenv("EMDROOT") + separator+"oraInst.loc";
			}			
		}
		return ipl;
	}
}
