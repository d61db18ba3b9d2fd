// Stand-in for a class of the project's own part 094 (pa.siebel.model.util.enterprise.diag) that is not in this source tree: 191's UserPerfReportJob under 094's name, made on the schedule given; each member hands on to it (addSiebelTargets to its addSiebelTarget, which takes the servers of the name map set).
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class UserPerfReportJob extends oracle.sysman.pa.siebel.model.util.enterprise.diag.BasicReportJob {
    public UserPerfReportJob(java.util.ResourceBundle a0, java.lang.String emUser, oracle.sysman.emSDK.sch.Schedule schedule) { super(new oracle.sysman.siebel.enthome.diagnostics.data.UserPerfReportJob(null, schedule)); }
    private oracle.sysman.siebel.enthome.diagnostics.data.UserPerfReportJob job() { return (oracle.sysman.siebel.enthome.diagnostics.data.UserPerfReportJob) m_job; }
    public void addSiebelTargets() throws java.lang.Exception { job().addSiebelTarget(); }
    public void setInternalName_targetNameMap(java.util.HashMap map) { job().setInternalName_targetNameMap(map); }
    public void setUserName(java.lang.String userName) { job().setUserName(userName); }
}
