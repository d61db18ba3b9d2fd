// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the data of a running procedure: it keeps its variables as its ConfigData base does, but answers null for a variable never set (its steps test for that); the rest does no real work.
package oracle.sysman.emSDK.core.job.procedure.execution;

public class ExecutionData extends oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData {
    public ExecutionData() {}
    protected boolean declaresOnAsk() { return false; }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData getInnerExecutionData(oracle.sysman.emSDK.core.job.procedure.execution.StepState state) { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData(); }
}
