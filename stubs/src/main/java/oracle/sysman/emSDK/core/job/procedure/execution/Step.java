// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.execution;

public class Step {
    public Step() {}
    public oracle.sysman.emSDK.core.job.procedure.execution.DisplayName getDisplayName() { return new oracle.sysman.emSDK.core.job.procedure.execution.DisplayName(); }
    public java.lang.String getName() { return null; }
}
