// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.dm.beans;

public class JobExecution {
    private java.lang.String jobName;
    private java.lang.String jobType;
    public JobExecution() {}
    public JobExecution(java.lang.String jobName, java.lang.String jobType, oracle.sysman.emSDK.job.model.Job editHypervisorJob) { this.jobName = jobName; this.jobType = jobType; }
    public java.lang.String getJobExecutionID() { return null; }
    public java.lang.String getJobName() { return jobName; }
    public java.lang.String getJobType() { return jobType; }
}
