/*
 * Records install progress on a hardware server and moves the job's step counter forward. It
 * parses CURRENT_STEP and TOTAL_STEP, resolves HARDWARE_URN to a HardwareServer, calls
 * updateInstallProgress, and then stores CURRENT_STEP plus one as a job parameter. Each stage that
 * can fail returns its own code pair: {3,1} for a missing parameter, {4,24} for a bad URN, {4,21}
 * for the manager, {4,22} for the server, {4,23} for the progress update and {4,7} for the job
 * parameter. Success returns {5,0}.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;

import org.apache.log4j.Category;

public class UpdateInstallProgressCommand extends AbstractProvisioningCommand
{

  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory
      .getInstance();
  
  /**
   * These are parameter keys. TOTALSTEP_PARAM and TOTAL_STEP_PARAM hold the same key,
   * "TOTAL_STEP".
   */
  protected static final String CURRENTSTEP_PARAM = "CURRENT_STEP"; 
  protected static final String TOTALSTEP_PARAM = "TOTAL_STEP";
  protected static final String HWURN_PARAM = "HARDWARE_URN";
  protected static final String TARGETNAME_PARAM = "targetName";
  protected static final String TARGETTYPE_PARAM = "targetType";
  protected static final String SUCESSSTATUS_PARAM = "successStatus";
  protected static final String FAILURESTATUS_PARAM = "failureStatus";
  protected static final String USERNAME_PARAM = "username";
  protected static final String PASSWORD_PARAM = "password";
  protected static final String COMPONENT_URNS_PARAM = "COMPONENT_URNS";
  protected static final String TARGET_FILENAMES_PARAM = "TARGET_FILENAMES";
  protected static final String COMMAND_NAMES_PARAM = "COMMAND_NAMES";
  protected static final String TOTAL_STEP_PARAM = "TOTAL_STEP";


  private static final Category s_log = Category.getInstance("prov.jobs.UpdateInstallProgressCommand");

  /**
   * Takes step numbers that are already parsed, so it can be called without a parameter map. Each
   * stage returns as soon as it fails, and checked exceptions never escape.
   */
  public int[] doUpdateInstallProgress(CommandManager manager  , int currentStepParam, int totalStepParam, String hwUrnStrParam)
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("doUpdateInstallProgress: IN doUpdateInstallProgress");
    
    

    s_log.debug("currentstep=> " + currentStepParam + "  and totalStepParam is => " + totalStepParam);
    }

    //Get the URN
    URN hardwareUrn=null;
    try
    {
      hardwareUrn = URN.fromString(hwUrnStrParam);
    }
    catch(UrnException e)
    {
      s_log.error("doUpdateInstallProgress: UrnException:", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_INVPARAMHWURN.localize() + e.getMessage());
      return new int[] { 4, 24 };
    }

    //Get the Hardwaremanager
    HardwareManager hwMgr =null;
    try
    {

      hwMgr  = HW_FACTORY.getHardwareManager();

    }
    catch(HardwareException e)
    {
      s_log.error("doUpdateInstallProgress:HardwareException:=> getHwMgr", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETHWMGR.localize() + e.getMessage());

      return new int[] { 4, 21 };
    }


    // A null manager is handled apart from a thrown HardwareException, but both give {4,21}.
    if(null!=hwMgr)
    {

    }
    else
    {
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_HWMGRNULL.localize());

      return new int[] { 4, 21 };
    }

    //Get the hardwareServer entity
    HardwareServer hwServer=null;
    try
    {

      hwServer = hwMgr.getHardwareServer(hardwareUrn);


    }
    catch(HardwareException e)
    {
      s_log.error("doUpdateInstallProgress:HardwareException: get HardwareServer=> " , e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_FNDHWSVRENTY.localize() + e.getMessage());
      return new int[] { 4, 22 };
    }

    // A null lookup result is reported with {4,22}, the same code as a lookup that throws.
    if(null!=hwServer)
    {

    }
    else
    {
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_NOHARDWARESERVERFOUND.localize());

      return new int[] { 4, 22 };
    }


    //Call updateInstallProgress() of hwServer entity using currentstep and totalstep as params
    try
    {
      // The values are passed through without a range check, for example 3 of 10.
      hwServer.updateInstallProgress(currentStepParam, totalStepParam);
    }
    catch(HardwareException e)
    {
      s_log.error("doUpdateInstallProgress:HardwareException:  updateInstallProgress=> " , e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_UPDTINSTPROGRES.localize() + e.getMessage());
      return new int[] { 4, 23 };
    }
    Parameter[] params = new Parameter[1];
    // The next step is stored, so CURRENT_STEP 3 is written back as "4". This happens only after
    // the server update has succeeded.
    params[0] = new Parameter(CURRENTSTEP_PARAM,String.valueOf(currentStepParam+1));
    try
    {

      manager.addJobParams(params);

    }
    catch(SQLException e)
    {
      s_log.error("doUpdateInstallProgress:SQLException: Failed while adding job params=> " , e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILUPDATEJOBPARAM.localize());

      return new int[] { 4, 7 };
    }

    CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
    return new int[] { 5, 0 };

  }

  @Override
  protected final int[] executeProvisioningCommand(String commandName,
      HashMap commandParameters,CommandManager manager,ProvisionContext context)
  {
    if(s_log.isDebugEnabled())
    s_log.debug("executeProvisioningCommand: IN executeCommand");
    String[] output = new String[1];

    //Get the string params from the command parameters
    String hwUrnStrParam = null;
    String currentStepStrParam = null;
    String totalStepStrParam = null;
    int currentStepParam = 0;
    int totalStepParam = 0;

    // The lookup result is assigned inside the condition. A null result writes the helper's
    // output[0] and returns {3,1}.
    if ( ( currentStepStrParam =CommandHelper.getStringParam(commandParameters, CURRENTSTEP_PARAM, output)) == null)
    {

      s_log.error("executeProvisioningCommand:CURRENTSTEP_PARAM param not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
      
    }

    if ( (totalStepStrParam = CommandHelper.getStringParam(commandParameters, TOTALSTEP_PARAM, output)) == null)
    {

      s_log.error("executeProvisioningCommand:TOTALSTEP_PARAM param not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }
    // Parsing takes place before the URN is checked and outside any try, so a value such as "abc"
    // throws NumberFormatException out of this method.
    currentStepParam = Integer.parseInt(currentStepStrParam);
    totalStepParam = Integer.parseInt(totalStepStrParam);
    
    if ((hwUrnStrParam = CommandHelper.getStringParam(commandParameters, HWURN_PARAM, output)) == null)
    {

      s_log.error("executeProvisioningCommand:HWURN_PARAM param not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };

    }


    // doUpdateInstallProgress handles its own checked exceptions, so only unchecked ones reach
    // this catch, which writes their message and returns {3,23}.
    try
    {

      int[] result = doUpdateInstallProgress(manager, currentStepParam,totalStepParam,hwUrnStrParam);

      return result;
      
    }

    catch(Exception e)
    {

      CommandHelper.writeOutput(manager,e.getMessage());

      return new int[] { 3, 23 };

    }

  }

}
