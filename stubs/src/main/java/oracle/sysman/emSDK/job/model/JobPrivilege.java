// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class JobPrivilege {
    public static final oracle.sysman.emSDK.job.model.JobPrivilege FULL_JOB = new oracle.sysman.emSDK.job.model.JobPrivilege();
    public static final oracle.sysman.emSDK.job.model.JobPrivilege VIEW_JOB = new oracle.sysman.emSDK.job.model.JobPrivilege();
    public JobPrivilege() {}
    public static java.lang.Object getName() { return null; }
}
