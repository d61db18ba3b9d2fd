// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a job submitted is handed on to JobManager, which gives it its ids and keeps it by name; it runs no job.
package oracle.sysman.emInternalSDK.vi.service.job;

public class ViJobManager {
    public ViJobManager() {}
    public static void submitJob(oracle.sysman.emSDK.job.model.Job job, boolean a1) throws java.sql.SQLException { submitJob(job, a1, null, null); }
    public static void submitJob(oracle.sysman.emSDK.job.model.Job createNimbulaImageJob, boolean a1, java.sql.Connection conn, java.lang.String emUser) throws java.sql.SQLException {
        oracle.sysman.emSDK.job.JobManager.instance().submitJob(conn, createNimbulaImageJob);
    }
}
