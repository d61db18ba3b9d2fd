// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one runtime data for the procedure run; the rest does no real work.
package oracle.sysman.emSDK.core.paf;

public class ExecutionContext {
    public ExecutionContext() {}
    public oracle.sysman.emSDK.job.CommandManager getCommandManager() { return new oracle.sysman.emSDK.job.CommandManager(); }
    public oracle.sysman.emSDK.core.paf.Procedure getCurrentProcedure() { return new oracle.sysman.emSDK.core.paf.Procedure(); }
    public void getCurrentTarget() {}
    public java.lang.String getInstanceGUID() { return null; }
    public java.lang.Object getLocale() { return null; }
    public java.sql.Connection getRepositoryConnection() { return null; }
    private final oracle.sysman.emSDK.core.paf.RuntimeData m_runtimeData = new oracle.sysman.emSDK.core.paf.RuntimeData();
    public oracle.sysman.emSDK.core.paf.RuntimeData getRuntimeData() { return m_runtimeData; }
    public java.lang.String getUserName() { return null; }
    public void log(java.util.logging.Level a0, java.lang.String a1) {}
}
