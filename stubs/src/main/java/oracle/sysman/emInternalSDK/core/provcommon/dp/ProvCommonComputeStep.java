// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class ProvCommonComputeStep {
    public ProvCommonComputeStep() {}
    public java.lang.Object execute(java.lang.Object[] args) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException { return null; }
    public java.lang.Boolean getConfigDataBoolean(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData execData, java.lang.String a1) { return null; }
    public java.lang.String getConfigDataStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key) { return null; }
    public java.sql.Connection getConn() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRefByGUID(java.lang.String referenceHostCred) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getCurrentProcedure() { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target getCurrentTarget() { return new oracle.sysman.emSDK.core.job.procedure.configuration.Target(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData getExecData() { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData(); }
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext getExecutionContext() { return new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext(); }
    public java.lang.String getLoginUserName() { return null; }
    public java.lang.String getPassword(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager getProcedureConfigManager() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager(); }
    public java.lang.String getStringTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target lTarget, java.lang.String a1) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.TargetList getTargetList(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.configuration.TargetList<>(); }
    public java.lang.String getUserName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) { return null; }
    public java.lang.String getVariableValueAsString(java.lang.String sVarName) { return null; }
    public void log(java.lang.String a0) {}
    public void log(java.lang.String a0, java.lang.Exception e) {}
    public void setConfigDataBoolean(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, boolean value) {}
    public void setConfigDataStr(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cd, java.lang.String key, java.lang.String value) {}
    public void setTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target tgt, java.lang.String a1, java.lang.String newVal) {}
    public void setTargetPropertyForStringVal(oracle.sysman.emSDK.core.job.procedure.configuration.Target lTarget, java.lang.String a1, java.lang.String jobName) {}
    public void setVariableValue(java.lang.String a0, java.lang.String jobName) {}
    public void writeDebugMsgToJobLog(java.lang.String a0) {}
    public void writeErrMsgToJobLog(java.lang.String msg) {}
}
