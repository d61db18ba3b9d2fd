// Stand-in for a class of the project's own model package pa.siebel.model (part 092) that is not in this source tree: it holds only the members this code uses. getEnterpriseReports reads the enterprise's reports and their parameters as 191's DiagReportsPageHandler does (GET_REPORTS, GET_REPORT_PARAMETERS); getReportExist, retrieveServerData, retrieveServerDataRuei and retrieveComponentData run 191's DiagCreateRepPageHandler statements (GET_REPORT_EXISTS, GET_SERVER_INFO, GET_INFO_FOR_SERVER, GET_COMPONENT_INFO) as that handler feeds the create report page, on the connection given (retrieveServerDataRuei on the execution context's), and retrieveComponentData also keeps the servers' SARM log directories (191's ReportUtil.getCompSARMLogdirs) on the bean; the rest does no real work.
package oracle.sysman.pa.siebel.model;

public class ReportUtil {
    public ReportUtil() {}
    public static boolean deleteReportJobsForEnterprise(oracle.jdbc.OracleConnection conn, java.lang.String target) { return false; }
    public static boolean deleteReportJobsForServer(oracle.jdbc.OracleConnection conn, java.lang.String target) { return false; }
    public static int deleteReports(oracle.jdbc.OracleConnection conn, java.lang.String target) { return 0; }
    public static java.lang.String getDBStore(oracle.jdbc.OracleConnection p_connection, java.lang.String p_enterpriseName) { return null; }
    /** The enterprise's reports by GUID, newest first, each with its parameters. */
    public static java.util.HashMap<java.lang.String, oracle.sysman.pa.siebel.model.util.enterprise.diag.Report> getEnterpriseReports(oracle.jdbc.OracleConnection conn, java.lang.String m_target) {
        java.util.HashMap<java.lang.String, oracle.sysman.pa.siebel.model.util.enterprise.diag.Report> reports = new java.util.LinkedHashMap<>();
        try {
            java.sql.ResultSet result = query(conn, oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagReportsPageHandler.GET_REPORTS, m_target, "siebel_enterprise");
            while (result.next()) {
                oracle.sysman.pa.siebel.model.util.enterprise.diag.Report report = new oracle.sysman.pa.siebel.model.util.enterprise.diag.Report();
                report.setGuid(result.getString("report_guid"));
                report.setName(result.getString("report_name"));
                report.setType(result.getInt("report_type"));
                report.setStatus(result.getString("status"));
                report.setCreationTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(result.getString("create_time")));
                report.setOwner(result.getString("report_owner") == null ? "N/A" : result.getString("report_owner"));
                reports.put(report.getGuid(), report);
            }
            for (oracle.sysman.pa.siebel.model.util.enterprise.diag.Report report : reports.values()) {
                result = query(conn, oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagReportsPageHandler.GET_REPORT_PARAMETERS, report.getGuid());
                while (result.next()) report.getProperties().put(result.getString("parameter_name"), result.getString("parameter_value"));
            }
        } catch (java.sql.SQLException | java.text.ParseException e) {
            throw new java.lang.IllegalStateException(e);
        }
        return reports;
    }
    /** Whether the enterprise holds a report of that name. */
    public static boolean getReportExist(oracle.jdbc.OracleConnection l_connection, java.lang.String a1, java.lang.String a2) throws java.sql.SQLException {
        java.sql.ResultSet result = query(l_connection, oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagCreateRepPageHandler.GET_REPORT_EXISTS, a1, a2, "siebel_enterprise");
        return result.next() && result.getInt(1) > 0;
    }
    public static java.lang.String getServerTimeZoneFromDB(java.lang.String serverName, java.lang.String target) { return null; }
    /** Each server's components; a server without any is dropped. */
    public static void retrieveComponentData(oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean infoBean, oracle.jdbc.OracleConnection conn) throws java.sql.SQLException {
        for (java.lang.String server : infoBean.getSiebelServerList()) {
            java.util.HashMap comps = new java.util.HashMap();
            java.sql.ResultSet result = query(conn, oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagCreateRepPageHandler.GET_COMPONENT_INFO, server, "siebel_server");
            while (result.next()) comps.put(result.getString("target_name"), result.getString("internal_name"));
            if (comps.isEmpty()) infoBean.removeServerData(server); else infoBean.addComponentData(server, comps);
        }
        infoBean.setSARMLogDirMap(oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil.getCompSARMLogdirs(conn, new java.util.ArrayList(java.util.Arrays.asList(infoBean.getSiebelServerList()))));
    }
    public static java.util.HashMap retrieveErrorData(oracle.jdbc.OracleConnection connection, java.lang.String repGuid) { return new java.util.HashMap<>(); }
    /** The enterprise's servers, their host credentials' state and the enterprise's time zone. */
    public static void retrieveServerData(oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean infoBean, oracle.jdbc.OracleConnection conn, java.lang.String m_target) throws java.sql.SQLException {
        addServers(infoBean, query(conn, oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagCreateRepPageHandler.GET_SERVER_INFO, m_target, "siebel_enterprise"), false);
    }
    /** The same for the one server named. */
    public static void retrieveServerDataRuei(oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean infoBean, java.lang.String rueiServerName, java.lang.String a2) throws java.sql.SQLException {
        oracle.jdbc.OracleConnection conn = TargetUtil.getConnection();
        try {
            addServers(infoBean, query(conn, oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagCreateRepPageHandler.GET_INFO_FOR_SERVER, a2, "siebel_enterprise", rueiServerName), true);
        } finally {
            oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(conn);
        }
    }
    private static void addServers(oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean infoBean, java.sql.ResultSet result, boolean ruei) throws java.sql.SQLException {
        while (result.next()) {
            java.lang.String server = result.getString("target_name");
            java.util.HashMap creds = ruei ? oracle.sysman.siebel.util.SiebelUtil.getHostCredsMap(server, "siebel_server") : null;
            boolean set = ruei ? creds.get("HostUserName") != null && creds.get("HostPassword") != null : oracle.sysman.siebel.util.SiebelUtil.getHostCredsRef(server, "siebel_server") != null;
            infoBean.addServerData(server, result.getString("version"), result.getString("emd_url"), result.getString("host_name"), result.getString("internal_name"),
                !set ? oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds.NOTSET : !oracle.sysman.siebel.util.SiebelUtil.isHostCredsValid(server, "siebel_server")
                    ? oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds.INVALID : oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds.VALID);
            infoBean.setEntTimeZone(result.getString("timezone"));
        }
    }
    /** The rows of the statement with the values bound in order. */
    private static java.sql.ResultSet query(java.sql.Connection conn, java.lang.String sql, java.lang.String... values) throws java.sql.SQLException {
        java.sql.PreparedStatement stmt = conn.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) stmt.setString(i + 1, values[i]);
        stmt.execute();
        return stmt.getResultSet();
    }
}
