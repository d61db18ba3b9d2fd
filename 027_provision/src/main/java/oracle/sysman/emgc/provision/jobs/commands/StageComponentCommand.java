/*
 * Stages one component onto the staging storage. It resolves the storage, the component and the
 * assignment from three URNs in the command parameters, then checks whether the storage already
 * holds a binary path for the component. An uncached component gets a new directory under the
 * storage's Components folder, created by running mkdir -p on the staging service host. That run
 * uses the assignment's staging credentials, or the command's username and password when the
 * assignment has none. A cached component reuses its existing path and nothing is created. In both
 * cases five job parameters describing the directory, host and cache state are added for later
 * steps.
 */
package oracle.sysman.emgc.provision.jobs.commands;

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
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

public class StageComponentCommand extends AbstractProvisioningCommand
{
	
	/**
	 * The factories are obtained once, when the class loads, and are shared by every instance of
	 * this command.
	 */
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();	
	/**
	 * Log output from this command goes to the category named here, and log filtering must use
	 * that name.
	 */
	private static final Category s_log = Category.getInstance( "prov.jobs.AddHardwareToPatchGroupCommand" );
	
	/**
	 * Lookups run in the order storage, component, assignment, and each failure maps to its own
	 * key. A StagingException from the staging step itself propagates unchanged; on success the
	 * command writes the success message and returns {5, 0}.
	 */
	private int[] stageComponents(CommandManager manager, HashMap cmdParams)
			throws StagingException
	{
	
		//get the Staging object from the staging URN and set it in the jobparams.
		StagingStorage stageStorage = null;
		Component component = null;
		ProvisioningAssignment assignment = null;
		
		try
		{
			//Getting the Staging reference
			debug("stageComponents:executeProvisioningCommand:----Getting Staging reference");
			String stageUrnString = (String)cmdParams.get("stage_urn");
			URN stageUrn = URN.fromString(stageUrnString);
			StagingManager stageManager = STAGE_FACTORY.getStagingManager();
			stageStorage = stageManager.getStorage(stageUrn);
		}
		catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE, 
					e);
		}

		try
		{
			//Getting the component name from the component URN
			debug("stageComponents:executeProvisioningCommand:----Getting Component reference");
			String compUrnString = (String)cmdParams.get("comp_urn");
			URN compUrn = URN.fromString(compUrnString);
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			component = compManager.getComponent(compUrn);
		}
		catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_URN, e);
		}
		
		try
		{
			//Getting the Assignment reference
			debug("stageComponents:executeProvisioningCommand:----Getting Assignment reference");
			URN asgnmtUrn = URN.fromString((String)cmdParams.get("assignment_urn"));
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
			assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);			
		}
		catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
		}
		
		//Start and Stage the components
		this.startStagingComponents(component, stageStorage, assignment, manager, cmdParams);

		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());	
		return new int[] {5, 0};
	}

    /**
     * The staging host is read before the try block, so a failure while getting it is not mapped
     * to ERR_STAGE_COMP.
     */
    private void startStagingComponents(Component component, StagingStorage stageStorage, 
    		ProvisioningAssignment assignment, CommandManager manager, HashMap cmdParams) 
    		throws StagingException
    {
    	String dirName = null;
    	String dirToCopyBinary = null;
    	String relDirToCopyBinary = null;
    	boolean isAlreadyChached = false;
    	URN compUrn = component.getUrn();
    	String target = stageStorage.getStagingService().getHostname();

    	try {
			// A null binary data path means the component is not cached; dirName is then the
			// component directory name, otherwise it is the returned path itself. Both branches
			// build the same layout: mount /stage and dirName c1 give /stage/Components/c1 and the
			// relative Components/c1.
			if ((dirName = stageStorage.getBinaryDataPath(compUrn)) == null)
			{
				//Binary is not already cached on the staging server
				debug("startStagingComponents:executeProvisioningCommand:----Binary not cached!");
				isAlreadyChached = false;
				dirName = stageStorage.getComponentDirectoryName(compUrn);
				dirToCopyBinary = stageStorage.getSharedMountPoint() + 
					"/" + "Components" + "/" +  dirName;
				relDirToCopyBinary = "Components" + "/" +  dirName;
				debug("startStagingComponents:executeProvisioningCommand:----Directory to copy binary:"+dirToCopyBinary);
				// The directory is created only when the component is uncached. A StagingException
				// from createDirectory is wrapped again as ERR_STAGE_COMP by the catch below.
				createDirectory(dirToCopyBinary, target, assignment, 
						manager, cmdParams);
			}
			else
			{
				//Binary is already cached on the staging server and so we need
				//to link to it
				debug("startStagingComponents:executeProvisioningCommand:----Binary cached!");
				isAlreadyChached = true;
				dirToCopyBinary = stageStorage.getSharedMountPoint() +
					"/" + "Components" + "/" + dirName;
				relDirToCopyBinary = "Components" + "/" +  dirName;
				debug("startStagingComponents:executeProvisioningCommand:----Directory to link:"+dirToCopyBinary);
			}
		}
    	catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_STAGE_COMP, e);
		}
    	
    	this.setJobParams(dirName, dirToCopyBinary, relDirToCopyBinary, isAlreadyChached, component,
    			target, manager);
    	    	
    	return;
    }

	/**
	 * Runs mkdir -p on the host as a host-type target, so an existing directory is not an error
	 * and missing parent directories are created too.
	 */
	private void createDirectory(String param, String targetName,
			ProvisioningAssignment assignment, CommandManager manager, 
			HashMap cmdParams)
			throws StagingException 
	{	
		String paramArray[] = {"-p", param};
		String command = "mkdir";
		String targetType = "host";
		String input = null;
		int cmdCode = -1;
		String results[] = new String[1];
		try
		{
			String userName = assignment.getStagingUsername();
			String password = assignment.getStagingPassword();
			//if no staging credentials are set on the assignment, use the username and password
			//from cmdParams
			if (userName == null || userName.equals(""))
			{
				userName = (String)cmdParams.get("username");
				password = (String)cmdParams.get("password");				
			}
			debug("createDirectory:executeProvisioningCommand:----Creating directory:"+param);
			// If this call throws, one of the catch blocks exits first, so the check after them
			// always sees the exit code of the remote command.
			cmdCode = manager.executeRemoteCommand(command, paramArray, targetName, targetType,
					userName, password, input, results);
		}
		catch(RemoteOperationException roe)
		{
			// Each failure kind writes its own localized message plus the exception text to the
			// job output, then is rethrown as ERR_CREATE_COMP_DIR.
			s_log.error("createDirectory: RemoteOperationException while creating comp dir,",roe);
			CommandHelper.writeOutput(manager, 
                    JobsRsrc.ERR_REMOPEXCEPCREATCOMPDIR.localize()+roe.getMessage());
    		throw new StagingException(JobsRsrc.ERR_CREATE_COMP_DIR, roe);
		}
		catch(CommException ce)
		{
			s_log.error("createDirectory: CommException while creating comp dir,",ce);
			CommandHelper.writeOutput(manager, 
                    JobsRsrc.ERR_COMEXCEPCREATCOMPDIR.localize()+ce.getMessage());
    		throw new StagingException(JobsRsrc.ERR_CREATE_COMP_DIR, ce);
		}
		catch(Exception e)
		{
			s_log.error("createDirectory: Exception while creating comp dir,",e);
			CommandHelper.writeOutput(manager, 
                    JobsRsrc.ERR_EXCEPCREATCOMPDIR.localize()+e.getMessage());
    		throw new StagingException(JobsRsrc.ERR_CREATE_COMP_DIR, e);
		}
		
		// A non-zero exit code from mkdir fails staging, and the target path is written to the
		// output.
		if(0 != cmdCode)
		{
			s_log.error("createDirectory: Failed to create directory ");
			CommandHelper.writeOutput(manager, 
                    JobsRsrc.ERR_CREATDIR.localize()+param);
    		throw new StagingException(JobsRsrc.ERR_CREATE_COMP_DIR);
		}
		
	}

	/**
	 * Slots are filled out of index order, but all five are set; is_cached is the string true or
	 * false.
	 */
	private void setJobParams(String dirName, String dirToCopyBinary, 
			String relDirToCopyBinary, boolean isAlreadyChached, Component component,
			String stageHost, CommandManager manager) 
		throws StagingException
	{
		try
		{
			Parameter params[] = new Parameter[5];
			params[0] = new Parameter("common_dir_name", dirName);
			params[1] = new Parameter("comp_dir_copy", dirToCopyBinary);
			params[4] = new Parameter("rel_comp_dir_copy", relDirToCopyBinary);
			params[2] = new Parameter("stage_host", stageHost);
			params[3] = new Parameter("is_cached", 
					String.valueOf(isAlreadyChached));
			manager.addJobParams(params);
		}
		catch(Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_SET_PARAM, e);
		}
	}

	/**
	 * Missing parameters are reported and thrown as ERR_JOB_PARAMS_INVALID before any lookup. Any
	 * later failure is rethrown as ERR_STAGE_COMP_FAILED with the command name and job id.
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
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORSTGCOMP.localize());
			throw new StagingException( JobsRsrc.ERR_JOB_PARAMS_INVALID
                    , new Object[]{ cmdName, manager.getJobId() } );
	
    	}
	
		try
		{
			return stageComponents(manager, commandParameters);
		}
		catch (Exception e)
		{
			s_log.error("executeProvisioningCommand: Command Failed to exeute,", e);
    		CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize()+e.getMessage());
    		throw new StagingException( JobsRsrc.ERR_STAGE_COMP_FAILED
                    , new Object[]{cmdName, manager.getJobId()},e);
		}
	}
	
	/**
	 * All three URN keys must be present; their values are not parsed here.
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams)
	{
		boolean paramFlag = true;
		
		//Get jobdata
		if(cmdParams.get("assignment_urn") == null || 
				cmdParams.get("stage_urn") == null ||
				cmdParams.get("comp_urn") == null)
		{
			paramFlag = false;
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
