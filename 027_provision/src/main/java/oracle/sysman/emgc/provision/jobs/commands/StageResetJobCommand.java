/*
 * Schedules a one-off "ResetFailureJob" on the host of a hardware server, set to run once the
 * assignment's target reset time has passed, and records the returned execution id on that server.
 * executeProvisioningCommand checks that hw_urn is present. scheduleResetFailureJob resolves the
 * hardware server from that URN. scheduleResetFailure then builds the job's target, parameters and
 * schedule and submits them through the provision context's repository connection. A failure at
 * any step is wrapped in a StagingException at each level and reported to the command output.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.TimeZone;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;

import org.apache.log4j.Category;

/**
 * The Class StageResetJobCommand <br>
 * This job command schedules a reset failure job on the hardware server, which
 * runs if the target does not come up within the assignment's reset time.
 */
public class StageResetJobCommand extends AbstractProvisioningCommand
{

  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();

  private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();

  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();

  private static final JobManager JOB_MANAGER = JobManager.instance();

  private static final Category s_log = Category.getInstance("prov.jobs.StageResetJobCommand");

  /**
   * Schedule reset failure job on particular hardwares to mark the hardware is
   * not boot up after 'TargetResetTime' minit(s).
   * 
   */
  private int[] scheduleResetFailureJob(CommandManager manager, HashMap cmdParams, ProvisionContext context)
      throws StagingException
  {

    HardwareServer hwServer = null;

    try
    {
      debug("scheduleResetFailureJob::----Getting HW reference");

      HardwareManager hwManager = HW_FACTORY.getHardwareManager();
      // hw_urn is the only parameter isParamValid checks, so it is non-null here; parse or lookup
      // failures are caught below along with those from scheduleResetFailure.
      String hwUrn = (String) cmdParams.get("hw_urn");
      hwServer = hwManager.getHardwareServer(URN.fromString(hwUrn));
      scheduleResetFailure(hwServer, manager, cmdParams, context);
    }
    catch (Exception e)
    {
      // Exceptions from scheduleResetFailure, including its own StagingException, are wrapped
      // again here and once more in executeProvisioningCommand, so the root cause sits several
      // causes deep.
      throw new StagingException(JobsRsrc.ERR_RESET_SCHEDULE_HW, e);
    }

    // Reached only if scheduling and the status update both succeeded; the {5, 0} pair is passed
    // back unchanged through executeProvisioningCommand.
    CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
    return new int[]{5, 0};

  }

  /**
   * Schedules the "ResetFailureJob" on the hardware host and updates the
   * server status with the scheduled execution id; rolls back the repository
   * connection if scheduling fails.
   */
  private void scheduleResetFailure(HardwareServer hwServer, CommandManager manager, HashMap cmdParams,
      ProvisionContext context) throws Exception
  {

    String hwHostName = hwServer.getHostname();
    // The job runs against the hardware server's host, addressed by its hostname with target type
    // "host".
    Target[] targets = new Target[]{new Target(hwHostName, "host")};
    String hwServerUrn = hwServer.getUrn().toString();
    // assignment_urn is not checked by isParamValid; it is read here and parsed below.
    String asgnmntUrn = (String) cmdParams.get("assignment_urn");

    // The scheduled job receives the server and assignment URNs, plus the localized reset-failed
    // message wrapped in a one-element string array.
    Parameter[] params = new Parameter[3];
    params[0] = new Parameter("hw_urn", hwServerUrn);
    params[1] = new Parameter("assignment_urn", asgnmntUrn);
    String[] argsParam = new String[]{JobsRsrc.ERR_RESET_FAILED.localize()};
    params[2] = new Parameter("argsParam", argsParam);

    URN urnAssignment = URN.fromString(asgnmntUrn);
    AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
    ProvisioningAssignment assignment = asgnmntManager.getProvisioningAssignment(urnAssignment);

    // The assignment must be a ProvisioningImageAssignment, because both this log line and the
    // delay calculation cast to it to read the reset time in minutes.
    debug("scheduleResetFailure::----Scheduling reset failure job on the target: " + hwHostName
        + " if it does not come up after " + ((ProvisioningImageAssignment) assignment).getTargetResetTime()
        + " minutes");

    // Converts minutes to milliseconds: a reset time of 15 gives 15 * 60 * 1000 = 900000 ms, so
    // the job falls due 15 minutes after now; the long literals keep the product in long
    // arithmetic.
    long resetTime = ((ProvisioningImageAssignment) assignment).getTargetResetTime() * 60L * 1000L;
    Timestamp ts = new Timestamp(System.currentTimeMillis() + resetTime);
    // The schedule uses the JVM's default time zone, the same local clock that produced the
    // timestamp above.
    TimeZone systz = TimeZone.getDefault();
    TimeZoneInfo tzInfo = new TimeZoneInfo(systz.getID());
    Schedule schedule = new Schedule(ts, tzInfo);

    String hwIterateIndex = (String) cmdParams.get("iterate_index");
    // The name joins the assignment GUID and the iteration index from the parameters, so each
    // iterated hardware server of one assignment gets its own job name.
    String jobName = "ResetFailureJob_" + assignment.getUrn().getGuid() + '_' + hwIterateIndex;
    Connection conn = context.getRepositoryConnection();

    try
    {
      // The second element of the returned array is taken as the execution id; the server's status
      // is changed only after the job has been scheduled.
      String[] job_execId = JOB_MANAGER.scheduleJob(conn, jobName, "ResetFailureJob", "ResetFailureJob", targets,
          params, schedule);

      debug("scheduleResetFailure:executeProvisioningCommand:----Updating status before reset");
      hwServer.updateStatusBeforeReset(job_execId[1]);

    }
    catch (Exception e)
    {
      // Rollback covers only failures in scheduling or in the status update; the lookups above
      // throw before this try is entered.
      conn.rollback();
      throw new StagingException(JobsRsrc.ERR_RESET_SCHEDULE_HW, e);
    }

  }

  /**
   * This overridden method is responsible for executing the actual
   * StageResetJobCommand job command.
   */
  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters, CommandManager manager,
      ProvisionContext context) throws StagingException
  {

    debug(":executeProvisioningCommand:---- executeProvisioningCommand()");

    // Only hw_urn is required up front; if it is missing, the job output gets a message and the
    // command fails with its name and job id.
    if (!isParamValid(manager, commandParameters))
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORSTGRESET.localize());
      throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[]{cmdName, manager.getJobId()});
    }

    try
    {
      // Any failure is logged, written to the output with its message, and rethrown with the
      // command name and job id.
      return scheduleResetFailureJob(manager, commandParameters, context);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to exeute,", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_RESET_SCHEDULE_HW, new Object[]{cmdName, manager.getJobId()}, e);
    }

  }

  /**
   * This method validates the job parameters required for scheduling reset
   * failure job
   * 
   * @param manager
   * @param cmdParams
   * @return true or false - true if all parameters are valid.
   */
  private boolean isParamValid(CommandManager manager, HashMap cmdParams)
  {

    boolean paramFlag = true;

    if (cmdParams.get("hw_urn") == null)
    {
      paramFlag = false;
    }

    return paramFlag;

  }

  /**
   * Trace messages are logged at info level, and only when info logging is enabled for this
   * category.
   */
  private void debug(String message)
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info(message);
    }

  }

}
