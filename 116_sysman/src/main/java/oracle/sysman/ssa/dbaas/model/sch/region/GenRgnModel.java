/*
 * Loads display data for a schema service target: its availability percentage, display connect
 * descriptor, database version and quoted schema name. These are fetched in doWork, which
 * initializeData runs as SYSMAN right after construction. Failures are logged, not thrown, so the
 * fields keep their defaults (0 or null). getServiceStatus asks the target's own database whether
 * a service with the target's name is active. getTgtInputParam loads the target property list once
 * and caches it.
 */
package oracle.sysman.ssa.dbaas.model.sch.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;

public class GenRgnModel extends SchServiceAbstractRegionModel implements EMWork {
	/**
	 * Stays 0 until populateAvailData succeeds.
	 */
	private int dbsvcAvailPct;
	private static Logger s_log = Logger.getLogger(GenRgnModel.class);

	private String m_dbVersion = null;
	private String m_masterUser = null;
	private String m_connectString = null;
	/**
	 * Built lazily by getTgtInputParam and then reused.
	 */
	TargetPropertyInputParam tgtInputParam = null;

	/**
	 * Out parameter 1 is a NUMBER; inputs are the target name, the target type and the constant 1.
	 */
	public static final String getSvcAvailPctSQL = "{? = call mgmt_target.get_avail_pct_value(?, ?, ?)}";
	public static final String getDomainName = "select name,value from V$PARAMETER where NAME='db_domain'";
	private static final String SUCCESS_STATUS = "success";

	private static final String SYSMAN = "SYSMAN";

	@PostConstruct
	public String initializeData() {
		try {
			initialize();
		} catch (SQLException e) {
			s_log.severe("Exception while fetching repos information. " + e.getMessage(), e);

		} catch (Exception e) {
			s_log.severe("Exception while fetching repos information. " + e.getMessage(), e);
		}
		return SUCCESS_STATUS;

	}

	/*
	 * Runs doWork() as the SYSMAN user.
	 */
	private void initialize() throws SQLException, Exception {
		EMSecurityContext.getSecurityContext().doWorkAsUser(SYSMAN, this);

	}

	/**
	 * Reads the availability value into dbsvcAvailPct. An SQLException is logged and leaves the
	 * previous value in place. JDBC getInt turns an SQL NULL into 0.
	 */
	public void populateAvailData(Connection reposConn) {
		OracleCallableStatement prepStmt = null;
		try {
			prepStmt = (OracleCallableStatement) reposConn.prepareCall(getSvcAvailPctSQL);
			prepStmt.setString(2, m_targetName);
			prepStmt.setString(3, m_targetType);
			prepStmt.setInt(4, 1);
			prepStmt.registerOutParameter(1, OracleTypes.NUMBER);
			prepStmt.execute();
			dbsvcAvailPct = prepStmt.getInt(1);

		} catch (SQLException se) {
			s_log.severe("SQLEXCEPTION in GenRgnModel:populateAvailData " + se.toString());
		} finally {
			// The connection passed in is closed here along with the statement, so the caller must
			// not reuse it.
			JDBCUtil.close(reposConn, prepStmt);
		}
	}

	public void setDbsvcAvailPct(int dbsvcAvailPct) {
		this.dbsvcAvailPct = dbsvcAvailPct;
	}

	public int getDbsvcAvailPct() {
		return dbsvcAvailPct;
	}

	public String getMasterUser() {
		return m_masterUser;
	}

	public String getConnectString() {
		return m_connectString;
	}

	@Override
	public void doWork() {
		// This is to fetch schema details for given service.
		try {
			// Runs first; its SQL errors are caught inside populateAvailData, so the remaining
			// lookups still happen.
			populateAvailData(EMSecurityContext.getConnection());

			TargetInstance tgtInstance = SsaCommonUtil.getDatabaseTargetForSchema(m_targetName, m_targetType);
			m_connectString = SsaCommonUtil.getDisplayConnectDescriptor(m_targetName, m_targetType);
			m_dbVersion = tgtInstance.getProperty("DBVersion");
			/* Get schema for service type */
			m_masterUser = TargetManager.getInstance()
					.getTargetInstance(m_targetName, m_targetType)
					.getProperty("SCHEMA_NAME");
			/* Double quoting the schema name */
			m_masterUser = "\"" + m_masterUser + "\"";
		} catch (SQLException e) {
			s_log.severe("Exception occured while fetching repos connection." + e.getMessage(), e);
		} catch (TargetException e) {
			s_log.severe("Exception occured while fetching schema name." + e.getMessage(), e);
		} catch (Exception e) {
			s_log.severe("Exception occured while fetching database connection." + e.getMessage(), e);
		}

	}

	public String getDbVersion() {
		return m_dbVersion;
	}

	/**
	 * Returns true only when the count reads exactly "1"; a count of 0, or of 2 or more, gives
	 * false.
	 */
	public boolean getServiceStatus() throws TargetException, SQLException, ProvAppMissingDataException,
			MissingCredentialException, EMCredentialException, Exception {
		TargetInstance tgtInstance = SsaCommonUtil.getDatabaseTargetForSchema(m_targetName, m_targetType);
		SSADbOperation operation = new SSADbOperationImpl(tgtInstance.getName(), tgtInstance.getType());
		Connection sqlConn;
		// RAC targets use the database-level connection and others use the instance connection.
		// That connection is closed here along with the statement and result set.
		if (tgtInstance.getType().equals("rac_database")) {
			sqlConn = operation.getDatabaseConnection();
		} else {
			sqlConn = operation.getDatabaseInstanceConnection();
		}
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean serviceUp = false;
		try {
			pstmt = sqlConn.prepareStatement("select count(1) from v$active_services where name=?");
			// The model's target name is used as the service name looked up in v$active_services.
			pstmt.setString(1, m_targetName);
			rs = pstmt.executeQuery();
			if (null != rs && rs.next()) {
				if ("1".equalsIgnoreCase(rs.getString(1))) {
					serviceUp = true;
				}
			}
		} finally {
			JDBCUtil.close(sqlConn, pstmt, rs);
		}
		return serviceUp;
	}

	public TargetPropertyInputParam getTgtInputParam() {
		if (tgtInputParam == null) {
			// Use summary mode so certain properties will not be returned.
			tgtInputParam = new TargetPropertyInputParam();
			tgtInputParam.setInstanceSummaryMode(true);
			tgtInputParam.getTgtPorpList(m_targetName, m_targetType);

		}
		return tgtInputParam;
	}

	/**
	 * Calling this triggers the lazy property load in getTgtInputParam on first use.
	 */
	public boolean isShowTargetProperties() {
		boolean showTargetProperties = false;
		showTargetProperties = getTgtInputParam().isHasProperties();
		return showTargetProperties;
	}
}
