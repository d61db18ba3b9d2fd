// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model;

public class ReportUtil {
    public ReportUtil() {}
    public static boolean deleteReportJobsForEnterprise(oracle.jdbc.OracleConnection conn, java.lang.String target) { return false; }
    public static boolean deleteReportJobsForServer(oracle.jdbc.OracleConnection conn, java.lang.String target) { return false; }
    public static int deleteReports(oracle.jdbc.OracleConnection conn, java.lang.String target) { return 0; }
    public static java.lang.String getDBStore(oracle.jdbc.OracleConnection p_connection, java.lang.String p_enterpriseName) { return null; }
    public static java.util.HashMap<java.lang.String, oracle.sysman.pa.siebel.model.util.enterprise.diag.Report> getEnterpriseReports(oracle.jdbc.OracleConnection conn, java.lang.String m_target) { return new java.util.HashMap<>(); }
    public static boolean getReportExist(oracle.jdbc.OracleConnection l_connection, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException { return false; }
    public static java.lang.String getServerTimeZoneFromDB(java.lang.String serverName, java.lang.String target) { return null; }
    public static void retrieveComponentData(oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean infoBean, oracle.jdbc.OracleConnection conn) {}
    public static java.util.HashMap retrieveErrorData(oracle.jdbc.OracleConnection connection, java.lang.String repGuid) { return new java.util.HashMap<>(); }
    public static void retrieveServerData(oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean infoBean, oracle.jdbc.OracleConnection conn, java.lang.String m_target) {}
    public static void retrieveServerDataRuei(oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean infoBean, java.lang.String rueiServerName, java.lang.String a2) {}
}
