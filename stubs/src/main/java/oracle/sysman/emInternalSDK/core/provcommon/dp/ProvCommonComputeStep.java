// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; as a step of the job engine it keeps the execution context it is run with (until then one of its own), answers the execution context's procedure and connection (as EMObject does) and reads and sets the procedure's variables in its execution data, configuration data and target properties as ProvCommonProcedureUtil does; the rest does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class ProvCommonComputeStep implements oracle.sysman.emSDK.core.job.procedure.Function {
    private oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext m_context = new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext();
    public ProvCommonComputeStep() {}
    public java.lang.Object execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext context, java.lang.Object[] args) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException {
        m_context = context;
        return execute(args);
    }
    public java.lang.Object execute(java.lang.Object[] args) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException { return null; }
    public java.lang.Boolean getConfigDataBoolean(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData execData, java.lang.String key) { return oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.getConfigDataBoolean(execData, key); }
    public java.lang.String getConfigDataStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) { return oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.getConfigDataStr(cd, key); }
    public java.sql.Connection getConn() { return new oracle.sysman.emSDK.model.EMObject().getConnection(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRefByGUID(java.lang.String referenceHostCred) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getCurrentProcedure() { return m_context.getCurrentProcedure(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target getCurrentTarget() { return m_context.getCurrentTarget(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData getExecData() { return m_context.getExecutionData(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext getExecutionContext() { return m_context; }
    public java.lang.String getLoginUserName() { return null; }
    public java.lang.String getPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager getProcedureConfigManager() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager(); }
    public java.lang.String getStringTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target lTarget, java.lang.String propName) { return oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.getStringTargetProperty(lTarget, propName); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.TargetList getTargetList(java.lang.String name) { return getExecData().getTargetList(name); }
    public java.lang.String getUserName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) { return null; }
    public java.lang.String getVariableValueAsString(java.lang.String sVarName) { return oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.getVariableValueAsString(getExecData(), sVarName); }
    public void log(java.lang.String a0) {}
    public void log(java.lang.String a0, java.lang.Exception e) {}
    public void setConfigDataBoolean(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, boolean value) { oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.setConfigDataBoolean(cd, key, value); }
    public void setConfigDataStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.String value) { oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.setConfigDataStr(cd, key, value); }
    public void setTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target tgt, java.lang.String propName, java.lang.String newVal) { oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.setTargetProperty(tgt, propName, newVal); }
    public void setTargetPropertyForStringVal(oracle.sysman.emSDK.core.job.procedure.configuration.Target lTarget, java.lang.String propName, java.lang.String jobName) { oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.setTargetPropertyForStringVal(lTarget, propName, jobName); }
    public void setVariableValue(java.lang.String key, java.lang.String jobName) { oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil.setConfigDataStr(getExecData(), key, jobName); }
    public void writeDebugMsgToJobLog(java.lang.String a0) {}
    public void writeErrMsgToJobLog(java.lang.String msg) {}
}
