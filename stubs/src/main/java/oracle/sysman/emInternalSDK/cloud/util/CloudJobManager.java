// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a job submitted is handed on to JobManager, which gives it its ids and keeps it by name, and its job id is answered; it runs no job.
package oracle.sysman.emInternalSDK.cloud.util;

public class CloudJobManager {
    public CloudJobManager() {}
    public static oracle.sysman.emInternalSDK.cloud.util.CloudJobManager instance() { return new oracle.sysman.emInternalSDK.cloud.util.CloudJobManager(); }
    public java.lang.String submitJob(java.sql.Connection conn, oracle.sysman.emSDK.job.model.Job job) throws java.sql.SQLException {
        oracle.sysman.emSDK.job.JobManager.instance().submitJob(conn, job);
        return job.getJobId();
    }
}
