package oracle.sysman.vi.nimbulajobs.pojo.jobs;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Submits the CollectMultiTargetConfig job to collect config for target(s).
 */
public class ViCollectMultiTargetConfigJob {
    private static final Logger LOGGER = Logger.getLogger(ViCollectMultiTargetConfigJob.class);
    
    /**
     * Submit CollectMultiTargetConfig job.
     * 
     * @param conn JDBC connection
     * @param targets     Target instance(s) to be refreshed
     * @param runAsync    whether the collection runs asynchronously
     * @return ViJobExecution the job execution at hand.
     * @throws SQLException
     */
    public ViJobExecution submit(Connection conn, List<? extends Target> targets , final boolean runAsync) throws SQLException, Exception {
        LOGGER.info("Submitting collect multiple targets configuration job",new Object[0]);
        
        // Only null is rejected; an empty list still submits a job with no targets.
        if(targets == null) throw new IllegalArgumentException("Targets for configuration collection should not be null.");

        // The millisecond timestamp keeps job names distinct across submissions, except for two
        // made within the same millisecond.
        String jobName = "COLLECT_MULTIPLE_TARGETS_CONFIGURATION_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
        Job job = Job.createForNew(jobName, "CollectMultiTargetConfig", "Collect Multiple Targets Configuration");
        // The job reads variables as strings, so the flag is passed as "true" or "false".
        job.addVariable(new JobVariable("runAsync", String.valueOf(runAsync)));
        // One job target per entry, using each target's name and type; duplicates in the list are
        // added as given.
        for (Target tgt : targets) {
            job.addTarget(new JobTarget(tgt.getName(), tgt.getType()));
        }
        
        JobManager.instance().submitJob(conn, job);
        // Unlike the other submitters here, this returns the SDK's ViJobExecution rather than the
        // local JobExecution.
        return new ViJobExecution(job);
    }
}
