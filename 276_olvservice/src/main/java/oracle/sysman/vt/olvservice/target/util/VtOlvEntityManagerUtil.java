package oracle.sysman.vt.olvservice.target.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.TimeoutException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.TargetException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.EntityManagerUtil;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvservice.target.entity.OlvManagerManageableEntity;
import oracle.sysman.vt.olvservice.target.entity.OlvTargetManageableEntity;

public class VtOlvEntityManagerUtil implements EntityManagerUtil 
{
	private static final Logger _logger = Logger.getLogger(VtOlvEntityManagerUtil.class);
	/**
	 * Target type to configuration collection name, filled by populateCollectionItems in the
	 * static initializer before any method can read it; getCollectionItemName reads it only, so it
	 * is not changed after class loading.
	 */
	private static HashMap<String,String> collectionItems;
	/**
	 * Finds the managed entity whose OLVTargetUuid property equals the bound value; the LIKE
	 * pattern has no wildcard, so it matches only that exact property name.
	 */
	private static final String GET_EM_TARGET_FROM_UUID = 
		"select me.entity_name, me.entity_type, me.entity_guid, tp.property_name, tp.property_value from " +
		"GC_MANAGEABLE_ENTITIES me, MGMT$TARGET_PROPERTIES tp where " +
		"tp.property_name like 'OLVTargetUuid' and " +
		"tp.property_value = ? and " +
		"me.entity_guid = tp.target_guid ";
	
	/**
	 * Reads promote_status for one name and type pair; isNYM treats a value of 1 as
	 * not-yet-managed.
	 */
	private static final String GET_PROMOTION_STATUS =
                "select promote_status from gc_manageable_entities where entity_name=? and entity_type=?";
	
	/**
	 * Follows the agent association from the named target (source) to its destination target and
	 * returns that destination's name, which getOlvManagerForTarget reports as the OLV manager.
	 */
	private static final String GET_MANAGER_NAME =
          	  "select c.target_name from mgmt_targets a, gc_agent_assoc_instances b, mgmt_targets c " +
          	  "where a.target_guid = b.source_me_guid and c.target_guid = b.dest_me_guid and " +
          	  "a.target_type = ? and a.target_name = ?";

  	/**
  	 * Inserts a tracking row visible as '1', resolving the entity GUID by subselect, so the entity
  	 * must already exist in gc_manageable_entities when this runs.
  	 */
  	private static final String INSERT_NYM_IN_CREATION_LIST =
   	   "insert into vt_nym_tracking(entity_guid, is_visible) " +
   	   "values((select entity_guid from gc_manageable_entities where entity_type = ? and entity_name = ?), '1')";

  	/**
  	 * Deletes the tracking row for one entity, again resolving its GUID from type and name by
  	 * subselect.
  	 */
  	private static final String REMOVE_NYM_FROM_CREATION_LIST =
   	   "delete from vt_nym_tracking where " +
   	   "entity_guid = (select entity_guid from gc_manageable_entities where entity_type = ? and entity_name = ?)";
        
    /**
     * Returns the name only when a row for that exact name and type exists; targetExist uses it as
     * an existence test.
     */
    private static final String GET_TARGET_NAME =
                "select entity_name from gc_manageable_entities where entity_name=? and entity_type=?";
		
	static
	{
		populateCollectionItems();
	}
	
	/**
	 * Creates a new OLV manager entity and its admin credential, returning 1, or -1 when entity is
	 * null without touching the repository.
	 */
	public static int addOlvManager(OlvManagerManageableEntity entity, Connection conn, String adminUsername, String adminPassword) 
	throws  
		SQLException, 
		InvalidEntityException, 
		InvalidPropertyException,
		InsufficientPrivilegesException,
		DuplicateEntityException, 
		EntityException, 
		EMCredentialException,
		EMPluginDeploymentException
	{
		if (entity == null)
		{
			return -1;
		}

		EntityManager entityManager = EntityManager.instance();

		OlvManagerManageableEntity []entities = prepareOLVMEntity(entity);

		// The entity is created and committed before the credential step because
		// setOlvMgrCredsForCloudEngineUser looks up the entity GUID to build the credential name.
		entityManager.createEntities(conn, entities);
		conn.commit();
		
		// doCreate is true, so a new admin credential is created and set as the preferred
		// credential for CLOUD_ENGINE_USER; a second commit persists it.
		setOlvMgrCredsForCloudEngineUser(conn, entities[0], adminUsername, adminPassword, true);
		conn.commit();
	
		return 1;
	}
	
	/**
	 * Turns an existing not-yet-managed OLV manager into a managed one, applying a rename first
	 * when needed, then committing; returns -1 for a null entity and 1 otherwise.
	 */
	public static int promoteOlvManager(OlvManagerManageableEntity entity, Connection conn, String adminUsername, String adminPassword) 
	throws  
		SQLException, 
		InvalidEntityException, 
		InvalidPropertyException,
		InsufficientPrivilegesException,
		DuplicateEntityException, 
		EntityException, 
		EMCredentialException,
		EMPluginDeploymentException
	{
		if (entity == null)
		{
			return -1;
		}
		
		EntityManager entityManager = EntityManager.instance();

		OlvManagerManageableEntity []entities = prepareOLVMEntity(entity);
		 // When the user chose a different name than the one discovered, the entity is renamed
		 // first so the update, association save and promotion below all address the new name.
		 if (!entity.getName().equals(entity.getDiscoveredName())) 
         { // name changed
             ManageableEntity oldEntity = new ManageableEntity(entity.getType(), entity.getDiscoveredName());
             ManageableEntity newEntity = new ManageableEntity(entity.getType(), entity.getName());
             entityManager.renameEntity(conn, oldEntity, newEntity);
         }
		
		// update the original nym
		entityManager.updateNYMEntities(conn, entities);
		// update agent assoc instance
		AssociationManager assocManager = AssociationManager.instance();
		// Saves the single cloud association built by prepareOLVMEntity, linking the manager under
		// the fixed cloud entity.
		assocManager.saveAssocInstances(conn, entities[0].getAssociations());

		entityManager.promoteEntities(conn, entities, false);
		conn.commit();
		
		setOlvMgrCredsForCloudEngineUser(conn, entities[0], adminUsername, adminPassword, true);
		conn.commit();
	
		return 1;
	}
	
	/**
	 * Fills the given entity in place with properties, a cloud association and monitoring
	 * credentials, and wraps it in a one-element array because the EntityManager calls take
	 * arrays.
	 */
	private static OlvManagerManageableEntity[] prepareOLVMEntity(OlvManagerManageableEntity entity) throws EMCredentialException
	{
		OlvManagerManageableEntity []entities = new OlvManagerManageableEntity[1];
		entities[0] = entity;
		
		List<TargetProperty> tp = new ArrayList<TargetProperty>();
		tp.add(new TargetProperty("OLVTargetUuid", entity.getTargetUuid()));
		tp.add(new TargetProperty("OLVM_Url",entity.getUrl()));
		tp.add(new TargetProperty("LiveSyncEnabled", entity.getLiveSyncEnabled()));
		// New managers start with SyncStatus NONE and SyncDataFetchTime 0, so any earlier values
		// on the entity are replaced.
		tp.add(new TargetProperty("SyncStatus", "NONE")); 
		tp.add(new TargetProperty("SyncDataFetchTime", "0")); 			
		entities[0].setProperties(tp.toArray(new TargetProperty[0]));

		// The cloud entity is identified only by this fixed type and name, so every manager
		// prepared here is linked as a member of that same cloud target.
		ManageableEntity cloudEntity = new ManageableEntity("oracle_vt_olv_cloud", "Oracle Linux Virtualization Infrastructure Cloud");
		AssocInstance []assoc = new AssocInstance [1];
		assoc[0] = new AssocInstance();
		assoc[0].setSource(cloudEntity);
		assoc[0].setAssocType("app_composite_contains");
		assoc[0].setDestination(entities[0]);
		entities[0].setAssociations(assoc);

		ArrayList<EMCredentialAttribute> attrs = new ArrayList<EMCredentialAttribute>();
		String username = entity.getUsername();
		String password = entity.getPassword();
		
		// toCharArray is called on the username and password, so both must be non-null or a
		// NullPointerException is raised before anything is written.
		attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OLVUsername", username.toCharArray()));
		attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OLVPassword", password.toCharArray()));
		
		EMCredential olvmMonitoringCreds = EMCredentialObjectFactory.createCredential("oracle_vt_olv_manager", "OLVCreds", attrs);
		HashMap<String, EMCredential> credsMap = new HashMap<String, EMCredential>();
		
		// The credential is keyed by the set name OLVCredsMonitoring, the same set that
		// setOlvMgrMonitoringCreds and getOlvMgrMonitoringCreds use.
		credsMap.put("OLVCredsMonitoring", olvmMonitoringCreds);
		entities[0].setMonitoringCredentials(credsMap);
		
		return entities;
	}
	

	/**
	 * Sets both monitoring and admin credentials for an OLV manager; for any other entity type it
	 * does nothing.
	 */
	public static void setOlvMgrCreds
	(
		Connection conn,
		ManageableEntity entity,
		String username,
		String password,
		String adminUsername, 
		String adminPassword,
		boolean doCreate
	) throws EMCredentialException, SQLException, InvalidEntityException
	{
		if("oracle_vt_olv_manager".equals(entity.getType()))
		{
			setOlvMgrMonitoringCreds(conn, entity.getName(), username, password);
			setOlvMgrCredsForCloudEngineUser(conn, entity, adminUsername, adminPassword, doCreate);
		}
	}


	/**
	 * Builds an OLVCreds credential from the given username and password and stores it as the
	 * manager's OLVCredsMonitoring monitoring credential; both strings must be non-null.
	 */
	public static void setOlvMgrMonitoringCreds(Connection conn, String olvMgrName, String username, String password) 
	throws EMCredentialException
	{
		 ArrayList<EMCredentialAttribute> attrs = new ArrayList<EMCredentialAttribute>();
		 
		 attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OLVUsername", username.toCharArray()));
		 attrs.add(EMCredentialObjectFactory.createCredentialAttribute("OLVPassword", password.toCharArray()));
		 EMCredential olvMonitoringCreds = EMCredentialObjectFactory.createCredential("oracle_vt_olv_manager", "OLVCreds", attrs);
		 
		 EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
		 emCredSvc.setMonitoringCredential(
				 conn, 
				 olvMgrName, 
				 "oracle_vt_olv_manager", 
				 "OLVCredsMonitoring",
				 olvMonitoringCreds);
	}
	
	/**
	 * Reads back the OLVCredsMonitoring credential stored by setOlvMgrMonitoringCreds or by
	 * addOlvManager for the named manager.
	 */
	public static EMCredential getOlvMgrMonitoringCreds(Connection conn, String olvMgrName) throws EMCredentialException {
		 EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
		 EMCredential cred = emCredSvc.getMonitoringCredential(
				 conn, 
				 olvMgrName, 
				 "oracle_vt_olv_manager", 
				 "OLVCredsMonitoring");
		 return cred;
	 }
	
	/**
	 * Gets the admin credential of the OLV manager that owns the given target, using the execution
	 * context's connection for both lookups.
	 */
	public static EMCredential getOlvMgrCredsForCloudEngineUser(String gvmName, String gvmType) throws Exception {
		EMCredential cred = null;
		String olvManagerTargetGuid = null;
		// getOlvManagerForTarget throws when no manager is associated, so a target with no agent
		// association fails here rather than reaching the credential store.
		String olvMgrName = getOlvManagerForTarget(gvmType, gvmName,
				EMExecutionContext.getExecutionContext().getConnection());
		
		olvManagerTargetGuid = getTargetGuid(olvMgrName, "oracle_vt_olv_manager", 
				EMExecutionContext.getExecutionContext().getConnection());

		try
		{
			EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
			// Rebuilds the credential name as "PC_" + manager GUID + "_AdminCreds", matching the
			// name setOlvMgrCredsForCloudEngineUser created, and resolves it under
			// CLOUD_ENGINE_USER.
			String credGuid = emCredSvc.getCredentialId("CLOUD_ENGINE_USER", "PC_" + olvManagerTargetGuid + "_AdminCreds");
			EMCredentialReference credRef = emCredSvc.getCredentialReference(credGuid);
			cred = credRef.getCredential();
			return cred;
		}
		catch(EMCredentialException ece)
		{
			 // Any credential store error is rethrown as an OLV communication exception with code
			 // 1045 that names the manager.
			 throw new EMOLVCommunicationServiceException(1045, 
			    			EMOLVCommunicationErrorCodes.messageFormatWithParams("Error extracting OLV Manager preferred credentials {0}.", new Object[] {olvMgrName}));
		}
	}
	
	
	/**
	 * Stores the OLV admin username and password as a named instance-scope credential for the
	 * entity; the entity must already exist so its GUID can form the credential name.
	 */
	public static void setOlvMgrCredsForCloudEngineUser(
		Connection conn,
		ManageableEntity entity,
		String username,
		String password,
		boolean doCreate
	) throws EMCredentialException, SQLException, InvalidEntityException
	{
		EntityManager entityManager = EntityManager.instance();
		EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
		
		ArrayList<EMCredentialAttribute> adminCredsAttrs = new ArrayList<EMCredentialAttribute>();
		 
		adminCredsAttrs.add(EMCredentialObjectFactory.createCredentialAttribute("OLVUsername", username.toCharArray()));
		adminCredsAttrs.add(EMCredentialObjectFactory.createCredentialAttribute("OLVPassword", password.toCharArray()));
		EMCredential olvAdminCreds = EMCredentialObjectFactory.createCredential("oracle_vt_olv_manager", 
				"OLVCreds", 
				adminCredsAttrs);   
		
		// For example a manager GUID of ABC gives the name "PC_ABC_AdminCreds", which is the key
		// used by both the create and the update branch below.
		String credName = "PC_" + entityManager.getEntityGuid(conn, entity) + "_AdminCreds";
		EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
		EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(new HashMap<String,String>());
		EMCredentialInfo emCredInfo = EMCredentialObjectFactory.createCredentialInfo();
		emCredInfo.setTargetName(entity.getName());  
		emCredInfo.setTargetType(entity.getType());
		emCredInfo.setCredName(credName);   
		emCredInfo.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_INSTANCE);                                          
		emCredInfo.setStripeName("TARGETS");
		emCredInfo.setStripeUsageName("Admin Credentials");
		emCredInfo.setCredDescription("Admin Credential for " + entity.getName() + ":" + entity.getType() + ":" + "OLVCredsAdmin");    
		
		// doCreate true saves a new credential and makes it the preferred OLVCredsAdmin credential
		// for CLOUD_ENGINE_USER; false rewrites the values of an existing credential of that name,
		// which must already exist.
		if(doCreate)
		{
			EMCredentialReferenceForNewCred emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(olvAdminCreds, emCredInfo, extraInfo, activity);
			emCredSvc.saveCredentialReference(conn, emCredRef);
			emCredSvc.setPreferredCredential(conn, entity.getName(), entity.getType(), "OLVCredsAdmin", "CLOUD_ENGINE_USER", credName);
		}
		else
		{
			emCredSvc.updateCredential(conn, "CLOUD_ENGINE_USER", credName, emCredInfo, olvAdminCreds);
		}
	}
	
	
	/**
     * Adds the OLV Targets to the EM repository and associates each of them
     * with the given OLV Manager.
     * 
     * @param entities OlvTargetManageableEntity [] -
     *        the array of OlvTargetManageableEntity objects that are to be added
     * 
     * @param manager String - 
     *        the name of the OLV Manager that controls this target
     *        
     * @param conn Connection-
     * 		  EM Repository JDBC Connection
     *        
     * @param failures ArrayList -
     *        receives the entities that could not be added
     *        
     * @return 		   Number of targets successfully added, or -1 on error
     */
	public static int addTargets(OlvTargetManageableEntity [] entities, String manager, Connection conn, ArrayList<OlvTargetManageableEntity> failures) 
    	throws InvalidEntityException, SQLException, EntityException
    {
	    // Empty or null input returns -1 without adding anything to failures.
	    if ( (entities == null) || (entities.length == 0) )
		{
    	    return -1;
		}
		
    	// A missing manager name marks every entity as failed, so failures must be non-null here.
    	if ( (manager == null) || (manager.length() == 0) )
    	{
    	    for (int i = 0; i < entities.length; i++)
    	    {
    	        failures.add(entities[i]);
    	    }
    		return -1;
    	}
    	
    	int added = 0;
		EntityManager entityManager = EntityManager.instance();
		
		// targets are added with the OLV Manager's agent URL
		
		String emdUrl = null, olvManagerGuid = null;
		
		// The manager's agent URL comes from its target instance; if the lookup fails, -1 is
		// returned and failures is left untouched.
		try
		{
			TargetManager targetManager = TargetManager.getInstance();
			if ( targetManager == null )
			{
				throw new Exception ("Error getting target manager instance");
			}
			
			TargetInstance tInst = targetManager.getTargetInstance(manager, "oracle_vt_olv_manager");
					
			emdUrl = tInst.getEmdUrl();
			olvManagerGuid = tInst.getGUID();
		}
		catch (Exception e)
		{
			_logger.log (Level.SEVERE, "Target not found for tuple [" + manager + ":" + "oracle_vt_olv_manager" +  "]",e );
			return -1;
		}
	
		
		// Each entity is created in its own call so one failure is logged and listed while the
		// others still proceed; for example 5 entities with 1 error give a return of 4 and one
		// entry in failures.
		for ( int i = 0; i < entities.length; i++ )
		{
			OlvTargetManageableEntity []entity = new OlvTargetManageableEntity [1];
			entity[0] = entities[i];
    
			// The entity's properties are replaced by exactly OLVTargetUuid and the description
			// comment.
			TargetProperty tp [] = new TargetProperty[2];
			tp[0] = new TargetProperty("OLVTargetUuid", entity[0].getTargetUuid());
			tp[1] = new TargetProperty("orcl_gtp_comment", entity[0].getDescription());
			entity[0].setProperties(tp);
			
			
			ManageableEntity olvmManagerEntity = new ManageableEntity("oracle_vt_olv_manager", manager);
			AssocInstance []assoc = new AssocInstance [1];
			assoc[0] = new AssocInstance();
			// The association runs from the target (source) to the manager (destination) with type
			// managedBy, the reverse direction of the cloud association in prepareOLVMEntity.
			assoc[0].setSource(entity[0]);
			assoc[0].setDestination(olvmManagerEntity);
			assoc[0].setAssocType("managedBy");
			
			entity[0].setAssociations(assoc);
			
			entity[0].setAgent(emdUrl);

			try 
			{
				entityManager.createEntities(conn, entity);
				added++;
			} 
			catch (Exception e) 
			{
				_logger.log (Level.SEVERE, "Failed to create one or more entities.", e  );
				failures.add(entity[0]);
			}
		}

		return added;
    	    	    	
    }
    
    /**
     * Reserves a name by creating a single not-yet-managed entity under the named OLV manager;
     * returns false only when that entity is reported back as failed.
     */
    public boolean reserveTargetName(String targetName, String targetType, String olvMgrName, Connection conn, String description, boolean ssaZone) throws VtServiceException
    {
        boolean reserveSucc = true;
        
        OlvTargetManageableEntity[] olvEntities = new OlvTargetManageableEntity[1];
        olvEntities[0] = new OlvTargetManageableEntity (targetType, targetName);
        
        ArrayList<OlvTargetManageableEntity> failed = createNYMEntities(olvEntities, olvMgrName, "oracle_vt_olv_manager", conn);
        
        if(failed != null && failed.size() == 1)
        {
            reserveSucc = false;
        }
        return reserveSucc;
    }
    
    /**
     * Creates not-yet-managed (NYM) entities for the given targets and associates
     * them with the given manager.
     * 
     * @return 		   the entities that could not be created
     */
    
    public static ArrayList<OlvTargetManageableEntity> createNYMEntities (OlvTargetManageableEntity[] entities, String manager, String managerType, Connection conn)
    {
        // Delegates with an empty list of extra properties, so each entity receives only the
        // description comment.
        return createNYMEntities(entities, new ArrayList(), manager, managerType, conn);
    }

    

	/**
	 * Returns the entities that could not be created, never null; an empty list means every entity
	 * was created.
	 */
	public static ArrayList<OlvTargetManageableEntity> createNYMEntities (OlvTargetManageableEntity[] entities, List<TargetProperty> ptpList, String manager, String managerType, Connection conn)
    {
	    ArrayList<OlvTargetManageableEntity> failures = new ArrayList<OlvTargetManageableEntity>();
	    
	    if ( (entities == null) || (entities.length == 0) )
		{
    	    return failures;
		}
		
    	// A missing manager name, like a failed manager lookup below, puts every entity in the
    	// returned failure list.
    	if ( (manager == null) || (manager.length() == 0) )
    	{
    	    for (int i = 0; i < entities.length; i++)
    	    {
    	        failures.add(entities[i]);
    	    }
    	    return failures;
    	}
    	
		EntityManager entityManager = EntityManager.instance();
		
		// targets are created with the manager's agent URL, host and time zone
		
		String emdUrl = null;
		String hostName = null;
		String timeZone = null;
		
		try
		{
		    // Reads the manager's agent URL, host and time zone once, and all entities created in
		    // this call inherit them.
		    HashMap<String, String> mgrData = getManagerData(manager, managerType);
			
			emdUrl = mgrData.get("emdurl");
			hostName = mgrData.get("hostname");
			timeZone = mgrData.get("timezone");
		}
		catch (Exception e)
		{
			_logger.log (Level.SEVERE, "Target not found for tuple [" + manager + ":" + managerType +  "]",e );
			for (int i = 0; i < entities.length; i++)
			{
			    failures.add(entities[i]);
			}
			return failures;
		}
	
		
		for ( int i = 0; i < entities.length; i++ )
		{
			OlvTargetManageableEntity []entity = new OlvTargetManageableEntity [1];
			entity[0] = entities[i];
          
			// An existing name and type marks this entity as failed, and the remaining entities
			// are still attempted.
			if (targetExist(entity[0].getName(), entity[0].getType(), conn)) {
		           _logger.log (Level.SEVERE, "Error: NYM target already exists. Failed to create NYM target for : " + ((entity[0] == null) ? "" : entity[0].getName()), new Object[0]);
		               failures.add(entity[0]);
		               continue;
		    }
		    
			// A fresh list per entity keeps the caller's ptpList from growing with each entity's
			// description.
			List<TargetProperty> tpList = new ArrayList<TargetProperty>();

			if(ptpList != null)
			{
				tpList.addAll(ptpList);
			}

			tpList.add(new TargetProperty("orcl_gtp_comment", entity[0].getDescription()));
			
			// Only OLV managers get a managedBy association here; for other manager types the
			// entity keeps whatever associations it already had.
			if(managerType.equals("oracle_vt_olv_manager"))
			{
				ManageableEntity ovmManagerEntity = new ManageableEntity("oracle_vt_olv_manager", manager);
				AssocInstance []assoc = new AssocInstance [1];
				assoc[0] = new AssocInstance();
				assoc[0].setSource(entity[0]);
				assoc[0].setDestination(ovmManagerEntity);
				assoc[0].setAssocType("managedBy");
				
				entity[0].setAssociations(assoc);
			}
			
			entity[0].setAgent(emdUrl);
			entity[0].setTimeZone(timeZone);
			entity[0].setHostName(hostName);
			entity[0].setProperties(tpList.toArray(new TargetProperty[0]));

			try 
			{
				// The tracking insert shares this try block, so an error there also lists the
				// entity as failed even though the entity itself was already created.
				entityManager.createNYMEntities(conn, entity, false);

	 			// guest targets are not written to the VT_NYM_TRACKING table
	 			if (!entity[0].getType().equals("oracle_vt_olv_guest")) {
					addTargetsToCreationList(entity, conn);
				}

			} 
			catch (Exception e) 
			{
				_logger.log (Level.SEVERE, "Failed to create one or more entities.", e  );
				failures.add(entity[0]);
			}
		}

		return failures;
    	    	    	
    }
    
    /**
     * Returns a map with keys emdurl, hostname and timezone, the keys createNYMEntities reads
     * back; a failed target lookup propagates as an exception.
     */
    private static HashMap <String, String> getManagerData (String manager, String managerType)
    throws TargetException, Exception
    {
        HashMap <String, String> mgrData = new HashMap <String, String> ();
        
        TargetManager targetManager = TargetManager.getInstance();
        if ( targetManager == null )
        {
            throw new Exception ("Error getting target manager instance");
        }
        
        TargetInstance tInst = targetManager.getTargetInstance(manager, managerType);
               
        mgrData.put("emdurl", tInst.getEmdUrl());
        mgrData.put("hostname", tInst.getHost());
        mgrData.put("timezone", tInst.getTZRegion());
        
        return mgrData;
    }
    
    /**
     * Promotes each entity separately and removes it from vt_nym_tracking; entities that fail
     * either step are returned, and an empty list means all succeeded.
     */
    public static ArrayList<OlvTargetManageableEntity> promoteEntities (OlvTargetManageableEntity[] entities, Connection conn)
    {
        ArrayList<OlvTargetManageableEntity> failures = new ArrayList<OlvTargetManageableEntity> ();
        
        EntityManager mgr = EntityManager.instance();
        
        for (int i =0; i < entities.length; i++)
        {
            OlvTargetManageableEntity []entity = new OlvTargetManageableEntity [1];
            entity[0] = entities[i];
            
            // Existing properties are shifted two slots right and slots 0 and 1 get OLVTargetUuid
            // and the description; for example 3 properties become an array of 5 with the old ones
            // at indices 2 to 4.
            TargetProperty[] props = entity[0].getProperties();
            TargetProperty[] newProps = null;
            if (props != null)
            {
               newProps = new TargetProperty [props.length + 2];
               int cntr = 2;
               for (TargetProperty prop : props)
               {
                   newProps[cntr] = prop;
                   cntr++;
               }
            }
            else {
                newProps = new TargetProperty [2];
            }
            newProps[0] = new TargetProperty("OLVTargetUuid", entity[0].getTargetUuid());
            newProps[1] = new TargetProperty("orcl_gtp_comment", entity[0].getDescription());
            entity[0].setProperties(newProps);

            try 
            {
               mgr.promoteEntities(conn, entity);
               // Removal from tracking follows promotion so a failed promotion leaves the tracking
               // row in place; a failure here still lists the entity although promotion already
               // ran.
               removeTargetsFromCreationList(entity, conn);
            }
            catch (Exception e) 
            {
               _logger.warning ("Error adding entity", e);
               failures.add(entity[0]);
            }
        }
        return failures;
    }
    
    /**
     * Saves properties per entity, prepending OLVTargetUuid and the description the same way
     * promoteEntities does; failing entities are returned without being logged.
     */
    public static ArrayList<OlvTargetManageableEntity> saveProperties (OlvTargetManageableEntity[] entities, Connection conn)
    {
        ArrayList<OlvTargetManageableEntity> failures = new ArrayList<OlvTargetManageableEntity> ();
        
        EntityManager mgr = EntityManager.instance();
        
        for (int i =0; i < entities.length; i++)
        {
            OlvTargetManageableEntity []entity = new OlvTargetManageableEntity [1];
            entity[0] = entities[i];
            
            TargetProperty[] props = entity[0].getProperties();
            TargetProperty[] newProps = null;
            if (props != null)
            {
               newProps = new TargetProperty [props.length + 2];
               int cntr = 2;
               for (TargetProperty prop : props)
               {
                   newProps[cntr] = prop;
                   cntr++;
               }
            }
            else {
                newProps = new TargetProperty [2];
            }
            newProps[0] = new TargetProperty("OLVTargetUuid", entity[0].getTargetUuid());
            newProps[1] = new TargetProperty("orcl_gtp_comment", entity[0].getDescription());
            entity[0].setProperties(newProps);

            try 
            {
               mgr.saveProperties(conn, entity);
            }
            catch (Exception e) 
            {
               failures.add(entity[0]);
            }
        }
        return failures;
    }

    /**
     * Returns the agent URL stored for the named entity, or null when no row matches; if several
     * rows match, the last one read wins.
     */
    public static String getEmdUrl (String targetType, String targetName, Connection conn)
    throws SQLException
    {
        
        StringBuffer sb = new StringBuffer();

        sb.append("select emd_url from gc_manageable_entities where ");
        sb.append(" entity_name = ? and entity_type = ?");
        
        String query = sb.toString();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String url = null;

        try
        {
            stmt = conn.prepareStatement(query);

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            
            rs = stmt.executeQuery();
            
            while (rs.next())
            {
               url = rs.getString(1);
            }
        }
        finally
        {   
            JDBCUtil.close(stmt, rs);
        }

        return url;
    }
    
    /**
     * Returns the value of the first property whose name equals propName, or null when propName is
     * null or no property matches.
     */
    public static String getOLVMTargetProperty(Connection connection, String propName, String name, String type) throws Exception
    {
        String propValue = null;
        ManageableEntity entity = new ManageableEntity(type, name);
        EntityManager mgr = EntityManager.instance();
        if (null != entity)
        {
            TargetProperty[] props = mgr.getProperties(connection, entity);
            for(TargetProperty p : props)
            {
                if(null != propName && propName.equals(p.getName()))
                {
                    propValue = p.getValue();
                    return propValue;
                }
            }
        }
       
        return propValue;
    }
    
    /**
     * Copies all properties of the named entity into a map; a repeated property name keeps the
     * last value and no properties give an empty map.
     */
    public static Map<String,String> getTargetPropertiesMap(Connection connection, String name, String type) throws Exception
    {
        Map<String,String> propertiesMap = new HashMap<String,String>();
        ManageableEntity entity = new ManageableEntity(type, name);
        EntityManager mgr = EntityManager.instance();
        if (null != entity)
        {
            TargetProperty[] props = mgr.getProperties(connection, entity);
            if(props != null){
            for(TargetProperty prop : props)
            {                
                propertiesMap.put(prop.getName(), prop.getValue());
            }
            }
        }
       
        return propertiesMap;
    }
    
    /**
     * Returns the configuration collection name for a target type, or null for types not in
     * collectionItems.
     */
    public static String getCollectionItemName(String targetType)
	{
		String collectionName = null;
		if( collectionItems.containsKey(targetType) )
		{
			collectionName = collectionItems.get(targetType);
		}
		return collectionName;
	}

	private static void populateCollectionItems()
	{
		collectionItems = new HashMap<String,String>();
		collectionItems.put("oracle_vt_olv_manager", "olv_manager_config");
		collectionItems.put("oracle_vt_olv_datacenter", "olv_datacenter_config");
		collectionItems.put("oracle_vt_olv_cluster", "olv_cluster_config");
		collectionItems.put("oracle_vt_olv_server", "olv_server_config");
		collectionItems.put("oracle_vt_olv_guest", "olv_guest_config");
		collectionItems.put("host", "ll_host_config");
	}
	
	/**
	 * Runs one collection on the target's agent immediately, trying at most twice and retrying
	 * only after a timeout.
	 */
	private static void refreshCollection(String targetName, String targetType, String emdUrl, String collectionName) 
		throws TMExchangeException, TMCommException, Exception
	{
	    if (_logger.isFineEnabled()) {
            _logger.fine("Refreshing target = " + targetName + " type = " + targetType + " collectionName = " + collectionName + " at " + new Date());
        }
	    
	    TMClient tmClient = null;
	    try {
            tmClient = TMClientFactory.getDefaultTMClientFactory().createTMClient(emdUrl);
        } catch (Exception e) {
            _logger.severe("Failed to get TMClient for agent " + emdUrl, e);
            throw e;
        }
        try {
            TargetID targetId = TargetID.generateID(targetType, targetName);
            CollectionID collectionId = new CollectionID(targetId, collectionName);
            List<CollectionID> collections = new ArrayList<CollectionID>(1);
            collections.add(collectionId);

            TMMetricInput input = new TMMetricInput();
            List<TMMetricInput> inputs = new ArrayList<TMMetricInput>(1);
            inputs.add(input);

            if (_logger.isFineEnabled()) {
                _logger.fine("Calling tmClient.runCollections for " + targetType + ";" + targetName + " - " + collectionName);
            }
            
            final int maxTries = 2;
            boolean refreshed = false;
            int retryCount = 0;
            // A timeout on the first try raises retryCount to 1 and loops again; a second timeout
            // gives retryCount 2, equal to maxTries, so it is logged and thrown; any other
            // exception is thrown at once.
            while (!refreshed && retryCount < maxTries) {
            
                Collection<TMCollectionStatus> status = tmClient.runCollections(collections, inputs);
                
                if (_logger.isFineEnabled()) {
                    _logger.fine("Calling tmClient.runCollections completed for " + targetType + ";" + targetName + " - " + collectionName);
                }
                
                Iterator<TMCollectionStatus> statusIterator = status.iterator();
                if (statusIterator.hasNext()) {
                    TMCollectionStatus collStatus = statusIterator.next();
                    TMExchangeException exception = collStatus.getException();
                    if (null == exception) {
                        refreshed = true;
                    }
                    else {
                        ++retryCount;
                        if (exception instanceof TimeoutException && retryCount != maxTries) {
                            
                            if (_logger.isFineEnabled()) {
                                _logger.fine("Timeout encountered on tmClient.runCollections for " + targetType + ";" + targetName + " - " + collectionName);
                            }
                            
                            continue;
                        }
                        else {
                            _logger.severe("Failed to collect data for " + targetType + ";" + targetName + " - " + collectionName, exception);
                            throw exception;
                        }
                    }
                }
                else {
                    ++retryCount;
                }
                
            }
            
        } catch (TMExchangeException e) {
            _logger.severe("Failed to perform on-demand collection item for " + targetType + ";" + targetName + " - " + collectionName, e);
            throw e;
        } catch (TMCommException e) {
            _logger.severe("Failed to perform on-demand collection item for " + targetType + ";" + targetName + " - " + collectionName, e);
            throw e;
        }
    }
    /**
     * Refreshes the type's configuration collection; for a type not in collectionItems the
     * collection name passed on is null.
     */
    public static void refreshConfig(String targetName, String targetType, String emdUrl) 
        throws TMExchangeException, TMCommException, Exception
    {
        String collectionName = getCollectionItemName(targetType);
        refreshCollection(targetName, targetType, emdUrl, collectionName);
    }
    
    /**
     * Looks up the target of the given type whose OLVTargetUuid property equals the given value,
     * using the execution context's connection; returns the first name found or null.
     */
    public static String getTargetNameFromUUID(String targetType, String olvmTargetUUID) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            String query = "select target_name from mgmt$target_properties where target_type = ? and property_name = ? and property_value = ?";
            stmt = conn.prepareStatement(query);
            stmt.setString(1, targetType);
            stmt.setString(2, "OLVTargetUuid");
            stmt.setString(3, olvmTargetUUID);
            result = stmt.executeQuery();
            if (!result.next()) {
                return null;
            }
            return result.getString(1);
        }
        finally {
            JDBCUtil.close(stmt, result);
        }
    }
    
    
    /**
     * Refreshes the availability collection named Response rather than a configuration collection.
     */
    public static void refreshStatus(String targetName, String targetType, String emdUrl) 
    		throws TMExchangeException, TMCommException, Exception
    {
    	String collectionName = "Response";
        refreshCollection(targetName, targetType, emdUrl, collectionName);
    }


	/**
	 * Resolves the repository GUID of a target through EntityManager using the given connection.
	 */
	public static String getTargetGuid(String targetName, String targetType, Connection conn) 
	throws VirtualizationException, SQLException, InvalidEntityException
	{
		String retString = null;
		EntityManager entityManager = EntityManager.instance();

		if ( entityManager == null )
		{
			throw new VirtualizationException ("Error getting Entity Manager.");
		}

		ManageableEntity entity = new ManageableEntity(targetType, targetName);	    
		
		if ( entity == null )
		{
			throw new VirtualizationException  ("Error getting ManageableEntity.");
		}

		retString = entityManager.getEntityGuid(conn, entity);
		return retString;
	}
	
	/**
	 * Returns the current availability status as an integer, or -1 when no row exists or the
	 * stored value is not a number; with several rows the last one read is used.
	 */
	public static int getTargetStatus(String targetName, String targetType, Connection conn) throws SQLException
	{
		int status = -1;
		
		StringBuffer sb = new StringBuffer();

		sb.append("select a.current_status from mgmt_current_availability a, mgmt_targets b where ");
		sb.append(" a.target_guid = b.target_guid and ");
		sb.append(" b.target_name = ? and b.target_type = ?");

		String query = sb.toString();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String targetStatus = null;

		try
		{
			stmt = conn.prepareStatement(query);

			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			while (rs.next())
			{
				targetStatus = rs.getString(1);	
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
		
		try
		{
		    if (targetStatus != null)
		    {
		        status = Integer.parseInt(targetStatus);
		    }
		}
		catch (NumberFormatException nfe)
		{
		    _logger.warning("Unable to parse target status: " + targetStatus, nfe);
		}

		return status;
	}
	
	/**
	 * Reads the OLVTargetUuid property from the target instance held by TargetManager rather than
	 * querying the repository directly.
	 */
	public static String getOLVTargetUuid (String name, String type) throws VirtualizationException, oracle.sysman.emSDK.tgt.targetaccess.TargetException
	{
		TargetManager targetManager = TargetManager.getInstance();
		if ( targetManager == null )
		{
			throw new VirtualizationException ("Error getting target manager instance");
		}
		
		String uuid = null;
		TargetInstance tInst = targetManager.getTargetInstance(name, type);
        uuid = tInst.getProperty("OLVTargetUuid");
                
		return uuid;
	}
	
	/**
	 * Returns true when any matching row has promote_status 1; no row or any other value gives
	 * false.
	 */
	public static boolean isNYM(String name, String type, Connection conn) throws SQLException {
            PreparedStatement stmt = null;
            ResultSet rs1 = null;
            boolean isNym = false;
            try {
                stmt = conn.prepareStatement(GET_PROMOTION_STATUS);
                stmt.setString(1, name);
                stmt.setString(2, type);
                rs1 = stmt.executeQuery();
                while(rs1.next()) {
                        final int promotion_code = rs1.getInt(1);
                        if(promotion_code == 1) {
                        	isNym = true;
                        }
                }
     
            }catch(SQLException se) {
            	throw se;
            }finally {
            	JDBCUtil.close(rs1);
    		JDBCUtil.close(stmt);
            }
            return isNym;
        }
	
	/**
	 * Returns name, type and GUID in that order for the first entity carrying the given OLV UUID,
	 * or null when none matches; uses the execution context's connection.
	 */
	public static String [] getEMTargetFromUUID(String olvmUUID) throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		String [] retval = null;
		
		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.prepareStatement(GET_EM_TARGET_FROM_UUID);
			stmt.setString(1, olvmUUID);
			rs1 = stmt.executeQuery();
			if(rs1.next()) {
				String entityName = rs1.getString("entity_name");
				String entityType = rs1.getString("entity_type");
				String entityGUID = rs1.getString("entity_guid");
				retval = new String[3];
				retval[0] = entityName;
				retval[1] = entityType;
				retval[2] = entityGUID;
			}
		}
		finally {
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt);
		}
		
		return retval;
	}
	
	public static void changeTargetOwner( Connection conn, String entityName, String entityType, String newOwner) throws SQLException, InvalidEntityException {
		ManageableEntity entity = new ManageableEntity(entityType, entityName);
		changeTargetOwner(conn, entity, newOwner);
	}
	
	/**
	 * Resolves the entity GUID and changes its owner as a TARGET secure object.
	 */
	public static void changeTargetOwner(Connection conn, ManageableEntity entity, String newOwner) throws SQLException, InvalidEntityException {
		String eGuid = EntityManager.instance().getEntityGuid(conn, entity);
		changeSecureObjectOwner(conn, eGuid, newOwner, "TARGET");
	}
	
	public static void changeSecureObjectOwner(Connection conn, String objGuid, String newOwner, String securityClass) throws SQLException, InvalidEntityException {
		CallableStatement cStmt = null;
		ResultSet rSet = null;
		try {
			// The PL/SQL call passes the security class, object GUID, CLOUD_ENGINE_USER and the
			// new owner in that order.
			cStmt = conn.prepareCall("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;");
			cStmt.setString(1, securityClass);
			cStmt.setString(2, objGuid);
			cStmt.setString(3, "CLOUD_ENGINE_USER");
			cStmt.setString(4, newOwner);
			cStmt.execute();
		} finally {
			JDBCUtil.close(cStmt, rSet);
			
		}
	}
	
	/**
	 * Deletes the entity only when a row with its name and type exists, so deleting a missing
	 * target is a no-op.
	 */
	public static void deleteManageableTarget(OlvTargetManageableEntity entity, Connection conn) throws SQLException, InvalidEntityException, InsufficientPrivilegesException, EntityException {
		EntityManager entityManager = EntityManager.instance();
		if(targetExist(entity.getName(), entity.getType(), conn)) {
			entityManager.deleteEntity(conn, entity, false);
		}
	}
	
	/**
	 * Same existence check and delete call as deleteManageableTarget.
	 */
	public static void deleteNYM(OlvTargetManageableEntity entity, Connection conn) throws SQLException, InvalidEntityException, InsufficientPrivilegesException, EntityException {
		EntityManager entityManager = EntityManager.instance();
		if(targetExist(entity.getName(), entity.getType(), conn)) {
			entityManager.deleteEntity(conn, entity, false);
		}
	}
	
	/**
	 * Returns the target found through the agent association query, throwing when none is found or
	 * the name is empty; with several rows the last one read wins.
	 */
	public static String getOlvManagerForTarget(String targetType, String targetName, Connection conn) 
			throws SQLException, Exception
	{
		String olvManager = null;
		
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		try
		{
			stmt = conn.prepareStatement(GET_MANAGER_NAME);
			stmt.setString(1, targetType);
			stmt.setString(2, targetName);
			rs1 = stmt.executeQuery();
			while (rs1.next())
			{
				olvManager = rs1.getString(1);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs1);
		}
		
		if (olvManager == null || olvManager.length() < 1)
		{
			throw new Exception ("Unable to determine OLV Manager for target");
		}
		
		return olvManager;
	}
	
	 /**
	  * Reuses one prepared statement for all entities, running one insert per entity; a failure
	  * stops the loop and leaves earlier inserts in place on the connection.
	  */
	 public static void addTargetsToCreationList(OlvTargetManageableEntity[] entities, Connection conn)
	    		throws SQLException
	    {
	   	    
	    	PreparedStatement stmt = null;
	    	try {
	    		stmt = conn.prepareStatement(INSERT_NYM_IN_CREATION_LIST);
	    		for(int i = 0; i < entities.length; i++) {
	    			stmt.setString(1, entities[i].getType());
	    			stmt.setString(2, entities[i].getName());
	    			stmt.executeUpdate();	
	    		}
	    	}
	       	finally
	       	{
	       		JDBCUtil.close(stmt);
	       		
	       	}
		   
	    }
	    
	 /**
	  * Deletes the tracking row of each entity with one statement reused across the loop; entities
	  * without a row delete nothing.
	  */
	 public static void removeTargetsFromCreationList(OlvTargetManageableEntity []entities, Connection conn)
	    	    throws SQLException
	    {
	    	   	    
	    	PreparedStatement stmt = null;
	    	try {
	    		stmt = conn.prepareStatement(REMOVE_NYM_FROM_CREATION_LIST);
	    		for (int i = 0; i < entities.length; i++)
		    	{
	    			stmt.setString(1, entities[i].getType());
	    			stmt.setString(2, entities[i].getName());
	    			stmt.executeUpdate();
		    	}
	    	}
	       	finally
	       	{
	       		JDBCUtil.close(stmt);
	       		
	       	}
	   	   
	    }
	 
	 
	 /**
	  * Returns true only when a row with this exact name and type exists; a query error is logged
	  * at finest level and the method returns false.
	  */
	 public static boolean targetExist(String targetName, String targetType, Connection conn)
	    {
	        boolean isExist = false;
	        
	        PreparedStatement stmt = null;
	        ResultSet rs1 = null;
	        try
	        {
	            stmt = conn.prepareStatement(GET_TARGET_NAME);
	            stmt.setString(1, targetName);
	            stmt.setString(2, targetType);
	            rs1 = stmt.executeQuery();
	            if (rs1.next()) {
	                 String target_name = rs1.getString(1);
	                 if(target_name != null){
	                     isExist = true;
	                 }
	                 
	            }
	        }catch(SQLException ex){
	            _logger.finest(ex.getMessage(), ex);
	        }
	        finally
	        {
	            JDBCUtil.close(rs1);
	            JDBCUtil.close(stmt);
	        }
	        return isExist;
	    }
}
