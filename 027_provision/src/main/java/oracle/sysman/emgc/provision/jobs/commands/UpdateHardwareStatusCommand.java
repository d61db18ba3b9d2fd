/*
 * Marks a hardware server's provisioning status as success. It checks for the hw_urn parameter,
 * resolves the server through the factory's HardwareManager, and updates the status unless it is
 * already ERROR. Both branches return {5,0} and a failure during the update returns {4,23}. A
 * failure while resolving the server is thrown as an AssignmentException, which
 * executeProvisioningCommand catches and wraps again.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;

import org.apache.log4j.Category;

public class UpdateHardwareStatusCommand extends AbstractProvisioningCommand
{

  /**
   * Fetched once when the class loads and shared by every instance.
   */
  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory
      .getInstance();

  private static final Category s_log = Category
      .getInstance("prov.jobs.UpdateHardwareStatusCommand");

  private int[] updateStatus(CommandManager manager, HashMap cmdParams,
      ProvisionContext context) throws AssignmentException
  {

    HardwareServer hwServer = null;
    ProvisioningAssignment assignment = null;
    SuiteInstance suiteinst = null;
    boolean installFailed = false;

    boolean partOfSuiteAsn = false;

    try
    {

      HardwareManager hwManager = HW_FACTORY.getHardwareManager();

      // A missing, unparsable or non-String value, or a server that cannot be found, ends in the
      // catch below.
      String hwUrn = (String) cmdParams.get("hw_urn");

      hwServer = hwManager.getHardwareServer(URN.fromString(hwUrn));
      assignment = hwServer.getAssignment();

      CommandHelper.writeOutput(manager,
          JobsRsrc.INFO_CHKFORHWSTSUDT.localize());

      return updateStatusOnSuccess(manager,hwServer);

    }

    catch (Exception e)
    {

      s_log
          .error(
              "updateStatus:Error while processing assignment part of a suite assignment",
              e);

      // Every exception is rethrown as AssignmentException with the original as its cause.
      throw new AssignmentException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }

  }

  // Updates the hw status to success unless the hardware is in error state
  private int[] updateStatusOnSuccess(CommandManager manager,
      HardwareServer hwServer)
  {
    try
    {
      ProvisionStatusType hwStatus = hwServer.getStatus();

      // A server already in ERROR is left unchanged. A message is written but the command still
      // returns {5,0}.
      if (!ProvisionStatusType.ERROR.equals(hwStatus))
      {
        CommandHelper.writeOutput(manager,
            JobsRsrc.INFO_UPDTHWSTSTOSUCC.localize());
        hwServer.updateStatusOnSuccess();
      }

      else
      {
        CommandHelper.writeOutput(manager, JobsRsrc.ERR_HWINERRST.localize());

      }

    }

    catch (Exception e)
    {
      s_log.error("updateStatusOnSuccess:Exception: UPDATING THE STATUS TO SUCCESS=> " ,e);
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_UPDTSTSTOSUCCFAIL.localize() + e.getMessage());
      // Only a failure while reading or updating the status gives an error code pair instead of an
      // exception.
      return new int[] { 4, 23 };
    }
    return new int[] { 5,
        0 };
  }

  @Override
  protected int[] executeProvisioningCommand(String cmdName,
      HashMap commandParameters, CommandManager manager,
      ProvisionContext context) throws AssignmentException
  {
    // Only hw_urn is checked; whether the URN resolves is found out later, in updateStatus.
    if (!isParamValid(manager, commandParameters))
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager,
          JobsRsrc.ERR_PARAMINVFORUPDTHWSTS.localize());
      throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID,
          new Object[] { cmdName, manager.getJobId() });
    }

    try
    {
      return updateStatus(manager, commandParameters, context);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to exeute"
          + e.getMessage());
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize()
          + e.getMessage());
      throw new AssignmentException(
          JobsRsrc.ERR_CHECK_SUITE_JOB_FAILED,
          new Object[] { cmdName, manager.getJobId() }, e);
    }

  }

  private boolean isParamValid(CommandManager manager, HashMap cmdParams)
  {

    boolean paramFlag = true;

    // An absent key and a null value both fail, while an empty string passes.
    if (cmdParams.get("hw_urn") == null)
      paramFlag = false;

    return paramFlag;
  }

}
