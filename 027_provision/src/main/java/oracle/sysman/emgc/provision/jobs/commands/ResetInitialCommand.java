/*
 * Checks that an assignment URN was supplied, loads that provisioning assignment, resolves each of
 * its hardware targets to a URN string and a hostname, and adds these to the job as seven
 * parameters alongside fixed disk-wipe and reboot settings. executeProvisioningCommand validates
 * the input and calls scheduleResetJob, which in turn calls setResetJobParams. Every failure along
 * that path surfaces as a StagingException, and the message key says which step failed. The
 * command only records parameters and writes output; it runs no remote command itself.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;

import org.apache.log4j.Category;

public class ResetInitialCommand extends AbstractProvisioningCommand
{
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory
      .getInstance();
  private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();

  /**
   * The steps must stay in this order: the assignment must be loaded before its hardware targets
   * can be read, and both name arrays must be filled before they are handed to setResetJobParams.
   * The pair {5, 0} is returned only after the parameters are added and the success message is
   * written.
   */
  private int[] scheduleResetJob(CommandManager manager, HashMap cmdParams) throws StagingException
  {
    debug("scheduleResetJob:executeProvisioningCommand:----Getting Assignment reference");
    ProvisioningAssignment assignment = null;
    HardwareServer hwServer = null;
    String hwServerUrnList[] = null;
    String hwServerNameList[] = null;
    try
    {
      // Any exception from parsing the URN or looking up the assignment is wrapped as
      // ERR_ASSIGNEMNT_REFERENCE, which keeps it distinct from hardware lookup failures.
      URN asgnmtUrn = URN.fromString((String) cmdParams.get("assignment_urn"));
      AssignmentManager asgnmntManager = ResetInitialCommand.ASGNMNT_FACTORY
          .getAssignmentManager();
      assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
    }
    catch (Exception e)
    {
      throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }
    try
    {
      HardwareManager hwManager = ResetInitialCommand.HW_FACTORY.getHardwareManager();
      // If the assignment returns null here, reading length throws, and the catch below reports it
      // as ERR_RESET_SCHEDULE_HW. An empty array yields two empty lists.
      URN[] hwURNs = assignment.getProvisioningHWTargets();
      hwServerUrnList = new String[hwURNs.length];
      hwServerNameList = new String[hwURNs.length];
      // The two arrays stay index-aligned: for target 0, its URN string and its hostname both sit
      // at index 0, and so on for each target.
      for (int i = 0; i < hwURNs.length; i++)
      {
        hwServerUrnList[i] = hwURNs[i].toString();
        hwServerNameList[i] = hwManager.getHardwareServer(hwURNs[i]).getHostname();
        debug("scheduleResetJob:executeProvisioningCommand:----Scheduling Reset Failure for: "
            + hwServerNameList[i]);
      }
    }
    catch (Exception e)
    {
      throw new StagingException(JobsRsrc.ERR_RESET_SCHEDULE_HW, e);
    }
    setResetJobParams(hwServerUrnList, hwServerNameList, manager, cmdParams);
    CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
    return new int[]
    {
        5, 0
    };
  }

  /**
   * Builds a fixed array of seven parameters. The last two carry the per-server arrays and the
   * rest are constants. Any exception while building or adding them becomes ERR_SET_PARAM.
   */
  private void setResetJobParams(String hwServerUrnList[], String hwServerNameList[],
      CommandManager manager, HashMap cmdParams) throws StagingException
  {
    try
    {
      Parameter params[] = new Parameter[7];
      // dd with these arguments copies one 512-byte block of zeros onto /dev/hda, overwriting that
      // disk's first sector. Here it is only stored as a parameter, not executed.
      params[0] = new Parameter("corrupt_boot_command", "dd");
      params[1] = new Parameter("corrupt_boot_args",
          "if=/dev/zero of=/dev/hda count=1 bs=512");
      // The reset step targets a host and runs reboot with an empty argument string.
      params[2] = new Parameter("reset_target_type", "host");
      params[3] = new Parameter("reset_command", "reboot");
      params[4] = new Parameter("reset_args", "");
      params[5] = new Parameter("hw_server_urns", hwServerUrnList);
      params[6] = new Parameter("hw_server_host_name", hwServerNameList);
      manager.addJobParams(params);
    }
    catch (Exception e)
    {
      throw new StagingException(JobsRsrc.ERR_SET_PARAM, e);
    }
  }

  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters,
      CommandManager manager, ProvisionContext context) throws StagingException
  {
    debug("executeProvisioningCommand:executeProvisioningCommand:---- executeProvisioningCommand()");
    // Only the presence of assignment_urn is checked; a malformed value fails later, during
    // parsing in scheduleResetJob.
    if (isParamValid(manager, commandParameters) == false)
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORRESETINIT.localize());
      throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[]
      {
          cmdName, manager.getJobId()
      });
    }
    try
    {
      // Any exception from scheduling, including the StagingExceptions raised inside it, is
      // logged. Its message is appended to the job output, and it is rethrown as
      // ERR_STAGE_RESET_FAILED with the command name and job id.
      return scheduleResetJob(manager, commandParameters);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to exeute,", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_STAGE_RESET_FAILED, new Object[]
      {
          cmdName, manager.getJobId()
      }, e);
    }
  }

  /**
   * Returns false only when assignment_urn is absent or mapped to null; the manager argument is
   * not used.
   */
  private boolean isParamValid(CommandManager manager, HashMap cmdParams)
  {
    boolean paramFlag = true;
    if (cmdParams.get("assignment_urn") == null)
    {
      paramFlag = false;
    }
    return paramFlag;
  }

  /**
   * Logs at info level rather than debug, so these messages appear whenever info logging is
   * enabled.
   */
  private void debug(String message)
  {
    if (s_log.isInfoEnabled())
      s_log.info(message);
  }

  private static final Category s_log = Category.getInstance("prov.jobs.ResetInitialCommand");
}
