// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class JobRun {
    public JobRun() {}
    public java.util.List<oracle.sysman.emSDK.job.model.JobExecution> getExecutions() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.Object getOwner() { return null; }
    public java.lang.String getType() { return null; }
}
