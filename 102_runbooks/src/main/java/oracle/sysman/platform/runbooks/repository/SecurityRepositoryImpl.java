/*
 * Asks the database whether the current user may view a given issue, by calling a PL/SQL function
 * through a callable statement and treating a result of 1 as granted. The user name comes from the
 * execution context and is upper-cased before binding. The connection is obtained and released
 * through ConnectionUtil, so an injected connection stays open for later calls.
 */
package oracle.sysman.platform.runbooks.repository;

import java.sql.Connection;
import java.sql.Types;
import java.util.Locale;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.runbooks.repository.internal.ConnectionUtil;

public class SecurityRepositoryImpl implements SecurityRepository{

	private static Logger log = LoggerFactory.getLogger(SecurityRepositoryImpl.class);

	/**
	 * Appears only in the debug log lines; the value is never bound into the statement.
	 */
	private static final String PRIV_VIEW_INCIDENT = "VIEW_ISSUES";

	
	/**
	 * Bind positions: 1 is the integer result, 2 is the user name and 3 is the incident id.
	 */
	private static final String VIEW_INCIDENT_SQL = "BEGIN ? := em_event_util.has_view_priv_for_incident(p_user_name => ?,p_incident_id => ?); END;";
/**
 * Function to check the current user's view privilege on an issue
 * @param  issueGuid guid of the issue 
 * @return true if the user has the proper privilege to view the issue
 */

	@Override
	public boolean currentUserCanViewIncident(String issueGuid) throws Exception {
		boolean hasViewPrivilege = false;
		OracleCallableStatement stmt = null;
		Connection conn = null;
		int retCode = -2;
		String currentUser = ExecutionContext.getEMUser();

		log.debug("Doing issue privilege check for user:{} privilege:{} object:{}",currentUser ,PRIV_VIEW_INCIDENT,issueGuid);
		try {
			conn = ConnectionUtil.getConnection();
			stmt = (OracleCallableStatement)conn
				.prepareCall(VIEW_INCIDENT_SQL);
			// Locale.US keeps upper-casing independent of the server's default locale. A null user
			// from the context fails here with a NullPointerException.
			stmt.setString(2, currentUser.toUpperCase(Locale.US));
			stmt.setString(3,issueGuid);
			stmt.registerOutParameter(1, Types.INTEGER);
			stmt.execute();
			retCode = stmt.getInt(1);
			// Any other result, such as 0 or a negative value, leaves the privilege denied.
			if (retCode == 1)
				hasViewPrivilege = true;
		} finally {
			// Runs on failure too: the statement is closed before the connection, and the
			// exception still propagates.
			JDBCUtil.close(stmt);
			ConnectionUtil.close(conn);
		}

		log.debug("Done issue privilege check for user:{} privilege:{} object:{} retCode={} hasViewPrivilege:{}",currentUser,PRIV_VIEW_INCIDENT,issueGuid,retCode,hasViewPrivilege);

		return hasViewPrivilege;
	
	}
}
