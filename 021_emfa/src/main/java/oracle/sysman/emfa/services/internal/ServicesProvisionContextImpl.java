/*
 * Holds a repository JDBC connection and a caller user name handed in at construction and returns
 * them unchanged, so code that expects a ProvisionContext can run against a connection the caller
 * already has open.
 */
package oracle.sysman.emfa.services.internal;

import java.sql.Connection;

import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;

public class ServicesProvisionContextImpl implements ProvisionContext {

    /**
     * Never opened or closed in this class, so its lifetime stays with whoever passed it in.
     */
    private Connection _connection = null;
    private String _userName = null;

    public ServicesProvisionContextImpl(Connection connection, String userName) {
        this._connection = connection;
        _userName = userName;
    }

    /**
     * @return Repository Connection
     */
    public Connection getRepositoryConnection() throws ProvisionContextException {
        return _connection;
    }

    /**
     * @return User Name
     */
    public String getCallerUsername() {
        return _userName;
    }

    /**
     * This method is not implemented.
     */
    public void setRollbackOnly() {
    }
}
