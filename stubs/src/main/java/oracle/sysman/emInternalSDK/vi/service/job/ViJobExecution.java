// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the id, name, type and execution id of the job it is made with.
package oracle.sysman.emInternalSDK.vi.service.job;

public class ViJobExecution {
    private oracle.sysman.emSDK.job.model.Job job;
    public ViJobExecution() {}
    public ViJobExecution(oracle.sysman.emSDK.job.model.Job job) { this.job = job; }
    public java.lang.String getJobExecutionID() { return job == null ? null : job.getExecutionId(); }
    public java.lang.String getJobID() { return job == null ? null : job.getJobId(); }
    public java.lang.String getJobName() { return job == null ? null : job.getJobName(); }
    public java.lang.String getJobType() { return job == null ? null : job.getJobType(); }
}
