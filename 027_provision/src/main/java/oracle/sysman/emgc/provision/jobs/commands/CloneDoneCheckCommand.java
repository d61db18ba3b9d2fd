/*
 * Waits for a job execution to finish by polling its status in the repository, then turns that
 * status into the command's result array. executeProvisioningCommand checks that ex_id is present,
 * takes one repository connection from the provisioning context and calls jobStatus on it once a
 * minute. Polling stops at status 3, 4 or 5 or after twelve hours, and any failure surfaces as an
 * AssignmentException.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CloneDoneCheckCommand extends AbstractProvisioningCommand {

  private static final AssignmentManagerFactory ASSIGNMENT_FACTORY = AssignmentManagerFactory
      .getInstance();

  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory
      .getInstance();

  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory
      .getInstance();

  private static final JobManager JOB_MANAGER = JobManager.instance();

  private static final Category s_log = Category
      .getInstance("prov.jobs.CloneDoneCheckCommand");

  private static final String EXECID_PARAM = "ex_id";

  /**
   * The execution id arrives as a hex string and hextoraw turns it into the raw value that
   * EXECUTION_ID is compared with.
   */
  private static final String JOB_SQL = "SELECT  STATUS FROM MGMT_JOB_EXEC_SUMMARY WHERE EXECUTION_ID= hextoraw(?)";

  /**
   * Reads STATUS from the first matching row only, and returns 0 when no row matches, so an
   * unknown id keeps the caller polling until it times out. SQL errors are logged and rethrown as
   * ProvisionException, and the statement and result set are closed either way.
   */
  private int jobStatus(Connection conn, String execID)
      throws ProvisionException {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = JOB_SQL;
    int status = 0;
    try {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, execID);
      rs = stmt.executeQuery();
      if (rs.next()) {
        status = rs.getInt(1);
      }
    } catch (SQLException e) {
      s_log.error("jobStatus:error while checking if job " + execID
          + " completed", e);
      throw new ProvisionException(e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return status;
  }

  protected int[] executeProvisioningCommand(String cmdName,
      HashMap commandParameters, CommandManager manager,
      ProvisionContext context) throws AssignmentException {
    if (s_log.isDebugEnabled())
      s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");
    if (!isParamValid(manager, commandParameters)) {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVALIDFORCHECKCLONEDONE.localize());
      throw new AssignmentException(
          JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[] { cmdName,
              manager.getJobId() });
    }
    String execID = (String) commandParameters.get(EXECID_PARAM);
    int status = 0;
    Connection conn = null;
    try {
      conn = context.getRepositoryConnection();
      int duration = 0;
      // increment the count in no: of minutes.
      int inc = 1;
      // Each pass sleeps inc minutes before it queries, so the first check comes a minute after
      // the call. With inc at 1 there are at most 720 passes, about twelve hours. If those passes
      // end without status 3, 4 or 5, the check after the loop sets status to 3.
      while (duration < 12 * 60) {
        duration += inc;
        Thread.sleep(1 * 60 * 1000 * inc);
        status = jobStatus(conn, execID);
        if (status == 3 || status == 4 || status == 5) // terminal job states
          break;
      }
      // timed out: treat as failed
      if (duration > (12 * 60 - 1) && status != 3 && status != 4 && status != 5)
        status = 3;
    } catch (Exception e) {
      // Any failure is reported to the job output and rethrown with the command name and job id,
      // including an interrupted sleep or a ProvisionException from jobStatus.
      s_log.error("executeProvisioningCommand: Command Failed to execute"+e.getMessage());
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize()+e.getMessage());
      throw new AssignmentException(
          JobsRsrc.ERR_CHECK_SUITE_JOB_FAILED, new Object[] { cmdName,
              manager.getJobId() }, e);
    }
    // Status 3 or 4 gives {4, 0}, and this includes a timed-out poll that was forced to 3. The
    // loop and the timeout check leave no other value but 5 for the {5, 0} branch.
    if (status == 3 || status == 4)
      return new int[] {
          4, 0 };
    else
      return new int[] {
          5, 0};
  }

  /**
   * Only checks that ex_id maps to a non-null value; the value itself is first used by the query.
   */
  private boolean isParamValid(CommandManager manager, HashMap cmdParams) {

    boolean paramFlag = true;
    if (cmdParams.get(EXECID_PARAM) == null) {
      paramFlag = false;
    }
    return paramFlag;
  }

  private void debug(String message) {
    if (s_log.isInfoEnabled())
      s_log.info(message);
  }

}
