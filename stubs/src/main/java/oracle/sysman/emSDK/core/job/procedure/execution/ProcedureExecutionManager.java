// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.execution;

public class ProcedureExecutionManager {
    public ProcedureExecutionManager() {}
    public oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution getExecution(java.lang.String execGuid) { return new oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution getExecutionByNameAndOwner(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution getExecutionBySubmissionID(java.lang.String execGuid) { return new oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo> getExecutionInfosBySubmissionID(java.lang.String procedureSubmissionGuid) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo> getProcedureExecutionInfos(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.String a4, oracle.sysman.emSDK.job.model.Status a5, boolean a6) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.job.model.Status getStatus(java.lang.String submissionGuid) { return null; }
    public void reschedule(java.lang.String submissionId, oracle.sysman.emSDK.sch.Schedule newSchedule) {}
    public void resumeExecution(java.lang.String a0) {}
    public java.lang.String submitProcedure(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration configuration) { return null; }
    public java.lang.String submitProcedure(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfig, java.lang.String procName) { return null; }
}
