// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; generateTruncatedJobName keeps a job name within the 64-byte limit as 288 KubeClusterUtil.generateRequestJobName does; a job submitted is handed on to JobManager, which gives it its ids and keeps it by name; the rest does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.job;

public class VtOlvJobManager {
    public VtOlvJobManager() {}
    public static java.lang.String generateTruncatedJobName(java.lang.String jobName) { return oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil.generateRequestJobName(jobName); }
    public static void submitJob(oracle.sysman.emSDK.job.model.Job l_oJob, boolean a1) throws java.sql.SQLException { oracle.sysman.emSDK.job.JobManager.instance().submitJob(null, l_oJob); }
}
