/*
 * Checks whether the instance deployment was created, sets the environment or TD instance status
 * from the host availability of its VMs, and schedules a delete job for the instance's expiry
 * time. The deployment type picks the ENV or TD helper at each step. The step fails when the
 * deployment was not created or when any VM lacks a host; in the second case the status and delete
 * job are still written first. Errors while scheduling the delete job are logged and do not fail
 * the step.
 */
package oracle.sysman.ssa.taas.controller.functions.createInstance;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.DeploymentData;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;

/**
 * Class for getting the status of current deployment that have been initiated.
 *
 */
public class VerifyAndUpdateInstanceDeployment extends AbstractTaasFunction
{
  private static final Logger LOGGER = Logger.getLogger(VerifyAndUpdateInstanceDeployment.class);

  @Override
  protected Object execute(Object[] params) throws ProcedureException
  {

    DeploymentData deploymentData = TaasDPContext.getContext().getDeploymentData();
    // Starts true and is cleared only when the deployment was created and every VM has a host; it
    // is checked after the try, so a NotAvailable instance still gets its delete job before the
    // step fails.
    boolean failStep = true;
    try
    {
      boolean isCreated = false;
      if (DeploymentData.DeploymentType.ENV.equals(deploymentData.getDeploymentType()))
      {
        isCreated = TrialUtils.handleEnvInstanceUpdate(deploymentData);
      }
      else
      {
        isCreated = TrialUtils.handleTDInstanceUpdate(deploymentData);
      }
      if (isCreated)
      {
        String aiName = deploymentData.getAssemblyInstanceName();
        // A null or empty list means every VM of the assembly instance passed the host check.
        List<String> nonHostVMs = TrialUtils.getAllNonHostVMs(aiName);
        if (nonHostVMs != null && nonHostVMs.size() > 0)
        {
          this.writeToJobOutput("Check for host availability failed for some VMs: " + nonHostVMs, false);
          if (DeploymentData.DeploymentType.ENV.equals(deploymentData.getDeploymentType()))
          {
            // Marks the instance NotAvailable but leaves failStep set, so the procedure still
            // fails once scheduling is done.
            TrialUtils.updateEnvInstanceStatus(deploymentData, InstanceStatus.NotAvailable);
          }
          else
          {
            TrialUtils.updateTDInstanceStatus(deploymentData, InstanceStatus.NotAvailable);
          }
        }
        else
        {
          this.writeToJobOutput("Check for host availability succeeded for all VMs.", false);
          if (DeploymentData.DeploymentType.ENV.equals(deploymentData.getDeploymentType()))
          {
            TrialUtils.updateEnvInstanceStatus(deploymentData, InstanceStatus.Ready);
          }
          else
          {
            TrialUtils.updateTDInstanceStatus(deploymentData, InstanceStatus.Ready);
          }
          failStep = false;
        }

        //Schedule the assembly 'end' job
        Date expiryDate = deploymentData.getExpiryDate();
        // Without an expiry date no delete job is submitted.
        if (expiryDate != null)
        {
          String deleteJobtypeName = "DeleteAssemblyInstance";
          //The delete job is scheduled at the instance expiry time
          TimeZoneInfo tzInfo = new TimeZoneInfo();
          // This inner catch keeps a scheduling failure from failing the step; the job output asks
          // for manual scheduling instead.
          try
          {
            Timestamp tStamp = new Timestamp(expiryDate.getTime());
            Schedule sch = new Schedule(tStamp, tzInfo);
            TaasDPContext.getContext().getExecutionContext().getJobOwner();
            Connection conn = TaasDPContext.getContext().getConnection();
            // The millisecond suffix keeps delete job names for the same instance distinct across
            // runs.
            String jobName = "delete_" + aiName + "_" + System.currentTimeMillis();

            //Pass the request id and the target of the instance to the delete job
            TargetManager targetManager = TargetManager.getInstance();
            TargetInstance tInst = targetManager.getTargetInstance(aiName, "oracle_assembly_instance");
            // The request id is read from the assembly instance target's request_id property and
            // passed, with the target name and type, as the delete job's three parameters.
            String requestid = tInst.getProperty("request_id");

            Parameter param[] = new Parameter[3];
            param[0] = new Parameter("request_id", requestid);
            param[1] = new Parameter("targetName", aiName);
            param[2] = new Parameter("targetType", "oracle_assembly_instance");

            /* Job Creation */
            Job delJob = Job.createForNew(jobName, deleteJobtypeName, "Job for the Instance deletion");
            delJob.setSchedule(sch);
            delJob.addVariables((Variable[]) (Object) param);

            // Submitted on the connection from the per-run context, with its schedule set to the
            // expiry timestamp.
            JobManager.instance().submitJob(conn, delJob);
            this.writeToJobOutput("Delete Scheduling for Instance completed.", false);
          }
          catch (Exception e)
          {
            this.writeToJobOutput("Error while Scheduling the end job for instance. Please check error logs for details and schedule it manually.",
                false);
            LOGGER.severe("Error while Scheduling the end job for instance: " + deploymentData.getAssemblyInstanceName(), e);
          }
        }
        else
        {
          this.writeToJobOutput("Delete Scheduling for Instance skipped.", false);
        }
      }
      else
      {
        // failStep stays true here, so the step fails below with no status update and no delete
        // job.
        this.writeToJobOutput("The deployment was not successful.", false);
      }
    }
    catch (Exception e)
    {
      // Failures in the status checks or updates, outside the scheduling block, fail the step with
      // the cause attached.
      this.writeToJobOutput("Error while verifying the instance deployment. Please check error logs for details.", false);
      LOGGER.severe("Error while verifying the instance deployment: " + deploymentData.getAssemblyInstanceName(), e);
      throw new ProcedureException("Error while verifying the instance deployment.", e);
    }

    if (failStep)
    {
      this.writeToJobOutput("One or more verification steps failed.", false);
      throw new ProcedureException("One or more verification steps failed while verifying the instance: "
          + deploymentData.getAssemblyInstanceName());
    }
    return "";
  }

}
