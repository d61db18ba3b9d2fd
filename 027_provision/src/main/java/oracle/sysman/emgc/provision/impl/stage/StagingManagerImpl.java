package oracle.sysman.emgc.provision.impl.stage;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.context.ContextSensitive;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.stage.dao.StageBaseDAO;
import oracle.sysman.emgc.provision.impl.stage.dao.StagingDAOFactory;
import oracle.sysman.emgc.provision.impl.stage.dao.StagingServiceDTO;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingService;
import oracle.sysman.emgc.provision.stage.StagingStorage;
import oracle.sysman.emgc.provision.stage.StagingStorageState;

import org.apache.log4j.Category;

/**
 * The implementation class for the <code>{@link StagingManager}</code> interface, loaded by name by
 * {@link oracle.sysman.emgc.provision.stage.StagingManagerFactory}, which hands it the provision
 * context of the request. A staging service is the set of stage storages of one host; its URN
 * carries the host name, a storage URN carries the storage GUID.
 */
public class StagingManagerImpl implements StagingManager, ContextSensitive
{
	/**
	 * Staging Service DAO factory object
	 */
	private static final StagingDAOFactory DAO_STAGE_FACTORY = StagingDAOFactory.getInstance();

	/**
	 * Logger object
	 */
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");

	/**
	 * Context of the request, set by the factory before the manager is handed out.
	 */
	private ProvisionContext context = null;

	/**
	 * @param ctx the provision context the services and storages reach the repository through
	 */
	@Override
	public void setProvisionContext(ProvisionContext ctx)
	{
		this.context = ctx;
	}

	/**
	 * @return the provision context set on this manager
	 */
	public ProvisionContext getProvisionContext()
	{
		return this.context;
	}

	/**
	 * @param urn URN of the service, its GUID being the host name
	 * @return the service with the storages of that host
	 */
	@Override
	public StagingService getService(URN urn) throws StagingException
	{
		debug("StagingManagerImpl:getService:----Host name:" + urn.getGuid());
		StagingServiceDTO serviceDTO = getStageDAO().findStageServices(urn.getGuid());
		return new StagingServiceImpl(serviceDTO, this);
	}

	/**
	 * @return all services; an empty array if none exist
	 */
	@Override
	public StagingService[] getAllServices() throws StagingException
	{
		StagingServiceDTO[] serviceDTOs = getStageDAO().findStageServices();
		StagingService[] services = new StagingService[serviceDTOs.length];
		for (int i = 0; i < serviceDTOs.length; i++)
		{
			services[i] = new StagingServiceImpl(serviceDTOs[i], this);
		}
		debug("StagingManagerImpl:getAllServices:----Services found:" + services.length);
		return services;
	}

	/**
	 * @param storageUrn URN of the storage, its GUID being the storage GUID
	 * @return the storage, within the service of its host
	 */
	@Override
	public StagingStorage getStorage(URN storageUrn) throws StagingException
	{
		debug("StagingManagerImpl:getStorage:----Storage guid:" + storageUrn.getGuid());
		StagingServiceDTO serviceDTO = getStageDAO().findStageServicesByStorageId(storageUrn.getGuid());
		return new StagingServiceImpl(serviceDTO, this).getStorage(storageUrn);
	}

	/**
	 * @param hostname host the service runs on
	 * @param state its first storage
	 * @return the service as stored
	 */
	@Override
	public StagingService newStagingService(String hostname, StagingStorageState state) throws StagingException
	{
		debug("StagingManagerImpl:newStagingService:----Host name:" + hostname);
		StagingServiceDTO serviceDTO = getStageDAO().createStageService(hostname, state);
		return new StagingServiceImpl(serviceDTO, this);
	}

	/**
	 * Removes the staged components of every storage of the service, then the storages.
	 * @param serviceUrn URN of the service, its GUID being the host name
	 */
	@Override
	public void removeStagingService(URN serviceUrn) throws StagingException
	{
		StageBaseDAO stageDao = getStageDAO();
		StagingStorage[] storages = getService(serviceUrn).getStorage();

		for (int i = 0; i < storages.length; i++)
		{
			URN[] compUrns = storages[i].getAllComponents();
			for (int j = 0; j < compUrns.length; j++)
			{
				storages[i].removeComponent(compUrns[j]);
			}
			String guid = storages[i].getUrn().getGuid();
			debug("StagingManagerImpl:removeStagingService:----Removing the storage, guid is:" + guid);
			stageDao.removeStageService(guid);
		}
	}

	/**
	 * @return the stage DAO bound to this manager's context
	 */
	private StageBaseDAO getStageDAO() throws StagingException
	{
		// The factory answers null when the DAO cannot be made.
		StageBaseDAO stageDao = DAO_STAGE_FACTORY.getStageDAO(this.context);
		if (stageDao == null)
		{
			throw new StagingException(StagingImplRsrc.ERR_SETTING_CONTEXT);
		}
		return stageDao;
	}

	private void debug(String message)
	{
		if (s_log.isInfoEnabled())
		{
			s_log.info(message);
		}
	}
}
