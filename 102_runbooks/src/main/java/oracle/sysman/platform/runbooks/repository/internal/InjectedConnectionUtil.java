/*
 * Makes sure the execution context holds an injected connection, injecting an internal one if none
 * is present. It then returns that connection through ConnectionUtil, so several repository calls
 * share one connection until close here releases it.
 */
package oracle.sysman.platform.runbooks.repository.internal;

import java.sql.Connection;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;

public class InjectedConnectionUtil {

	private static final Logger logger = LoggerFactory.getLogger(InjectedConnectionUtil.class);

	/**
	 * Gets the injected JDBC connection.
	 * 
	 * @return the connection
	 */
	public static Connection getConnection() throws ServiceUnavailableException {
		try {
			if (ExecutionContext.isConnectionInjected() == false) {
				// Injects only when nothing is injected yet, so nested callers reuse the same
				// connection.
				ExecutionContext.injectInternalConnection();
			}
		} catch (Exception e) {
			logger.error("Failed to get injected connection", e);
			throw new ServiceUnavailableException(e.getMessage(), e);
		}
		
		// Because the connection is now injected, ConnectionUtil.close will skip it.
		return ConnectionUtil.getConnection();
	}
	
	/**
	 * Closes injected JDBCConnection.
	 * 
	 */
	public static void close(Connection conn) throws ServiceUnavailableException {	
		// An external injected connection is left open. Otherwise the injected state is cleared
		// before closing, so the next getConnection injects a fresh one.
		if (ExecutionContext.isConnectionInjected() && 
				ExecutionContext.isInjectedConnectionExternal() == false) {
			ExecutionContext.removeInjectedConnectionState();
			JDBCUtil.close(conn);
		}
	}
}
