// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.execution;

public class StepState {
    public StepState() {}
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.execution.StepState> getChildren() { return new java.util.ArrayList<>(); }
    public java.lang.Object getEndTime() { return null; }
    public java.lang.String getJobExecID() { return null; }
    public java.lang.String getJobID() { return null; }
    public java.lang.Object getStartTime() { return null; }
    public oracle.sysman.emSDK.job.model.Status getStatus() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.Step getStep() { return new oracle.sysman.emSDK.core.job.procedure.Step(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target getTarget() { return new oracle.sysman.emSDK.core.job.procedure.configuration.Target(); }
}
