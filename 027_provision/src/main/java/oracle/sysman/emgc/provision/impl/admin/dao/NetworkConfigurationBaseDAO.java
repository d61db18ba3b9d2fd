/*
 * Abstract base for network configuration data access: it declares the list, find, create, update
 * and delete operations and holds the ProvisionContext that supplies repository connections. init
 * must be called with a non-null context before any subclass method that calls getConnection;
 * otherwise getConnection throws ERR_DAO_CONTEXT_NULL.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.NetworkConfigurationState;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;

import org.apache.log4j.Category;

public abstract class NetworkConfigurationBaseDAO {
    private final Category _log = Category.getInstance("em.linux_provision_jobs"); //$NON-NLS-1$
    private ProvisionContext _context = null;

    public abstract NetworkConfigurationDTO[] findNetworkConfigurations() throws AdminException;

    public abstract NetworkConfigurationDTO findNetworkConfiguration(String guid) throws AdminException;

    public abstract NetworkConfigurationDTO createNetworkConfiguration(NetworkConfigurationState newConfig) throws AdminException;

    public abstract NetworkConfigurationDTO updateNetworkConfiguration(NetworkConfigurationState newConfig) throws AdminException;

    public abstract void deleteNetworkConfiguration(String guid) throws AdminException;

    /**
     * Replaces any earlier context; passing null makes the next getConnection fail.
     */
    public void init(ProvisionContext context) {
        _context = context;
    }

    public ProvisionContext getDaoContext() {
        return _context;
    }

    /**
     * Any exception from the context's getRepositoryConnection is wrapped as ERR_DAO_CONNECTION,
     * so callers only ever see AdminException from here.
     */
    public Connection getConnection() throws AdminException {
        Connection con = null;
        if (_context == null) {
            throw new AdminException(AdminImplRsrc.ERR_DAO_CONTEXT_NULL);
        }
        try {
            con = _context.getRepositoryConnection();
        } catch (Exception e) {
            throw new AdminException(AdminImplRsrc.ERR_DAO_CONNECTION, e);
        }
        return con;
    }

    /**
     * Logs at info level, not debug, and only when info is enabled; the caller still builds the
     * message string either way.
     */
    protected void debug(String message) {
        if (_log.isInfoEnabled()) {
            _log.info(message);
        }
    }
}
