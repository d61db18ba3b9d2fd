package oracle.sysman.emgc.provision.impl.admin.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.BootServerState;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.AdminImplRsrc;

import org.apache.log4j.Category;

/**
 * Handles CRUD operations for boot servers.
 * 
 */

public abstract class BootServerBaseDAO {

	// CRUD methods

	public abstract BootserverDTO[] findBootServers() throws AdminException;

	/**
	 * The guidString is the hex form used with the hextoraw queries.
	 */
	public abstract BootserverDTO findBootServer(String guidString)
			throws AdminException;

	public abstract BootserverDTO createBootServer(BootServerState bootServer)
			throws AdminException;

	public abstract BootserverDTO updateBootServer(BootServerState bootServer)
			throws AdminException;

	public abstract void deleteBootServer(String guidString)
			throws AdminException;

	/**
	 * Initializes the base DAO object with the given context.
	 * 
	 * @param context
	 *            a ProvisionContext
	 */
	public void init(ProvisionContext context) {
		_context = context;
	}

	/**
	 * Retrieves the initialized provisioning context.
	 * 
	 * @return the provisionContext
	 */
	public ProvisionContext getDaoContext() {
		return _context;
	}

	/**
	 * Get a connection from the context. The calling party is responsible for
	 * closing the connection.
	 * 
	 * @return a Connection
	 * @throws AdminException
	 */
	public Connection getConnection() throws AdminException {
		// Context must be set via init first; otherwise an AdminException is thrown instead of a
		// null connection being returned.
		Connection con = null;

		if (_context == null) {
			throw new AdminException(
					AdminImplRsrc.ERR_DAO_CONTEXT_NULL);
		}

		try {
			con = _context.getRepositoryConnection();
			return con;
		} catch (Exception e) {
			// Any failure obtaining a connection, including runtime exceptions, is wrapped in an
			// AdminException with the cause kept.
			throw new AdminException(AdminImplRsrc.ERR_DAO_CONNECTION, e);
		}
	}

	protected void debug(String message) {
		// Messages are logged at info level and skipped entirely when info is disabled.
		if (s_log.isInfoEnabled()) {
			s_log.info(message);
		}
	}

	// Logger
	private final Category s_log = Category
			.getInstance("em.linux_provision_jobs");

	private ProvisionContext _context = null;

}
