package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

public class StageComponentLinkCommand extends AbstractProvisioningCommand {
	/**
	 * Get an instance of Staging Manager Factory
	 */
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();

	/**
	 * Get an instance of Assignment Manager Factory
	 */
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();

	/**
	 * Get an instance of Component Manager Factory
	 */
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

	/**
	 * Log Handler for this class
	 */
	private static final Category s_log = Category.getInstance("prov.jobs.StageComponentLinkCommand");


	/**
	 * Determines if all parameters recieved are valid.
	 * @param manager CommandManager object containing job-level information.
	 * @param cmdParams Hashmap of parameter names and values.
	 * @return boolean returns true if all parameters are valid.
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {
		boolean paramFlag = true;
		// Only "comp_dir_copy" is checked here; the missing-parameter cases for the URNs and image
		// directories are raised later as reference or link errors.
		if(cmdParams.get("comp_dir_copy") == null){
			paramFlag = false;
		}
		return paramFlag;
	}

	/**
	 * Performs linking of component directory.
	 * @param manager CommandManager object containing job-level information.
	 * @param cmdParams Hashmap of parameter names and values.
	 * @throws StagingException for all errors.
	 * @return int[] Information regarding the output of this Command.
	 */
	private int[] linkComponents(CommandManager manager, HashMap cmdParams) throws StagingException {

		StagingStorage stageStorage = null;
		Component component = null;
		ProvisioningAssignment assignment = null;

		try {
			debug("linkComponents:executeProvisioningCommand:"+"----Getting Staging reference");
			String stageUrnString = (String) cmdParams.get("stage_urn");
			URN stageUrn = URN.fromString(stageUrnString);
			StagingManager stageManager = STAGE_FACTORY.getStagingManager();
			stageStorage = stageManager.getStorage(stageUrn);
		}catch (Exception e) {
			// Each lookup is wrapped separately so that the error names which reference, staging,
			// component or assignment, could not be resolved.
			throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE,e);
		}

		try {
			debug("linkComponents:executeProvisioningCommand:"+"----Getting Component reference");
			String compUrnString = (String) cmdParams.get("comp_urn");
			URN compUrn = URN.fromString(compUrnString);
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			component = compManager.getComponent(compUrn);
		}catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_URN,e);
		}

		try {
			debug("linkComponents:executeProvisioningCommand:"+"----Getting Assignment reference");
			URN asgnmtUrn = URN.fromString((String) cmdParams.get("assignment_urn"));
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
			assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
		}catch(Exception e) {
			throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE,e);
		}

		try {
			startLinkingComponents(component,stageStorage,assignment,manager,cmdParams);
		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_STAGE_COMP_LINK_FAILED,e);
		}

		//write the info to log file
		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());

		// The returned pair is fixed and does not depend on how many links were made.
		return new int[] { 5, 0 };
	}

    /**
     * Initiates either creating directories with soft links to the binary file or soft linking of the directory depending on the given parameters.
     * @param component           Component
     * @param stageStorage        StageStorage
     * @param assignment          Assignment
     * @param manager             CommandManager
     * @param cmdParams           Command Parameters
     * @throws Exception for all errors.
     */
	private void startLinkingComponents(Component component,StagingStorage stageStorage,ProvisioningAssignment assignment,CommandManager manager, HashMap cmdParams)throws Exception {

		boolean copyBinary =false;
		String commonDir = (String) cmdParams.get("common_dir_name");
		String dirToCopy = (String) cmdParams.get("comp_dir_copy");
		String relDirToCopy = (String) cmdParams.get("rel_comp_dir_copy");
	    boolean isCached  = (new Boolean((String) cmdParams.get("is_cached"))).booleanValue();
		// The image URN is parsed only for validation, so a malformed value fails the command
		// before any remote command runs.
		URN.fromString((String) cmdParams.get("image_urn"));
		String target = stageStorage.getStagingService().getHostname();
		String stageTopDir = stageStorage.getSharedMountPoint();
		//If the component is cached, the binary is not copied again
		if(!isCached){
			if(component.getFilename() != null){
				debug("startLinkingComponents:executeProvisioningCommand:"+"----Copy binary as the component not cached");
				copyBinary = true;
			}
		}else{
			debug("startLinkingComponents:executeProvisioningCommand:"+"----Do not copy binary as the component is already cached");
			copyBinary =false;
		}

		// A cacheable component shares one staged directory, so each image directory only receives
		// a link to it. A non-cacheable component gets its own directory per image, holding a link
		// to the binary.
		if(component.isCacheable()){
				debug("startLinkingComponents:executeProvisioningCommand:"+"----Cacheable component, so only LINK the directory");
				createOrLink(false, component, stageStorage, assignment, manager, cmdParams);
				// In link mode createOrLink returns an empty array, so the shared component
				// directory itself becomes the single target for directive files.
				String[] linkedFileDirsArray = new String[1];
				linkedFileDirsArray[0] = dirToCopy;
				setParams(linkedFileDirsArray,copyBinary,component,stageStorage,assignment,manager,cmdParams);
		}else{
				debug("startLinkingComponents:executeProvisioningCommand:"+"----Non-Cacheable component, so CREATE the directory under each image/hw dir");
				String[] targetFileDirs = createOrLink(true, component, stageStorage, assignment, manager, cmdParams);
				if(component.getFilename() != null){
					String binaryFileName = component.getFilename();
					String targetFile="";
					for(int i=0;i<targetFileDirs.length;i++){
						String relpath = relDirToCopy+"/"+binaryFileName;
						targetFile = targetFileDirs[i]+"/"+binaryFileName;
						// The link is made relative to the staging mount point, so it stays valid
						// wherever the shared storage is mounted.
						relpath = getRelativePath(relpath,targetFile,stageTopDir);
					    // "-f" replaces an existing link, so rerunning the job for the same image
					    // directories does not fail on existing files.
					    String[] params =  new String[]{"-s","-f",relpath,targetFile};
					    runCommand("ln", params, target, assignment, manager, cmdParams);
					}
				}
				setParams(targetFileDirs,copyBinary,component,stageStorage,assignment,manager,cmdParams);
		}
	}

    /**
     * Creates the common directory under each image dir, or links the component directory there
     * @param isCreate true to create the directories, false to link them
     * @param component component object
     * @param stageStorage  Staging Storage root for the component
     * @param assignment the Assignment instance
     * @param manager the command manager for this assignment job
     * @param cmdParams The Command Parameters
     * @return array of the created directories (empty when linking)
     * @throws Exception for all errors.
     */
    private String[] createOrLink(boolean isCreate, Component component,StagingStorage stageStorage,ProvisioningAssignment assignment,CommandManager manager, HashMap cmdParams)throws Exception {
    	ArrayList targetFilesDir = new ArrayList();
        String commonDir = (String) cmdParams.get("common_dir_name");
        String dirToCopy = (String) cmdParams.get("comp_dir_copy");
        String relDirToCopy = (String) cmdParams.get("rel_comp_dir_copy");
        // Same as above: the result is discarded, and only a malformed image URN or a failing
        // target lookup stops the command here.
        URN.fromString((String) cmdParams.get("image_urn"));
        assignment.getProvisioningHWTargets();
        String s[] = null;
        String target = stageStorage.getStagingService().getHostname();
        String stageTopDir = stageStorage.getSharedMountPoint();
        //then we need to create this type of dir under image_dir and each link under that directory
        String[] imageDirs = (String[]) cmdParams.get("image_dirs");
        try{
	        // A missing "image_dirs" parameter makes this loop throw a NullPointerException, which
	        // is reported as a link failure.
	        for (int i=0; i<imageDirs.length;i++){
	            String file,linkTarget;
	            String[] params;
	            if(isCreate){
	              file = imageDirs[i] + "/" + commonDir;
	              debug("createOrLink:executeProvisioningCommand:"+"----Creating directory:"+file);
	              params= new String[]{"-p",file};
	              runCommand ("mkdir", params, target, assignment, manager, cmdParams);
	              // Only created directories are collected, so in link mode the returned array is
	              // empty.
	              targetFilesDir.add(file);
	              continue;
	            }
	            //get the relative ../../
	    		linkTarget = imageDirs[i]+"/"+commonDir;
	    		String linkSource = getRelativePath(relDirToCopy,linkTarget,stageTopDir);
	    		// As in the binary case, "-f" makes the link step repeatable when the common
	    		// directory name already exists under an image directory.
	    		params = new String[]{"-s","-f" /*override it*/,linkSource,linkTarget};
	    	    debug("createOrLink:executeProvisioningCommand:"+"----Linking directory:"+linkTarget);
	    		runCommand ("ln", params, target, assignment, manager, cmdParams);
	        }
        }catch(Exception e){
        	throw new StagingException(JobsRsrc.ERR_STAGE_COMP_LINK_FAILED,e);
        }
        s = (String[]) targetFilesDir.toArray(new String[0]);
        return s;
    }

    /**
     * Sets all neccessary values to be used by the command.
     * @param tragetFilesDirs Files that are moved as part of this command.
     * @param doCopyBinary boolean flag which indicates if binary is to be copied or not
     * @param component Component to be linked.
     * @param stageStorage Staging location.
     * @param assignment Given assignment.
     * @param manager CommandManager object containing job-level information.
     * @param cmdParams Hashmap of parameter names and values.
     * @throws StagingException for all errors.
     */
    private void setParams(String[] tragetFilesDirs,boolean doCopyBinary,Component component,StagingStorage stageStorage,ProvisioningAssignment assignment,CommandManager manager, HashMap cmdParams) throws StagingException{
	    String dirToCopy = (String) cmdParams.get("comp_dir_copy");
	    ArrayList filesListToCopy = new ArrayList();
	    ArrayList urnListToCopy = new ArrayList();
	    boolean needToCopy = false;
	    boolean needToExecute = false;
		boolean doCopy = false;//means we are copying a binary etc, not something that is inside a Zip file
		String tempBinaryFile = null;
		String orginalBinaryFile = null;
		//set the files and urns to copy if we need to do binary
		if(doCopyBinary){
			doCopy = true;
			// The binary is copied to a name prefixed with the assignment GUID, so concurrent
			// assignments sharing the cached directory do not overwrite each other's partial copy.
			// The original name is passed separately for the later rename.
			tempBinaryFile=dirToCopy+"/"+assignment.getUrn().getGuid()+"_"+component.getFilename();
			debug("setParams:executeProvisioningCommand:"+"----Temporary Binary File is:"+tempBinaryFile);
		    orginalBinaryFile=dirToCopy+"/"+component.getFilename();
		    debug("setParams:executeProvisioningCommand:"+"----Original/Final Binary File is:"+orginalBinaryFile);
		    filesListToCopy.add(tempBinaryFile);
		    urnListToCopy.add(component.getUrn().toString());
			needToCopy = true;
		}
	    ArrayList filesListToExecute = new ArrayList();
	    ArrayList urnListToExecute = new ArrayList();
	    ArrayList propFiles = new ArrayList();
		//then if we have REF_STAGE_DIRECTIVES type references they are executed as well
	    String imageDirs[] = (String[]) cmdParams.get("image_dirs");
    	try{

			Reference[] directiveReferences = component.getReferences(ComponentType.DIRECTIVES);
			//Now we loop through all the directive references one by one and collect the files to be copied and executed for each target dir
			for (int i=0;directiveReferences!=null && i<directiveReferences.length;i++){
				ReferenceDef refDef = directiveReferences[i].getDefinition();
				String urn="";
				String targetFile="";
				for (int j=0; j<tragetFilesDirs.length;j++){
					//We get the urn , filepath etc for all types and if we find we have to copy these then we set it in the list
					urn=directiveReferences[i].getReferencedItemUrn().toString();
					targetFile=tragetFilesDirs[j]+"/"+directiveReferences[i].getReferencedItem().getFilename();
					//Reference ID other than ref_diagnose_directives should be added to filesListToCopy
					if(!refDef.getReferenceId().equals(ReferenceDef.REF_DIAGNOSTICS_DIRECTIVES.toString())){
						urnListToCopy.add(urn);
						filesListToCopy.add(targetFile);
						needToCopy = true;
					}
					//but if the type is REF_STAGE_DIRECTIVES then we have to run them as well
					if(refDef.getReferenceId().equals(ReferenceDef.REF_STAGE_DIRECTIVES.toString())){
						   urnListToExecute.add(urn);
						   filesListToExecute.add(targetFile);
						   // The properties file is taken from the image directory at the same
						   // index as the target directory. This relies on both arrays being in
						   // the same order, which holds when they come from createOrLink in
						   // create mode; in link mode only one target directory is passed, so
						   // index 0 is always used.
						   String propFileName = imageDirs[j]+"/"+assignment.getUrn().getGuid()+".properties";
						   propFiles.add(propFileName);
						   needToExecute = true;
				    }
				}
			}
			// All eleven slots are always filled. The binary paths stay null when no binary is
			// copied, and empty lists become zero-length arrays rather than being left out.
			Parameter[] params = new Parameter[11];
			debug("setParams:executeProvisioningCommand:"+"----Files to copy:"+filesListToCopy);
			params[0] = new Parameter("comp_copy_file_paths",(String[])filesListToCopy.toArray(new String[0]));
			params[1] = new Parameter("comp_copy_file_urn_list", (String[])urnListToCopy.toArray(new String[0]));

			debug("setParams:executeProvisioningCommand:"+"----Files to execute:"+filesListToExecute);
			params[2] = new Parameter("comp_execute_file_paths",(String[])filesListToExecute.toArray(new String[0]));;
			params[3] = new Parameter("comp_execute_file_urn_list", (String[])urnListToExecute.toArray(new String[0]));;
			params[4] = new Parameter("top_level_property_path","NAME_Image");
			params[5] = new Parameter("property_file_path_list",(String[])propFiles.toArray(new String[0]));
			if(needToCopy){
				params[6] = new Parameter("comp_need_to_copy","YES");
			}else{
				params[6] = new Parameter("comp_need_to_copy","NO");
			}
			if(needToExecute){
			  params[7] = new Parameter("comp_need_to_execute","YES");
			}else{
			  params[7] = new Parameter("comp_need_to_execute","NO");
			}
			params[8] = new Parameter("comp_binary_temp",tempBinaryFile);
			params[9] = new Parameter("comp_binary_original",orginalBinaryFile);
			params[10] = new Parameter("comp_binary_copy_flag",String.valueOf(doCopy));
			//Load the parameter
			manager.addJobParams(params);
       }catch (Exception e){
    	   throw new StagingException(JobsRsrc.ERR_SET_PARAM,e);
       }
 }

	/**
	 * Call the Command Manager to attempt to remotely run a given command.
	 * @param command String name of the command to be executed.
	 * @param paramArray Parameters required to perform given command action.
	 * @param targetName Name of the target which this command is to be run upon.
	 * @param assignment Given assignment.
	 * @param manager CommandManager object containing job-level information.
	 * @param cmdParams Hashmap of parameter names and values.
	 * @throws StagingException for all errors.
	 */
	private void runCommand (String command, String[] paramArray, String targetName,ProvisioningAssignment assignment,CommandManager manager, HashMap cmdParams) throws StagingException{

		int cmdCode= -1;
		String targetType = "host";
		String input =null;
		String[] list = new String[1];

		try{
			String userName = assignment.getStagingUsername();
			String password = assignment.getStagingPassword();
			// The staging credentials of the assignment take precedence; the job parameters are
			// used only when no staging user name is set.
			if (userName == null || userName.equals("")){
				userName = (String) cmdParams.get("username");
				password = (String) cmdParams.get("password");
			}
			cmdCode=manager.executeRemoteCommand(command, paramArray, targetName, targetType, userName, password, input,list);
		}catch(RemoteOperationException e){
			s_log.error("runCommand: RemoteOperationException while doing remote op,",e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPEXCEPREMOP.localize()+ e.getMessage());
			throw new StagingException(JobsRsrc.ERR_LINK_COMP_DIR,e);
		}catch(CommException e){
			s_log.error("runCommand: CommException while doing remote op,",e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMEXCEPREMOP.localize()+ e.getMessage());
			throw new StagingException(JobsRsrc.ERR_LINK_COMP_DIR,e);
		}catch(Exception e){
			s_log.error("runCommand: Exception while doing remote op,",e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXCEPREMOP.localize()+ e.getMessage());
			throw new StagingException(JobsRsrc.ERR_LINK_COMP_DIR,e);
		}

		// A nonzero exit code is treated as failure even when the remote call itself succeeded.
		if(0 != cmdCode){
			s_log.error("runCommand: Failed to do remote operation ");
		    CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPFAIL.localize());
			throw new StagingException(JobsRsrc.ERR_LINK_COMP_DIR);
		}

	}


	/**
	 * Validates the parameters and links the component for the job.
	 */
	@Override
	protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters,
			CommandManager manager, ProvisionContext context)
			throws StagingException {
		debug("executeProvisioningCommand:executeProvisioningCommand:"+"---- executeProvisioningCommand()");
		if(!isParamValid(manager, commandParameters)){
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
			CommandHelper.writeOutput(manager,JobsRsrc.ERR_PARAMINVFORSTGCOMPLNK.localize());
			throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID,new Object[] {cmdName,manager.getJobId()});
		}

		try{
			return linkComponents(manager,commandParameters);
		}catch(Exception e){
			// Failures from every step are wrapped again here with the command name and job id, so
			// the caller always receives a StagingException.
			s_log.error("executeProvisioningCommand: Command Failed to exeute,",e);
			CommandHelper.writeOutput(manager,JobsRsrc.ERR_COMMANDFAILED.localize()+ e.getMessage());
			throw new StagingException(JobsRsrc.ERR_STAGE_COMP_LINK_FAILED,new Object[] {cmdName,manager.getJobId()},e);
		}
	}

	/**
	 * This function logs the message , passed to it.
	 * @param msg to log.
	 */
	private void debug(String msg) {
		// Messages are written at info level, not debug, so they appear whenever info logging is
		// enabled.
		if (s_log.isInfoEnabled()) {
			s_log.info(msg);
		}
	}


	/**
	 * Returns the given path prefixed with one "../" for each directory level of the second path below the staging directory.
	 * @param linkTarget path to make relative.
	 * @param linkSource path of the link location.
	 * @param stageTopDir Name of the staging directory.
	 * @return name of the relative path.
	 */

	private String getRelativePath(String linkTarget, String linkSource,String stageTopDir) {
		String removeEntry = new String("");
		String stageTopDirOrig = new String(stageTopDir);
		String targetDirOrig = new String(linkSource);
	    // The staging top directory is used as a regular expression and only its first match is
	    // removed, so a mount point containing regex characters may not be stripped. Example:
	    // "/stage/img1/common/app.bin" with top dir "/stage" becomes "/img1/common/app.bin".
	    String targetDir = new String(targetDirOrig.replaceFirst(stageTopDirOrig,removeEntry));
	    String elements[] = targetDir.split("/");
	    int j = elements.length;
		String seperator = new String("..");
	    String seperatorValue = new String("");
	    // The last element is the file or link name itself, so it adds no level; empty elements
	    // from leading or doubled slashes are skipped. Example: "/img1/common/app.bin" splits to
	    // "", "img1", "common", "app.bin", giving "../../" plus the given path.
	    for(int i=0;i<(j-1);i++){
	    	if(!elements[i].equals(new String("")))
	    	   seperatorValue += seperator+"/";
	    }
	    seperatorValue+= linkTarget;
	    return seperatorValue;
	}
}
