// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.provcommon.model.func;

public class ExecutionContext {
    public ExecutionContext() {}
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData getExecutionData() { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData(); }
    public java.lang.Object getServletContext() { return null; }
}
