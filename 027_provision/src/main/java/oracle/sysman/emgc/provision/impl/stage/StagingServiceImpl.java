/*
 * Wraps one host's staging service record and serves its staging storage entries as
 * StagingStorageImpl objects, while sending storage writes through a DAO. The DAO is obtained at
 * construction from the manager's provision context. Reads and URN lookups scan the storage state
 * array held by the record, matching entries by GUID. Writes go to the DAO, keyed by host name
 * when adding and by storage GUID when updating or deleting. An update is refused unless the
 * caller's last-modified time equals the stored one. Removal checks the assignment manager first,
 * then removes every component, then deletes the storage.
 */
package oracle.sysman.emgc.provision.impl.stage;

import java.util.Date;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchResults;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary;
import oracle.sysman.emgc.provision.impl.stage.dao.StageBaseDAO;
import oracle.sysman.emgc.provision.impl.stage.dao.StagingDAOFactory;
import oracle.sysman.emgc.provision.impl.stage.dao.StagingServiceDTO;
import oracle.sysman.emgc.provision.impl.stage.dao.StagingStorageDTO;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingService;
import oracle.sysman.emgc.provision.stage.StagingStorage;
import oracle.sysman.emgc.provision.stage.StagingStorageState;
import oracle.sysman.emgc.provision.stage.StagingUpdateConflictException;

import org.apache.log4j.Category;

/**
 * The implementation class for the <code>{@link StagingService}</code> interface.
 * Note:This Service object exposes the management of stage storage repositories
 * for the host that the service resides on.
 */

public class StagingServiceImpl implements StagingService {
	
	/**
	 * Staging Manager factory object
	 */
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
	
	/**
	 * Staging Service DAO factory object
	 */
	private static final StagingDAOFactory DAO_STAGE_FACTORY = StagingDAOFactory.getInstance();
	
	/**
	 * Logger object
	 */
	private static final Category s_log = Category.getInstance("em.linux_provision_jobs");	
	
	/**
	 * Instance variables
	 */
	private StagingManagerImpl manager = null;
	/**
	 * Handles every write in this class; it is set once in the constructor and is never null after
	 * a successful construction.
	 */
	private StageBaseDAO stageBaseDao = null;
	/**
	 * Service record whose storage state array is the source for every read and GUID lookup here.
	 */
	private StagingServiceDTO stagingServiceDTO = null;
	
	/**
	 * Constructor
	 * @param stagingServiceDTO
	 * @param manager
	 */
	public StagingServiceImpl(StagingServiceDTO stagingServiceDTO, StagingManagerImpl manager) throws StagingException
	{
		
		// Kept so that each StagingStorageImpl created by this service receives the same manager.
		this.manager = manager;
		// Retrieve the base DAO object
		try {
			// Any failure here is logged and rethrown as ERR_SETTING_CONTEXT, so no instance
			// exists without a DAO. This includes the NullPointerException a null manager raises.
			this.stageBaseDao = DAO_STAGE_FACTORY.getStageDAO(manager.getProvisionContext());
		} catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_SETTING_CONTEXT,e);
		}
		// Not null-checked, so a null record only shows up when a method later reads it.
		this.stagingServiceDTO = stagingServiceDTO;
	}

	/**
	 * @return
	 * <code>{@link URN}</code> of this service, or null on failure.
	 */
	@Override
	public URN getUrn() 
	{
		URN urn = null;
		
		try
		{
			String serviceId = stagingServiceDTO.getStageServiceHostName();			
			// The service URN uses the host name as its GUID field. Any exception, such as a
			// UrnException from the constructor, is logged and turned into a null return, so
			// callers must check for null.
			urn = new StagingServiceUrn(serviceId);			
			return urn; 
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:",e);
			return null;
		}
		
	}
	

	/**
	 * @return
	 * <code>{@link String}</code> object.
	 */
	@Override
	public String getHostname() 
	{		
		debug("StagingServiceImpl:getHostname:----Entered getHostname()");		
		String hostName = null;		
		try
		{
			// Read straight from the record. addStorage uses this value as the key for the new
			// storage.
			hostName = stagingServiceDTO.getStageServiceHostName();
			debug("StagingServiceImpl:getHostname:----Host name:"+hostName);
		}
		catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:",e);
			return null;
		}			
		debug("StagingServiceImpl:getHostname:----Leaving getHostname()");
		return hostName;
	}

	/**
	 * @return
	 * all <code>{@link StagingStorage}</code> objects of this service.
	 */
	@Override
	public StagingStorage[] getStorage() throws StagingException 
	{
		debug("StagingServiceImpl:getStorage:----Entered getStorage()");
			
		// The result matches the state array in length and order, and an empty array gives an
		// empty result.
		StagingStorageState[] storageStates = stagingServiceDTO.getStageStorageDTO();
		StagingStorage[] stageStorage = new StagingStorage[storageStates.length];
		
		try
		{
			for (int i = 0; i < storageStates.length ; i++)
			{
				// If any wrapper fails to build, the whole call fails with
				// ERR_FETCHING_STAGE_STORAGE and no partial array is returned.
				stageStorage[i] = new StagingStorageImpl(storageStates[i], this, this.manager);
			}
		}
		catch(Exception e)
		{
			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_STAGE_STORAGE,e);
		}
		
		debug("StagingServiceImpl:getStorage:----leaving getStorage()");
		
		return stageStorage;		
	}

	/**
	 * @param
	 * <code>URN storageUrn</code> object.
	 * @return
	 * <code>{@link StagingStorage}</code> object.
	 */
	@Override
	public StagingStorage getStorage(URN storageUrn) throws StagingException 
	{		
		debug("StagingServiceImpl:getStorage:----Entered getStorage()");
		
		StagingStorage storage = null;		
		try
		{
			// An unknown URN yields a null state, so this method returns null instead of throwing.
			StagingStorageState state = getStagingStorageStateFromDTO(storageUrn);
			if(state != null)
			{
				storage = new StagingStorageImpl(state, this, this.manager);
			}
		}
		catch(Exception e)
		{
			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_STAGE_STORAGE,e);
		}
		
		debug("StagingServiceImpl:getStorage:----leaving getStorage()");
			
		return storage;		
	}
	
	/**
	 * @param
	 * <code>StagingStorageState storage</code> object. 
	 */
	@Override
	public void addStorage(StagingStorageState storage) throws StagingException 
	{
		debug("StagingServiceImpl:addStorage:----Entered addStorage()");
		
		// Fetch the host name for the service object.
		try
		{
			// getHostname returns null on failure instead of throwing, so the DAO can receive a
			// null host name.
			String hostName = this.getHostname();
			debug("StagingServiceImpl:addStorage:----Adding storage()");
			// Add the storage to the service on this host.
			stageBaseDao.addStorageIntoStageService(hostName, storage);
		}catch (Exception e)
		{
			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_ADDING_STAGE_STORAGE,e);
		}
		
		debug("StagingServiceImpl:addStorage:----Leaving addStorage()");		
	}
	

	/**
	 * @param
	 * <code>StagingStorageState storage</code> object.
	 */
	@Override
	public void updateStorage(StagingStorageState storage) throws StagingException,
			StagingUpdateConflictException {
		
		debug("StagingServiceImpl:updateStorage:----Entered updateStorage()");
		// Optimistic check outside the try: the caller's copy must carry exactly the stored
		// last-modified time. If the caller read at T1 but the record now holds T2, the update is
		// rejected and no DAO call is made.
		Date modifiedTime = storage.getLastModifiedTime();			
		Date lastModifiedTime = getStagingStorageStateFromDTO(storage.getUrn()).getLastModifiedTime();
		
		// Check for a stale data
		if(!lastModifiedTime.equals(modifiedTime))
		{
			
			s_log.error("StagingServiceImpl:updateStorage:----Error:Stale Data.");
			// The exception carries the stored time, so the caller can see which version is
			// current.
			throw new StagingUpdateConflictException(lastModifiedTime, StagingImplRsrc.ERR_CONFLICT_STAGE_STORAGE,new Object[] {StagingImplRsrc.ERR_CONFLICT_STAGE_STORAGE});
		}
		
		try
		{
			// Resolved from the record's array. When the entry is found, this equals the URN's own
			// GUID.
			String guid = getStagingStorageIDFromDTO(storage.getUrn());
			debug("StagingServiceImpl:updateStorage:----Updating Storage,Guid is:"+guid);
			// Update the Info
			stageBaseDao.updateStorageIntoStageService(guid, storage);
		}catch(Exception e)
		{
			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_UPDATING_STAGE_STORAGE,e);
		}
		
		debug("StagingServiceImpl:updateStorage:----Leaving  updateStorage()");
			
	}
	
	/**
	 * @param
	 * <code>StagingStorage storage</code> object.
	 */
	@Override
	public void removeStorage(StagingStorage storage) throws StagingException 
	{		
		debug("StagingServiceImpl:removeStorage:----Entered removeStorage()");				 
		 //Check for a dependency before removing the Storage.
		try
		{
			 // A false result means some assignment that can still be fetched references this
			 // storage. Removal is refused before any component is touched.
			 boolean assCheck = checkForAssignments(storage.getUrn());
			 if(!assCheck)
			 {
				 throw new StagingException(StagingImplRsrc.ERR_REMOVING_STAGE_DELETE_ASSIGNMENT);
			 }
		}catch(AssignmentException ae)
		{
			 // A failed assignment search is also treated as a refusal, under the same message
			 // key.
			 throw new StagingException(StagingImplRsrc.ERR_REMOVING_STAGE_DELETE_ASSIGNMENT,ae);
		}
		 

		try
		{
			// Components are removed one at a time. A failure stops the loop without undoing
			// earlier removals, and the storage itself is left in place.
			URN[] compUrns = storage.getAllComponents();			
			// Remove all components from the storage
			for(int i=0;i<compUrns.length;i++)
			{				
				storage.removeComponent(compUrns[i]);
			}
		}catch(Exception e)
		{
			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_REMOVING_STAGED_COMPONENTS,e);
		}
		//Remove the storage
		try
		{
			// Returns null if the URN has no entry in the record, and that null is then passed to
			// the delete.
			String guid = getStagingStorageIDFromDTO(storage.getUrn());
			getStagingStorageStateFromDTO(storage.getUrn());
			debug("StagingServiceImpl:removeStorage:----Removing the storage, guid is:"+guid);
			// Runs only after every component has been removed.
			stageBaseDao.deleteStorageFromStageService(guid);
			
		}catch(Exception e)
		{
			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_REMOVING_STAGE_STORAGE,e);
		}
		
		debug("StagingServiceImpl:removeStorage:----Leaving removeStorage()");
	}

	/**
	 * @param
	 * <code>URN urn</code> object.
	 * @return
	 * <code>StagingStorageState</code> object, or null if none matches.
	 */
	private StagingStorageState getStagingStorageStateFromDTO(URN urn) throws StagingException
	{	

		StagingStorageState storage = null;

		try 
		{
			// Linear scan where the first GUID match wins. Entries must be StagingStorageDTO
			// instances with non-null GUIDs, otherwise the cast or the equals call throws and the
			// error is wrapped as ERR_FETCHING_STAGE_STORAGE.
			StagingStorageState[] storageStates = stagingServiceDTO.getStageStorageDTO();

			for(int i=0; i < storageStates.length ; i++)
			{
				StagingStorageDTO stateDto = (StagingStorageDTO)storageStates[i];

				if(stateDto.getGuid().equals(urn.getGuid()))
				{
					storage = storageStates[i];
					return storage;
				}
			}

		} catch (Exception e) {
			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_STAGE_STORAGE,e);
		}

		// Reached only when no entry matches, so the result is null.
		return storage;
	}
	
	/**
	 * @param
	 * <code>URN urn</code> object.
	 * @return
	 * <code>String</code> object specifying the GUID of the storage object.
	 */
	private String getStagingStorageIDFromDTO(URN urn) throws StagingException{


		String guid = null;
		StagingStorageState storage=null;

		try {
			StagingStorageState[] storageStates = stagingServiceDTO.getStageStorageDTO();
			for(int i=0; i < storageStates.length ; i++)
			{
				StagingStorageDTO stateDto = (StagingStorageDTO)storageStates[i];
				// Returns the entry's GUID, which equals the URN's GUID, or null when nothing
				// matches.
				if(stateDto.getGuid().equals(urn.getGuid()))
				{
					guid = stateDto.getGuid();
					return guid;
				}
			}
		}catch (Exception e) {

			s_log.error("Failed, exception Trace is:",e);
			throw new StagingException(StagingImplRsrc.ERR_FETCHING_STAGE_STORAGE,e);
		}
		return guid;
	}	
	
	/**
	 * @param
	 * <code>{@link String}</code> object.
	 */	
	private void debug(String message)
	{
		// Gated on info level, not debug level.
		if(s_log.isInfoEnabled())
		{
			s_log.info(message);
	    }
	}
	
	/**
	 * @param
	 * <code>{@link URN}</code> object.
	 * @return
	 * false if an assignment for the storage can still be fetched, true otherwise.
	 */	
	private boolean checkForAssignments(URN urn) throws AssignmentException
	{
		// The search covers every provisioning status type, so assignments in any state count.
		AssignmentManager mgr = AssignmentManagerFactory.getInstance().getAssignmentManager();

		ProvisioningAssignmentSearchCriteria srcCriteria = new  ProvisioningAssignmentSearchCriteria();
		srcCriteria.setStagingStorageUrn(urn);
		srcCriteria.setStatusTypes(ProvisionStatusType.getAllTypes());
		ProvisioningAssignmentSearchResults results = mgr.getAssignments(srcCriteria);

		if(results != null)
		{
			if (results.getAllMatchingAssignmentCount() > 0)
			{
				ProvisioningAssignmentSummary[] summaries = results.getMatchingAssignmentSummary();
				if(summaries != null)
				{
					for(int i = 0; i < summaries.length; i++)
					{
						ProvisioningAssignmentSummary pasumm = summaries[i];

						// An assignment counts only if it can still be fetched by its urn.
						try{
							// The first summary whose assignment can still be fetched blocks
							// removal. Summaries whose fetch throws AssignmentException are
							// skipped. For example, with three summaries where the first two
							// fetches fail and the third succeeds, the result is false.
							mgr.getProvisioningAssignment(pasumm.getUrn());
							return false;
						}catch(AssignmentException e)
						{
							continue;
						}
					}
				}
				else
				{
					// A positive count with null summaries is treated as having no assignments.
					return true;
				}		}

			else
			{
				return true;
			}
		}
		else
		{
			return true;
		}

		// Reached when the summaries array is empty or every fetch failed, which allows the
		// removal.
		return true;	

	}
	
}
