/*
 * Supplies a ProvisionContext from an already-open JDBC connection and repository user given at
 * construction, and returns them unchanged to callers.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.sql.Connection;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;

public class RCUProvisionContext implements ProvisionContext {
    private Connection m_conn;
    private String m_repUser;
    
    RCUProvisionContext(Connection conn, String repUser) {
        m_conn = conn;
        m_repUser = repUser;
    }
    
    @Override
    public Connection 
    getRepositoryConnection()
        throws ProvisionContextException
    {
        return m_conn;
    }
    @Override
    public String getCallerUsername() {
        return m_repUser;

    }
    /**
     * Does nothing, so a setRollbackOnly call has no effect on the held connection.
     */
    @Override
    public void setRollbackOnly() {}

}
