// Stand-in for a class of the project's own package pa.siebel.model (part 092) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model;

public class EventLogRemote {
    public EventLogRemote() {}
    public EventLogRemote(java.util.Locale a0) {}
    public java.lang.String getLogDetailsFromSiebelDB(java.lang.String serverName, java.lang.String hostName, java.lang.String emdUrl, java.lang.String dbStoreUserName, java.lang.String dbStorePassword, oracle.sysman.pa.siebel.uimodel.enterprise.EntEventLogTabUiModel a5, boolean allSelected, java.lang.String serversTimeZoneList) { return null; }
    public java.lang.String getLogFile(java.lang.String target, java.lang.String selectedFileServer, java.lang.String fileName, java.lang.String serverIncNum, java.lang.String selectedFileInternalStartTime, java.lang.String selectedFileInternalEndTime, java.lang.String a6, oracle.sysman.pa.siebel.uimodel.enterprise.EntEventLogTabUiModel a7, java.lang.String a8) { return null; }
    public void setComponentName(java.lang.String a0) {}
    public void setEndTime(java.lang.Object a0) {}
    public void setEnterpriseTarget(java.lang.String a0) {}
    public void setIgnoreUTC(boolean a0) {}
    public void setOsPid(java.lang.Object a0) {}
    public void setStartTime(java.lang.Object a0) {}
    public void setTaskId(java.lang.Object a0) {}
    public void setUserName(java.lang.String a0) {}
}
