// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one execution data (the procedure's variables) and one current target that it hands back; the rest does no real work.
package oracle.sysman.emSDK.core.job.procedure.execution;

public class ExecutionContext extends oracle.sysman.emSDK.job.CommandManager {
    public ExecutionContext() {}
    public oracle.sysman.emSDK.core.job.procedure.Procedure getCurrentProcedure() { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.ssa.taas.controller.utils.CurrentState getCurrentState() { return new oracle.sysman.ssa.taas.controller.utils.CurrentState(); }
    public int executeRemoteCommand(java.lang.String a0, java.lang.String[] a1, oracle.sysman.emSDK.job.model.Target tgt, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credsRef, java.lang.String script, java.lang.String[] output) { return 0; }
    private final oracle.sysman.emSDK.core.job.procedure.configuration.Target m_currentTarget = new oracle.sysman.emSDK.core.job.procedure.configuration.Target();
    public oracle.sysman.emSDK.core.job.procedure.configuration.Target getCurrentTarget() { return m_currentTarget; }
    public java.lang.String getEMUser() { return null; }
    private final oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData m_executionData = new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData();
    public oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData getExecutionData() { return m_executionData; }
    public java.lang.String getExecutionGUID() { return null; }
    public java.util.Locale getLocale() { return null; }
    public java.lang.Object getServletContext() { return null; }
    public oracle.sysman.emSDK.util.logging.Logger getSupportLogger() { return new oracle.sysman.emSDK.util.logging.Logger(); }
    public void putFile(oracle.sysman.emSDK.job.model.Target target, java.io.InputStream is, int a2, java.lang.String a3, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference emCredRef, boolean a5) {}
    public void writeToLog(java.util.logging.Level a0, java.lang.String a1) {}
    public void writeToLog(java.util.logging.Level a0, java.lang.String a1, java.lang.Exception ex) {}
}
