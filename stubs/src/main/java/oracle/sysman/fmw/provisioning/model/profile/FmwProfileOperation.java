// Stand-in for a class of the project's own package fmw.provisioning.model.profile (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile;

public class FmwProfileOperation {
    public FmwProfileOperation() {}
    public void createProfile(java.util.Map<java.lang.String, java.lang.String> inputMap, java.lang.Object connection, java.lang.Object sch) {}
    public void createProfile(java.lang.Object a0, java.sql.Connection conn, java.lang.Object a2, oracle.sysman.emSDK.core.job.procedure.ProcedureManager a3) {}
    public java.lang.String getExecutionGUID() { return null; }
    public java.lang.String getInstanceGUID() { return null; }
    public java.lang.String getInstanceName() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureManager getProcedureManager() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureManager(); }
}
