// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the job name, type and ids it is made with and answers them, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.target.jobs;

public class JobExecution {
    private java.lang.String jobName;
    private java.lang.String jobType;
    private java.lang.Object jobID;
    private java.lang.String jobExecutionID;
    public JobExecution() {}
    public JobExecution(java.lang.String jobName, java.lang.String jobType, java.lang.Object jobID, java.lang.String jobExecutionID) { this.jobName = jobName; this.jobType = jobType; this.jobID = jobID; this.jobExecutionID = jobExecutionID; }
    public java.lang.String getJobExecutionID() { return jobExecutionID; }
    public java.lang.Object getJobID() { return jobID; }
    public java.lang.String getJobName() { return jobName; }
    public java.lang.String getJobType() { return jobType; }
}
