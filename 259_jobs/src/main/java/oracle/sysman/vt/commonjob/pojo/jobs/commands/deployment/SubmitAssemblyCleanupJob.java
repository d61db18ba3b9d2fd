/*
 * Submits a separate DeleteAssemblyInstance job that removes the assembly instance named in the
 * deployment request, passing along its target type and the request id, and grants the request
 * owner full access to that job. It serves both assembly deployment and assembly add-nodes
 * requests.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.job.model.JobVariable;

public class SubmitAssemblyCleanupJob extends AbstractDeploymentCommand
{
  @Override
  protected int[] executeDeploymentCommand(HashMap cmdParams, Request request)
  {
    AssemblyDeploymentRequest config = (AssemblyDeploymentRequest) request;
    String aiTargetName = config.getRequestConfigData().getAssemblyInstanceName();
    // The name ends with the local time as year-month-day_hour-minute-second-millisecond; the "S"
    // field prints milliseconds without zero padding.
    String jobName = "EM-CleanupAssembly" + "-" +
      new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

    try
    {
      Job cleanupJob = Job.createForNew(jobName, "DeleteAssemblyInstance",
        "Cleanup assembly and sub-targets on request deployment failure");
      cleanupJob.addVariable(new JobVariable("targetName", aiTargetName));
      cleanupJob.addVariable(new JobVariable("targetType",
        "oracle_assembly_instance"));
      cleanupJob.addVariable(new JobVariable("request_id", request.getRequestId().toString()));
      VtJobManager.submitJob(cleanupJob, true);
      // Access is granted only after submission. If either call throws, the exception message is
      // written and {4, 1} is returned.
      cleanupJob.grantAccess(getRequestOwner(),
        JobPrivilege.FULL_JOB);
    }
    catch (Exception e)
    {
      super.writeError(e.getMessage());
      LOGGER.error(e);
      return new int[]{4, 1};
    }

    super.writeOutput("Cleanup job submitted is " + jobName);
    return new int[]{5, 0};
  }

  @Override
  protected RequestType getValidRequestType()
  {
    // Echoes add-nodes when the request has that type and defaults to assembly deployment for
    // every other type.
    if (RequestType.ASSEMBLY_ADD_NODES.equals(super.request.getRequestType()))
    {
      return RequestType.ASSEMBLY_ADD_NODES;
    }
    else
    {
      return RequestType.ASSEMBLY_DEPLOYMENT;
    }
  }

}
