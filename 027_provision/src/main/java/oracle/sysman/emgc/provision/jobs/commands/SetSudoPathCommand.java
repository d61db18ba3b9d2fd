/*
 * Finds a sudo executable on a target host and records its path as the sudo_path job parameter.
 * After checking for targetName, username and password, executeProvisioningCommand appends a
 * heading to the logString field and calls setSudoPath. setSudoPath runs doSudoCheck and then
 * writes the accumulated log to the job output. doSudoCheck probes the host with remote commands
 * in a fixed order and sets the sudo_path field before setJobParams reads it, so both fields are
 * state shared across these methods. A missing parameter, a failed probe sequence and an exception
 * each lead to a different status pair.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class SetSudoPathCommand extends AbstractProvisioningCommand
{
  /**
   * Accumulates the localized progress text that setSudoPath writes out. Each step appends to it,
   * so its contents depend on every earlier append on this instance.
   */
  String logString = JobsRsrc.INFO_PR.localize();
  /**
   * Holds the path chosen by doSudoCheck; setJobParams reads it, so it must be assigned first.
   */
  String sudo_path = "sudo";

  private static final Category s_log = Category.getInstance("prov.jobs.SetSudoPathCommand");

  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters,
      CommandManager manager, ProvisionContext context)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");
    }

    // A one-slot array reused for each parameter lookup. After a failed lookup, whatever
    // getStringParam left in output[0] is written to the job output.
    String[] output = new String[1];
    String targetName = CommandHelper.getStringParam(commandParameters,
        "targetName", output);
    // Each of the three checks returns {3, 1} when its value is null and stops at the first
    // missing parameter. For example, a missing username means password is never read.
    if (null == targetName)
    {
      s_log.error("executeProvisioningCommand: targetName parameter not found\n"
          + "Aborting due to insufficient parameters");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]
      {
          3, 1
      };
    }

    String username = CommandHelper.getStringParam(commandParameters,
        "username", output);
    if (null == username)
    {
      s_log.error("executeProvisioningCommand: username not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]
      {
          3, 1
      };
    }

    String password = CommandHelper.getStringParam(commandParameters,
        "password", output);
    if (null == password)
    {
      s_log.error("executeProvisioningCommand: password not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]
      {
          3, 1
      };
    }

    try
    {
      // Any exception from the remote probes or from adding the parameter lands in the catch
      // below, which returns {4, 23}. On that path the accumulated logString is not written; only
      // the exception message is.
      logString = logString + JobsRsrc.INFO_SETSP.localize() + targetName + ":\n";
      int result[] = setSudoPath(manager, targetName, username, password);
      return result;
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: executeProvisioningCommand: exception is=> ", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILPREREQRUN.localize() + e.getMessage());
      return new int[]
      {
          4, 23
      };
    }
  }

  /**
   * Returns {4, 23} when doSudoCheck reports 1 and {5, 0} when it reports 0. logString is written
   * to the output in both cases.
   */
  private int[] setSudoPath(CommandManager manager,
                            String targetName,
                            String username,
                            String password) throws Exception
  {
    int allFlag = 0;
    int sudoFlag = doSudoCheck(manager, targetName, username, password);

    if (sudoFlag != 0)
      allFlag = 1;
    if (allFlag != 0)
    {
      CommandHelper.writeOutput(manager, logString);
      return new int[]
      {
          4, 23
      };
    }
    CommandHelper.writeOutput(manager, logString);
    return new int[]
    {
        5, 0
    };
  }

  /**
   * Tries three probes in order and stops at the first that exits with 0: which sudo, then ls
   * /usr/local/bin/sudo, then ls /usr/bin/sudo. Each success stores the matching path, adds the
   * parameter and returns 0. If all three fail, sudo_path falls back to sudo, the parameter is
   * still added and 1 is returned.
   */
  private int doSudoCheck(CommandManager manager,
                          String targetName,
                          String username,
                          String password) throws Exception
  {
    logString = logString + JobsRsrc.INFO_RUNSUDOCHEK.localize();

    int retCode = -1;
    String remoteCommand = "which";
    String args[] = new String[1];
    args[0] = "sudo";
    // The same empty input is passed to every probe, and a fresh output slot is given to each.
    // Neither is read after the call.
    String input = "";
    String output[] = new String[1];

    retCode = manager.executeRemoteCommand(remoteCommand,
                                           args,
                                           targetName,
                                           "host",
                                           username,
                                           password,
                                           input,
                                           output);
    if (retCode == 0)
    {
      logString = logString + JobsRsrc.INFO_SUDOAVAILINPVE.localize();
      sudo_path = "sudo";
      setJobParams(manager);
      return 0;
    }
    retCode = -1;
    logString = logString + JobsRsrc.ERR_SUDONOTAVAILINPVE.localize();
    // The args array is reused: its single slot is overwritten with the path that ls checks.
    remoteCommand = "ls";
    args[0] = "/usr/local/bin/sudo";
    output = new String[1];
    retCode = manager.executeRemoteCommand(remoteCommand,
                                           args,
                                           targetName,
                                           "host",
                                           username,
                                           password,
                                           input,
                                           output);
    if (retCode == 0)
    {
      logString = logString + JobsRsrc.INFO_SUDOFOUNDPRSUCC.localize();
      sudo_path = "/usr/local/bin/sudo";
      setJobParams(manager);
      return 0;
    }
    retCode = -1;
    remoteCommand = "ls";
    args[0] = "/usr/bin/sudo";
    output = new String[1];
    retCode = manager.executeRemoteCommand(remoteCommand,
                                           args,
                                           targetName,
                                           "host",
                                           username,
                                           password,
                                           input,
                                           output);
    if (retCode == 0)
    {
      logString = logString + JobsRsrc.INFO_SUDOFOUNDPRSUCC1.localize();
      sudo_path = "/usr/bin/sudo";
      setJobParams(manager);
      return 0;
    }

    // Reached only when none of the three probes returned 0.
    logString = logString + JobsRsrc.ERR_SUDONOTAVAIL.localize();
    sudo_path = "sudo";
    setJobParams(manager);
    return 1;

  }

  /**
   * Adds the current sudo_path as the single parameter. Any exception from adding it propagates up
   * to executeProvisioningCommand.
   */
  private void setJobParams(CommandManager manager) throws Exception
  {
    Parameter params[] = new Parameter[1];
    params[0] = new Parameter("sudo_path", sudo_path);
    manager.addJobParams(params);
  }

}
