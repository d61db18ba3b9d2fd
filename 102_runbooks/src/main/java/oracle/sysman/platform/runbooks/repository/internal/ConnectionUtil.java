/*
 * Fetches the request's JDBC connection from the execution context and tags it with runbooks
 * client info. It closes the connection only when the context did not inject it. Callers pair
 * getConnection with close in a finally block, as SecurityRepositoryImpl does, and any failure to
 * obtain the connection is logged and rethrown as ServiceUnavailableException.
 */
package oracle.sysman.platform.runbooks.repository.internal;

import java.sql.Connection;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;

public class ConnectionUtil {

	private static final Logger logger = LoggerFactory.getLogger(ConnectionUtil.class);

	// Client info values passed to JDBCUtil.setClientInfo for the runbooks service
	public static final String CLIENT_ID = "runbooks_rest";
	public static final String MODULE = "DefaultPool";
	public static final String ACTION = CLIENT_ID;

	/**
	 * Gets the JDBC connection.
	 * 
	 * @return the connection
	 */
	public static Connection getConnection() throws ServiceUnavailableException {
		try {
			Connection conn = ExecutionContext.getConnection();
			// Client info is set on every call, including when the injected connection is shared
			// by several calls.
			JDBCUtil.setClientInfo(MODULE, ACTION, CLIENT_ID, conn);
			return conn;
		} catch (Exception e) {
			logger.error("Failed to get connection", e);
			throw new ServiceUnavailableException(e.getMessage(), e);
		}
	}
	
	/**
	 * Closes JDBCConnection unless it is injected.
	 * 
	 */
	public static void close(Connection conn) throws ServiceUnavailableException {		
		// An injected connection must outlive this call because it is released through
		// InjectedConnectionUtil.close, so it is left open here.
		if (ExecutionContext.isConnectionInjected() == false) {
			JDBCUtil.close(conn);
		}
	}
}
