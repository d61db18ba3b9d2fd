// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; generateTruncatedJobName keeps a job name within the 64-byte limit as 288 KubeClusterUtil.generateRequestJobName does; a job submitted (either form) is handed on to JobManager, which gives it its ids and keeps it by name; the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.job.util;

public class VtJobManager {
    public VtJobManager() {}
    public static void addLargeParameter(oracle.sysman.emSDK.job.model.Job createVGJob, java.lang.String a1, java.lang.String serializedVG) {}
    public static java.lang.String generateTruncatedJobName(java.lang.String jobName) { return oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil.generateRequestJobName(jobName); }
    public static java.util.Set<java.lang.String> getAdminUsers(java.sql.Connection conn, java.lang.String jobOwner) { return new java.util.HashSet<>(); }
    public static void submitJob(oracle.sysman.emSDK.job.model.Job repeatingJob, boolean a1) throws java.sql.SQLException { submitJob(repeatingJob, a1, null); }
    public static void submitJob(oracle.sysman.emSDK.job.model.Job job, boolean a1, java.sql.Connection conn) throws java.sql.SQLException { oracle.sysman.emSDK.job.JobManager.instance().submitJob(conn, job); }
}
