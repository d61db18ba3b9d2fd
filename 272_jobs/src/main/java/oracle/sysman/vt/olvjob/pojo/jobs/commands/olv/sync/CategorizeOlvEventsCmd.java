/*
 * Turns the OLV events collected for one OLV manager at one fetch time into job parameters that
 * list the EM targets to create, refresh (config) and delete. Events are read in event_id order
 * and reduced per object uuid to a list of actions plus the last seen name and type. For each
 * uuid, the later of Create and Delete decides the outcome, and Refresh Config applies only when
 * neither occurs. The resulting parallel name/type/uuid lists are reconciled against the EM
 * targets managed by this manager, moved between lists, decoded and filtered, then published as
 * vector parameters. All state lives in instance fields that are filled during one run and never
 * cleared, and executeVTOlvCommand must run first because it sets the manager guid that later
 * queries bind.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vt.olvintegration.pojo.beans.sync.SyncUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;

public class CategorizeOlvEventsCmd extends AbstractVTOlvCommand {

	/**
	 * Matches any target of the bound type whose OLVTargetUuid property equals the bound uuid,
	 * whichever OLV manager it belongs to; used by checkIfTargetExists.
	 */
	private static final String UUID_CHECK_SQL = 
				"select target_guid from mgmt$target_properties "
			  + "where target_type = ? and property_name = ? and property_value = ?";

    /**
     * Actions per OLV object uuid in event_id order, so list positions show which of Create and
     * Delete came last; duplicates are kept.
     */
    private Map<String, List<String>> m_oUuidToActionMap = new HashMap<String, List<String>>();
    
    /**
     * Last name seen for each uuid; every recorded event overwrites the earlier value.
     */
    private Map<String, String> m_oUuidToNameMap = new HashMap<String, String>();
    
    /**
     * EM target type derived from the last recorded event's object type, or "Unknown".
     */
    private Map<String, String> m_oUuidToTypeMap = new HashMap<String, String>();

    /**
     * The create, delete, refresh config and refresh status lists come in parallel triples: the
     * entries at the same index in the name, type and uuid lists describe one target, so every add
     * or remove must touch all three.
     */
    private List<String> m_oCreateTargetNameList = new ArrayList<String>();
    
    private List<String> m_oCreateTargetTypeList = new ArrayList<String>();
    
    private List<String> m_oCreateTargetUuidList = new ArrayList<String>();
    
    private List<String> m_oDeleteTargetNameList = new ArrayList<String>();
    
    private List<String> m_oDeleteTargetTypeList = new ArrayList<String>();
    
    private List<String> m_oDeleteTargetUuidList = new ArrayList<String>();

    private List<String> m_oRefreshConfigTargetNameList = new ArrayList<String>();
    
    private List<String> m_oRefreshConfigTargetTypeList = new ArrayList<String>();
    
    private List<String> m_oRefreshConfigTargetUuidList = new ArrayList<String>();
    
    private List<String> m_oRefreshStatusTargetNameList = new ArrayList<String>();
    
    private List<String> m_oRefreshStatusTargetTypeList = new ArrayList<String>();
    
    private List<String> m_oRefreshStatusTargetUuidList = new ArrayList<String>();
    
    /**
     * Set by executeVTOlvCommand before any query; getEmTargets and getNymTargets bind it as their
     * first parameter.
     */
    private String m_oOlvMgrGuid = null;

    /**
     * Operation keys accepted by getNameParameter, getTypeParameter and getUuidParameter; they
     * differ from the capitalised action strings stored in m_oUuidToActionMap.
     */
    private String CREATE = "create";
    
    private String DELETE = "delete";
    
    private String REFRESH_CONFIG = "refresh_config";
    
	// Name of the target property holding the OLV uuid of the target
	private static final String OLV_TARGET_UUID = "OLVTargetUuid";

	// static SQL string used to obtain the events collected for an OLV manager at a given time
	private static final String GET_EVENTS_SQL =
					"SELECT event_id, event_name, object_name, object_type, object_uuid "
				  + "FROM vt_olv_events "
				  + "WHERE target_guid=hextoraw(:1) AND collection_timestamp=TO_DATE(:2,'YYYY-MM-DD HH24:MI:SS') "
				  + "ORDER BY event_id";

	// static SQL prefix used to obtain the EM targets managed by an OLV manager, by uuid
	private static final String PRE_GET_TARGETS_UNDER_OLVM_SQL =
					"SELECT p.property_value target_uuid, s.entity_name, s.entity_type "
				  + "FROM gc_manageable_entities d, gc_agent_assoc_instances i, gc_manageable_entities s, mgmt_target_properties p "
				  + "WHERE d.entity_guid=hextoraw(:1) AND d.entity_type=:2 AND i.assoc_type=:3 AND i.dest_me_guid=d.entity_guid "
				  + "AND p.property_name=:4 AND i.source_me_guid=s.entity_guid AND s.entity_guid=p.target_guid "
				  + "AND p.property_value IN ";
	
    // static SQL prefix used to obtain the targets associated with an OLV manager, by name
    private static final String PRE_GET_NYM_TARGETS_SQL = "SELECT entity_name, entity_type "
    		+ "FROM vt_nym_olv_manager_assoc where olv_guid=hextoraw(:1) AND entity_name IN ";

    
    /**
     * Appends to the uuid's action list, creating the list on first use; two Create events give
     * two entries.
     */
    private void addAction(String objUuid, String action) {
    	List<String> actionList = m_oUuidToActionMap.get(objUuid);
    	if (null == actionList) {
    		actionList = new ArrayList<String>();
    	}
    	actionList.add(action);
    	m_oUuidToActionMap.put(objUuid, actionList);
    }

    private void addName(String objUuid, String name) {
    	m_oUuidToNameMap.put(objUuid, name);
    }

    private void addType(String objUuid, String emTargetType) {
    	m_oUuidToTypeMap.put(objUuid, emTargetType);
    }

    /**
     * Counts exact matches of action in the uuid's list and returns 0 when the uuid has no list;
     * for [Create, Delete, Create] and "Create" it returns 2.
     */
    private int countAction(String uuid, String action) {
    	List<String> actionList = m_oUuidToActionMap.get(uuid);
    	int count = 0;
    	if ((null != actionList) && !actionList.isEmpty()) {
    		for (String act : actionList) {
    			if (action.equals(act)) {
    				count++;
    			}
    		}
    	}
    	return count;
    }

    /**
     * Position of the last occurrence, or -1 when it is absent or the uuid is unknown; the -1 lets
     * analyzeAndCreateJobParams compare positions directly.
     */
    private int getActionLastIndex(String uuid, String action) {
    	int index = -1;
    	List<String> actionList = m_oUuidToActionMap.get(uuid);
    	if ((null != actionList) && !actionList.isEmpty()) {
    		index = actionList.lastIndexOf(action);
    	}
    	return index;
    }
    
    /**
     * Position of the first occurrence, or -1; the caller only uses it to test presence.
     */
    private int getActionIndex(String uuid, String action) {
    	int index = -1;
    	List<String> actionList = m_oUuidToActionMap.get(uuid);
    	if ((null != actionList) && !actionList.isEmpty()) {
    		index = actionList.indexOf(action);
    	}
    	return index;
    }

    /**
     * Validates both parameters, then loads events and builds job parameters. A missing parameter
     * returns {4, 2} before any query, any exception from the later steps returns {4, 1}, and
     * success returns {5, 0}.
     */
    @Override
	protected int[] executeVTOlvCommand(HashMap cmdParams) {
		
		try {
			
			writeOutput("CategorizeEvents...");
			
			String paramOlvMgrGuid = (String) cmdParams.get("olv_mgr_guid");			
			if (null == paramOlvMgrGuid) {
				writeError("OLV Manager Guid cannot be null");
				LOGGER.error("OLV Manager Guid cannot be null");
				return new int[]{4, 2};
			}
			
			// Stored before querying because getEmTargets and getNymTargets read the field rather
			// than taking the guid as an argument.
			m_oOlvMgrGuid = paramOlvMgrGuid;
			
			// Bound into TO_DATE with the mask 'YYYY-MM-DD HH24:MI:SS', so it must be text in that
			// form and match the stored collection_timestamp exactly.
			String paramEventFetchTime = (String) cmdParams.get("event_fetch_time");
			
			if (null == paramEventFetchTime) {
				writeError("Event Fetch Time cannot be null");
				LOGGER.error("Event Fetch Time cannot be null");
				return new int[]{4, 2};
			}

			writeOutput("Manager Guid:" + paramOlvMgrGuid);
			writeOutput("\nEvent Fetch Time:" + paramEventFetchTime);

			getEventsFromTable(paramOlvMgrGuid, paramEventFetchTime);
			
			analyzeAndCreateJobParams();
			
			writeOutput("\nEnd");
			
			return new int[]{5, 0};
			
		} catch (Exception e) {
			writeError(e.getMessage());
			LOGGER.error(e.getMessage(), e);
			return new int[]{4, 1};
		}
		
	}
		
	/**
	 * Feeds each event row to categorizeEvent in event_id order, so each uuid's action list
	 * follows event order. Rows with event_id -1 are echoed to the output but not categorized. SQL
	 * errors are reported and rethrown wrapped, and the statement and result set are closed in
	 * every case.
	 */
	void getEventsFromTable(String olvMgrGuid, String eventFetchTime) throws SQLException{
		
		String EVENT_ID = "EVENT_ID";
		String EVENT_NAME = "EVENT_NAME";
		String OBJECT_NAME = "OBJECT_NAME";
		String OBJECT_TYPE = "OBJECT_TYPE";
		String OBJECT_UUID = "OBJECT_UUID";
		PreparedStatement stmt = null;
		ResultSet rSet = null;
		
		try {
			stmt = getConnection().prepareStatement(GET_EVENTS_SQL);
			// The guid is bound as text and converted by hextoraw, so it must be a hexadecimal
			// string.
			stmt.setString(1, olvMgrGuid);
			stmt.setString(2, eventFetchTime);
			
			rSet = stmt.executeQuery();
			
			int i = 0;
			while (rSet.next()) {				
				i++;
				int eventId = rSet.getInt(EVENT_ID);
				String eventName = rSet.getString(EVENT_NAME);
				String objectName = rSet.getString(OBJECT_NAME);
				String objectType = rSet.getString(OBJECT_TYPE);
				String objectUuid = rSet.getString(OBJECT_UUID);
				
				if (eventId != -1) {
					categorizeEvent(eventName, objectName, objectType, objectUuid);
				}
				
				writeOutput("\n" + eventId + ":" + eventName + ":" + objectName + ":" + objectType + ":" + objectUuid);
			}
			
			writeOutput("\n Number of Rows="+String.valueOf(i));
			
		} catch (SQLException e) {
			writeError(e.getMessage());
			throw new SQLException("Error getting events.", e);
		} finally {
			// Close the statement and the result set
			JDBCUtil.close(stmt, rSet);
		}
	}
	
	/**
	 * Exactly CREATE gives Create, exactly DELETE gives Delete, and any name starting with UPDATE
	 * gives Refresh Config. Other names are printed and dropped, leaving no action, name or type
	 * for that event. Name and type are overwritten on each recorded event, so the last one wins.
	 */
	void categorizeEvent(String eventName, String objName, String objType, String objUuid) {
		String action = "Unknown";
		if (eventName.equals("CREATE")) {
			action = "Create";
		}
		else if (eventName.equals("DELETE")) {
			action = "Delete";
		}
		else if (eventName.startsWith("UPDATE")) {
			action = "Refresh Config";
		}
		else {
			System.out.println("Unknown Event for object:" + objName + " ;; " + objType + " ;; " + objUuid);
			return;
		}

		addAction(objUuid, action);
		addName(objUuid, objName);
		addType(objUuid, getObjectTargetType(objType));
	}

	/**
	 * For [Create, Delete, Create] the last positions are 2 and 1, so the uuid is created; for
	 * [Create, Delete] they are 0 and 1, so it is deleted. For [Refresh Config] both are -1, so
	 * neither applies and the uuid goes to refresh config. The loop follows HashMap order, so list
	 * order does not follow event order.
	 */
	private void analyzeAndCreateJobParams() throws Exception {
		for (Map.Entry<String, List<String>> entry : m_oUuidToActionMap.entrySet()) {
			String uuid = entry.getKey();
			List<String> actionList = entry.getValue();
			
			int createActionCount = countAction(uuid, "Create");
			int deleteActionCount = countAction(uuid, "Delete");
			
			boolean isCreate = false;
			boolean isDelete = false;
			boolean isRefreshConfig = false;
			boolean isRefreshStatus = true;
			
			// The latest of create and delete decides the outcome
			int createActionLastIndex = getActionLastIndex(uuid, "Create");
			int deleteActionLastIndex = getActionLastIndex(uuid, "Delete");
			
			if (createActionLastIndex > deleteActionLastIndex) {
				isCreate = true;
				addCreateTarget(uuid);
			} else if (deleteActionLastIndex != -1) {
				isDelete = true;
				String objType = m_oUuidToTypeMap.get(uuid);
				addDeleteTarget(uuid);
			}

			if (!isCreate && !isDelete) {
				int refreshConfigActionIndex = getActionIndex(uuid, "Refresh Config");
				if( refreshConfigActionIndex > -1) {
					isRefreshConfig = true;
					addRefreshConfigTarget(uuid);
				}
			}
		}
		
		// Populate the names and types as well for uuids
		populateTargetNameLists();
		
		// Analyze each list to remove targets that need not be added to the list.
		analyzeCreateTargetList();
		
		// Runs after the two steps above, so only the reconciled, decoded and filtered lists are
		// published.
		createJobParams();
	}
	
	/**
	 * Reconciles the lists with the EM targets managed by this manager, keyed by OLVTargetUuid.
	 * Create entries already in EM become refresh entries, refresh entries missing from EM become
	 * create entries, and delete entries missing from EM are dropped. Entries that stay are
	 * renamed to their EM name. Nothing happens when no uuid was recorded.
	 */
	void populateTargetNameLists() throws Exception {
		Set<String> uuidSet = m_oUuidToActionMap.keySet();
		
		if ((null != uuidSet) && !uuidSet.isEmpty()) {
			Map<String,String> emUuidToNameMap = getEmTargets(uuidSet);
			// A copy of the keys, used only for membership tests.
			HashSet<String> emUuidSet = new HashSet<String>(emUuidToNameMap.keySet());
			
			// Create targets that already exist in em
			// Stored separately to be added to the refresh lists later
			List<String> appendRefreshTargetNameList = new ArrayList<String>();
			List<String> appendRefreshTargetTypeList = new ArrayList<String>();
			List<String> appendRefreshTargetUuidList = new ArrayList<String>();
			
			// Check each target type to find information from corresponding entity list
			
			// Create Target List
			int i = 0;
			List<Integer> removeIndexes = new ArrayList<Integer>();
			// Matching indexes are collected first and removed afterwards, because removing inside
			// a for-each over the same ArrayList throws ConcurrentModificationException.
			for (String uuid : m_oCreateTargetUuidList) {
				if (emUuidSet.contains(uuid)) {
					// Create target but em exist case. Move this to refresh one.
					removeIndexes.add(i);

					String type = m_oCreateTargetTypeList.get(i);
					// Staged entries carry the EM name, not the OLV event name.
					appendRefreshTargetNameList.add(emUuidToNameMap.get(uuid));
					appendRefreshTargetUuidList.add(uuid);
					appendRefreshTargetTypeList.add(type);
				}
				i++;
			}
			
			// Removes from the highest index down so earlier indexes stay valid; with [1, 3],
			// removing 1 first would shift the entry at 3 to 2. The index is unboxed to int so
			// List.remove(int) removes by position, not List.remove(Object) by value.
			for (i = removeIndexes.size() - 1; i >= 0; i--) {
				int index = removeIndexes.get(i);
				m_oCreateTargetUuidList.remove(index);
				m_oCreateTargetNameList.remove(index);
				m_oCreateTargetTypeList.remove(index);
			}

			// Refresh Config Target List
			i = 0;
			removeIndexes = new ArrayList<Integer>();
			// set inside this loop replaces an element without changing the size, so the for-each
			// keeps iterating.
			for (String uuid : m_oRefreshConfigTargetUuidList) {
				if (!emUuidSet.contains(uuid)) {
					// Targets could get added from refresh config but not exist in em.
					// Add them to create target list.
					removeIndexes.add(i);

					String name = m_oRefreshConfigTargetNameList.get(i);
					String type = m_oRefreshConfigTargetTypeList.get(i);
					
					// These are added after the create list was checked above, so the moved
					// entries are not compared with EM again here and keep their OLV event name.
					m_oCreateTargetNameList.add(name);
					m_oCreateTargetUuidList.add(uuid);
					m_oCreateTargetTypeList.add(type);
				} else {
					// Populate names for the targets that don't need to be added to the create target list.
					m_oRefreshConfigTargetNameList.set(i, emUuidToNameMap.get(uuid));
				}
				i++;
			}
			// Remove those from refresh config, not existing in em, which are added to create list.
			for (i = removeIndexes.size() - 1; i >= 0; i--) {
				int index = removeIndexes.get(i);
				m_oRefreshConfigTargetUuidList.remove(index);
				m_oRefreshConfigTargetNameList.remove(index);
				m_oRefreshConfigTargetTypeList.remove(index);
			}
			
			// Refresh Status Target List
			i = 0;
			removeIndexes = new ArrayList<Integer>();
			for (String uuid : m_oRefreshStatusTargetUuidList) {
				if (!emUuidSet.contains(uuid)) {
					// Targets not existing in em.
					// Add them to create target list.
					removeIndexes.add(i);

					String name = m_oRefreshStatusTargetNameList.get(i);
					String type = m_oRefreshStatusTargetTypeList.get(i);

					// A uuid already moved to the create list from refresh config is not added
					// twice.
					if (!m_oCreateTargetUuidList.contains(uuid)) {
						m_oCreateTargetNameList.add(name);
						m_oCreateTargetUuidList.add(uuid);
						m_oCreateTargetTypeList.add(type);
					}
				} else {
					// Populate names for the targets that don't need to be added to the create target list.
					m_oRefreshStatusTargetNameList.set(i, emUuidToNameMap.get(uuid));
				}
				i++;
			}
			// Remove those from refresh status, not existing in em, which are added to create list.
			for (i = removeIndexes.size() - 1; i >= 0; i--) {
				int index = removeIndexes.get(i);
				m_oRefreshStatusTargetUuidList.remove(index);
				m_oRefreshStatusTargetNameList.remove(index);
				m_oRefreshStatusTargetTypeList.remove(index);
			}
			
			// Delete Target List
			i = 0;
			removeIndexes = new ArrayList<Integer>();
			for (String uuid : m_oDeleteTargetUuidList) {
				if (!emUuidSet.contains(uuid)) {
					// Delete target but em does not exist case. Don't do any more processing.
					removeIndexes.add(i);
				} else {
					// Populate names for the targets that remain in the delete list.
					m_oDeleteTargetNameList.set(i, emUuidToNameMap.get(uuid));
				}
				i++;
			}
			// Remove those from delete that do not exist in em.
			for (i = removeIndexes.size() - 1; i >= 0; i--) {
				int index = removeIndexes.get(i);
				m_oDeleteTargetUuidList.remove(index);
				m_oDeleteTargetNameList.remove(index);
				m_oDeleteTargetTypeList.remove(index);
			}
			
			// Appended after all the filtering passes, so these EM-backed entries are neither
			// moved back to the create list nor renamed again; the three staging lists have equal
			// length, so checking one is enough.
			if (!appendRefreshTargetNameList.isEmpty()) {
				// 1. Create targets that already exist in em are refreshed (config) instead
				m_oRefreshConfigTargetNameList.addAll(appendRefreshTargetNameList);
				m_oRefreshConfigTargetUuidList.addAll(appendRefreshTargetUuidList);
				m_oRefreshConfigTargetTypeList.addAll(appendRefreshTargetTypeList);
				
				// 2. Add the same ones to refresh status always.
				m_oRefreshStatusTargetNameList.addAll(appendRefreshTargetNameList);
				m_oRefreshStatusTargetUuidList.addAll(appendRefreshTargetUuidList);
				m_oRefreshStatusTargetTypeList.addAll(appendRefreshTargetTypeList);
			}
		}
	}
	
	/**
	 * Remove targets in create target list in the following cases:
	 * 1) The name is already in EM target name format.
	 * 2) The target is already associated with this OLV manager.
	 * 3) The target uuid already exists in EM under this OLV manager.
	 * 
	 * @throws Exception
	 */
	void analyzeCreateTargetList() throws Exception {
		if (!m_oCreateTargetNameList.isEmpty()) {
	    	// Remove names already in EM target format, decode the others
			int i = 0;
			List<Integer> removeIndexes = new ArrayList<Integer>();
			for (String encodedName : m_oCreateTargetNameList) {
				// SyncUtil decides the format. Names it accepts as EM target names leave the
				// create list, and the rest are replaced in place by SyncUtil.decodeName; set does
				// not change the size, so the for-each stays valid.
				if (SyncUtil.isEmTargetName(encodedName)) {
					// EM target format. No need of decoding as such.
					removeIndexes.add(i);
				}
				else {
					// Decode to obtain actual target data from the encoded string. 
					m_oCreateTargetNameList.set(i, SyncUtil.decodeName(encodedName));
				}
				i++;
			}
			
			// Uses the ascending indexes collected above, so the three create lists stay aligned.
			removeTargetFromCreateList(removeIndexes);
		    	
			// Remove targets already associated with this OLV manager
			List<Target> targetList = getNymTargets(new HashSet<String>(m_oCreateTargetNameList));
			if (!targetList.isEmpty()) {
				i = 0;
				removeIndexes = new ArrayList<Integer>();
				for (String targetName : m_oCreateTargetNameList) {
					String targetType = m_oCreateTargetTypeList.get(i);
					Target target = new Target(targetName, targetType);
					if (targetList.contains(target)) {
						removeIndexes.add(i);
					}
					i++;
				}
				removeTargetFromCreateList(removeIndexes);
			}
	
			// Checks the remaining uuids, including those moved in from the refresh lists, against
			// EM targets under this manager and drops any that are present.
			Map<String,String> uuidToNameMap = getEmTargets(new HashSet<String>(m_oCreateTargetUuidList));
			if(!uuidToNameMap.isEmpty()) {
				i = 0;
				removeIndexes = new ArrayList<Integer>();
				for(String uuid : m_oCreateTargetUuidList) {
					if(uuidToNameMap.keySet().contains(uuid)) {
						removeIndexes.add(i);
					}
					i++;
				}
				removeTargetFromCreateList(removeIndexes);
			}
		}
	}
	
	/**
	 * Expects indexes in ascending order, as every caller collects them, and removes from the last
	 * so earlier positions do not shift; each index is removed from all three lists.
	 */
	void removeTargetFromCreateList(List<Integer> removeIndexes) {
		for (int i = removeIndexes.size() - 1; i >= 0; i--) {
			int index = removeIndexes.get(i);
			m_oCreateTargetUuidList.remove(index);
			m_oCreateTargetNameList.remove(index);
			m_oCreateTargetTypeList.remove(index);
		}
	}
	
	/**
	 * Emptiness is tested on each uuid list, which has the same length as its name and type lists.
	 * Create publishes uuids as well, while refresh config and delete publish only names and
	 * types; publishing refresh config also sets dont_refresh_config to false.
	 */
	void createJobParams() throws SQLException {
		if (!m_oCreateTargetUuidList.isEmpty()) {
			addVectorParams("add_target_name_list", m_oCreateTargetNameList);
			addVectorParams("add_target_uuid_list", m_oCreateTargetUuidList);
			addVectorParams("add_target_type_list", m_oCreateTargetTypeList);
			
			writeOutput("Targets to be created:");
			printTargets(m_oCreateTargetNameList, m_oCreateTargetTypeList);
		}

		if (!m_oRefreshConfigTargetUuidList.isEmpty()) {
			addScalarParam("dont_refresh_config", "false");
			addVectorParams("refresh_config_target_name_list", m_oRefreshConfigTargetNameList);
			addVectorParams("refresh_config_target_type_list", m_oRefreshConfigTargetTypeList);
			
			writeOutput("Targets to be Refreshed(config):");
			printTargets(m_oRefreshConfigTargetNameList, m_oRefreshConfigTargetTypeList);
		}

		if (!m_oDeleteTargetUuidList.isEmpty()) {
			addVectorParams("delete_target_name_list", m_oDeleteTargetNameList);
			addVectorParams("delete_target_type_list", m_oDeleteTargetTypeList);
			
			writeOutput("Targets to be Deleted:");
			printTargets(m_oDeleteTargetNameList, m_oDeleteTargetTypeList);
		}
		
	}

	/**
	 * Maps OLVTargetUuid to EM target name for targets linked to this manager through a managedBy
	 * association whose uuid is in the set. A null or empty set returns an empty map without a
	 * query. The uuids fill the IN list that ends the SQL prefix and go to OlvSqlHelper after the
	 * four fixed binds, with a block size of 500. A uuid returned twice keeps the last name read,
	 * and failures are reported and rethrown as SQLException.
	 */
	Map<String, String> getEmTargets(Set<String> uuidSet) throws Exception {

		ResultSet rSet = null;
		Map<String,String> emUuidToNameMap = new HashMap<String, String>();
		
		if ((null == uuidSet) || uuidSet.isEmpty()) {
			return emUuidToNameMap;
		}
		
		try {
			List<String> strParams = new ArrayList<String>();
			strParams.add(m_oOlvMgrGuid);
			strParams.add("oracle_vt_olv_manager");
			strParams.add("managedBy");
			strParams.add(OLV_TARGET_UUID);

			int BLOCK_SIZE = 500;
			rSet = OlvSqlHelper.splitAndExecuteQuery(getConnection(), PRE_GET_TARGETS_UNDER_OLVM_SQL, strParams, new ArrayList<String>(uuidSet), BLOCK_SIZE);

			while (rSet.next()) {
				String uuid = rSet.getString(1);
				String targetName = rSet.getString(2);
				emUuidToNameMap.put(uuid, targetName);
			}
		} catch (Exception e) {
			writeError(e.getMessage());
			throw new SQLException("Error getting targets.", e);
		} finally {
			// Closes the statement and the result set
			if (rSet != null) {
				// The statement is taken from the result set because OlvSqlHelper creates it and
				// this method holds no reference to it.
				JDBCUtil.close(rSet.getStatement(), rSet);
			}
		}
		
		return emUuidToNameMap;
	}
	
	
	/**
	 * Returns the (name, type) pairs in vt_nym_olv_manager_assoc for this manager whose
	 * entity_name is in the given set, which the caller fills with target names; null or empty
	 * input returns an empty list without a query.
	 */
	List<Target> getNymTargets(Set<String> uuidSet) throws Exception {

		ResultSet rSet = null;
		List<Target> targetList = new ArrayList<Target>();
		
		if ((null == uuidSet) || uuidSet.isEmpty()) {
			return targetList;
		}
		
		try {
			List<String> strParams = new ArrayList<String>();
			strParams.add(m_oOlvMgrGuid);
			int BLOCK_SIZE = 500;
			rSet = OlvSqlHelper.splitAndExecuteQuery(getConnection(), PRE_GET_NYM_TARGETS_SQL, strParams, new ArrayList<String>(uuidSet), BLOCK_SIZE);

			while (rSet.next()) {
				String targetName = rSet.getString(1);
				String targetType = rSet.getString(2);
				Target target = new Target(targetName, targetType);
				targetList.add(target);
			}
		} catch (Exception e) {
			writeError(e.getMessage());
			throw new SQLException("Error getting targets.", e);
		} finally {
			// Closes the statement and the result set
			if (rSet != null) {
				JDBCUtil.close(rSet.getStatement(), rSet);
			}
		}
		
		return targetList;
	}
	
	/**
	 * Adds the uuid with its last seen name and type unless a target of that type already has this
	 * OLVTargetUuid; in that case only a message is written.
	 */
	void addCreateTarget(String uuid) {
		String type = m_oUuidToTypeMap.get(uuid);
		String name = m_oUuidToNameMap.get(uuid);
		
		if(!checkIfTargetExists(type, name, uuid)) {
			m_oCreateTargetUuidList.add(uuid);
			m_oCreateTargetNameList.add(name);
			m_oCreateTargetTypeList.add(type);
		} else {
			writeOutput("Skipping creation of target "+type+":"+name+":"+uuid+" as target uuid exist");
		}
	}

	/**
	 * Names come from OLV events here; populateTargetNameLists later swaps in EM names or drops
	 * the entry.
	 */
	void addDeleteTarget(String uuid) {
		m_oDeleteTargetUuidList.add(uuid);
		m_oDeleteTargetNameList.add(m_oUuidToNameMap.get(uuid));
		m_oDeleteTargetTypeList.add(m_oUuidToTypeMap.get(uuid));
	}

	void addRefreshConfigTarget(String uuid) {
		m_oRefreshConfigTargetUuidList.add(uuid);
		m_oRefreshConfigTargetNameList.add(m_oUuidToNameMap.get(uuid));
		m_oRefreshConfigTargetTypeList.add(m_oUuidToTypeMap.get(uuid));
	}

	/**
	 * Fills the refresh status triple the same way addRefreshConfigTarget fills the refresh config
	 * triple.
	 */
	void addRefreshStatusTarget(String uuid) {
		m_oRefreshStatusTargetUuidList.add(uuid);
		m_oRefreshStatusTargetNameList.add(m_oUuidToNameMap.get(uuid));
		m_oRefreshStatusTargetTypeList.add(m_oUuidToTypeMap.get(uuid));
	}
	
	/**
	 * Matches exactly and case-sensitively, so Vm gives oracle_vt_olv_guest but "vm" gives
	 * "Unknown"; the "Unknown" type is still recorded for the uuid.
	 */
	String getObjectTargetType(String objType) {
		if (objType.equals("Vm")) {
			return "oracle_vt_olv_guest";
		} else if (objType.equals("Host")) {
			return "oracle_vt_olv_server";
		} else if (objType.equals("Cluster")) {
			return "oracle_vt_olv_cluster";
		} else if (objType.equals("DataCenter")) {
			return "oracle_vt_olv_datacenter";
		}
		return "Unknown";
	}
	
	/**
	 * Returns the name-list parameter key that createJobParams uses for the operation, or
	 * "UNKOWN_PARAM" for any other value, including null.
	 */
	String getNameParameter(String operation) {
		if (CREATE.equals(operation)) {
			return "add_target_name_list";
		}
		if (DELETE.equals(operation)) {
			return "delete_target_name_list";
		}
		if (REFRESH_CONFIG.equals(operation)) {
			return "refresh_config_target_name_list";
		}
		
		return "UNKOWN_PARAM";
	}

	String getTypeParameter(String operation) {
		if (CREATE.equals(operation)) {
			return "add_target_type_list";
		}
		if (DELETE.equals(operation)) {
			return "delete_target_type_list";
		}
		if (REFRESH_CONFIG.equals(operation)) {
			return "refresh_config_target_type_list";
		}
		
		return "UNKOWN_PARAM";
	}
	
	/**
	 * Only create publishes a uuid list, so every other operation gets null.
	 */
	String getUuidParameter(String operation) {
		if (CREATE.equals(operation)) {
			return "add_target_uuid_list";
		}
		
		// Uuid is required only for create operation.
		return null;
	}

	/**
	 * Writes one "name,type" line per entry; the type list must be at least as long as the name
	 * list.
	 */
	void printTargets(List<String> targetNameList, List<String> targetTypeList) {
		int i = 0;

		for (String name : targetNameList) {
			writeOutput(name + "," + targetTypeList.get(i));
			i++;
		}
	}
	
	/**
	 * Returns true when the property query finds any row. A SQLException is reported, logged as a
	 * warning and yields false, so the target is treated as absent and added to the create list.
	 * The statement and result set are closed on every path, including the early return.
	 */
	boolean checkIfTargetExists (String type, String name, String uuid) {
		PreparedStatement stmt = null;
		ResultSet rset = null;
		try {
			stmt = this.getConnection().prepareStatement(UUID_CHECK_SQL);
			stmt.setString(1, type);
			stmt.setString(2, OLV_TARGET_UUID);
			stmt.setString(3, uuid);			
			rset = stmt.executeQuery();
			if (rset.next()) {
				return true;
			}
		} catch (SQLException sqe) {
			writeError("Failed to check target existence " + type + ":" + name + ":" + uuid, sqe);
			LOGGER.warn("Failed to check target existence " + type + ":" + name + ":" + uuid, sqe);
			return false;
		} finally {
			JDBCUtil.close(stmt, rset);
		}
		
		return false;
	}

}
