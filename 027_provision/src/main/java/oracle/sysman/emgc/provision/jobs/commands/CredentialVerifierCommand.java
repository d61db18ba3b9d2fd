/*
 * Succeeds only when both a username entry and a password entry are present in the job parameters,
 * returning {5, 0} with a success message. Otherwise it writes an error naming the target and
 * returns {4, 23}. The check looks only for null map values, so empty strings pass.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;

import org.apache.log4j.Category;

public class CredentialVerifierCommand
  extends AbstractProvisioningCommand
{
  private static final Category s_log = Category.getInstance( "prov.jobs.CredentialVerifierCommand");
  
  @Override
  protected int[] executeProvisioningCommand(String cmdName,
                                               HashMap cmdParams,
                                               CommandManager manager,
                                               ProvisionContext context)
    throws StagingException
   {
     debug("executeProvisioningCommand:executeProvisioningCommand");

     try
     {
       if (!isParamValid(manager,cmdParams))
       {
         s_log.error("executeProvisioningCommand: User name or Password not provided for Target:" +  (String)cmdParams.get("targetName"));
         CommandHelper.writeOutput(manager,JobsRsrc.ERR_NOUSERNAMEFORTGT.localize() +  (String)cmdParams.get("targetName"));
         return new int[] { 4, 23 };
       } 
       CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
       return new int[] { 5, 0 };
     }
     catch(Exception e)
     {
         // Any exception also yields {4, 23}, but without writing job output or logging.
         return new int[] { 4, 23 };
     }
   }

    private boolean isParamValid(CommandManager manager, HashMap cmdParams)
    {
      boolean paramFlag = true; 
      
      if ((cmdParams.get("username") == null ) || 
          (cmdParams.get("password") == null))
       {
         paramFlag = false; 
       }
        
        
       return paramFlag;
     }

  /**
   * Logs at info level despite its name, and only when info logging is enabled.
   */
  private void debug(String message)
  {
    if ( s_log.isInfoEnabled())
    {
      s_log.info( message);
    }
  }

}
