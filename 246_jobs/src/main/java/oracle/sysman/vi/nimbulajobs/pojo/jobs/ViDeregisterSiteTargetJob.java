/*
 * Submits a ViDeregisterNimbulaSite job that names the site target by type and name in variables
 * and runs against the given agent, then returns a JobExecution snapshot; an SQLException from
 * submission reaches the caller.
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

public class ViDeregisterSiteTargetJob {

	public JobExecution submit(Connection conn, String targetName, String targetType, String agentTargetName) throws SQLException {
		String jobName = "Deregister_Site_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
        Job deleteTargetsJob = Job.createForNew(jobName, "ViDeregisterNimbulaSite","Delete Oracle Compute site and the related targets");        
        deleteTargetsJob.addVariable(new JobVariable("target_type", targetType));
        deleteTargetsJob.addVariable(new JobVariable("target_name", targetName));
        // The agent name is what the job is targeted at, while the site itself is passed only
        // through the target_name and target_type variables.
        deleteTargetsJob.addTarget(new JobTarget(agentTargetName, "oracle_emd"));
        JobManager.instance().submitJob(conn, deleteTargetsJob);

        return new JobExecution(deleteTargetsJob);
	}

}
