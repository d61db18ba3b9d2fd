// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class StepStatus {
    public StepStatus() {}
    public oracle.sysman.emSDK.job.model.EndTime getEndTime() { return new oracle.sysman.emSDK.job.model.EndTime(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getOutput() { return null; }
    public java.lang.Object getStatus() { return null; }
}
