/*
 * Creates, promotes, looks up and deletes virtualization manageable entities through the
 * EntityManager and TargetManager APIs, plus direct SQL on the repository tables over a caller's
 * or the execution context's connection. The creation paths copy a manager's agent URL, host and
 * time zone onto each entity and attach properties and a managedBy association. They then create
 * each entity alone, so one failure does not stop the rest, and return or fill a list of failures.
 * Most NYM types are added to a creation list when created, and promoteEntities deletes them from
 * vt_nym_tracking, so NYM creation comes before promotion. refreshConfig and refreshStatus run
 * on-demand agent collections with one retry on timeout, and refreshConfig then syncs a guest's IP
 * address property from the collected data; the only shared state is a static map from target type
 * to collection item, filled once at class load.
 */
package oracle.sysman.vt.pcaservice.target.util;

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
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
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
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.TargetException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.EntityManagerUtil;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Implements EntityManagerUtil, but reserveTargetName is its only instance method; every other
 * member is static and takes or fetches its own connection.
 */
public class VtPcaEntityManagerUtil implements EntityManagerUtil {

	private static final Logger _logger = Logger
			.getLogger(VtPcaEntityManagerUtil.class);

	/* Map of entity type to collection item name */
	private static HashMap<String, String> collectionItems;

	static {
		// Runs before any static method can be called, so getCollectionItemName never sees a null
		// map.
		populateCollectionItems();
	}

	/**
	 * Finds an entity by the value of its OVMTargetUuid property; the LIKE has no wildcard, so it
	 * matches that one property name. More than one row is possible, and getEMTargetFromUUID reads
	 * only the first.
	 */
	private static final String GET_EM_TARGET_FROM_UUID = "select me.entity_name, me.entity_type, me.entity_guid, "
			+ "      tp.property_name, tp.property_value "
			+ "  from GC_MANAGEABLE_ENTITIES me, MGMT$TARGET_PROPERTIES tp "
			+ "   where tp.property_name like 'OVMTargetUuid' "
			+ "   and tp.property_value = ?   " 
			+ "   and me.entity_guid = tp.target_guid ";

	/**
	 * isNYM treats a promote_status of 1 as NYM and any other value as promoted.
	 */
	private static final String GET_PROMOTION_STATUS = "select promote_status from gc_manageable_entities "
			+   "  where entity_name=? and entity_type=?";
	
	/**
	 * Follows the agent association from the given target (source) to its destination and returns
	 * the destination's name; getOvmManagerForTarget keeps the last row if there are several.
	 */
	private static final String GET_MANAGER_NAME = 
	          "select c.target_name from mgmt_targets a, gc_agent_assoc_instances b, mgmt_targets c "
			+ "where a.target_guid = b.source_me_guid and c.target_guid = b.dest_me_guid "
			+ "and a.target_type = ? and a.target_name = ?";

	/**
	 * The entity guid comes from a subquery on type and name, so the entity must already exist in
	 * gc_manageable_entities when this runs; is_visible is always written as '1'.
	 */
	private static final String INSERT_NYM_IN_CREATION_LIST = "insert into vt_nym_tracking(entity_guid, is_visible) values("
			+ "(select entity_guid from gc_manageable_entities "
			+ "where entity_type = ? and entity_name = ?)" + ", '1')";

	
	/**
	 * Uses the same type-and-name subquery as the insert, so it removes the tracking row for
	 * exactly one entity.
	 */
	private static final String REMOVE_NYM_FROM_CREATION_LIST = "delete from vt_nym_tracking "
			+ "where entity_guid = (select entity_guid from gc_manageable_entities "
			+ "  where entity_type = ? and entity_name = ?)";

	/**
	 * Returns a row only when an entity with this exact name and type exists, whether promoted or
	 * NYM.
	 */
	private static final String GET_TARGET_NAME = "select entity_name from gc_manageable_entities "
			+ "where entity_name=? and entity_type=?";

	/**
	 * Counts the vnic rows that already hold the address; validateIPAddress returns true when the
	 * count is above zero.
	 */
	private static final String CHECK_IP_ADDRESS_ALLOCTAED = "select count(*) from MGMT$VT_VM_VNIC where ip_address=?";

	/*
	 * Creates the given entities as targets managed by the passed in
	 * oracle_vm_manager. Returns the number of created targets, or -1 if
	 * nothing could be attempted.
	 */
	public static int addTargets(OracleVmTargetManageableEntity entities[],
			String manager, Connection conn,
			ArrayList<OracleVmTargetManageableEntity> failures)
			throws InvalidEntityException, SQLException, EntityException {
		// A null or empty array returns -1 and leaves failures untouched.
		if (null == entities || entities.length == 0) {
			return -1;
		}

		// With no manager name, every entity goes into failures, yet the result is still -1, so a
		// caller has to look at failures to tell this case from an empty input.
		if ((null == manager) || (manager.length() == 0)) {
			for (int i = 0; i < entities.length; i++) {
				failures.add(entities[i]);
			}
			return -1;
		}

		int added = 0;
		EntityManager em = EntityManager.instance();
		String emdUrl = null;
		String ovmManagerGuid = null;

		// Resolves the manager target to get its agent URL. Any error here, including a null
		// TargetManager, returns -1 with failures left unchanged, which differs from the
		// missing-name case above.
		try {
			TargetManager targetManager = TargetManager.getInstance();
			if (targetManager == null) {
				throw new Exception("Error getting target manager instance");
			}
			TargetInstance tInst = targetManager.getTargetInstance(manager,
					"oracle_vm_manager");
			emdUrl = tInst.getEmdUrl();
			ovmManagerGuid = tInst.getGUID();
		} catch (Exception e) {
			_logger.log(Level.SEVERE, "Target not found for tuple [" + manager
					+ ":" + "oracle_vm_manager" + "]", e);
			return -1;
		}

		for (int i = 0; i < entities.length; i++) {
			// A one-element array makes createEntities handle one entity per call, so a failed
			// entity is caught and recorded while the loop goes on.
			OracleVmTargetManageableEntity target[] = new OracleVmTargetManageableEntity[1];
			target[0] = entities[i];

			TargetProperty tp[] = null;
			// The zone type gets a third slot for ssa_zone; slots 0 and 1 always hold the uuid and
			// the comment, and any properties set on the entity earlier are replaced.
			if (target[0].getType().equals("oracle_vm_zone")) {
				tp = new TargetProperty[3];
				tp[2] = new TargetProperty("ssa_zone",
						String.valueOf(target[0].isSsaZone()));
			} else {
				tp = new TargetProperty[2];
			}
			tp[0] = new TargetProperty("OVMTargetUuid",
					target[0].getTargetUuid());
			tp[1] = new TargetProperty("orcl_gtp_comment",
					target[0].getDescription());
			target[0].setProperties(tp);

			// The managedBy association points from the new entity to the manager, which is
			// identified only by type and name.
			ManageableEntity ovmServer = new ManageableEntity(
					"oracle_vm_manager", manager);
			AssocInstance[] assoc = new AssocInstance[1];
			assoc[0] = new AssocInstance();
			assoc[0].setSource(target[0]);
			assoc[0].setDestination(ovmServer);
			assoc[0].setAssocType("managedBy");
			target[0].setAssociations(assoc);
			// Each entity is bound to the manager's agent, read once before the loop.
			target[0].setAgent(emdUrl);

			try {
				// Counted only on success: with 3 entities where the second fails, the result is 2
				// and failures holds that one entity.
				em.createEntities(conn, target);
				added++;
			} catch (Exception e) {
				_logger.log(Level.SEVERE,
						"Failed to create one or more entities.", e);
				failures.add(target[0]);
			}
		}
		return added;
	}

	/*
	 * Reserves the target name by creating a NYM target under the given
	 * oracle_vm_manager. Returns false if the NYM could not be created.
	 */
	public boolean reserveTargetName(String targetName, String targetType,
			String ovmMgrName, Connection conn, String description,
			boolean ssaZone) throws VtServiceException {
		// Starts true and becomes false only when the single entity comes back in the failure
		// list.
		boolean reserveSucc = true;
		OracleVmTargetManageableEntity ovmEntities[] = new OracleVmTargetManageableEntity[1];
		ovmEntities[0] = new OracleVmTargetManageableEntity(targetType,
				targetName);
		// The description and the ssa flag are applied only for the zone type; other types go
		// through with neither.
		if (targetType.equals("oracle_vm_zone")) {
			if (description != null) {
				ovmEntities[0].setDescription(description);
			}
			ovmEntities[0].setSsaZone(ssaZone);
		}

		// The manager type is fixed here, so createNYMEntities also adds the managedBy association
		// to the manager.
		ArrayList<OracleVmTargetManageableEntity> failed = createNYMEntities(
				ovmEntities, ovmMgrName, "oracle_vm_manager", conn);
		if (failed != null && failed.size() == 1) {
			reserveSucc = false;
		}
		return reserveSucc;
	}

	/*
	 * Creates NYM entities for the passed in manager. The entities that could
	 * not be created are returned.
	 */
	public static ArrayList<OracleVmTargetManageableEntity> createNYMEntities(
			OracleVmTargetManageableEntity entities[], String manager, 
			String managerType, Connection conn)
	{
	    // call the target properties version with no extra properties
		return createNYMEntities(entities, new ArrayList<TargetProperty>(), manager, managerType, conn);
	}

	/**
	 * Creates NYM entities one at a time and returns those that failed. The result is never null;
	 * it is empty when all succeed. Properties from ptpList are put on every entity first, and
	 * per-entity properties are appended after them.
	 */
	public static ArrayList<OracleVmTargetManageableEntity> createNYMEntities(
			OracleVmTargetManageableEntity entities[], List<TargetProperty> ptpList, String manager,
			String managerType, Connection conn) {
		ArrayList<OracleVmTargetManageableEntity> failures = new ArrayList<OracleVmTargetManageableEntity>();
		// Empty or null input gives an empty failure list, where addTargets would return -1.
		if (null == entities || entities.length == 0) {
			return failures;
		}

		// Without a manager name nothing is attempted, and every entity is reported as failed.
		if ((null == manager) || (manager.length() == 0)) {
			for (int i = 0; i < entities.length; i++) {
				failures.add(entities[i]);
			}
			return failures;
		}

		EntityManager em = EntityManager.instance();
		String emdUrl = null;
		String hostName = null;
		String timeZone = null;

		// The agent URL, host and time zone are read once and shared by all entities. If the
		// lookup fails, all entities fail.
		try {
			HashMap<String, String> mgrData = getManagerData(manager,
					managerType);
			emdUrl = mgrData.get("emdurl");
			hostName = mgrData.get("hostname");
			timeZone = mgrData.get("timezone");
		} catch (Exception e) {
			_logger.log(Level.SEVERE, "Target not found for tuple [" + manager
					+ ":" + managerType + "]", e);
			for (int i = 0; i < entities.length; i++) {
				failures.add(entities[i]);
			}
			return failures;
		}

		for (int i = 0; i < entities.length; i++) {

			// Failures record the caller's entity object, which here is the same object as
			// target[0].
			OracleVmTargetManageableEntity vmEntity = entities[i];
			OracleVmTargetManageableEntity target[] = new OracleVmTargetManageableEntity[1];
			target[0] = vmEntity;

				// An entity that already exists, whether promoted or NYM, is added to failures and
				// skipped; the loop goes on with the next entity.
				if(targetExist(target[0].getName(), target[0].getType(), conn))
				{
					_logger.log(Level.SEVERE, "Error: NYM target already exists. Failed " +
							"to create NYM target for : " + (target[0] == null ? "" : target[0].getName()),
							new Object[0]);
					failures.add(vmEntity);
                    continue;
				}
				
			// A new list for each entity keeps properties from leaking between entities and leaves
			// ptpList itself unchanged.
			List<TargetProperty> tpList = new ArrayList<>();
			// add any passed in properties
			if (ptpList != null) {
				tpList.addAll(ptpList);
			}

			// The manager's name and type decide the plugin check, not the entity's. If the check
			// fails internally it returns false, and is_exalogic is left out.
			if (isAgentVtPluginVersion121030plus(manager, managerType)) {
				// Stays "false" only when the lookup throws. If the manager simply has no
				// is_exalogic property, getOVMTargetProperty returns null and that null is stored.
				String strIsExalogic = "false";
				try {
					strIsExalogic = getOVMTargetProperty(conn, "is_exalogic",
							manager, managerType);

				} catch (Exception e) {
					_logger.log(
							Level.SEVERE,
							"Error getting target property IS_EXALOGIC for ["
									+ manager + ":" + managerType + "]", e);
				}

				TargetProperty tp4 = new TargetProperty("is_exalogic",
						strIsExalogic);
				tpList.add(tp4);

			}
			
			// Assembly and tier instance types keep only the passed-in and is_exalogic properties:
			// no comment, association, agent, time zone or host.
			if (target[0].getType().equals(
					"oracle_assembly_instance") 
					||
					target[0].getType().equals(
							"oracle_tier_instance")
					)        
			{
				// assembly and tier instances do not get a hostname, agent url or timezone
			} else {
				if (target[0].getType().equals(
						"oracle_vm_zone")) {
					TargetProperty tp = new TargetProperty("ssa_zone",
							String.valueOf(target[0].isSsaZone()));
					tpList.add(tp);
				}

				TargetProperty tp1 = new TargetProperty(
						"orcl_gtp_comment",
						target[0].getDescription());
				tpList.add(tp1);

				// The managedBy association is added only when the manager is of the VM manager
				// type; other manager types still get agent, time zone and host.
				if (managerType.equals("oracle_vm_manager")) {
					ManageableEntity ovmServer = new ManageableEntity(
							"oracle_vm_manager", manager);
					AssocInstance[] assoc = new AssocInstance[1];
					assoc[0] = new AssocInstance();
					assoc[0].setSource(target[0]);
					assoc[0].setDestination(ovmServer);
					assoc[0].setAssocType("managedBy");
					target[0].setAssociations(assoc);
				}

				target[0].setAgent(emdUrl);
				target[0].setTimeZone(timeZone);
				target[0].setHostName(hostName);
			}

			// Replaces any properties the caller had set on the entity.
			target[0].setProperties(tpList.toArray(new TargetProperty[0]));		
			
			try {
				// The catch covers both the creation and the creation-list step, so an entity
				// whose NYM was created but whose list insert failed is still reported as failed.
				// A retry would then be skipped by the targetExist check.
				em.createNYMEntities(conn, target, false);
				// track the new NYM in the creation list
				if( (!(target[0].getType().equals("oracle_vm_guest") ) ) && 
					(!(target[0].getType().equals("oracle_tier_instance")) ) &&
					(!(target[0].getType().equals("oracle_assembly_instance")) )
				  )                      
				 {  
				   VtEntityManagerUtil.addTargetsToCreationList(target, conn);
				}
			} catch (Exception e) {
				_logger.log(Level.SEVERE,
						"Failed to create one or more entities.", e);
				failures.add(vmEntity);
			}
		}

		return failures;
	}

	/**
	 * Returns a map with the keys emdurl, hostname and timezone. A null TargetManager raises an
	 * Exception, and errors from getTargetInstance propagate to the caller.
	 */
	private static HashMap<String, String> getManagerData(String manager,
			String managerType) throws TargetException, Exception {
		HashMap<String, String> mgrData = new HashMap<String, String>();
		TargetManager targetManager = TargetManager.getInstance();
		if (targetManager == null) {
			throw new Exception("Error getting target manager instance");
		}

		TargetInstance tInst = targetManager.getTargetInstance(manager,
				managerType);
		mgrData.put("emdurl", tInst.getEmdUrl());
		mgrData.put("hostname", tInst.getHost());
		mgrData.put("timezone", tInst.getTZRegion());

		return mgrData;
	}

	/*
	 * Promotes the passed in NYM entities. The entities that could not be
	 * promoted are returned.
	 */
	public static ArrayList<OracleVmTargetManageableEntity> promoteEntities(
			OracleVmTargetManageableEntity entities[], Connection conn) {
		// Each entity is promoted on its own, so one failure does not block the others.
		ArrayList<OracleVmTargetManageableEntity> failures = new ArrayList<OracleVmTargetManageableEntity>();

		EntityManager mgr = EntityManager.instance();

		for (int i = 0; i < entities.length; i++) {
			OracleVmTargetManageableEntity vmEntity = entities[i];
			OracleVmTargetManageableEntity target[] = new OracleVmTargetManageableEntity[1];
			target[0] = vmEntity;
			
			// Rebuilds the property array with two slots in front for the uuid and the comment.
			// For example, 3 existing properties give an array of 5, with the old ones at
			// positions 2 to 4.
			TargetProperty props[] = target[0].getProperties();
			TargetProperty newProps[] = null;
			if (props != null) {
				newProps = new TargetProperty[props.length + 2];
				int cntr = 2;
				for (TargetProperty prop : props) {
					// copy the existing properties after the first two slots
					newProps[cntr] = prop;
					cntr++;
				}
			} else {
				newProps = new TargetProperty[2];
			}

			TargetProperty prop = new TargetProperty(
					"OVMTargetUuid",
					target[0].getTargetUuid());
			newProps[0] = prop;
			prop = new TargetProperty(
					"orcl_gtp_comment",
					target[0].getDescription());
			newProps[1] = prop;
			target[0].setProperties(newProps);

			try {
				// Promotes first and then deletes the tracking row. If the delete throws, the
				// entity is reported as failed even though it is already promoted.
				mgr.promoteEntities(conn, target);
				VtPcaEntityManagerUtil.removeTargetsFromCreationList(target,
						conn);
			} catch (Exception e) {
				// Logged only as a warning, so the caller must check the returned list to find
				// failures.
				_logger.warning("Error adding entity", e);
				failures.add(vmEntity);
			}
		}
		return failures;
	}

	public static String getEmdUrl(String targetType, String targetName,
			Connection conn) throws SQLException {
		// Returns null when no entity matches; if several rows come back, the last URL read wins.
		StringBuffer sb = new StringBuffer();
		sb.append("select emd_url from gc_manageable_entities "
				+ "where ");
		sb.append(" entity_name = ? and entity_type = ?");
		String query = sb.toString();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String url = null;

		try {
			stmt = conn.prepareStatement(query);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();

			while (rs.next()) {
				url = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return url;
	}

	/**
	 * Returns the value of the first property whose name equals propName, or null when none
	 * matches or propName is null. Errors from getProperties propagate.
	 */
	public static String getOVMTargetProperty(Connection connection,
			String propName, String name, String type) throws Exception {
		String propValue = null;
		ManageableEntity entity = new ManageableEntity(type, name);
		EntityManager mgr = EntityManager.instance();

		if (null != entity) {
			TargetProperty[] props = mgr.getProperties(connection, entity);
			for (TargetProperty p : props) {
				if (null != propName && propName.equals(p.getName())) {
					propValue = p.getValue();
					return propValue;
				}
			}
		} else {
			return propValue;
		}
		return propValue;
	}

	/**
	 * Maps every property name to its value. A repeated name keeps the last value, and a null
	 * property array gives an empty map.
	 */
	public static Map<String, String> getTargetPropertiesMap(
			Connection connection, String name, String type) throws Exception {

		Map<String, String> propertiesMap = new HashMap<String, String>();
		ManageableEntity entity = new ManageableEntity(type, name);
		EntityManager mgr = EntityManager.instance();

		if (null != entity) {
			TargetProperty[] props = mgr.getProperties(connection, entity);
			if (props != null) {
				for (TargetProperty prop : props) {
					propertiesMap.put(prop.getName(), prop.getValue());
				}
			}
		}
		return propertiesMap;
	}


	/**
	 * Only the type mapped in populateCollectionItems gets a name. Every other type gets null, and
	 * refreshConfig passes that on to refreshCollection as it is.
	 */
	public static String getCollectionItemName(String targetType) {
		String collectionName = null;
		if (collectionItems.containsKey(targetType)) {
			collectionName = collectionItems.get(targetType);
		}
		return collectionName;
	}

	/*
	 * Initialize item names that will be collected for each target type if
	 * refresh is to be performed
	 */
	private static void populateCollectionItems() {
		// Replaces the whole map with a single entry.
		collectionItems = new HashMap<String, String>();
		collectionItems.put("oracle_vcamachine",
				"oracle_vcamachine_config");
	}

	private static void refreshCollection(String targetName, String targetType,
			String emdUrl, String collectionName)
			throws TMExchangeException, TMCommException, Exception {

		if (_logger.isFineEnabled()) {
			_logger.fine("Refreshing target = " + targetName + " type = "
					+ targetType + " collectionName = " + collectionName
					+ " at " + new Date());
		}

		// A failure to build the client for the agent URL is logged and rethrown before any
		// collection runs.
		TMClient tmClient = null;
		try {
			tmClient = TMClientFactory.getDefaultTMClientFactory()
					.createTMClient(emdUrl);
		} catch (Exception e) {
			_logger.severe("Failed to get TMClient for agent " + emdUrl, e);
			throw e;
		}

		try {
			// Asks for one collection with one empty metric input; the status collection is read
			// only for its first entry.
			TargetID targetId = TargetID.generateID(targetType, targetName);
			CollectionID collectionId = new CollectionID(targetId,
					collectionName);
			List<CollectionID> collections = new ArrayList<CollectionID>(1);
			collections.add(collectionId);
			TMMetricInput input = new TMMetricInput();
			List<TMMetricInput> inputs = new ArrayList<TMMetricInput>(1);
			inputs.add(input);
			if (_logger.isFineEnabled()) {
				_logger.fine("Calling tmClient.runCollections for "
						+ targetType + ";" + targetName + " - " + collectionName);
			}

			// Will try up to 2 times to perform the collection
			boolean refreshed = false;
			int retryCount = 0;
			// Trace: a timeout on the first try sets retryCount to 1 and loops. A timeout on the
			// second try makes it 2 and is thrown. Any other exception is thrown at once. An empty
			// status only counts a try, so two empty results end the loop with no exception and no
			// refresh.
			while (!refreshed && retryCount < 2) {
				Collection<TMCollectionStatus> status = tmClient
						.runCollections(collections, inputs);
				if (_logger.isFineEnabled()) {
					_logger.fine("Calling tmClient.runCollections completed for "
							+ targetType + ";" + targetName + " - " + collectionName);
				}

				Iterator<TMCollectionStatus> statusIterator = status.iterator();
				if (statusIterator.hasNext()) {
					TMCollectionStatus collStatus = statusIterator.next();
					TMExchangeException exception = collStatus.getException();
					if (exception == null) {
						refreshed = true;
					} else {
						retryCount++;

						// Once retryCount reaches 2, even a timeout takes the else branch and is
						// thrown.
						if ((Object) exception instanceof TimeoutException
								&& retryCount != 2) {
							if (_logger.isFineEnabled()) {
								_logger.fine("Timeout encountered on tmClient.runCollections for "
										+ targetType
										+ ";"
										+ targetName
										+ " - "
										+ collectionName);
							}
						} else {
							_logger.severe("Failed to collect data for "
									+ targetType + ";" + targetName + " - "
									+ collectionName, exception);
							// This exception is caught again by the TMExchangeException handler
							// below, which logs it a second time before rethrowing.
							throw exception;
						}
					}
				} else {
					retryCount++;
				}
			}

		} catch (TMExchangeException e) {
			_logger.severe("Failed to perform on-demand collection item for "
					+ targetType + ";" + targetName + " - " + collectionName,
					e);
			throw e;
		} catch (TMCommException e) {
			_logger.severe("Failed to perform on-demand collection item for "
					+ targetType + ";" + targetName + " - " + collectionName,
					e);
			throw e;
		}
	}

	public static void refreshConfig(String targetName, String targetType,
			String emdUrl) throws TMExchangeException, TMCommException,
			Exception {

		// The collection item depends on the target type; see getCollectionItemName for types that
		// have no mapping.
		String collectionName = getCollectionItemName(targetType);
		refreshCollection(targetName, targetType, emdUrl, collectionName);

		// Only guests go on to sync the VMIpaddress property from the addresses just collected.
		if (targetType.equals("oracle_vm_guest")) {
			// gather up the currently collected ip addresses
			Connection conn = EMExecutionContext.getExecutionContext()
					.getConnection();
			ArrayList<String> currentIpAddresses = new ArrayList<String>();
			// Reads the vnic addresses from the guest's current configuration snapshot.
			String query = "select a.ip_address from gp_vt_vm_vnic a, mgmt$ecm_current_snapshots b "
					+ "  where b.target_type = ? and b.target_name = ? and "
					+ "         b.ecm_snapshot_id = a.ecm_snapshot_id";
			PreparedStatement stmt = null;
			ResultSet rs = null;

			try {
				stmt = conn.prepareStatement(query);
				stmt.setString(1, targetType);
				stmt.setString(2, targetName);

				rs = stmt.executeQuery();

				while (rs.next()) {
					currentIpAddresses.add(rs.getString(1));
				}
			} finally {
				JDBCUtil.close(stmt, rs);
			}

			// Nothing is saved when the snapshot has no addresses, so an existing property is kept
			// as it is.
			if (currentIpAddresses.size() > 0) {
				// get the current property from the vt instance
				boolean setProperty = false;
				String ipAddressFromProperty = VtTargetUtil.getTargetProperty(
						targetType, targetName,
						"VMIpaddress", conn);
				String newIpAddress = null;
				// The property needs saving when it is empty or no longer among the current
				// addresses. For example, a property A with current addresses ["", B] is saved as
				// B, while a property B with the same list is left alone.
				if (ipAddressFromProperty == null
						|| ipAddressFromProperty.length() == 0) {
					setProperty = true;
				} else {
					if (!currentIpAddresses.contains(ipAddressFromProperty)) {
						setProperty = true;
					}
				}

				// Takes the first non-empty address in query order. If every address is null or
				// empty, null is saved.
				for (String ip : currentIpAddresses) {
					// use the first non-empty ip address
					if (ip != null && ip.length() > 0) {
						newIpAddress = ip;
						break;
					}
				}

				// save the ip address property when it is unset or no longer current
				if (!setProperty) {
					return;
				}
				try {
					ManageableEntity me[] = new ManageableEntity[1];
					me[0] = new ManageableEntity(targetType, targetName);
					TargetProperty props[] = new TargetProperty[1];
					props[0] = new TargetProperty(
							"VMIpaddress",
							newIpAddress);
					me[0].setProperties(props);

					EntityManager mgr = EntityManager.instance();
					mgr.saveProperties(conn, me);
				} catch (SQLException e) {
					_logger.severe(
							"Unable to set target property VMIpaddressfor oracle_vm_guest:"
									+ targetName, e);
					throw new Exception(
							"Unable to set target property VMIpaddressfor oracle_vm_guest:"
									+ targetName, e);
				}
			}
		}
	}

	/**
	 * Obtain the target name if it has already been defined for the passed in
	 * ovm uuid
	 */
	public static String getTargetNameFromUUID(String targetType,
			String ovmTargetUUID) throws SQLException {

		// Uses the execution context connection. It returns the first matching name, or null when
		// no target of this type carries the uuid.
		PreparedStatement stmt = null;
		ResultSet result = null;
		Connection conn = null;

		try

		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			String query = "select target_name from mgmt$target_properties "
					+ "  where target_type = ? and property_name = ? "
					+ "    and property_value = ?";

			stmt = conn.prepareStatement(query);
			stmt.setString(1, targetType);
			stmt.setString(2, "OVMTargetUuid");
			stmt.setString(3, ovmTargetUUID);
			result = stmt.executeQuery();

			if (!result.next()) {
				return null; // no match found
			} else {
				return result.getString(1);
			}
		} finally {
			JDBCUtil.close(stmt, result);
		}
	}

	public static void refreshStatus(String targetName, String targetType,
			String emdUrl) throws TMExchangeException, TMCommException,
			Exception {

		// Status refresh always runs the fixed Response collection, whatever the target type.
		String collectionName = "Response";
		refreshCollection(targetName, targetType, emdUrl, collectionName);
	}

	/**
	 * Obtain the guid for the passed in target
	 */
	public static String getTargetGuid(String targetName, String targetType,
			Connection conn) throws VirtualizationException, SQLException,
			InvalidEntityException {

		// A null EntityManager instance is turned into a VirtualizationException. Errors from the
		// guid lookup propagate.
		String retString = null;

		EntityManager entityManager = EntityManager.instance();
		if (entityManager == null) {
			throw new VirtualizationException("Error getting Entity Manager.");
		}

		ManageableEntity entity = new ManageableEntity(targetType, targetName);
		if (entity == null) {
			throw new VirtualizationException("Error getting ManageableEntity.");
		}

		retString = entityManager.getEntityGuid(conn, entity);
		return retString;
	}

	/**
	 * Obtain the status for the passed in target
	 */
	public static int getTargetStatus(String targetName, String targetType,
			Connection conn) throws SQLException {
		// Stays -1 when no row matches, the value is null or the value is not a number; if several
		// rows match, the last one wins.
		int status = -1;
		StringBuffer sb = new StringBuffer();
		sb.append("select a.current_status from mgmt_current_availability a, mgmt_targets b where ");
		sb.append(" a.target_guid = b.target_guid and ");
		sb.append(" b.target_name = ? and b.target_type = ?");
		String query = sb.toString();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String targetStatus = null;

		try {
			stmt = conn.prepareStatement(query);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();

			while (rs.next()) {
				targetStatus = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		// don't die on a number format exception.
		try {
			if (targetStatus != null) {
				status = Integer.parseInt(targetStatus);
			}
		} catch (NumberFormatException nfe) {
			_logger.warning("Unable to parse target status: " + targetStatus,
					nfe);
		}

		return status;
	}

	/**
	 * Get the OVM target uuid property of the passed in target
	 */
	public static String getOVMTargetUuid(String name, String type)
			throws VirtualizationException,
			oracle.sysman.emSDK.tgt.targetaccess.TargetException {
		// get the instance
		TargetManager targetManager = TargetManager.getInstance();
		// The uuid is read from the target instance's OVMTargetUuid property. Lookup errors
		// propagate as TargetException.
		if (targetManager == null) {
			throw new VirtualizationException(
					"Error getting target manager instance");
		}

		String uuid = null;
		TargetInstance tInst = targetManager.getTargetInstance(name, type);
		uuid = tInst.getProperty("OVMTargetUuid");
		return uuid;
	}

	/**
	 * Determine if the passed in target name and type is a NYM target
	 */
	public static boolean isNYM(String name, String type, Connection conn)
			throws SQLException {

		// True if any matching row has promote_status 1. A SQL NULL reads as 0 through getInt, so
		// it counts as not NYM.
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		boolean isNym = false;

		try {
			stmt = conn.prepareStatement(GET_PROMOTION_STATUS);

			stmt.setString(1, name);
			stmt.setString(2, type);
			rs1 = stmt.executeQuery();

			while (rs1.next()) {
				int promotion_code = rs1.getInt(1);
				if (promotion_code == 1) {
					isNym = true;
				}
			}
		} catch (SQLException se) {
			throw se;
		}

		finally {

			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt);
		}
		return isNym;
	}
	
	/**
	 * get the OVM target that corresponds to the UUID that is stored in
	 * OVMTargetUUID property
	 */

	public static String[] getEMTargetFromUUID(String ovmUUID)
			throws SQLException {
		// Returns {name, type, guid} for the first matching row, or null when no entity carries
		// this uuid.
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		String retval[] = null;
		try {
			Connection conn = null;
			conn = EMExecutionContext.getExecutionContext().getConnection();

			stmt = conn.prepareStatement(GET_EM_TARGET_FROM_UUID);

			stmt.setString(1, ovmUUID);
			rs1 = stmt.executeQuery();

			if (rs1.next()) {
				String entityName = rs1.getString("entity_name");
				String entityType = rs1.getString("entity_type");
				String entityGUID = rs1.getString("entity_guid");

				retval = new String[3];
				retval[0] = entityName;
				retval[1] = entityType;
				retval[2] = entityGUID;
			}
		} finally {
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt);
		}
		
		return retval;
	}

	/**
	 * Set the specified OVM target entity owner to <code>newOwner<code>
	 * 
	 * @return void
	 */
	public static void changeTargetOwner(Connection conn, String entityName,
			String entityType, String newOwner) throws SQLException,
			InvalidEntityException {
		// Builds the entity from type and name, then delegates to the entity-based overload.
		ManageableEntity entity = new ManageableEntity(entityType, entityName);

		changeTargetOwner(conn, entity, newOwner);
	}

	/**
	 * Set the specified OVM target entity owner to <code>newOwner<code>
	 * 
	 * @return void
	 */
	public static void changeTargetOwner(Connection conn,
			ManageableEntity entity, String newOwner) throws SQLException,
			InvalidEntityException {
		// Resolves the entity's guid, then changes ownership of that guid under the TARGET
		// security class.
		String eGuid = EntityManager.instance().getEntityGuid(conn, entity);

		changeSecureObjectOwner(conn, eGuid, newOwner, "TARGET");
	}

	/**
	 * Set the specified oject owner to <code>newOwner<code>
	 * 
	 * @return void
	 */
	public static void changeSecureObjectOwner(Connection conn, String objGuid,
			String newOwner, String securityClass) throws SQLException,
			InvalidEntityException {

		// Calls the stored procedure with the security class, object guid, a fixed owner-kind
		// constant and the new owner name, in that order.
		CallableStatement cStmt = null;
		ResultSet rSet = null;
		try {
			cStmt = conn
					.prepareCall("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;");
			cStmt.setString(1, securityClass);
			cStmt.setString(2, objGuid);
			cStmt.setString(3, "CLOUD_ENGINE_USER");
			cStmt.setString(4, newOwner);
			cStmt.execute();

		} finally {
			JDBCUtil.close(cStmt, rSet);
		}
	}

	public static void deleteManageableTarget(
			OracleVmTargetManageableEntity entity, Connection conn)
			throws SQLException, InvalidEntityException,
			InsufficientPrivilegesException, EntityException {
		// A non-forced delete runs only when the entity exists. Otherwise, or when targetExist
		// swallowed a query error, the call does nothing.
		boolean isForce = false;
		EntityManager entityManager = EntityManager.instance();
		if (targetExist(entity.getName(), entity.getType(), conn)) {
			entityManager.deleteEntity(conn, entity, isForce);
		}
	}

	public static void deleteNYM(OracleVmTargetManageableEntity entity, Connection conn)
			throws SQLException, InvalidEntityException,
			InsufficientPrivilegesException, EntityException {
		// Same checks and non-forced delete as deleteManageableTarget.
		boolean isForce = false;
		EntityManager entityManager = EntityManager.instance();
		if (targetExist(entity.getName(), entity.getType(), conn)) {
			entityManager.deleteEntity(conn, entity, isForce);
		}
	}

	/**
	 * Obtain the target name of a target's parent OVM manager
	 */
	public static String getOvmManagerForTarget(String targetType,
			String targetName, Connection conn) throws SQLException,
			Exception {

		// Keeps the last row when several associations match. No row, or an empty name, raises an
		// Exception, so callers never get null.
		String ovmManager = null;
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		try {

			stmt = conn.prepareStatement(GET_MANAGER_NAME);

			stmt.setString(1, targetType);
			stmt.setString(2, targetName);
			rs1 = stmt.executeQuery();

			while (rs1.next()) {
				ovmManager = rs1.getString(1);
			}
		}

		finally {
			JDBCUtil.close(stmt, rs1);
		}

		if (ovmManager == null || ovmManager.length() < 1) {
			throw new Exception("Unable to determine OVM Manager for target");
		} else {
			return ovmManager;
		}
	}

	public static void addTargetsToCreationList(
			OracleVmTargetManageableEntity[] entities, Connection conn)
			throws SQLException {
		// register targets in the creation list table
		PreparedStatement stmt = null;
		// One prepared statement is reused for every entity. An error stops the loop, and the rows
		// already inserted stay on the connection for the caller to commit or roll back.
		try {
			stmt = conn.prepareStatement(INSERT_NYM_IN_CREATION_LIST);
			for (int i = 0; i < entities.length; i++) {
				stmt.setString(1, entities[i].getType());
				stmt.setString(2, entities[i].getName());
				stmt.executeUpdate();
			}
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	public static void removeTargetsFromCreationList(
			OracleVmTargetManageableEntity[] entities, Connection conn)
			throws SQLException {
		// unregister targets from the creation list table
		PreparedStatement stmt = null;
		// Same pattern as the insert: one statement, one delete per entity, and the loop stops at
		// the first error.
		try {
			stmt = conn.prepareStatement(REMOVE_NYM_FROM_CREATION_LIST);
			for (int i = 0; i < entities.length; i++) {
				stmt.setString(1, entities[i].getType());
				stmt.setString(2, entities[i].getName());
				stmt.executeUpdate();
			}
		}

		finally {
			JDBCUtil.close(stmt);
		}
	}

	/* Compares the input agent_url with given Plugin version. */
	public static final boolean isAgentVtPluginVersion121030plus(String emdUrl) {
		// Starts at -1 so that a failed comparison returns false. A result of 0 or more means the
		// agent plugin is at or above the fixed threshold.
		int compareResult = -1;
		try {
			compareResult = VtServiceUtil.compareAgentVtPluginVersion(emdUrl,
					"12.1.0.3.0");
		} catch (Exception ex) {
			_logger.severe(ex.getMessage(), ex);
		}
		if (compareResult >= 0) {
			// Agent Plugin is of version 12.1.0.3.0 or higher.
			return true;
		}
		return false;
	}

	/*
	 * Overloaded method for getting agent plugin version based on target name
	 * and target type
	 */
	public static final boolean isAgentVtPluginVersion121030plus(
			String targetName, String targetType) {
		// Same rule as the URL overload, but the agent is found from a target's name and type.
		int compareResult = -1;

		try {
			compareResult = VtServiceUtil.compareAgentVtPluginVersion(
					targetName, targetType, "12.1.0.3.0");
		} catch (Exception ex) {
			_logger.severe(ex.getMessage(), ex);
		}
		if (compareResult >= 0) {
			// Agent Plugin is of version 12.1.0.3.0 or higher.
			return true;
		}
		return false;
	}
	
	/*
	 * Checks the existence of the entity with a native SQL query on the
	 * passed in connection.
	 */
	public static boolean targetExist(String targetName, String targetType, Connection conn)
	{
		// This method returns true for any existing entity,
		// either a promoted or an NYM target
		boolean isExist = false;
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		// A missing entity and a query error both give false; errors are logged only at finest
		// level.
		try {
			stmt = conn.prepareStatement(GET_TARGET_NAME);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs1 = stmt.executeQuery();

			if (rs1.next()) {
				String target_name = rs1.getString(1);
				if(target_name!= null) {
					isExist = true;
				}
			}
		} catch (SQLException ex) {
			_logger.finest(ex.getMessage(), ex);
		}

		finally {

			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt);
		}
		return isExist;		
		
	}
	/**
	 * Uses the execution context connection and returns true when at least one vnic already holds
	 * the address. A parse error on the count would propagate as NumberFormatException.
	 */
	public static boolean validateIPAddress(String  IPAddress) throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		boolean retval = false;

		try {
			Connection conn = null;
			conn = EMExecutionContext.getExecutionContext().getConnection();

			stmt = conn.prepareStatement(CHECK_IP_ADDRESS_ALLOCTAED);

			stmt.setString(1, IPAddress);
			rs1 = stmt.executeQuery();

			if (rs1.next()) 
			{
				String countVal = rs1.getString(1);
				if (countVal != null) 
				{
					int count = Integer.parseInt(countVal);
					if (count > 0) 
					{
						retval = true;
					}
				}
			}
		} finally {
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt);
		}

		return retval;
	}	
	
	
}
