/*
 * Prepares the job parameters for staging a provisioning image. It checks the command input and
 * loads the assignment named by assignment_urn, marking it as staging if it is not already. It
 * then gathers the image's component URNs, the staging storage, the RPM repository directory, and
 * several configured paths and host names. Each lookup phase runs in its own try block, so a
 * failure is reported with an error key naming that phase. All gathered values go to setJobParams,
 * which builds paths under the storage's shared mount point, resolves staging credentials, and
 * adds 22 parameters to the job through the CommandManager.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.RpmRepository;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

public class StageCommand extends AbstractProvisioningCommand
{
	
	/**
	 * The factories are obtained once, when the class loads, and are shared by every command
	 * instance; managers are requested from them on each call.
	 */
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();	
	private static final Category s_log = Category.getInstance( "prov.jobs.StageCommand" );
	
	/**
	 * Key under which the value returned by getUrlProtocol for the staging storage is stored in
	 * the job parameters.
	 */
	protected static final String IS_NFS_PARAM = "IS_NFS";
	
	/**
	 * Runs the lookup phases in a fixed order, because later phases read the assignment loaded
	 * first. Every phase except the search for the RPM repository property ends with a
	 * StagingException carrying its own key. The final result comes from setJobParams: {5, 0} on
	 * success, or {4, 23} when no staging credentials are available.
	 */
	private int[] beginStaging(CommandManager manager, HashMap cmdParams)
			throws StagingException
	{
		
		ProvisioningAssignment assignment = null;
		Component img = null;
		String asnGuid = null;
		
		try {
			//getting the assignment details
			debug("beginStaging:executeProvisioningCommand:----Getting Assignment reference");
			// A missing or malformed assignment_urn, a failed lookup, or a ClassCastException from
			// the cast below all surface as ERR_ASSIGNEMNT_REFERENCE.
			URN asgnmtUrn = URN.fromString((String)cmdParams.get("assignment_urn"));
			asnGuid = asgnmtUrn.getGuid();
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
			assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
			
			//updating the status of the assignment as STAGING
			if(!ProvisionStatusType.STAGING.equals(assignment.getStatus()))
			{
				// Only assignments not yet in STAGING are updated, and the cast requires the
				// assignment to be an image assignment.
				debug("beginStaging:executeProvisioningCommand:----Updating Assignment status");
				((ProvisioningImageAssignment)assignment).updateStatusWhenStagingStarts();
			}
			

		}
		catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
		}
		
		// Defaults to Linux. The loop below switches it to Suse when any loaded component has the
		// subtype key SUB_Suse, compared without regard to case, and the result is passed on as
		// OS_Type.
		String osType = "Linux";
		
		ArrayList compUrnList = new ArrayList();
		StagingStorage stageStorage = null;
		String isNFS = null;
		
		try
		{
			//Get the URNs of all the components of the Image
			debug("beginStaging:executeProvisioningCommand:----Getting Image reference");
			URN imageUrn = assignment.getImageUrn();
			
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			img = compManager.getComponent(imageUrn);
			Reference[] compReferences = img.getReferences(ComponentType.COMPONENT);
			// Every referenced component with a URN is loaded here, so a reference whose URN cannot be
			// resolved fails the whole phase with ERR_COMP_LIST.
			Component comps[] = new Component[compReferences.length];
			for(int i = 0; i < compReferences.length; i++){
				if (compReferences[i].getReferencedItemUrn() != null)
					comps[i] = compManager.getComponent(compReferences[i].getReferencedItemUrn());
			}
			String OS_COMP = "SUB_Linux"; 
			String SUSE_OS_COMP = "SUB_Suse";	
			for(int i = 0; i < comps.length; i++){				
				if(comps[i] != null && SUSE_OS_COMP.equalsIgnoreCase(comps[i].getSubtype().getKey().toString())){
					osType = "Suse";
				}				
			}
			
			debug("beginStaging:executeProvisioningCommand:----Geatting all components of  Image");
			// Only references with a URN contribute, so compUrnList may be shorter than
			// compReferences; its size sets total_steps and img_step in setJobParams.
			for(int i = 0; i < compReferences.length; i++)
			{
				if (compReferences[i].getReferencedItemUrn() != null)
				{
					compUrnList.add(compReferences[i].getReferencedItem().getUrn().toString());
				}
			}
			
			// The logged count covers every reference, including those skipped above.
			debug("beginStaging:executeProvisioningCommand:----Total number of components of the Image"+compReferences.length);
		}
		catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_COMP_LIST, e);
		}
		try
		{
			//Get the staging storage reference
			debug("beginStaging:executeProvisioningCommand:----Getting Staging reference");
			// The storage URN is taken from the assignment, not from the command parameters.
			URN stageUrn = assignment.getStagingStorageUrn();
			StagingManager stageManager = STAGE_FACTORY.getStagingManager();
			stageStorage = stageManager.getStorage(stageUrn);
			//NFS
			isNFS = getUrlProtocol(stageStorage);
								
		}
		catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE, e);
		}

		String rpmUrnStr = null;
		
		String reposPropertyPath = null;
		
		// The repository URN is searched under four property paths in this order, moving on
		// whenever the previous value is null or its lookup threw. Only the last path turns a
		// thrown exception into ERR_RPM_REPOSITORIES.
		reposPropertyPath= "NAME_Image.NAME_RpmRepository";
		try
		{	
			//Get the RPM repository urn
			rpmUrnStr = assignment.getConfigurationProperties().getAsString(reposPropertyPath);
			
		}
		catch(Exception e)
		{
			debug("DANA: not default image");
		}
	
		if(rpmUrnStr == null)
		{
			try
			{	
				//Get the RPM repository urn
				reposPropertyPath = "NAME_Image.REF_OSComponent.NAME_RpmRepository";
				rpmUrnStr = assignment.getConfigurationProperties().getAsString(reposPropertyPath);
			}
			catch(Exception e) 
			{
			}
	
		}
		
		if(rpmUrnStr == null)
		{
			try
			{	
				//Get the RPM repository urn
				reposPropertyPath = "NAME_Image.REF_SUSEOSComponent.NAME_RpmRepository";
				rpmUrnStr = assignment.getConfigurationProperties().getAsString(reposPropertyPath);
			}
			catch(Exception e) 
			{
			}
	
		}
		// If this last lookup returns null without throwing, rpmUrnStr stays null. No repository
		// URN will equal it, so the method fails below with ERR_RPM_REPOSITORY_URL.
		if(rpmUrnStr == null)
		{
			try
			{	
				//Get the RPM repository urn
				reposPropertyPath = "NAME_Image.REF_OELOSComponent.NAME_RpmRepository";
				rpmUrnStr = assignment.getConfigurationProperties().getAsString(reposPropertyPath);
			}
			catch(Exception e) 
			{
				throw new StagingException(JobsRsrc.ERR_RPM_REPOSITORIES,e);
			}
	
		}
	
		AdminManager adminManager = null;			
		try
		{
			// A failure to obtain the admin manager is reported as ERR_ADMIN_MANAGER, separately
			// from failures listing the repositories.
			adminManager = (AdminManagerFactory.getInstance()).getAdminManager();			
		}
		catch(AdminException ae)
		{
			throw new StagingException(JobsRsrc.ERR_ADMIN_MANAGER,ae);
		}
		RpmRepository rpmReps[] = null;			
		try
		{
			
			//get the list of RPM repositories from admin site
			rpmReps = adminManager.getRpmRepositories();
			
			// The loop does not stop at a match, so if several repositories share the URN, the
			// directory path of the last one is used.
			String rpmURL = null;
			
			//loop through the list of RPM repositories
			for(int i = 0; i < rpmReps.length; i++)
			{
				//if the Urn is equal to the configured repository urn then get its location
				if(rpmReps[i].getUrn().toString().equals(rpmUrnStr))
				{
					rpmURL = rpmReps[i].getDirectoryPath();
					
				}
				
			}
	
			if(rpmURL == null)
			{
				// The handler below catches only AdminException, so this StagingException leaves
				// the method unchanged.
				throw new StagingException(JobsRsrc.ERR_RPM_REPOSITORY_URL,new Exception());
			}
			
			String stageDir = null;
			String bootDir = null;
			String bootServer = null;
			String agentRPMLocation = null;
	
			// The four properties read below are required, and each lookup failure maps to its own
			// error key.
			try
			{
				stageDir = assignment.getConfigurationProperties().getAsString(
				"NAME_StageSharedMountPoint");
	
			}
			catch(Exception e)
			{		
				throw new StagingException(JobsRsrc.ERR_STAGE_DIR,e);
			}
			try
			{
				bootDir = assignment.getConfigurationProperties().getAsString(
				"NAME_BootServerPath");
			}
			catch(Exception e)
			{
				throw new StagingException(JobsRsrc.ERR_BOOT_DIR,new Exception());
			}
			try
			{
				bootServer = assignment.getConfigurationProperties().getAsString(
				"NAME_BootServerHostname");
			}
			catch(Exception e)
			{
				throw new StagingException(JobsRsrc.ERR_BOOT_SERVER,new Exception());
			}
			
			try
			{
				agentRPMLocation = assignment.getConfigurationProperties().getAsString(
				"NAME_AGENT_INSTALL_RPM_PATH");
			}
			catch(Exception e)
			{
				throw new StagingException(JobsRsrc.ERR_AGENT_RPM_LOCATION,new Exception());
			}
			
			// Arguments are positional and mostly Strings, so their order must match the
			// setJobParams signature exactly; a swap would still compile.
			return this.setJobParams(assignment, img, compUrnList, isNFS, manager, cmdParams, stageStorage,rpmURL,stageDir,bootDir,osType,bootServer,agentRPMLocation,asnGuid);
		}
		catch(AdminException ae)
		{
			throw new StagingException(JobsRsrc.ERR_RPM_REPOSITORIES, ae);
		}		
	}
	
	/**
	 * Builds the parameter array and adds it to the job in one addJobParams call. Any exception
	 * inside, including one from a storage or assignment getter, becomes ERR_SET_PARAM. The
	 * credentials check can return early without adding anything.
	 */
	private int[] setJobParams(ProvisioningAssignment assignment, Component image,
			ArrayList compUrnList, String isNFS, CommandManager manager, 
			HashMap cmdParams, StagingStorage stageStorage,String rpmURL,String stageDir,String bootDir,String osType,String bootServer,String agentRPMLocation,String asnGuid)
			throws StagingException
	{
		try
		{
			//get the array of components to be staged
			String stageUrnString = assignment.getStagingStorageUrn().toString();
			String imageUrnString = image.getUrn().toString();
			// The array length must equal the number of slots filled below, indexes 0 to 21, so
			// adding a parameter needs a larger array.
			Parameter params[] = new Parameter[22];
			
			//set various job parameters
			params[0] = new Parameter("stage_urn", stageUrnString);
			params[1] = new Parameter("image_urn", imageUrnString);
			params[2]= new Parameter("comp_urns", (String[])compUrnList.toArray(new String[0]));
			// With 3 component URNs, total_steps is 5 and img_step is 4: steps 1 to 3 cover the
			// components, step 4 the image, plus one more step.
			params[3] = new Parameter("total_steps", String.valueOf(compUrnList.size()+2));
			params[4] = new Parameter("img_step", String.valueOf(compUrnList.size() + 1));
						
			String imgDir = "";
			String imgTarDir = "";
			String stageTargetDir = null;
			//find cache location
			stageTargetDir = stageStorage.getSharedMountPoint();
			URN imgUrn = image.getUrn();
			URN hwURNs[] = assignment.getProvisioningHWTargets();
			String hwServerList[] = new String[hwURNs.length];
			
			String imgDirsString[] = new String[hwURNs.length * 2];//2 because for each image there is a directory and an archive so there are total of 2 entries in array per URN
			String imgHwDirPaths[] = new String[hwURNs.length];
			
			//image name + all hardware URN
			for (int i = 0; i < hwURNs.length; i++){
				//get the names for individual image/hardware
				hwServerList[i] = hwURNs[i].toString();
				imgDir = stageStorage.getImageDirectoryName(imgUrn, hwURNs[i]);
				// For a target whose directory name is d, the entries are <mount>/Images/d and
				// <mount>/Images/d.tar at positions 2i and 2i+1. With two targets,
				// clean_dir_string holds four entries while image_hw_dirs holds two.
				imgDir = stageStorage.getSharedMountPoint() +
					"/" + "Images" + "/" + imgDir;
				imgTarDir = imgDir + ".tar";
				imgDirsString[i*2] = imgDir;
				imgDirsString[i*2+1] = imgTarDir;
				imgHwDirPaths[i] = imgDir;
			}
			params[5] = new Parameter("hw_servers", hwServerList);
			
			//sudo username and password
			String userName = assignment.getStagingUsername();
			// Assignment credentials win whenever the username is non-empty, even if the password
			// is null. Only a null or empty username triggers the fallback to the command's
			// username and password.
			String password = assignment.getStagingPassword();
			
			//Check if both are specified or not
			if (userName == null || userName.equals(""))
			{
				//Both are not specified
				if (cmdParams.get("username") == null || cmdParams.get("password") == null)
				{
					s_log.error("setJobParams: User name or Password not provided for Staging server:");
					CommandHelper.writeOutput(manager, 
							JobsRsrc.ERR_UNAMORPASSNOTPROVFORSS.localize());
					// Returns before any parameter is added, so none of the staging values reach
					// the job in this case.
					return new int[] {4, 23};
				}
				else
				{	
					userName = (String)cmdParams.get("username");
					password = (String)cmdParams.get("password");
				}				
			}
			

			// Both credentials are passed as one-element arrays rather than plain strings.
			String stageUserNames[] = new String[1];
			String stagePassword[] = new String[1];
			stageUserNames[0] = userName;
			stagePassword[0] = password;
			params[6] = new Parameter("stage_username", stageUserNames);
			params[7] = new Parameter("stage_password", stagePassword);
			
			params[8] = new Parameter("clean_dir_string", imgDirsString);
						
			//get the whole paths
			String imgMainDir = stageStorage.getSharedMountPoint() +
				"/" + "Images";
			String compMainDir = stageStorage.getSharedMountPoint() +
				"/" + "Components";
			String osMainDir = stageStorage.getSharedMountPoint() +
				"/" + "OS";
					
			params[9] = new Parameter("img_main_dir", imgMainDir);
			params[10] = new Parameter("comp_main_dir", compMainDir);
			params[11] = new Parameter("os_main_dir", osMainDir);			
			params[12] = new Parameter(IS_NFS_PARAM, isNFS);
			// stage_target_dir repeats the shared mount point read before the hardware loop.
			params[13] = new Parameter("stage_target_dir", stageTargetDir);
			params[14] = new Parameter("rpm_url",rpmURL);			
			params[15] = new Parameter("stage_dir",stageDir);
			params[16] = new Parameter("boot_dir",bootDir);
			params[17] = new Parameter("image_hw_dirs",imgHwDirPaths);
			params[18] = new Parameter("OS_Type",osType);
			params[19] = new Parameter("Boot_Server",bootServer);
			params[20] = new Parameter("Agent_RPM_Location",agentRPMLocation);
			params[21] = new Parameter("asnGuidP",asnGuid);
			
			// All 22 parameters are added together, and the success message below is written only
			// after this call returns.
			manager.addJobParams(params);	
		}
		catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_SET_PARAM, e);
		}
		
		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());		
		return new int[] {5, 0};
	}
	
	/**
	 * Any exception from beginStaging, including its own StagingException, is logged and appended
	 * to the job output. It is then rethrown as ERR_STAGE_JOB_FAILED with the command name and job
	 * id.
	 */
	@Override
	protected int[] executeProvisioningCommand (String cmdName,
			HashMap commandParameters, CommandManager manager,
			ProvisionContext context) 
			throws StagingException
	{
		debug( "executeProvisioningCommand:executeProvisioningCommand:---- executeProvisioningCommand()" );
    	
		if(!isParamValid(manager, commandParameters))
		{
    		   s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
    		   CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORSTAGE.localize());
    		   throw new StagingException( JobsRsrc.ERR_JOB_PARAMS_INVALID
                       , new Object[]{ cmdName, manager.getJobId() } );
    	}
		
		try 
		{
			return beginStaging(manager, commandParameters);
		}
		catch (Exception e)
		{
			s_log.error("executeProvisioningCommand: Command Failed to exeute,", e);
    		CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize()+e.getMessage());
    		throw new StagingException( JobsRsrc.ERR_STAGE_JOB_FAILED
                    , new Object[]{cmdName, manager.getJobId()},e);
		}
	}
	
	/**
	 * Only checks that assignment_urn is present; parsing it, and any failure to parse, happens in
	 * beginStaging.
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams)
	{
		boolean paramFlag = true;
		
		//Get assignment URN
		if(cmdParams.get("assignment_urn") == null)
		{
			paramFlag = false;
			return paramFlag;
		}
		return paramFlag;
	}
	
	/**
	 * Logs at info level, and only when info is enabled for this category.
	 */
	private void debug(String message)
	{
		if(s_log.isInfoEnabled())
			s_log.info(message);
	}
}
