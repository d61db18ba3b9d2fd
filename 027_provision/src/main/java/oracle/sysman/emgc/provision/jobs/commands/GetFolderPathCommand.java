package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

/**
 * Resolves the provisioning folder path <n>expanded_path</n>
 * This Job Command will create a temporary folder for a component
 * on the remote target and store its path as a job parameter
 *
 * @see oracle.sysman.emSDK.job.Command
 */
public class GetFolderPathCommand extends AbstractProvisioningCommand
{

	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory
			.getInstance();

	protected static final String TARGETNAME_PARAM = "targetName";

	protected static final String TARGETTYPE_PARAM = "targetType";

	protected static final String SUCESSSTATUS_PARAM = "successStatus";

	protected static final String FAILURESTATUS_PARAM = "failureStatus";

	protected static final String USERNAME_PARAM = "username";

	protected static final String PASSWORD_PARAM = "password";

	protected static final String COMP_GUID_PARAM = "comp_guid";

	protected static final String PROV_LOC_PARAM = "prov_loc";

	protected static final String FOLDER_PATH_PARAM = "expanded_path";


	/** Handle to displaying logs */
	private static final Category s_log = Category.getInstance("prov.jobs.GetFolderPathCommand");

	/**
	 * Creates the temporary folder prov_loc/comp_guid on the target and stores its path
	 * @param manager A manager that implements <code>CommandManager</code> 
	 * @param targetName The target name on which the command has to be executed
	 * @param targetType The target type on which the command has to be executed
	 * @param username The username to login to the target
	 * @param password The password for username
	 * @param comp_guid The component guid, used as the folder name
	 * @param prov_loc The location in which the folder is created
	 * @return SUCCESS / ERROR
	 */
	public int[] doGetFolderPath(CommandManager    manager,
			String            targetName,
			String            targetType,
			String            username,
			String            password,
			String            comp_guid,
			String            prov_loc)
	{

		if (s_log.isDebugEnabled()) s_log.debug("doGetFolderPath: inside doGetFolderPath");
		int retCode  = -1;
		// The script runs through sudo so that the folder can be created with the rights it
		// requires.
		String remoteCommand = "sudo";
		try
		{
			// Arguments passed to sudo: -S, then perl with the agent perl library on its include
			// path, the script, and the base location and guid.
			String[] args = new String[7];
			args[0] = "-S";
			args[1] = "%perlbin%/perl";
			args[2] = "-I";
			args[3] = "%emd_root%/perl/lib";
			args[4] = "%scriptsdir%/provisioning/createtempfolder.pl";
			args[5] = prov_loc ;
			args[6] = comp_guid;

			// sudo -S reads the password from standard input
			String input = password; 
			// The stored path is built here and not taken from the script output, so it is
			// prov_loc and comp_guid joined by '/'; for "/tmp/prov" and "abc" it is
			// "/tmp/prov/abc".
			String temp_folder = prov_loc+'/'+comp_guid;
			String output[] = new String[1];

			retCode = manager.executeRemoteCommand(   remoteCommand,
					args,
					targetName,
					targetType,
					username,
					password,
					input,
					output);
               
			if ( 0 == retCode )
			{
				//"Successfully Created the temporary folder"
				CommandHelper.writeOutput  ( manager,  JobsRsrc.INFO_CREATTMPFOLD.localize() + " :" + output[0] );
				// The folder path is only stored after the script returned zero.
				return updateJobParameters(temp_folder, manager);
			}
			else
			{
				s_log.error("doGetFolderPath: Error while executing remote command " + remoteCommand);
				//"Could not execute the remote command: "
				CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_REMCOMFAILED.localize() + output[0] );
				return new int[] {4, 23};
			}
		}
		catch (RemoteOperationException e)
		{
			s_log.error("doGetFolderPath: RemoteOperationException while executing the remote command " + remoteCommand, e);
			//"RemoteOperationException while executing the remote command "
			CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_REMOPEXCEPONREMCOM.localize());
			// Exceptions map to fixed codes: 29 for remote operation failures, 30 for
			// communication failures.
			return new int[] {4, 29};
		}
		catch (CommException e){
			s_log.error("doGetFolderPath: CommException while executing the remote command " + remoteCommand, e);
			//"CommException while executing the remote command "
			CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_COMEXCEPONREMCOM.localize());
			return new int[] {4, 30};
		}
	}

	/**
	 * Add the provisioning folder path to job parameters.
	 * @param expanded_path The expanded provisioning folder path which must be written back to the job
	 *                      parameters
	 * @param manager A <code>CommandManager</code> implementar
	 * @return SUCCESS/ERROR
	 */
	private int[] updateJobParameters(String expanded_path, CommandManager manager)
	{
		if (s_log.isDebugEnabled()) s_log.debug("updateJobParameters: inside updateJobParameters");

		/* Removing newline or spaces if any in expanded_path. */
		expanded_path = expanded_path.trim();

		Parameter [] params = new Parameter [1];
		params[0] = new Parameter(FOLDER_PATH_PARAM, expanded_path);
		try {

			manager.addJobParams(params);

		} catch (SQLException e) {
			s_log.error("updateJobParameters:SQLException in addJobParams: error is ", e );
			//"Could not update parameter path to provisioning folder to Job. The error is "
			CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_UPDATEJOBPARAM.localize() + e.getMessage());
			return new int[] {4, 7};
		}

		return new int[] {5, 0};
	}//end of the method updateJobParameters

	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.emdrep.jobs.commands.AbstractProvisioningCommand#executeProvisioningCommand(java.lang.String, java.util.HashMap, oracle.sysman.emSDK.job.CommandManager, oracle.sysman.emgc.provision.context.ProvisionContext)
	 */
	@SuppressWarnings("unchecked")
	protected final int [] executeProvisioningCommand(String commandName, HashMap commandParameters, CommandManager manager, ProvisionContext context)
	{
		if (s_log.isDebugEnabled()) s_log.debug("executeProvisioningCommand: inside executeProvisioningCommand");

		String output[] = new String[1];
		//check if the params are ok using the method
		String comp_guid = null;
		// Each required parameter is checked in turn, and the first missing one ends the job with
		// {3, 1} and its message.
		if( (comp_guid = CommandHelper.getStringParam(commandParameters,  COMP_GUID_PARAM, output)) == null )
		{
			//validation failed
			s_log.error("executeProvisioningCommand:COMP_GUID_PARAM not found");
			s_log.error("executeProvisioningCommand: Aborting, insufficient params");
			CommandHelper.writeOutput  ( manager,  output[0] );
			return new int[] {3, 1};
		}

		String prov_loc = null;
		if( (prov_loc =  CommandHelper.getStringParam(commandParameters,  PROV_LOC_PARAM, output)) == null )
		{
			//validation failed
			s_log.error("executeProvisioningCommand:PROV_LOC_PARAM not found");
			s_log.error("executeProvisioningCommand: Aborting, insufficient params");
			CommandHelper.writeOutput  ( manager,  output[0] );
			return new int[] {3, 1};
		}

		String targetName = null;
		if( (targetName =  CommandHelper.getStringParam(commandParameters,  TARGETNAME_PARAM, output)) == null )
		{
			//validation failed
			s_log.error("executeProvisioningCommand:targetName param not found");
			s_log.error("executeProvisioningCommand: Aborting, insufficient params");
			CommandHelper.writeOutput  ( manager,  output[0] );
			return new int[] {3, 1};
		}

		String targetType = null;
		if( (targetType =  CommandHelper.getStringParam(commandParameters,  TARGETTYPE_PARAM, output)) == null )
		{
			//validation failed
			s_log.error("executeProvisioningCommand:targetType param not found");
			s_log.error("executeProvisioningCommand: Aborting, insufficient params");
			CommandHelper.writeOutput  ( manager,  output[0] );
			return new int[] {3, 1};
		}

		String username = null;
		if( (username =  CommandHelper.getStringParam(commandParameters,  USERNAME_PARAM, output)) == null )
		{
			//validation failed
			s_log.error("executeProvisioningCommand:USERNAME_PARAM not found");
			s_log.error("executeProvisioningCommand: Aborting, insufficient params");
			CommandHelper.writeOutput  ( manager,  output[0] );
			return new int[] {3, 1};
		}

		String password = null;
		if( (password =  CommandHelper.getStringParam(commandParameters,  PASSWORD_PARAM, output)) == null )
		{
			//validation failed
			s_log.error("executeProvisioningCommand:PASSWORD_PARAM not found");
			s_log.error("executeProvisioningCommand: Aborting, insufficient params");
			CommandHelper.writeOutput  ( manager,  output[0] );
			return new int[] {3, 1};
		}
		try
		{
			// Validation above guarantees that none of these arguments is null.
			return doGetFolderPath(manager,  targetName,  targetType,  username,  password,  comp_guid,  prov_loc);
		}
		catch(Exception e)
		{
			s_log.error("executeProvisioningCommand:Exception ", e);
			CommandHelper.writeOutput  ( manager,  e.getMessage());
			// An unexpected exception ends as {4, 23}, the same pair as a non-zero script return.
			return new int[] {4, 23};
		}
	}//end of the method
}
