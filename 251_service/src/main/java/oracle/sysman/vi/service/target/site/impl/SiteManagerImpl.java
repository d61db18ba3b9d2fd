/*
 * Starts a manual synchronisation of one site target by building a job, submitting it, and
 * wrapping it in a ViJobExecution for the caller. The job type and description are constants. The
 * job's only target is the given site, typed as oracle_nimbula_site.
 */
package oracle.sysman.vi.service.target.site.impl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobManager;
import oracle.sysman.emInternalSDK.vi.service.target.site.api.SiteManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.util.logging.Logger;

public class SiteManagerImpl implements SiteManager {
    private static final Logger _LOGGER = Logger.getLogger(SiteManagerImpl.class);

    private static final String MANUAL_SYNC_JOB_PRIFIX = "EM-ManualSync-";
    private static final String MANUAL_SYNC_JOB_TYPE = "ViManualSyncSite";
    private static final String MANUAL_SYNC_JOB_DESC = "Synchronizing Oracle Compute Site Target Manually";

    @Override
    public ViJobExecution submitSyncSiteJob(String siteName) throws ViServiceException {

        ViJobExecution rtnVal = null;

        // S has one letter and is not zero-padded, so 14:05:09.045 renders as 14-05-09-45 after
        // the date part. Locale.US keeps the digits fixed whatever the default locale. Two calls
        // within the same millisecond produce the same name.
        String jobName =
            MANUAL_SYNC_JOB_PRIFIX + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());

        try {
            Job job = Job.createForNew(jobName, MANUAL_SYNC_JOB_TYPE, MANUAL_SYNC_JOB_DESC);
            job.addTarget(new JobTarget(siteName, "oracle_nimbula_site"));

            ViJobManager.submitJob(job, false);
            rtnVal = new ViJobExecution(job);     
            return rtnVal;

        } catch (Exception e) {
            _LOGGER.severe("An Error occurred while submiting synchronizing Oracle Compute Site job.", e);
            throw new ViServiceException(2000, "An Error occurred while submiting synchronizing Oracle Nimbula Site job.", null, e);
        }
    }
}
