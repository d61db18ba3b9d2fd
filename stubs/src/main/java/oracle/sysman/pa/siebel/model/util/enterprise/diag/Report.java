// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class Report {
    private java.util.Date m_creationTime;
    private java.lang.String guid;
    private java.lang.String name;
    private java.lang.String owner;
    public Report() {}
    public java.lang.String getComponentName() { return null; }
    public java.lang.Object getCreationTime() { return m_creationTime; }
    public java.lang.String getEndTime() { return null; }
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getName() { return name; }
    public java.lang.String getOwner() { return owner; }
    public java.lang.String getServerName() { return null; }
    public java.lang.String getStartTime() { return null; }
    public oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Status getStatus() { return new oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Status(); }
    public oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Type getType() { return new oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Type(); }
    public java.lang.String getUserName() { return null; }
    public java.lang.String getVersion() { return null; }
    public void setCreationTime(java.util.Date creationTime) { this.m_creationTime = creationTime; }
    public void setGuid(java.lang.String reportGuid) { this.guid = reportGuid; }
    public void setName(java.lang.String reportName) { this.name = reportName; }
    public void setOwner(java.lang.String reportOwner) { this.owner = reportOwner; }
    public void setStatus(java.lang.String status) {}
    public void setType(int reportType) {}
    public static class Status {
        public static final java.lang.Object AVAILABLE = null;
        public static final java.lang.Object FAILED = null;
        public static final java.lang.Object IN_PROGRESS = null;
        public static final oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Status UNKNOWN = new oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Status();
        public Status() {}
    }
    public static class Type {
        public static final java.lang.Object SERVER_PERFORMANCE = null;
        public static final java.lang.Object USER_PERFORMANCE = null;
        public Type() {}
        public static java.lang.Object parse(java.lang.String m_reportType) { return null; }
    }
}
