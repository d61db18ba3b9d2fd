package oracle.sysman.ssa.action.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.job.model.Job;

/**
 * Utility methods for submitting EM Jobs.
 *
 */

public final class SSAJobManager
{
  /**
   * Utility classes have private constructors.
   */
  private SSAJobManager()
  {
    // Utility classes have private constructors
  }

  /**
   * Submits the EM job provided using the EM Job submission API.
   *
   * @param conn A database connection
   * @param job The job being submitted for execution
   * @throws EMAccessPolicyException If a failure occurs while applying policies for the given job.
   * @throws SQLException if there is a SQL related failure
   */
  public static void submitJob(Connection conn, Job job)
  throws SQLException, EMAccessPolicyException
  {
    // Delegates directly to the VT job manager with its boolean flag fixed to true; the connection
    // is passed last to match that API's argument order.
    VtJobManager.submitJob(job, true, conn);
  }
}
