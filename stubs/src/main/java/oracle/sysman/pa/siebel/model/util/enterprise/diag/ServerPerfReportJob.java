// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class ServerPerfReportJob extends oracle.sysman.pa.siebel.model.util.enterprise.diag.BasicReportJob {
    private java.lang.Object endTime;
    private java.lang.Object startTime;
    public ServerPerfReportJob() {}
    public ServerPerfReportJob(oracle.sysman.emSDK.sch.Schedule schedule) {}
    public void addSiebelTarget(java.lang.String a0) {}
    public java.lang.Object getEndTime() { return endTime; }
    public java.lang.Object getStartTime() { return startTime; }
    public void setCompLogDir(java.lang.Object a0) {}
    public void setComponent(java.lang.String a0) {}
    public void setEndTime(java.lang.Object a0) { this.endTime = a0; }
    public void setEnterpriseTarget(java.lang.String m_target) {}
    public void setNotifyUsers(java.lang.Object a0) {}
    public void setReportLevel(int a0) {}
    public void setReportName(java.lang.String a0) {}
    public void setServerVersion(java.lang.Object a0) {}
    public void setSiebelServer(java.lang.String a0) {}
    public void setStartTime(java.lang.Object a0) { this.startTime = a0; }
}
