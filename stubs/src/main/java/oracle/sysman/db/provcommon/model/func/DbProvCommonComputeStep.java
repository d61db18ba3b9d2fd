// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; as a step of the job engine it keeps the execution context and arguments it is run with (until then one context of its own and no arguments), answers the execution context's procedure (as the sibling ProvCommonComputeStep), reads the procedure's variables and target lists in that context's execution data, answers the execution context's connection (as EMObject does) and reads and sets target properties as ProvCommonProcedureUtil does (as the sibling ProvCommonComputeStep); the rest does no real work.
package oracle.sysman.db.provcommon.model.func;

public class DbProvCommonComputeStep implements oracle.sysman.emSDK.core.job.procedure.Function {
    private oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext m_context = new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext();
    private java.lang.Object[] m_args = new java.lang.Object[0];
    public DbProvCommonComputeStep() {}
    public java.lang.Object execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext context, java.lang.Object[] args) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException {
        m_context = context;
        m_args = args;
        return execute();
    }
    public java.lang.Object execute() throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException { return null; }
    public java.lang.Object[] getArguments() { return m_args; }
    public java.sql.Connection getConn() { return new oracle.sysman.emSDK.model.EMObject().getConnection(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getCurrentProcedure() { return m_context.getCurrentProcedure(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext getExecutionContext() { return m_context; }
    public java.lang.String getStringTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target primary, java.lang.String a1) { return oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.getStringTargetProperty(primary, a1); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.TargetList getTargetList(java.lang.String a0) { return m_context.getExecutionData().getTargetList(a0); }
    public java.lang.String getVariableValueAsString(java.lang.String a0) { return oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.getVariableValueAsString(m_context.getExecutionData(), a0); }
    public void setTargetPropertyForStringVal(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, java.lang.String a1, java.lang.String a2) { oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.setTargetPropertyForStringVal(target, a1, a2); }
    public void writeDebugMsgToJobLog(java.lang.String a0) {}
}
