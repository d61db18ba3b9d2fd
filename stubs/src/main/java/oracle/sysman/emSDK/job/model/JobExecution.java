// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class JobExecution {
    public JobExecution() {}
    public java.lang.Object getEndTime() { return null; }
    public java.lang.String getExecutionId() { return null; }
    public java.lang.Object getStartTime() { return null; }
    public oracle.sysman.emSDK.job.model.Status getStatus() { return null; }
    public int getTargetCount() { return 0; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
