// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the privileges on a job, named as the tree grants them ("FULL_JOB", "VIEW_JOB").
package oracle.sysman.emSDK.job.model;

public enum JobPrivilege {
    FULL_JOB, VIEW_JOB;
    public java.lang.String getName() { return name(); }
}
