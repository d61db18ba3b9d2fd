// Stand-in for a class of the project's own part 092 (pa.siebel.model.util.enterprise.diag) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; a report type is 0 (server performance) or 1 (user performance) and a status null (in progress), "0" (available) or another value (failed), as the report list of part 191 reads the same rows; its server, component, user, start, end and version are its parameters server_arg, component_arg, user_arg, startTime, endTime and version_arg, as 191's DiagReportsUIBean reads them; it does no other work.
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class Report {
    private java.util.Date m_creationTime;
    private java.lang.String guid;
    private java.lang.String name;
    private java.lang.String owner;
    private oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Status status = Status.UNKNOWN;
    private oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Type type;
    private final java.util.HashMap<java.lang.String, java.lang.String> properties = new java.util.HashMap<>();
    public Report() {}
    public java.lang.String getComponentName() { return properties.get("component_arg"); }
    public java.lang.Object getCreationTime() { return m_creationTime; }
    public java.lang.String getEndTime() { return properties.get("endTime"); }
    public java.lang.String getGuid() { return guid; }
    public java.lang.String getName() { return name; }
    public java.lang.String getOwner() { return owner; }
    /** The report's parameters by name. */
    public java.util.HashMap<java.lang.String, java.lang.String> getProperties() { return properties; }
    public java.lang.String getServerName() { return properties.get("server_arg"); }
    public java.lang.String getStartTime() { return properties.get("startTime"); }
    public oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Status getStatus() { return status; }
    public oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Type getType() { return type; }
    public java.lang.String getUserName() { return properties.get("user_arg"); }
    public java.lang.String getVersion() { return properties.get("version_arg"); }
    public void setCreationTime(java.util.Date creationTime) { this.m_creationTime = creationTime; }
    public void setGuid(java.lang.String reportGuid) { this.guid = reportGuid; }
    public void setName(java.lang.String reportName) { this.name = reportName; }
    public void setOwner(java.lang.String reportOwner) { this.owner = reportOwner; }
    public void setStatus(java.lang.String status) { this.status = status == null ? Status.IN_PROGRESS : "0".equals(status) ? Status.AVAILABLE : Status.FAILED; }
    public void setType(int reportType) { this.type = Type.parse(java.lang.String.valueOf(reportType)); }
    public enum Status { AVAILABLE, FAILED, IN_PROGRESS, UNKNOWN }
    public enum Type {
        SERVER_PERFORMANCE("0"), USER_PERFORMANCE("1");
        private final java.lang.String code;
        Type(java.lang.String code) { this.code = code; }
        public static oracle.sysman.pa.siebel.model.util.enterprise.diag.Report.Type parse(java.lang.String m_reportType) {
            for (Type t : values()) { if (t.code.equals(m_reportType)) return t; }
            return null;
        }
    }
}
