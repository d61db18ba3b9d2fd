// Stand-in for a class of the project's own part 094 (pa.siebel.model.util.enterprise.diag) that is not in this source tree: 191's ServerPerfReportJob under 094's name, made on the schedule given; each member hands on to it.
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class ServerPerfReportJob extends oracle.sysman.pa.siebel.model.util.enterprise.diag.BasicReportJob {
    public ServerPerfReportJob(oracle.sysman.emSDK.sch.Schedule schedule) { super(new oracle.sysman.siebel.enthome.diagnostics.data.ServerPerfReportJob(schedule)); }
    private oracle.sysman.siebel.enthome.diagnostics.data.ServerPerfReportJob job() { return (oracle.sysman.siebel.enthome.diagnostics.data.ServerPerfReportJob) m_job; }
    public void addSiebelTarget(java.lang.String targetName) { m_job.addSiebelTarget(targetName); }
    public void setCompLogDir(java.lang.String compLogDir) { job().setCompLogDir(compLogDir); }
    public void setComponent(java.lang.String component) { job().setComponent(component); }
    public void setSiebelServer(java.lang.String siebelServer) { job().setSiebelServer(siebelServer); }
}
