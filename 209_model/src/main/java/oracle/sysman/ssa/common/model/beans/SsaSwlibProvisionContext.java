/*
 * Adapts a caller's repository connection and user name to the provision context interface,
 * handing both back unchanged on request.
 */
package oracle.sysman.ssa.common.model.beans;

import java.sql.Connection;

import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;

/**
 * Provision context backed by a given repository connection and caller user name.
 *
 */
public class SsaSwlibProvisionContext implements ProvisionContext {

    /**
     * Only held here, never opened or closed, so its lifetime belongs to the caller.
     */
    private Connection _conn;
    
    private String _user;
    
    public SsaSwlibProvisionContext(Connection conn, String userName) {
        _conn = conn;
        _user = userName;
    }
    
    @Override
    public Connection getRepositoryConnection() throws ProvisionContextException {
        return _conn;
    }

    /**
     * Rollback requests are ignored, so any rollback is up to whoever owns the connection.
     */
    @Override
    public void setRollbackOnly() {
        // no-op
    }

    @Override
    public String getCallerUsername() {
        return _user;
    }

}
