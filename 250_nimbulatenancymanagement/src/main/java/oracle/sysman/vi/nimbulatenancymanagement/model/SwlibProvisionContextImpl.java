/*
 * Supplies a provisioning context that holds a repository connection and a caller user name, and
 * registers each instance it builds with ProvisioningRequest. One factory reads both values from
 * the current EM execution context, and the other takes them from its caller. Both factories call
 * ProvisioningRequest.setContext before returning, but the constructor alone registers nothing.
 */
package oracle.sysman.vi.nimbulatenancymanagement.model;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

public class SwlibProvisionContextImpl implements ProvisionContext {

	private Connection _connection;
	private String userName;

	public SwlibProvisionContextImpl(Connection conn, String user) {
		this._connection = conn;
		this.userName = user;
	}

	@Override
	public Connection getRepositoryConnection() {
		return _connection;
	}

	@Override
	public String getCallerUsername() {
		return userName;
	}

	@Override
	public void setRollbackOnly() {

	}

	/**
	 * Reads the connection and the user from the execution context in two separate calls. A
	 * SQLException from this method propagates before any instance is built or registered.
	 */
	public static SwlibProvisionContextImpl createNewInstance() throws SQLException {

		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		String userName = EMExecutionContext.getExecutionContext().getEMUser();

		SwlibProvisionContextImpl provCtx =  new SwlibProvisionContextImpl(conn, userName);
		ProvisioningRequest.setContext(provCtx);
		return provCtx;
	}

	/**
	 * Does the same registration as the no-argument factory, but with values the caller supplies.
	 * It does not check the connection or the user name for null.
	 */
	public static SwlibProvisionContextImpl createNewInstance(Connection conn, String userName) throws SQLException {

		SwlibProvisionContextImpl provCtx =  new SwlibProvisionContextImpl(conn, userName);
		ProvisioningRequest.setContext(provCtx);
		return provCtx;
	}
}
