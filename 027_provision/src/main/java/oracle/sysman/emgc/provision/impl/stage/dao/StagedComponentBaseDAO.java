package oracle.sysman.emgc.provision.impl.stage.dao;

import java.sql.Connection;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.stage.StagingImplRsrc;
import oracle.sysman.emgc.provision.stage.StagingException;

import org.apache.log4j.Category;

//Staging component Table interactions
public abstract class StagedComponentBaseDAO
{

	//~ Instance fields --------------------------------------------------------

	private final Category s_log = Category.getInstance("em.linux_provision_jobs");

	private ProvisionContext _context = null;

	//~ Methods ----------------------------------------------------------------

	// Fetch names of components that are staged on specified staging storage-
	public abstract String[] findComponents(String stageGuid) throws StagingException;

	// Fetch the staging directory for specified component-
	public abstract String[] findDirectory(String stageGuid,
		String compName) throws StagingException;

	// Insert new staging directory corresponding to a component on specified staging storage-
	public abstract void insertDirectory(String stageGuid, String compName,
		String dir) throws StagingException;

	// Delete staging directory corresponding to a component on specified staging storage-
	public abstract void deleteDirectory(String stageGuid,
		String compName) throws StagingException;

	// Stores the context the DAO obtains its repository connections from-
	public void init(ProvisionContext context)
	{

		_context = context;

	}

	public ProvisionContext getDaoContext()
	{

		return _context;

	}


	protected Connection getConnection() throws StagingException
	{

		debug("StagedComponentBaseDAO:getConnection:----Entered getConnection()");

		Connection con = null;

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
			s_log.error("Failed, exception Trace is:", e);
			throw new StagingException(StagingImplRsrc.ERR_DAO_CONNECTION, e);
		}

		debug("StagedComponentBaseDAO:getConnection:----Entered getConnection()");

		return con;

	}

	protected void debug(String message)
	{
		if (s_log.isInfoEnabled())
		{
			s_log.info(message);
		}
	}
}
