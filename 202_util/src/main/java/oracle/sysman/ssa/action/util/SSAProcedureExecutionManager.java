package oracle.sysman.ssa.action.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.ppc.job.PpcInternalJobManager;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Utility methods for submitting procedure executions.
 * 
 */
public final class SSAProcedureExecutionManager
{
  private static final Logger LOGGER                                  = Logger.getLogger(SSAProcedureExecutionManager.class);

  private static final String CLOUD_ENGINE_USER                         = "CLOUD_ENGINE_USER";
  private static final String SSA_DP_STATUS_CALLBACK_PROCEDURE          = "EM_SSA_XAAS.DP_STATUS_CHANGE_UPDATE";

  private static final String CDP_GUID_ATTR                             = "XAAS.CDP_GUID";

  private static final String JOB_SECURITY_CLASS                        = "JOB";

  /**
   * Utility classes have private constructors
   */
  private SSAProcedureExecutionManager()
  {
    // Utility classes have private constructors
  }
  
  /**
   * Submits the given procedure configuration using the Procedure Manager API.
   * 
   * @param conn A database connection
   * @param procConfig The procedure configuration
   * @param instanceName The name of this instance; when null the procedure is submitted without an
   *          instance name
   * @return The submission GUID of this procedure execution
   * @throws ValidationException If the given procedure configuration does not validate
   * @throws PAFException If there is an issue with submitting this procedure configuration
   * @throws SQLException If there is a SQL related exception
   */
  public static String submitProcedure(Connection conn, ProcedureConfiguration procConfig, String instanceName)
  throws ValidationException, PAFException, SQLException
  {
    ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
    ProcedureManager procMgr = factory.getManager();
    
    // The configuration is saved before submitting so that its GUID, read next, is the stored one
    // and can be recorded on the submission for a later reschedule.
    procMgr.saveProcedureConfiguration(procConfig);
    String cdpGUID = procConfig.getGUID();
    String submissionGUID = null;
    if (instanceName == null) {
      submissionGUID = procMgr.submitProcedure(CLOUD_ENGINE_USER, procConfig);
    } else {
      submissionGUID = procMgr.submitProcedure(CLOUD_ENGINE_USER, procConfig, instanceName);
    }
    // Registers the status-change callback procedure for this submission so that status updates
    // reach the SSA procedure.
    PpcInternalJobManager.registerJobDPCallback(submissionGUID, SSA_DP_STATUS_CALLBACK_PROCEDURE);
    Map<String,String> customAttrs = procMgr.getCustomAttributesForSubmission(submissionGUID);
    // A submission may have no custom attributes yet; start an empty map so the configuration GUID
    // can still be stored.
    if (customAttrs == null) {
      customAttrs = new HashMap<String,String>();
    }
    // Stores the configuration GUID under this key; reschedule reads it back to find the
    // configuration to resubmit.
    customAttrs.put(CDP_GUID_ATTR, cdpGUID);
    procMgr.setCustomAttributeValuesForSubmission(submissionGUID, customAttrs);
    
    //update the privileges on the derived Job privilege class so SSA Admins and Cloud Admins can manage this JobExecution 
    try {
      // 1) Get all actual grants on the underlying Job (that is why an Internal API is used) 
      ProcedureExecution exec = procMgr.getExecutionBySubmissionID(submissionGUID);
      // Grants come back keyed by user name; a null result means there is nothing to copy, and the
      // submission is returned without policy changes.
      Map<String,JobPrivilege> privs = VtJobManager.getCloudJobAccessGrants(conn, exec.getName());
      if (privs != null) {
        // 2) grant the same privileges on the submission GUID under the Job security class
        List<EMAccessPolicy> policies = new ArrayList<EMAccessPolicy>();
        Iterator<String> users = privs.keySet().iterator();
        while (users.hasNext()) {
          String user = users.next();
          JobPrivilege priv = privs.get(user);
          policies.add(new EMAccessPolicy(JOB_SECURITY_CLASS, user, priv.getName(), submissionGUID));
        }
        // Policies are updated only when at least one grant exists, so an empty grant map leaves
        // the submission's policies untouched.
        if (policies.size() > 0) {
          EMAccessPolicyManager.updatePolicies(JOB_SECURITY_CLASS, submissionGUID, policies.toArray(new EMAccessPolicy[0]));
        }
      }
    } catch (EMAccessPolicyException eape) {
      // The procedure has already been submitted at this point; a policy failure is logged and
      // rethrown as a PAFException, but the submission itself stays in place.
      LOGGER.severe("Error while granting privileges to Cloud admins and SSA admins to be able to manage this procedure execution (submission GUID = "
          + submissionGUID + ")", eape);
      throw new PAFException("Error while granting privileges to Cloud admins and SSA admins to be able to manage this procedure execution (submission GUID = "
        + submissionGUID + ")", eape);
    }
    return submissionGUID;
  }

  /**
   * The re-scheduling of a procedure will actually create a new procedure submission. This method returns
   * the newly created procedure submission GUID.
   * 
   * @param conn A database connection
   * @param submissionGUID The original GUID of this procedure submission
   * @param schedule The new replacement schedule
   * @return The new procedure submission GUID
   * @throws PAFException When there is an issue with the re-submission of this procedure
   * @throws ValidationException If the newly created procedure configuration does not validate
   * @throws SQLException If there is an issue with a SQL related failure
   */
  public static String reschedule(Connection conn, String submissionGUID, Schedule schedule)
  throws PAFException, ValidationException, SQLException
  {
    // Stays null when the GUID is null, the submission has no custom attributes, the configuration
    // GUID attribute is missing, or the configuration no longer exists; callers must handle a null
    // result.
    String newSubmissionGUID = null;

    ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
    ProcedureManager procMgr = factory.getManager();
    if (submissionGUID != null) {
      Map<String,String> customAttrs = procMgr.getCustomAttributesForSubmission(submissionGUID);
      if (customAttrs != null) {
        String cdpGUID = customAttrs.get(CDP_GUID_ATTR);
        if (cdpGUID != null) {
          ProcedureConfiguration cdp = procMgr.getProcedureConfiguration(cdpGUID);
          if (cdp != null) {
            cdp.setSchedule(schedule);
            // The new submission is created before the old one is deleted, so a failed
            // resubmission throws and leaves the original submission intact.
            newSubmissionGUID = SSAProcedureExecutionManager.submitProcedure(conn, cdp, null);
            // The original submission is removed only after a new GUID was obtained; the second
            // argument is passed as true.
            procMgr.deleteSubmission(submissionGUID, true);
          }
        }
      }
    }
    return newSubmissionGUID;
  }
  
}
