// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.provcommon.model.func;

public class DbProvCommonComputeStep {
    public DbProvCommonComputeStep() {}
    public java.lang.Object execute() throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException { return null; }
    public java.lang.Object[] getArguments() { return new java.lang.Object[0]; }
    public java.sql.Connection getConn() { return null; }
    public oracle.sysman.db.provcommon.model.func.CurrentProcedure getCurrentProcedure() { return new oracle.sysman.db.provcommon.model.func.CurrentProcedure(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext getExecutionContext() { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext(); }
    public java.lang.String getStringTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target primary, java.lang.String a1) { return null; }
    public oracle.sysman.db.provcommon.model.func.TargetList getTargetList(java.lang.String a0) { return new oracle.sysman.db.provcommon.model.func.TargetList(); }
    public java.lang.String getVariableValueAsString(java.lang.String a0) { return null; }
    public void setTargetPropertyForStringVal(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, java.lang.String a1, java.lang.String a2) {}
    public void writeDebugMsgToJobLog(java.lang.String a0) {}
}
