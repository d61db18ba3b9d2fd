/*
 * Reads data for one named target from the repository and turns each result row into a view bean.
 * Five list getters share one pattern: prepare a PL/SQL block on a connection from the current
 * execution context, bind the target name, register a cursor as the output, execute, then copy
 * each cursor row into a new bean appended to a list. getSummaryInfo instead runs a plain SELECT
 * built by VtXsigoHomeQueryManager and turns the status text into a numeric code. Each data method
 * catches any exception, logs it, closes statement and result set in finally, and returns whatever
 * it had built.
 */
package oracle.sysman.vt.ovca.model.home.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.home.view.VTTargetStatus;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoDevice;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoIoTemplate;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoNetworkCloud;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoServer;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoStorageCloud;
import oracle.sysman.vt.ovca.model.home.view.VtXsigoSummary;

public class VtXsigoHomeDataStore {

	private static Logger m_logger = Logger
			.getLogger(VtXsigoHomeDataStore.class);

	/**
	 * Each block calls a stored procedure with two placeholders: position 1 takes the target name
	 * in and position 2 returns a ref cursor, and the getters below depend on this order.
	 */
	private static final String GET_SERVERS_QUERY = "begin vt_xsigo_metrics.get_xsigo_server_metrics(?,?);end;";
	private static final String GET_NETWORKCLOUDS_QUERY = "begin vt_xsigo_metrics.get_xsigo_netclouds_metrics(?,?);end;";
	private static final String GET_DIRECTORS_QUERY = "begin vt_xsigo_metrics.get_xsigo_directors_metrics(?,?);end;";
	private static final String GET_STORAGECLOUDS_QUERY = "begin vt_xsigo_metrics.get_xsigo_stoclouds_metrics(?,?);end;";
	private static final String GET_IOTEMPLATES_QUERY = "begin vt_xsigo_metrics.get_xsigo_iotemplates_metrics(?,?);end;";

	public List<VtXsigoServer> getServersInfo(String target_name) {

		// Created before the try so that an empty list, not null, comes back when there are no
		// rows or a step throws; rows read before a failure stay in it.
		List<VtXsigoServer> serversInfo = new ArrayList<VtXsigoServer>();
		VtXsigoServer serverInfo = null;

		ResultSet rs = null;
		OracleCallableStatement stmt = null;
		try {

			String query = GET_SERVERS_QUERY;

			// Cast to the Oracle driver's statement type to reach getCursor; a fresh connection
			// lookup happens on every call.
			stmt = (OracleCallableStatement) getConnection().prepareCall(query);

			stmt.clearParameters();

			int index = 1;

			// index runs 1 then 2, so the target name binds to the first placeholder and the
			// cursor is registered at position 2, which is why getCursor(2) below reads it.
			stmt.setString(index++, target_name);

			stmt.registerOutParameter(index++, OracleTypes.CURSOR);

			stmt.execute();
			rs = stmt.getCursor(2);

			if (rs != null) {

				// One VtXsigoServer per cursor row; the column names os, ioprofname, name,
				// vnicCount and vhbaCount must match what the procedure returns, and a SQL NULL
				// count reads as 0 through getInt.
				while (rs.next()) {

					serverInfo = new VtXsigoServer();
					serverInfo.setHostOs(rs.getString("os"));
					serverInfo.setIoProfileName(rs.getString("ioprofname"));
					serverInfo.setName(rs.getString("name"));
					serverInfo.setvNICs(rs.getInt("vnicCount"));
					serverInfo.setvHBAs(rs.getInt("vhbaCount"));

					serversInfo.add(serverInfo);
				}

			}

		} catch (Exception e) {
			m_logger.severe("An Exception occurred in getServersInfo() method! ", e);
		} finally {
			// Runs on success and failure alike; only the statement and cursor are passed here,
			// and the connection itself is not closed.
			JDBCUtil.close(stmt, rs);
		}

		return serversInfo; 

	}

	/**
	 * Same pattern as getServersInfo but calls the directors procedure; each row yields a
	 * VtXsigoDevice whose state text later drives its status icon.
	 */
	public List<VtXsigoDevice> getDevicesInfo(String target_name) {

		List<VtXsigoDevice> devicesInfo = new ArrayList<VtXsigoDevice>();
		VtXsigoDevice deviceInfo = null;

		ResultSet rs = null;
		OracleCallableStatement stmt = null;
		try {

			String query = GET_DIRECTORS_QUERY;

			stmt = (OracleCallableStatement) getConnection().prepareCall(query);

			stmt.clearParameters();

			int index = 1;

			stmt.setString(index++, target_name);

			stmt.registerOutParameter(index++, OracleTypes.CURSOR);

			stmt.execute();
			rs = stmt.getCursor(2);

			if (rs != null) {

				while (rs.next()) {

					deviceInfo = new VtXsigoDevice();
					deviceInfo.setHostName(rs.getString("hostName"));
					deviceInfo.setIPAddress(rs.getString("address"));
					deviceInfo.setModel(rs.getString("modelNumber"));
					deviceInfo.setSoftwareVersion(rs.getString("version"));
					deviceInfo.setState(rs.getString("operState"));

					devicesInfo.add(deviceInfo);
				}
			}

		} catch (Exception e) {
			m_logger.severe("An Exception occurred in getDevicesInfo() method! ", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return devicesInfo;
	}

	/**
	 * Same pattern, reading I/O template rows with name, description and vNIC and vHBA counts.
	 */
	public List<VtXsigoIoTemplate> getIOTemplatesInfo(String target_name) {

		List<VtXsigoIoTemplate> ioTemplatesInfo = new ArrayList<VtXsigoIoTemplate>();
		VtXsigoIoTemplate ioTemplateInfo = null;

		ResultSet rs = null;
		OracleCallableStatement stmt = null;
		try {

			String query = GET_IOTEMPLATES_QUERY;

			stmt = (OracleCallableStatement) getConnection().prepareCall(query);

			stmt.clearParameters();

			int index = 1;

			stmt.setString(index++, target_name);

			stmt.registerOutParameter(index++, OracleTypes.CURSOR);

			stmt.execute();
			rs = stmt.getCursor(2);

			if (rs != null) {

				while (rs.next()) {
					ioTemplateInfo = new VtXsigoIoTemplate();
					ioTemplateInfo.setDescription(rs.getString("description"));
					ioTemplateInfo.setName(rs.getString("name"));
					ioTemplateInfo.setvNICs(rs.getInt("vnicCount"));
					ioTemplateInfo.setvHBAs(rs.getInt("vhbaCount"));

					ioTemplatesInfo.add(ioTemplateInfo);
				}
			}

		} catch (Exception e) {
			m_logger.severe("An Exception occurred in getIOTemplatesInfo() method! ", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return ioTemplatesInfo;
	}

	/**
	 * Same pattern for network clouds; lagCount and portCount are read as ints, with NULL becoming
	 * 0.
	 */
	public List<VtXsigoNetworkCloud> getNetworkCloudsInfo(String target_name) {

		List<VtXsigoNetworkCloud> networkCloudsInfo = new ArrayList<VtXsigoNetworkCloud>();
		VtXsigoNetworkCloud networkCloudInfo = null;

		ResultSet rs = null;
		OracleCallableStatement stmt = null;
		try {

			String query = GET_NETWORKCLOUDS_QUERY;

			stmt = (OracleCallableStatement) getConnection().prepareCall(query);

			stmt.clearParameters();

			int index = 1;

			stmt.setString(index++, target_name);

			stmt.registerOutParameter(index++, OracleTypes.CURSOR);

			stmt.execute();
			rs = stmt.getCursor(2);

			if (rs != null) {

				while (rs.next()) {
					networkCloudInfo = new VtXsigoNetworkCloud();
					networkCloudInfo.setName(rs.getString("name"));
					networkCloudInfo.setLags(rs.getInt("lagCount"));
					networkCloudInfo.setPorts(rs.getInt("portCount"));

					networkCloudsInfo.add(networkCloudInfo);
				}
			}

		} catch (Exception e) {
			m_logger.severe("An Exception occurred in getNetworkCloudsInfo() method! ", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return networkCloudsInfo;
	}

	/**
	 * Same pattern for storage clouds, reading only name and portCount.
	 */
	public List<VtXsigoStorageCloud> getStorageCloudsInfo(String target_name) {

		List<VtXsigoStorageCloud> storageCloudsInfo = new ArrayList<VtXsigoStorageCloud>();
		VtXsigoStorageCloud storageCloudInfo = null;

		ResultSet rs = null;
		OracleCallableStatement stmt = null;
		try {

			String query = GET_STORAGECLOUDS_QUERY;

			stmt = (OracleCallableStatement) getConnection().prepareCall(query);

			stmt.clearParameters();

			int index = 1;

			stmt.setString(index++, target_name);

			stmt.registerOutParameter(index++, OracleTypes.CURSOR);

			stmt.execute();
			rs = stmt.getCursor(2);

			if (rs != null) {

				while (rs.next()) {

					storageCloudInfo = new VtXsigoStorageCloud();
					storageCloudInfo.setName(rs.getString("name"));
					storageCloudInfo.setPorts(rs.getInt("portCount"));

					storageCloudsInfo.add(storageCloudInfo);
				}
			}

		} catch (Exception e) {
			m_logger.severe("An Exception occurred in getStorageCloudsInfo() method! ", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return storageCloudsInfo;
	}

	/**
	 * Unlike the list getters, returns a single bean and runs a SELECT string rather than a
	 * procedure call.
	 */
	public VtXsigoSummary getSummaryInfo(String target_name) {
		VtXsigoSummary summaryInfo = null;

		String query = VtXsigoHomeQueryManager.getSummaryQuery(target_name);

		ResultSet rs = null;
		PreparedStatement stmt = null;
		// Stays empty when the query returns no rows, and the switch below then classifies that
		// empty text.
		String status = "";

		try {

			stmt = getConnection().prepareStatement(query);
			rs = stmt.executeQuery();

			if (rs != null) {
				summaryInfo = new VtXsigoSummary();

				// Each row overwrites the previous values, so if several rows come back, the last
				// one read wins for status, version, HA mode and serial number.
				while (rs.next()) {
					status = rs.getString("status");
					summaryInfo.setVersion(rs.getString("version"));
					summaryInfo.setHAMode(rs.getString("haMode"));
					summaryInfo.setSerialNumber(rs.getString("serialNumber"));
				}
			}

			// Maps the status text through VTTargetStatus to a code: up gives 1, down 2, blackout
			// 3, agent down 4, and any other value 5. For example, a row whose status maps to
			// STATUS_DOWN leaves getStatus() returning 2.
			switch (VTTargetStatus.getTargetStatus(status)) {

			case STATUS_UP:
				summaryInfo.setStatus(1);
				break;
			case STATUS_DOWN:
				summaryInfo.setStatus(2);
				break;
			case STATUS_BLACKOUT:
				summaryInfo.setStatus(3);
				break;
			case STATUS_AGENT_DOWN:
				summaryInfo.setStatus(4);
				break;
			default:
				summaryInfo.setStatus(5);
			}

		} catch (Exception e) {
			// On failure the bean built so far is returned, or null if the exception came before
			// it was created.
			m_logger.severe("An Exception occurred in getSummaryInfo() method! ", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return summaryInfo;

	}

	/**
	 * Fetches the connection from the current EMExecutionContext; the SQLException it may throw is
	 * caught by each caller's catch block.
	 */
	private Connection getConnection() throws SQLException {
		return EMExecutionContext.getExecutionContext().getConnection();
	}

}
