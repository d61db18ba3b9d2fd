/*
 * Submits one deletion job per stopped guest VM of the current request. It does so only when the
 * count of stopped VMs equals the expected server count passed as the first parameter. All jobs
 * share one schedule set to the time this method runs, and all run as the cloud engine user. Each
 * job gets the VM name and the oracle_vm_guest target type as variables.
 */
package oracle.sysman.ssa.taas.controller.functions.agentcalibration;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.AgentDeploymentData;
import oracle.sysman.ssa.taas.controller.utils.AgentUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;

public class DeleteAgentGvm extends AbstractTaasFunction {

  @Override
  public Object execute(Object[] params) throws ProcedureException {
    try {
      AgentDeploymentData deploymentData = TaasDPContext.getContext().getAgentDeploymentData();
      writeToJobOutput(
          "Agent Assembly Scale down for instance:" + deploymentData.getAssemblyInstanceName(),
          false);

      int numberOfServers = Integer.parseInt((String) params[0]);
      List<String> stoppedGvmTargets = AgentUtils
          .getStoppedGVM((int) deploymentData.getReqId());

      // Example: a parameter of 3 with 3 stopped VMs submits three jobs; with 2 stopped VMs a
      // message is written and the method returns normally without deleting anything.
      if (numberOfServers == stoppedGvmTargets.size()) {
        Parameter[] param = null;

        TimeZoneInfo tzInfo = new TimeZoneInfo();
        Timestamp tStamp = new Timestamp(new Date().getTime());
        // Built once before the loop, so every job is scheduled for the same instant.
        Schedule sch = new Schedule(tStamp, tzInfo);

        for (String gvm : stoppedGvmTargets) {
          // A connection is taken from the shared procedure context for each submission.
          Connection conn = TaasDPContext.getContext().getConnection();

          String jobName = "delete_Agent_" + System.currentTimeMillis();
          param = new Parameter[2];
          param[0] = new Parameter("targetName", gvm);
          param[1] = new Parameter("targetType", "oracle_vm_guest");

          Job delJob = Job.createForNew(jobName, "DeleteGvm",
              "Job for the TaaS instance deletion");
          delJob.setSchedule(sch);
          delJob.setRunAsIdentity("CLOUD_ENGINE_USER");
          delJob.addVariables((Variable[]) (Object) param);

          JobManager.instance().submitJob(conn, delJob);
        }
      } else {
        writeToJobOutput("Error while stopping GVM.Stopped GVM count not as expected", false);
      }
    } catch (Exception e) {
      writeToJobOutput("Error while deleting GVM. Please check error logs for details.", false);
      throw new ProcedureException("Error while setting the procedure data.", e);
    }

    return "";
  }
}
