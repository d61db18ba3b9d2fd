// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.util;

public class CloudJobManager {
    public CloudJobManager() {}
    public static oracle.sysman.emInternalSDK.cloud.util.CloudJobManager instance() { return new oracle.sysman.emInternalSDK.cloud.util.CloudJobManager(); }
    public java.lang.String submitJob(java.sql.Connection a0, oracle.sysman.emSDK.job.model.Job job) throws java.sql.SQLException { return null; }
}
