/*
 * Builds a storage-volume creation job aimed at the given site, turns the arguments into named job
 * variables, submits it, and returns an execution handle wrapping the submitted job. Required
 * values are always added; description, properties and image-list values are added only when
 * supplied.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.infrastructure.storage;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;

public class ViCreateStorageVolumeJob {

  public ViJobExecution submit(String siteName, String volumeName, String description, Long sizeInGB,
      List<String> properties, String imageListName, Integer imageListEntryVersion)
      throws SQLException, Exception {

    // The name ends in a timestamp down to milliseconds, so jobs submitted in different
    // milliseconds get distinct names; Locale.US keeps the formatted digits fixed whatever the
    // default locale is.
    String jobName = "EM-CreateStorageVolume-"
        + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());

    Job job = Job.createForNew(jobName, "ViCreateNimbulaStorageVolume",
        "Create Storage Volume");
    job.addTarget(new JobTarget(siteName, "oracle_nimbula_site"));
    job.addVariable(new JobVariable("storage_volume_name", volumeName));
    if (description != null)
      job.addVariable(new JobVariable("storage_volume_description", description));
    // sizeInGB is not checked here; String.valueOf turns a null Long into the text "null" rather
    // than throwing.
    job.addVariable(new JobVariable("storage_volume_size_in_gb", String.valueOf(sizeInGB)));
    // An empty list is treated like null and adds no variable; otherwise the entries go in as a
    // string array, in list order.
    if (properties != null && !properties.isEmpty())
      job.addVariable(new JobVariable("storage_volume_properties", properties.toArray(new String[0])));
    if (imageListName != null)
      job.addVariable(new JobVariable("image_list_name", imageListName));
    if (imageListEntryVersion != null)
      job.addVariable(new JobVariable("image_list_entry_version", String.valueOf(imageListEntryVersion)));
    ViJobManager.submitJob(job, false);
    return new ViJobExecution(job);
  }

}
