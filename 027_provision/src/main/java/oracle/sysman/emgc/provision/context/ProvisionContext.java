package oracle.sysman.emgc.provision.context;

import java.sql.Connection;

/**
 * Primary interface through which a provisioning service implementation
 * access any required caller services.
 *
 * @see ProvisioningRequest
 */
@Deprecated
public interface ProvisionContext
{
    /**
     * Returns a connection that the caller maintains for updating the
     * repository.
     *
     * @return  The caller repository connection.
     * @throws ProvisionContextException Error getting connection.
     */
    public Connection getRepositoryConnection() throws ProvisionContextException;

    /**
     * Get the {@linkplain  java.lang.String}  representation of the user name of the caller
     * to this service.
     *
     * @return  The caller's username.
     */
    public String getCallerUsername();

    /**
     * Mark this current context as rollback only.
     */
    public void setRollbackOnly();
}
