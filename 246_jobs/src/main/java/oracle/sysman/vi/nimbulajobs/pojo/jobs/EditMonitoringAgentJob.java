/*
 * Builds a ViEditMonitoringAgent job that carries the cluster name and both agent URLs as
 * variables, submits it through JobManager on the caller's connection, and returns a JobExecution
 * snapshot of it.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Logger;

public class EditMonitoringAgentJob {
	private Logger logger = Logger.getLogger(EditMonitoringAgentJob.class);
	
	public JobExecution submitEditMonitoringAgentJob(String clusterName, String oldEmdUrl, String newEmdUrl, Connection conn) throws SQLException, Exception {
		// Suffixing the local time down to the millisecond keeps the names of separate submissions
		// apart.
		String jobName = "ViEditMonitoringAgent_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
		Job addTargetsJob = Job.createForNew(jobName, "ViEditMonitoringAgent", "Edit monitoring agent from cluster home page");
		addTargetsJob.addVariable(new JobVariable("clusterName", clusterName));
		addTargetsJob.addVariable(new JobVariable("oldEmdUrl", oldEmdUrl));
		addTargetsJob.addVariable(new JobVariable("newEmdUrl", newEmdUrl));
		// The job's only target is the old agent URL, typed oracle_emd, while the new URL travels
		// only as a variable.
		addTargetsJob.addTarget(new JobTarget(oldEmdUrl, "oracle_emd"));
		JobManager.instance().submitJob(conn, addTargetsJob);
		return new JobExecution(addTargetsJob);
	}

}
