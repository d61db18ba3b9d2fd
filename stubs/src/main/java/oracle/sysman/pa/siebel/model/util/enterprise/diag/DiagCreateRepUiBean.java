// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class DiagCreateRepUiBean {
    public DiagCreateRepUiBean() {}
    public java.lang.Object getDatePattern() { return null; }
    public java.lang.String getEndTime() { return null; }
    public java.lang.Object getEntTimeZone() { return null; }
    public java.lang.Object getInternalName_targetNameMap() { return null; }
    public java.lang.Object getNotifyUsers() { return null; }
    public java.lang.String getReportName() { return null; }
    public java.lang.String getReportName(java.lang.String a0) { return null; }
    public java.lang.Object getSARMLogDirMap() { return null; }
    public oracle.sysman.emSDK.sch.Schedule getScheduleInfo() { return new oracle.sysman.emSDK.sch.Schedule(); }
    public java.lang.Object getSelectedCompLogDir() { return null; }
    public java.lang.String getSelectedReportType() { return null; }
    public java.lang.String getSelectedSiebelComp() { return null; }
    public java.lang.String getSelectedSiebelServer() { return null; }
    public java.lang.Object getSiebelVersion() { return null; }
    public java.lang.String getStartTime() { return null; }
    public java.lang.String getUserName() { return null; }
    public void initializeServer() {}
    public void prepareCompList() {}
    public void prepareUI() {}
    public void setEndTime(java.lang.String rueiEndTime) {}
    public void setInitialServer(java.lang.String rueiServerName) {}
    public void setRenderComponentList(boolean a0) {}
    public void setRenderServerList(boolean a0) {}
    public void setRenderUserName(boolean a0) {}
    public void setReportName(java.lang.String reprotName) {}
    public void setScheduleInfo(oracle.sysman.emSDK.sch.Schedule scheduleInfo) {}
    public void setSelectedReportType(java.lang.String rueiReportType) {}
    public void setSelectedSiebelComp(java.lang.String rueiCompName) {}
    public void setSelectedSiebelServer(java.lang.String a0) {}
    public void setStartTime(java.lang.String rueiStartTime) {}
    public void setUserName(java.lang.String rueiUserName) {}
    public java.util.ArrayList validateChanges(oracle.jdbc.OracleConnection l_connection, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
