// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class DiagCreateRepUiBean {
    private java.lang.String endTime;
    private java.lang.String reportName;
    private oracle.sysman.emSDK.sch.Schedule m_scheduleInfo = new oracle.sysman.emSDK.sch.Schedule();
    private java.lang.String selectedReportType;
    private java.lang.String selectedSiebelComp;
    private java.lang.String selectedSiebelServer;
    private java.lang.String startTime;
    private java.lang.String userName;
    public DiagCreateRepUiBean() {}
    public java.lang.Object getDatePattern() { return null; }
    public java.lang.String getEndTime() { return endTime; }
    public java.lang.Object getEntTimeZone() { return null; }
    public java.lang.Object getInternalName_targetNameMap() { return null; }
    public java.lang.Object getNotifyUsers() { return null; }
    public java.lang.String getReportName() { return reportName; }
    public java.lang.String getReportName(java.lang.String a0) { return null; }
    public java.lang.Object getSARMLogDirMap() { return null; }
    public oracle.sysman.emSDK.sch.Schedule getScheduleInfo() { return m_scheduleInfo; }
    public java.lang.Object getSelectedCompLogDir() { return null; }
    public java.lang.String getSelectedReportType() { return selectedReportType; }
    public java.lang.String getSelectedSiebelComp() { return selectedSiebelComp; }
    public java.lang.String getSelectedSiebelServer() { return selectedSiebelServer; }
    public java.lang.Object getSiebelVersion() { return null; }
    public java.lang.String getStartTime() { return startTime; }
    public java.lang.String getUserName() { return userName; }
    public void initializeServer() {}
    public void prepareCompList() {}
    public void prepareUI() {}
    public void setEndTime(java.lang.String rueiEndTime) { this.endTime = rueiEndTime; }
    public void setInitialServer(java.lang.String rueiServerName) {}
    public void setRenderComponentList(boolean a0) {}
    public void setRenderServerList(boolean a0) {}
    public void setRenderUserName(boolean a0) {}
    public void setReportName(java.lang.String reprotName) { this.reportName = reprotName; }
    public void setScheduleInfo(oracle.sysman.emSDK.sch.Schedule scheduleInfo) { this.m_scheduleInfo = scheduleInfo; }
    public void setSelectedReportType(java.lang.String rueiReportType) { this.selectedReportType = rueiReportType; }
    public void setSelectedSiebelComp(java.lang.String rueiCompName) { this.selectedSiebelComp = rueiCompName; }
    public void setSelectedSiebelServer(java.lang.String a0) { this.selectedSiebelServer = a0; }
    public void setStartTime(java.lang.String rueiStartTime) { this.startTime = rueiStartTime; }
    public void setUserName(java.lang.String rueiUserName) { this.userName = rueiUserName; }
    public java.util.ArrayList validateChanges(oracle.jdbc.OracleConnection l_connection, java.lang.String a1) { return new java.util.ArrayList<>(); }
}
