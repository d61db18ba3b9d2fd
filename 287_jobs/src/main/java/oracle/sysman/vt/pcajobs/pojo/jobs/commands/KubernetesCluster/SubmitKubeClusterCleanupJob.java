/*
 * Submits a cleanup job that deletes what a failed request created. A cluster creation request
 * yields a job for the oracle_vt_kubernetes_cluster target, and an add node pool request yields
 * one for the oracle_vt_kubernetes_nodepool target. Both use the DeleteKubeCluster job type, carry
 * target name, target type and request id variables, and get a time-stamped name. The job is
 * submitted and the request owner is granted FULL_JOB on it; a failure in either step returns
 * USER_ERROR.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.job.model.JobVariable;

public class SubmitKubeClusterCleanupJob extends AbstractKubeClusterCommand {

  @SuppressWarnings("rawtypes")
  @Override
  protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) {
    Job cleanupJob = null;
    String jobName = "";

    if (RequestType.CREATE_KUBECLUSTER.equals(request.getRequestType())) {

      KubeClusterCreateRequest req = (KubeClusterCreateRequest) request;
      String kcTargetName = req.getRequestConfigData().getKubeClusterName();

      // The pattern ends in milliseconds (S), so two names differ unless they are created in the
      // same millisecond.
      jobName =
          "EM-CleanupKubeCluster-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
      cleanupJob = Job.createForNew(jobName, "DeleteKubeCluster", "Cleanup on request creation failure");
      cleanupJob.addVariable(new JobVariable("targetName", kcTargetName));
      cleanupJob.addVariable(new JobVariable("targetType", "oracle_vt_kubernetes_cluster"));
      cleanupJob.addVariable(new JobVariable("request_id", request.getRequestId().toString()));

    }

    // A request has only one type, so at most one of these two blocks builds the job.
    if (RequestType.ADD_KUBE_NODEPOOL.equals(request.getRequestType())) {

      AddNodePoolRequest req = (AddNodePoolRequest) request;
      String npTargetName = req.getRequestConfigData().getNodePoolName();

      jobName =
          "EM-CleanupKubeNodePool-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
      cleanupJob = Job.createForNew(jobName, "DeleteKubeCluster", "Cleanup on request creation failure");
      cleanupJob.addVariable(new JobVariable("targetName", npTargetName));
      cleanupJob.addVariable(new JobVariable("targetType", "oracle_vt_kubernetes_nodepool"));
      cleanupJob.addVariable(new JobVariable("request_id", request.getRequestId().toString()));

    }

    try {
      VtJobManager.submitJob(cleanupJob, true);
      // Access is granted only after submission, and to the request owner rather than the user
      // running this command.
      cleanupJob.grantAccess(getRequestOwner(), JobPrivilege.FULL_JOB);
    } catch (Exception e) {
      writeError(e.getMessage());
      LOGGER.error(e);
      return new int[] {
          TaskResultCode.FAILURE, FailureCode.USER_ERROR
      };
    }

    writeOutput("Cleanup job submitted is " + jobName);

    return new int[] {
        TaskResultCode.SUCCESS, FailureCode.NOT_DEFINED
    };
  }

  @Override
  protected RequestType getValidRequestType() {
    return RequestType.CREATE_KUBECLUSTER;
  }

}
