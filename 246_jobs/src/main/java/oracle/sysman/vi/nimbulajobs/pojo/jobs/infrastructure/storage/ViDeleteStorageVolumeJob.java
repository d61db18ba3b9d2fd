/*
 * Builds a storage-volume deletion job for the given site with the volume name as its only
 * variable, submits it, and returns an execution handle wrapping the submitted job.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.infrastructure.storage;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;

public class ViDeleteStorageVolumeJob {

  public ViJobExecution submit(String siteName, String volumeName)
      throws SQLException, Exception {

    // Named with the same millisecond timestamp pattern as the creation job, so job names stay
    // sortable by submission time.
    String jobName = "EM-DeleteStorageVolume-"
        + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());

    Job job = Job.createForNew(jobName, "ViDeleteNimbulaStorageVolume",
        "Delete Storage Volume");
    job.addTarget(new JobTarget(siteName, "oracle_nimbula_site"));
    job.addVariable(new JobVariable("storage_volume_name", volumeName));
    ViJobManager.submitJob(job, false);
    return new ViJobExecution(job);
  }

}
