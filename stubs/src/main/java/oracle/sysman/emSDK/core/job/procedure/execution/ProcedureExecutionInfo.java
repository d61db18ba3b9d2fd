// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.execution;

public class ProcedureExecutionInfo {
    public ProcedureExecutionInfo() {}
    public java.lang.Object getCompleted() { return null; }
    public java.lang.String getCreatedBy() { return null; }
    public java.util.Date getCreatedOn() { return null; }
    public java.lang.String getElapsedTime(java.util.Locale pLocale) { return null; }
    public java.lang.String getGUID() { return null; }
    public java.lang.String getInstanceGUID() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.execution.LastUpdated getLastUpdated() { return new oracle.sysman.emSDK.core.job.procedure.execution.LastUpdated(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getProcedureGUID() { return null; }
    public java.util.Date getStarted() { return null; }
    public oracle.sysman.emSDK.job.model.Status getStatus() { return null; }
}
