// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.dm.beans;

public class JobExecution {
    private java.lang.String jobName;
    public JobExecution() {}
    public JobExecution(java.lang.String jobName, java.lang.String a1, oracle.sysman.emSDK.job.model.Job editHypervisorJob) { this.jobName = jobName; }
    public java.lang.String getJobExecutionID() { return null; }
    public java.lang.Object getJobName() { return jobName; }
    public java.lang.Object getJobType() { return null; }
}
