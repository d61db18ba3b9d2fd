/*
 * Implements ProvisionContext by holding a repository connection and a caller user name, both
 * fixed at construction. The two static factories build an instance, from the current
 * EMExecutionContext or from supplied values, and pass it to ProvisioningRequest.setContext before
 * returning it.
 */
package oracle.sysman.ssa.cloud.model.service;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

@SuppressWarnings({ "javadoc", "unused" })
public class SwlibProvisionContextImpl implements ProvisionContext{

	private String userName;
	private Connection _connection;

	public SwlibProvisionContextImpl(Connection conn, String user) {
		_connection = conn;
		userName = user;
	}

	public Connection getRepositoryConnection(){
		return _connection;
	}

	public  String getCallerUsername(){
		return userName;
	}
	@Override
	public void setRollbackOnly() {

	}

	// Takes the connection and the EM user from the current EMExecutionContext, and registers the
	// new instance before returning it.
	public static SwlibProvisionContextImpl createNewInstance() throws SQLException {
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		String userName = EMExecutionContext.getExecutionContext().getEMUser();
		SwlibProvisionContextImpl provCtx = new SwlibProvisionContextImpl(conn, userName);
		ProvisioningRequest.setContext(provCtx);
		return provCtx;
	}


	// Works like the no-argument factory but uses the connection and user name the caller
	// supplies.
	public  static SwlibProvisionContextImpl createNewInstance(Connection conn, String userName) throws SQLException {
		SwlibProvisionContextImpl provCtx = new SwlibProvisionContextImpl(conn, userName);
		ProvisioningRequest.setContext(provCtx);
		return provCtx;
	}

}
