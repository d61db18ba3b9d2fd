// Stand-in for a class of the project's own part 094 (pa.siebel.model.util.enterprise.diag) that is not in this source tree: 191's BasicReportJob under 094's name; it hands each member on to the 191 job it is made with (a server or user performance report job), whose createJobs creates the report and submits its jobs on the execution context's connection; createJobs answers no execution id, as the 191 job keeps none.
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class BasicReportJob {
    protected final oracle.sysman.siebel.enthome.diagnostics.data.BasicReportJob m_job;
    protected BasicReportJob(oracle.sysman.siebel.enthome.diagnostics.data.BasicReportJob job) { this.m_job = job; }
    public boolean canProceed() { return m_job.canProceed(); }
    public java.lang.String createJobs() throws java.sql.SQLException {
        oracle.jdbc.OracleConnection conn = oracle.sysman.pa.siebel.model.TargetUtil.getConnection();
        try {
            m_job.setPrivateConnection(conn);
            m_job.createJobs();
        } finally {
            oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(conn);
        }
        return null;
    }
    public java.lang.String getEndTime() { return m_job.getEndTime(); }
    public java.util.HashMap getJobExceptions() { return m_job.getJobExceptions(); }
    public java.lang.String getStartTime() { return m_job.getStartTime(); }
    public int getStatusCode() { return m_job.getStatusCode(); }
    public void setEndTime(java.lang.String endTime) { m_job.setEndTime(endTime); }
    public void setEnterpriseTarget(java.lang.String m_target) { m_job.setEnterpriseTarget(m_target); }
    public void setNotifyUsers(java.lang.String notifyUsers) { m_job.setNotifyUsers(notifyUsers); }
    public void setReportLevel(int reportLevel) { m_job.setReportLevel(reportLevel); }
    public void setReportName(java.lang.String reportName) { m_job.setReportName(reportName); }
    public void setSARMLogDirsMap(java.util.HashMap map) { m_job.setSARMLogDirsMap(map); }
    public void setServerVersion(java.lang.String serverVersion) { m_job.setServerVersion(serverVersion); }
    public void setStartTime(java.lang.String startTime) { m_job.setStartTime(startTime); }
}
