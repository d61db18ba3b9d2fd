// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.execution;

public class ProcedureExecution extends oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo {
    public ProcedureExecution() {}
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData getExecutionData() { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.StepState getExecutionRoot() { return new oracle.sysman.emSDK.core.job.procedure.execution.StepState(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.Info getInfo() { return new oracle.sysman.emSDK.core.job.procedure.execution.Info(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getProcedure() { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public java.util.List getStepStates(oracle.sysman.emSDK.core.job.procedure.Step clusIntroStep) { return new java.util.ArrayList<>(); }
    public java.lang.String getSubmissionGUID() { return null; }
}
