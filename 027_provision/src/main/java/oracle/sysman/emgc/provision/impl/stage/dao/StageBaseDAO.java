package oracle.sysman.emgc.provision.impl.stage.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.stage.StagingImplRsrc;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingStorageState;

import org.apache.log4j.Category;

// Concrete subclass can use plain jdbc or OR mapping layers
public abstract class StageBaseDAO
{

	//~ Instance fields --------------------------------------------------------

	private final Category s_log = Category.getInstance("em.linux_provision_jobs");

	/**
	 * Stays null until init is called; getConnection refuses to run before then.
	 */
	private ProvisionContext _context = null;

	//~ Methods ----------------------------------------------------------------

	// Fetch the state DTOs for ALL stage services
	public abstract StagingServiceDTO[] findStageServices() throws StagingException;

	//Fetch the state DTOs for stage services that exports the storage specified-
	public abstract StagingServiceDTO findStageServicesByStorageId(String storageDTOId)
		throws StagingException;

	// Fetch the state DTO for stage service with specified name-
	public abstract StagingServiceDTO findStageServices(String hostName) throws StagingException;

	// Update Dao state based on DTO-
	public abstract StagingServiceDTO createStageService(String stageServiceName,
		StagingStorageState stageServiceStorageDTO) throws StagingException;

	// Delete the DAO state of stage service associated with supplied GUID-
	public abstract void removeStageService(String storageDTOId) throws StagingException;

	// Store storage related data for specified stage service-
	public abstract void addStorageIntoStageService(String stageServiceName,
		StagingStorageState stageServiceStorageDTO) throws StagingException;

	// Update Dao state based on DTO-
	public abstract void updateStorageIntoStageService(String storageDTOId,
		StagingStorageState stageServiceStorageDTO) throws StagingException;

	// Delete the DAO state of storage associated with supplied GUID-
	public abstract void deleteStorageFromStageService(String storageDTOId) throws StagingException;

	// Stores the context the DAO obtains its repository connections from-
	public void init(ProvisionContext context)
	{

		_context = context;

	}

	public ProvisionContext getDaoContext()
	{

		return _context;

	}

	// Returns the repository connection of the stored context-
	public Connection getConnection() throws StagingException
	{

		debug("StageBaseDAO:getConnection:----Entered getConnection()");

		Connection con = null;

		// Failing here gives a StagingException with its own message instead of a
		// NullPointerException on the next line.
		if (_context == null)
		{
			throw new StagingException(StagingImplRsrc.ERR_DAO_CONTEXT_NULL);
		}

		try
		{
			con = _context.getRepositoryConnection();
		}
		catch (Exception e)
		{
			// Any failure from the context, checked or not, is logged and rethrown as a
			// StagingException, so callers handle one exception type.
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_DAO_CONNECTION, e);
		}

		debug("StageBaseDAO:getConnection:----Leaving getConnection()");

		return con;

	}

	// Helper method-
	protected void debug(String message)
	{
		// Messages are logged at info level although the helper is named debug, so they appear
		// whenever info is enabled for this category.
		if (s_log.isInfoEnabled())
		{
			s_log.info(message);
		}
	}
}
