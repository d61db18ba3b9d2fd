// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.job;

public class ViJobManager {
    public ViJobManager() {}
    public static void submitJob(oracle.sysman.emSDK.job.model.Job job, boolean a1) throws java.sql.SQLException {}
    public static void submitJob(oracle.sysman.emSDK.job.model.Job createNimbulaImageJob, boolean a1, java.sql.Connection conn, java.lang.String emUser) {}
}
