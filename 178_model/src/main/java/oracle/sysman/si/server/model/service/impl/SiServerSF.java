/*
 * Serves as a thin facade for server data lookups. Range queries and lookups by target name go
 * through a repository built on each call from the persistence manager's entity manager. Data and
 * ILOM checks go through a new DAO built for each call.
 */
package oracle.sysman.si.server.model.service.impl;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.server.model.dao.SiServerDAO;
import oracle.sysman.si.server.model.repository.SiServerRepository;

public class SiServerSF
{

	private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiServerSF.class);
	
	public SiServerRepository repository = null;
	
	
    /**
     * Builds a new repository on each call rather than returning the repository field.
     */
    public SiServerRepository getRepository()
    {
        return new SiServerRepository(PersistenceManager.getEntityManager());
    } 
	  
	/**
	 * The JPQL text and the paging bounds are passed to the repository unchanged.
	 */
	public Object queryByRange(String jpqlStmt, int firstResult,
			int maxResults)
	{
		SiServerRepository repo = getRepository();
		return repo.queryByRange(jpqlStmt, firstResult, maxResults);

	}
	
	
	public boolean checkServerDataAvailability(String targetName, String targetType)
	{
		SiServerDAO serverDAO = new SiServerDAO();
		return (serverDAO.checkServerDataAvailability(targetName, targetType));		
	}

	public boolean isILOMAPPresent(String targetName, String targetType)
	{
		SiServerDAO serverDAO = new SiServerDAO();
		return (serverDAO.isILOMAPPresent(targetName, targetType));		
	}

	/**
	 * Returns a fixed target type string that does not depend on any instance state.
	 */
	public String getTargetType() {
		return "oracle_si_server_map";
	}

   public XServer findServerByTargetName(String targetName) {
        SiServerRepository repo = getRepository();
		return repo.getServerByTargetName(targetName);
	}

}
