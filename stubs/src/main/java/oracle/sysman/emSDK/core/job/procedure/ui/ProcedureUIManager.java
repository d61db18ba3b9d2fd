// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.ui;

public class ProcedureUIManager {
    public ProcedureUIManager() {}
    public java.lang.String getExecutionTrackingURL(java.lang.String m_guid, javax.servlet.ServletContext sContext) { return null; }
    public java.lang.String getProcedureActivityURL(javax.servlet.ServletContext context) { return null; }
    public java.lang.String getProcedureActivityURL(java.lang.String a0, javax.servlet.ServletContext sContext) { return null; }
    public java.lang.String getProcedureManagerURL(javax.servlet.ServletContext a0) { return null; }
}
