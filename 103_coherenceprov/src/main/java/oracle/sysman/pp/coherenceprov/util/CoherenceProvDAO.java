/*
 * Reads the management repository over JDBC for Coherence provisioning: a sorted list of distinct
 * host names, and for a named oracle_coherence target its multicast address, multicast port and
 * cluster name. Each reader calls getConnection, which finds the ConnectionService registered in
 * the servlet context of the request's session, runs one query, and closes the statement and
 * result set in a finally block. On any exception the readers log it and return their default, an
 * empty or partly filled list or null, so callers never see the failure. The only shared state is
 * the static logger and the three SQL strings.
 */
package oracle.sysman.pp.coherenceprov.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.apache.log4j.Category;

public class CoherenceProvDAO {
	private static final Category LOGGER = Category
			.getInstance(CoherenceProvDAO.class);
	/**
	 * Joins current metrics to metric definitions and targets, and keeps only the
	 * NodeConfig/MulticastAddress row for the bound target name of type oracle_coherence; the
	 * outer rownum < 2 limits the result to at most one row, with no order by to fix which one.
	 */
	private static final String selectClusterAddressSQL = "select string_value "
			+ "from (select string_value from mgmt_current_metrics, mgmt_metrics, mgmt_targets "
			+ "where mgmt_metrics.metric_guid = mgmt_current_metrics.metric_guid "
			+ "and mgmt_targets.target_guid = mgmt_current_metrics.target_guid "
			+ "and target_name = ? "
			+ "and mgmt_targets.target_type = 'oracle_coherence' "
			+ "and metric_name = 'NodeConfig' "
			+ "and metric_column = 'MulticastAddress') where rownum < 2";
	/**
	 * Same shape as the address query, but it reads the value column from mgmt_metrics_raw instead
	 * of string_value from mgmt_current_metrics, for the MulticastPort column.
	 */
	private static final String selectClusterPortSQL = "select value from "
			+ "(select value from mgmt_metrics_raw, mgmt_metrics, mgmt_targets "
			+ "where mgmt_metrics.metric_guid = mgmt_metrics_raw.metric_guid "
			+ "and mgmt_targets.target_guid = mgmt_metrics_raw.target_guid "
			+ "and target_name = ? "
			+ "and mgmt_targets.target_type = 'oracle_coherence' "
			+ "and metric_name = 'NodeConfig' "
			+ "and metric_column = 'MulticastPort') where rownum < 2";
	/**
	 * Takes ClusterName from the Cluster metric of the bound target, again capped at one row by
	 * rownum < 2.
	 */
	private static final String selectClusterNameSQL = "select string_value from (select string_value "
			+ "from mgmt_current_metrics, mgmt_metrics, mgmt_targets where "
			+ "mgmt_metrics.metric_guid = mgmt_current_metrics.metric_guid "
			+ "and mgmt_targets.target_guid = mgmt_current_metrics.target_guid "
			+ "and target_name= ? "
			+ "and mgmt_targets.target_type = 'oracle_coherence' "
			+ "and metric_name = 'Cluster' and metric_column = 'ClusterName') where rownum < 2";

	/**
	 * request.getSession() creates a session if there is none, and the service is looked up by the
	 * ConnectionService class name; a SQLException is logged and rethrown wrapped with its cause,
	 * while other exceptions pass through unwrapped.
	 */
	public static Connection getConnection(final HttpServletRequest request)
			throws Exception {
		ConnectionService connDataSrv = null;
		Connection conn = null;
		final HttpSession session = request.getSession();
		final ServletContext context = session.getServletContext();
		final String serviceName = ConnectionService.class.getName();
		connDataSrv = (ConnectionService) ServiceUtil.getService(context,
				serviceName);
		try {
			conn = connDataSrv.getConnection(request);
		} catch (SQLException se) {
			LOGGER.error("CoherenceProvDAO.getConnection: ", se);
			throw new Exception("Error getting the connection object", se);
		}
		return conn;
	}

	/**
	 * Returns the distinct host names from mgmt_targets in host_name order, skipping null and
	 * empty values; on failure it returns the names collected before the error, and it never
	 * returns null.
	 */
	public static List getHostNames(final HttpServletRequest request) {
		final List hostList = new ArrayList();
		ResultSet rs = null;
		Statement stmt = null;
		final String sql = "select unique host_name from mgmt_targets order by host_name";
		try {
			final Connection conn = getConnection(request);
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);

			while (rs != null && rs.next()) {
				final String hostName = rs.getString(1);
				if (hostName != null && hostName.length() > 0) {
					hostList.add(hostName);
				}
			}
		} catch (Exception e) {
			LOGGER.error("Failed to get host names.", e);
		} finally {
			// Runs in finally, so the statement and result set are closed on both the normal path
			// and the error path.
			JDBCUtil.close(stmt, rs);
		}
		return hostList;
	}

	/**
	 * Returns the multicast address text as stored for the target, or null when no row matches or
	 * any step fails; only the first column of the single row is read.
	 */
	public static String getClusterAddress(final HttpServletRequest request,
			final String targetName) {
		String clusterAddress = null;
		ResultSet rs = null;
		PreparedStatement ps = null;

		try {
			final Connection conn = getConnection(request);
			ps = conn.prepareStatement(selectClusterAddressSQL);
			ps.setString(1, targetName);
			rs = ps.executeQuery();
			if (rs != null && rs.next()) {
				clusterAddress = rs.getString(1);
			}
		} catch (Exception e) {
			LOGGER.error("Failed to get cluster address", e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return clusterAddress;
	}

	/**
	 * Returns the port as a String without parsing it, so a caller needing a number must convert
	 * it itself and handle null, which comes back when no row matches or a step fails.
	 */
	public static String getClusterPort(final HttpServletRequest request,
			final String targetName) {
		String clusterPort = null;
		ResultSet rs = null;
		PreparedStatement ps = null;

		try {
			final Connection conn = getConnection(request);
			ps = conn.prepareStatement(selectClusterPortSQL);
			ps.setString(1, targetName);
			rs = ps.executeQuery();
			if (rs != null && rs.next()) {
				clusterPort = rs.getString(1);
			}
		} catch (Exception e) {
			LOGGER.error("Failed to get cluster address", e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return clusterPort;
	}

	/**
	 * Returns the cluster name, or null when the target has no matching row or the lookup throws.
	 */
	public static String getClusterName(final HttpServletRequest request,
			final String targetName) {

		PreparedStatement ps = null;
		ResultSet rs = null;
		String clusterName = null;
		try {
			final Connection conn = getConnection(request);
			ps = conn.prepareStatement(selectClusterNameSQL);
			ps.setString(1, targetName);
			rs = ps.executeQuery();
			if (rs.next()) {
				clusterName = rs.getString(1);
			}
		} catch (Exception e) {
			LOGGER.error("Failed to get cluster address", e);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		return clusterName;
	}

}
