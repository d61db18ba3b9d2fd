/*
 * Wraps a repository JDBC connection and caller user name as a software library ProvisionContext.
 * Both static factories build an instance, pass it to ProvisioningRequest.setContext, then return
 * it, so callers get a context that is already registered.
 */
package oracle.sysman.vi.iaasconsole.ui.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

public class SwlibProvisionContextImpl
    implements ProvisionContext
{
    private Connection _connection;
    private String userName;
    
    public SwlibProvisionContextImpl(Connection conn, String user)
    {
        this._connection = conn;
        this.userName = user;
    }

    public Connection getRepositoryConnection()
    {
        return this._connection;
    }

    public String getCallerUsername()
    {
        return userName;
    }

    public void setRollbackOnly()
    {}
    
    public static SwlibProvisionContextImpl createNewInstance() throws SQLException
    {
        // Both the connection and the user name come from the current EM execution context, so
        // this overload needs one to be active.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        String userName = EMExecutionContext.getExecutionContext().getEMUser();
        SwlibProvisionContextImpl provCtx = new SwlibProvisionContextImpl(conn, userName);
        ProvisioningRequest.setContext(provCtx);
        return provCtx;
    }

    /**
     * For callers that already hold a connection and user name; it registers the context the same
     * way.
     */
    public static SwlibProvisionContextImpl createNewInstance(Connection conn, String userName) throws SQLException
    {
        SwlibProvisionContextImpl provCtx = new SwlibProvisionContextImpl(conn, userName);
        ProvisioningRequest.setContext(provCtx);
        return provCtx;
    }
}
