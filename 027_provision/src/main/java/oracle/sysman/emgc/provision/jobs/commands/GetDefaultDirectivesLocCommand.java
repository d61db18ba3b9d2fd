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
 * Resolves the default directive folder path <n>defaultdirsloc</n>
 * This Job Command expands the default directives location on the target
 * and stores the expanded path as a job parameter
 * @see oracle.sysman.emSDK.job.Command
 */
public class GetDefaultDirectivesLocCommand extends AbstractProvisioningCommand
{
  /** Instance of the ComponentManager factory */
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  
  /** Handle to displaying logs */
  private static final Category s_log = Category.getInstance("prov.jobs.GetDefaultDirectivesLocCommand");  

  protected static final String TARGETNAME_PARAM = "targetName";
  
  protected static final String TARGETTYPE_PARAM = "targetType";
  
  protected static final String SUCESSSTATUS_PARAM = "successStatus";
  
  protected static final String FAILURESTATUS_PARAM = "failureStatus";
  
  protected static final String USERNAME_PARAM = "username";

  protected static final String PASSWORD_PARAM = "password";
  
  protected static final String FOLDER_PATH_PARAM = "defaultdirsloc";
  
  protected static final String PROVISIONING = "provisioning";
 
  protected static final String DEFAULTIMAGEDIRS = "defaultimagedirs";
  
  /**
   * Given the location of the default scripts dir, expand it and return the same
   * @param manager A manager that implements <code>CommandManager</code>
   * @param targetName The target name on which the command has to be executed
   * @param targetType The target type on which the command has to be executed
   * @param username The username to login to the target
   * @param password The password for username
   * @param directivesLoc The location which has to be expanded
   * @return the status and the error code
   */
  public int[] doGetFolderPath(CommandManager    manager,
                           String            targetName,
                           String            targetType,
                           String            username,
                           String            password,
                           String            directivesLoc)
  {
	// Stays -1 only if executeRemoteCommand throws; any returned non-zero code takes the error
	// branch.
	int retCode  = -1;
	// The %perlbin% token is left as written and handed to executeRemoteCommand unexpanded.
	String remoteCommand = "%perlbin%/perl";
 	
	try
	  {
	   // Two arguments to perl: the script path first, then the location it must expand.
	   String[] args = new String[2];
	   
	   args[0] = "%scriptsdir%/provisioning/getdefaultdirspath.pl";
       args[1] = directivesLoc;
       
       // No standard input is sent to the script; output[0] receives what it prints.
       String input = null;
       String output[] = new String[1];
 	  
       retCode = manager.executeRemoteCommand(   remoteCommand, 
                                                 args, 
                                                 targetName, 
                                                 targetType, 
                                                 username, 
                                                 password, 
                                                 input, 
                                                 output);
       // Only a zero return counts as success; any other value is reported as a failed remote
       // command.
       if ( 0 == retCode )
         {
           //"Successfully retrieved default directives path : "
           CommandHelper.writeOutput  ( manager,  JobsRsrc.INFO_GOTPATHDEFIMGDIRECT.localize() + " : " + output[0] );
           // The job parameter is only written when the remote script succeeded, so a failed run
           // leaves defaultdirsloc unset.
           return updateJobParameters(output[0], manager);   
         }
       else
         {
           s_log.error("executeRemoteCommand: Error while executing remote command " + remoteCommand);
           //"Could not execute the remote command: "
           CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_REMCOMFAILED.localize() + output[0] );
           // Failed remote command result {4, 23}; the second element matches the code
           // GetFolderPathCommand uses for the same failure.
           return new int[] {4, 23};
         }
      }   
     
     catch (RemoteOperationException e)
	 {
       s_log.error("executeRemoteCommand: RemoteOperationException while executing remote command " + remoteCommand, e);
	   //"RemoteOperation exception when executing the remote command.Reason is "
       CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_REMOPEXCEPONREMCOM.localize() + e );
	   // Unlike GetFolderPathCommand, the result for remote and communication exceptions comes
	   // from the manager rather than a fixed pair.
	   return manager.handleRemoteOperationException(e);
	 }
     catch (CommException e)
  	 {
       s_log.error("executeRemoteCommand: CommException:while executing remote command " + remoteCommand, e);
       //"Communication exception when executing the remote command.Reason is "
       CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_COMEXCEPONREMCOM.localize() + e );
	   return manager.handleCommException(e);
  	 }	   
  }

  /**
   * Add the expanded default directives path to job parameters.
   * @param expanded_path The expanded default directives path which must be written back to the job
   *                      parameters
   * @param manager A <code>CommandManager</code> implementar
   * @return SUCCESS/ERROR
   */
  private int[] updateJobParameters(String expanded_path, CommandManager manager)
  {    
    /* Removing newline or spaces if any in expanded_path. */
    expanded_path = expanded_path.trim();	  
	  
    // Only one parameter is added, under the name defaultdirsloc, replacing nothing else in the
    // job.
    Parameter [] params = new Parameter [1];
    params[0] = new Parameter(FOLDER_PATH_PARAM, expanded_path);
    try {
    
        manager.addJobParams(params);

        } catch (SQLException e) {
          s_log.error("updateJobParameters:SQLException while adding params to job: error is ", e );
          CommandHelper.writeOutput  ( manager,  JobsRsrc.ERR_UPDATEJOBPARAM.localize());
          CommandHelper.writeOutput  ( manager,  e.getMessage());
          // A repository failure while storing the parameter gives {4, 7}, distinct from the
          // remote command failure {4, 23}.
          return new int[] {4, 7};
    }
	
    // {5, 0} is the success pair returned by every command in this package.
    return new int[] {5, 0};
  }//end of the method updateJobParameters
  
  
  /*
   * (non-Javadoc)
   * @see oracle.sysman.emdrep.jobs.commands.AbstractProvisioningCommand#executeProvisioningCommand(java.lang.String, java.util.HashMap, oracle.sysman.emSDK.job.CommandManager, oracle.sysman.emgc.provision.context.ProvisionContext)
   */
  protected final int [] executeProvisioningCommand(String commandName, HashMap commandParameters, CommandManager manager, ProvisionContext context)
  {
	int [] result;
	
  	  //get the reqd params from commandparameters
	    String output[] = new String[1];
		// The location to expand is read from defaultimagedirs; a missing value is not checked
		// here and is passed on as it is.
		String scriptsDirLoc = CommandHelper.getStringParam(commandParameters,  DEFAULTIMAGEDIRS, output);
		String targetName    = CommandHelper.getStringParam(commandParameters,  TARGETNAME_PARAM, output);
		String targetType    = CommandHelper.getStringParam(commandParameters,  TARGETTYPE_PARAM, output);
		String userName      = CommandHelper.getStringParam(commandParameters,  USERNAME_PARAM, output); 
		String password      = CommandHelper.getStringParam(commandParameters,  PASSWORD_PARAM,output);  
        try
         {
           // No parameter is validated first, so a null target or credential reaches
           // executeRemoteCommand directly.
           result = doGetFolderPath(manager, targetName, targetType, userName, password, scriptsDirLoc);
         } 
        catch(Exception e)
         {
           CommandHelper.writeOutput  ( manager,  e.getMessage());
           // Any unexpected exception, including a null output[0] on trim, ends as {3, 23} with
           // only its message written.
           result =  new int[] {3, 23};
         }
	return result;
  }//end of the method
};
