// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.beans;

public class JobExecution {
    public JobExecution() {}
    public JobExecution(java.lang.String jobName, java.lang.String a1, oracle.sysman.emSDK.job.model.Job editHypervisorJob) {}
    public java.lang.String getJobExecutionID() { return null; }
    public java.lang.Object getJobName() { return null; }
    public java.lang.Object getJobType() { return null; }
}
