package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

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
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.beans.sync.SyncUtil;

/**
 * Class to analyze events from ovm and categorize the events by UUID
 */
public class CategorizeEventsCmd extends AbstractVTCommand
{

	private static final String UUID_CHECK_SQL = "select target_guid from mgmt$target_properties "
			+ "where target_type = ? " + "and property_name = ? " + "and property_value = ?";

	// Associates the ovm target uuid with list of actions
	private Map<String, List<String>> m_oUuidToActionMap = new HashMap<String, List<String>>();

	// This map has uuid as key and object name as value
	private Map<String, String> m_oUuidToNameMap = new HashMap<String, String>();

	// This map has uuid as key and object type as value
	private Map<String, String> m_oUuidToTypeMap = new HashMap<String, String>();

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

	private List<String> m_oDeleteRepositoryNameList = new ArrayList<String>();
	private List<String> m_oDeleteRepositoryElementNameList = new ArrayList<String>();
	private List<String> m_oDeleteNetworkUuidList = new ArrayList<String>();
	private List<String> m_oDeleteStorageUuidList = new ArrayList<String>();

	private String m_oOvmMgrGuid = null;

	private String CREATE = "create";
	private String DELETE = "delete";
	private String REFRESH_STATUS = "refresh_status";
	private String REFRESH_CONFIG = "refresh_config";

	private String NETWORK_TYPE = "EthernetNetwork";
	private String STORAGE_TYPE = "StorageServer";

	private static final String OVM_TARGET_UUID = "OVMTargetUuid";

	private static final String GET_EVENTS_SQL = "SELECT event_id, event_name, object_name, object_type, object_uuid "
			+ "FROM vt_ovm_events " + "WHERE target_guid=hextoraw(:1) "
			+ "AND collection_timestamp=TO_DATE(:2,'YYYY-MM-DD HH24:MI:SS') " + "ORDER BY event_id";

	private static final String GET_TARGETS_UNDER_OVMM_SQL = "SELECT p.property_value target_uuid, "
			+ "s.entity_name, s.entity_type " + "FROM gc_manageable_entities d, "
			+ "gc_agent_assoc_instances i, gc_manageable_entities s, mgmt_target_properties p "
			+ "WHERE d.entity_guid=hextoraw(:1) " + "AND d.entity_type=:2 " + "AND i.assoc_type=:3 "
			+ "AND i.dest_me_guid=d.entity_guid " + "AND p.property_name=:4 "
			+ "AND i.source_me_guid=s.entity_guid " + "AND s.entity_guid=p.target_guid "
			+ "AND p.property_value IN ";

	private static final String GET_NYM_TARGETS_SQL = "SELECT entity_name, entity_type "
			+ "FROM vt_nym_ovm_manager_assoc " + "where ovm_guid=hextoraw(:1) " + "AND entity_name IN ";

	/**
	 * Adds the specified action to the action list for each object
	 * 
	 * @param objUuid
	 *            target uuid
	 * @param action
	 *            action to be performed
	 */
	private void addAction(String objUuid, String action)
	{
		// The list is created on the first action for a uuid and keeps actions in event order,
		// including duplicates.
		List<String> actionList = m_oUuidToActionMap.get(objUuid);

		if (actionList == null)
		{
			actionList = new ArrayList<String>();
		}

		actionList.add(action);
		m_oUuidToActionMap.put(objUuid, actionList);
	}

	/**
	 * Adds the specified name to the map for the corresponding object target uuid
	 * 
	 * @param objUuid
	 *            target uuid
	 * @param name
	 *            name of the object
	 */
	private void addName(String objUuid, String name)
	{
		m_oUuidToNameMap.put(objUuid, name);
	}

	/**
	 * Adds the specified type to the map for the corresponding object target uuid
	 * 
	 * @param objUuid
	 *            target uuid
	 * @param emTargetType
	 *            EM target type of the object
	 */
	private void addType(String objUuid, String emTargetType)
	{
		m_oUuidToTypeMap.put(objUuid, emTargetType);
	}

	/**
	 * Returns the number of times the action occurs in the actionList for given uuid
	 * 
	 * @param uuid
	 * @param action
	 * @return int value for corresponding uuid
	 */
	private int countAction(String uuid, String action)
	{
		List<String> actionList = m_oUuidToActionMap.get(uuid);
		int count = 0;

		if (actionList != null && !actionList.isEmpty())
		{
			for (String act : actionList)
			{
				if (action.equals(act))
				{
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Returns the last index of the given action in the action list for the given uuid
	 * 
	 * @param uuid
	 * @param action
	 * @return
	 */
	private int getActionLastIndex(String uuid, String action)
	{
		// -1 means the uuid has no actions or the action never occurred.
		int index = -1;

		List<String> actionList = m_oUuidToActionMap.get(uuid);

		if (actionList != null && !actionList.isEmpty())
		{
			index = actionList.lastIndexOf(action);
		}
		return index;
	}

	/**
	 * Returns the first index of the given action in the action list for the given uuid
	 * 
	 * @param uuid
	 * @param action
	 * @return
	 */
	private int getActionIndex(String uuid, String action)
	{
		int index = -1;

		List<String> actionList = m_oUuidToActionMap.get(uuid);

		if (actionList != null && !actionList.isEmpty())
		{
			index = actionList.indexOf(action);
		}
		return index;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand#executeVTCommand(java.util.HashMap)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected int[] executeVTCommand(HashMap cmdParams)
	{
		try
		{
			writeOutput("CategorizeEvents...");

			// Get the mandatory parameters
			String paramOvmMgrGuid = (String) cmdParams.get("ovm_mgr_guid");
			// Both parameters are required; a missing one returns {4, 2} without touching the
			// database.
			if (paramOvmMgrGuid == null)
			{
				writeError("OVM Manager Guid cannot be null");
				LOGGER.error("OVM Manager Guid cannot be null");
				return new int[]
				{ 4, 2 };
			}
			else
			{
				this.m_oOvmMgrGuid = paramOvmMgrGuid;
			}

			String paramEventFetchTime = (String) cmdParams.get("event_fetch_time");
			if (paramEventFetchTime == null)
			{
				writeError("Event Fetch Time cannot be null");
				LOGGER.error("Event Fetch Time cannot be null");
				return new int[]
				{ 4, 2 };
			}

			writeOutput("Manager Guid:" + paramOvmMgrGuid);
			writeOutput("\nEvent Fetch Time:" + paramEventFetchTime);

			// Get events from the ovm events table
			getEventsFromTable(paramOvmMgrGuid, paramEventFetchTime);

			// After getting all the events, analyze them for actions
			// for each UUID and create job params

			analyzeAndCreateJobParams();

			writeOutput("\nEnd");
			// {5, 0} is returned after parameters are created, even when no event produced an
			// action.
			return new int[]
			{ 5, 0 };
		}
		catch (Exception e)
		{
			writeError(e.getMessage());
			LOGGER.error(e.getMessage(), e);
			// Any failure in fetching or analysis ends up here and returns {4, 1}.
			return new int[]
			{ 4, 1 };
		}
	}

	/**
	 * Gets events for the specified ovm manager from the ovm events table
	 * 
	 * @param ovmMgrGuid
	 *            ovm manager guid
	 * @param eventFetchTime
	 *            event fetch time
	 * 
	 * @throws SQLException
	 */
	void getEventsFromTable(final String ovmMgrGuid, final String eventFetchTime) throws SQLException
	{
		final String EVENT_ID = "EVENT_ID";
		final String EVENT_NAME = "EVENT_NAME";
		final String OBJECT_NAME = "OBJECT_NAME";
		final String OBJECT_TYPE = "OBJECT_TYPE";
		final String OBJECT_UUID = "OBJECT_UUID";

		PreparedStatement stmt = null;
		ResultSet rSet = null;

		try
		{
			stmt = getConnection().prepareStatement(GET_EVENTS_SQL);
			stmt.setString(1, ovmMgrGuid);
			// The fetch time is parsed by the query with the format 'YYYY-MM-DD HH24:MI:SS', and
			// the guid is passed as a hex string for hextoraw.
			stmt.setString(2, eventFetchTime);

			rSet = stmt.executeQuery();

			int i = 0;
			while (rSet.next())
			{
				i++;
				int eventId = rSet.getInt(EVENT_ID);
				String eventName = rSet.getString(EVENT_NAME);
				String objectName = rSet.getString(OBJECT_NAME);
				String objectType = rSet.getString(OBJECT_TYPE);
				String objectUuid = rSet.getString(OBJECT_UUID);

				// Rows with event id -1 are not categorized but are still printed and counted.
				if (eventId != -1)
				{
					// categorize the event
					categorizeEvent(eventName, objectName, objectType, objectUuid);
				}
				writeOutput("\n" + eventId + ":" + eventName + ":" + objectName + ":" + objectType + ":" + objectUuid);
			}
			writeOutput("\n Number of Rows=" + String.valueOf(i));
		}
		catch (SQLException e)
		{
			writeError(e.getMessage());
			// The original exception is kept as the cause; the caller reports the failure through
			// its catch block.
			throw new SQLException("Error getting events.", e);
		}
		finally
		{
			JDBCUtil.close(stmt, rSet);
		}
	}

	/**
	 * Categorizes the event into respective lists with type of action and object info
	 * 
	 * @param eventName
	 *            name of the event
	 * @param objName
	 *            name of the object
	 * @param objType
	 *            type of the object
	 * @param objUuid
	 *            uuid of the object
	 */
	void categorizeEvent(String eventName, String objName, String objType, String objUuid)
	{
		String action = "Unknown";

		// Create and delete events are checked before the prefix tests, so an exact create or
		// delete name always wins over a matching prefix.
		if (!eventName.equals(SyncConstants.CREATED_EVENT) && !eventName.equals(SyncConstants.WS_CREATED_EVENT))
		{
			if (!eventName.equals(SyncConstants.DELETED_EVENT) && !eventName.equals(SyncConstants.WS_DELETED_EVENT))
			{
				// Refresh status for the following events
				if (eventName.startsWith(SyncConstants.GVM_TYPE) || eventName.startsWith(SyncConstants.SERVER_TYPE)
						|| eventName.startsWith(SyncConstants.SERVER_POOL_TYPE)
						|| eventName.startsWith(SyncConstants.ZONE_TYPE)
						|| eventName.startsWith(SyncConstants.WS_RUNSTATE_EVENT))
				{

					action = SyncConstants.ACTION_REFRESH_STATUS;

				}
				else
				{
					// Refresh config
					if (eventName.startsWith(SyncConstants.OBJECT_CHANGED_EVENT)
							|| eventName.startsWith(SyncConstants.WS_OBJECT_CHANGED_EVENT))
					{
						// refresh config
						action = SyncConstants.ACTION_REFRESH_CONFIG;

					}
					else
					{
						// Unknown event. Nothing to do. Just ignore the event.
						System.out.println("Unknown Event for object:" + objName + " ;; " + objType + " ;; " + objUuid);
						// Unknown events return before any map is updated, so the object gets no
						// action, name or type from this event.
						return;
					}
				}// end else
			}
			else
			{
				// Delete the object
				action = SyncConstants.ACTION_DELETE;
			}
		}
		else
		{
			// create the object
			action = SyncConstants.ACTION_CREATE;
		}

		// Each uuid keeps every action in event order, but name and type are overwritten, so the
		// values from its last categorized event are the ones used.
		addAction(objUuid, action);
		addName(objUuid, objName);
		addType(objUuid, getObjectTargetType(objType));

	}// end categorizeEvent

	/**
	 * Analyze the actions associated for each object by processing the action list for each object
	 * 
	 * 
	 */
	void analyzeAndCreateJobParams() throws Exception
	{
		for (Map.Entry<String, List<String>> entry : m_oUuidToActionMap.entrySet())
		{
			String uuid = entry.getKey();
			List<String> actionList = entry.getValue();

			countAction(uuid, SyncConstants.ACTION_CREATE);
			countAction(uuid, SyncConstants.ACTION_DELETE);

			boolean isCreate = false;
			boolean isDelete = false;
			boolean isRefreshConfig = false;
			boolean isRefreshStatus = true;

			// The later of the last create and the last delete decides the outcome. For [create,
			// delete, create] create is at 2 and delete at 1, so the object is created; for
			// [create, delete] it is deleted. With neither present both are -1, and the object
			// falls through to the refresh checks.
			int createActionIndex = getActionLastIndex(uuid, SyncConstants.ACTION_CREATE);
			int deleteActionIndex = getActionLastIndex(uuid, SyncConstants.ACTION_DELETE);

			// If create action index is greater than delete action index
			// then add this event to the create list
			if (createActionIndex > deleteActionIndex)
			{
				isCreate = true;

				// We need the name and type of the object for the job params
				addCreateTarget(uuid);
			}
			else if (deleteActionIndex != -1)
			{
				isDelete = true;
				// Add to delete list
				String objType = m_oUuidToTypeMap.get(uuid);

				// Repository, repository element, network and storage objects keep their OVM type
				// from getObjectTargetType, so they are matched here and collected by uuid instead
				// of going to the target delete lists.
				if (SyncConstants.REPOSITORY_TYPE.equals(objType))
				{
					// These lists receive the uuid, not the object name.
					m_oDeleteRepositoryNameList.add(uuid);
				}
				else if (SyncConstants.REPOSITORY_ELEMENT_TYPE.equals(objType))
				{
					m_oDeleteRepositoryElementNameList.add(uuid);
				}
				else if (NETWORK_TYPE.equals(objType))
				{
					m_oDeleteNetworkUuidList.add(uuid);
				}
				else if (STORAGE_TYPE.equals(objType))
				{
					m_oDeleteStorageUuidList.add(uuid);
				}
				else
				{
					addDeleteTarget(uuid);
				}
			}

			// Refresh is only considered when no create or delete won, since a create or delete
			// already covers the object.
			if (!isCreate && !isDelete)
			{
				// Check if refresh config or refresh status  needed

				if (getActionIndex(uuid, SyncConstants.ACTION_REFRESH_CONFIG) > -1)
				{
					isRefreshConfig = true;
					addRefreshConfigTarget(uuid);
				}

				if (getActionIndex(uuid, SyncConstants.ACTION_REFRESH_STATUS) > -1)
				{
					isRefreshStatus = true;
					addRefreshStatusTarget(uuid);
				}
			}//end if
		}//end for

		// Must run after every uuid has been sorted into the lists, because it moves entries
		// between them based on what EM already knows.
		populateTargetNameLists();

		// Runs after populateTargetNameLists so that refresh targets moved into the create lists
		// are filtered as well.
		analyzeCreateTargetList();
		createJobParams();
	}

	/**
	 * Moves targets between the create and refresh lists depending on whether their uuid is already known to EM,
	 * and replaces the names of known targets with their EM names
	 * 
	 * @throws Exception
	 */
	void populateTargetNameLists() throws Exception
	{
		Set<String> uuidSet = m_oUuidToActionMap.keySet();

		// m_oUuidToActionMap is empty. Nothing to do.
		if (uuidSet == null || uuidSet.isEmpty())
		{
			return;
		}

		// One query covers every uuid seen in the events, so each later pass only needs set
		// lookups.
		Map<String, String> emUuidToNameMap = getEmTargets(uuidSet);

		Set<String> emUuidSet = new HashSet<String>(emUuidToNameMap.keySet());

		// These entries are held aside and appended at the end so that the refresh scans below do
		// not re-check targets already known to exist.
		List<String> appendRefreshTargetNameList = new ArrayList<String>();
		List<String> appendRefreshTargetTypeList = new ArrayList<String>();
		List<String> appendRefreshTargetUuidList = new ArrayList<String>();
		int i = 0;

		List<Integer> removeIndexes = new ArrayList<Integer>();
		// check createTargetList and append uuids, names and types of existing targets to the refresh lists
		for (String uuid : m_oCreateTargetUuidList)
		{
			if (emUuidSet.contains(uuid))
			{
				removeIndexes.add(i);
				String type = m_oCreateTargetTypeList.get(i);

				appendRefreshTargetNameList.add(emUuidToNameMap.get(uuid));
				appendRefreshTargetUuidList.add(uuid);
				appendRefreshTargetTypeList.add(type);
			}
			i++;
		}

		// Walk the ascending index list backwards so each removal leaves the still pending lower
		// indexes valid. With indexes [1, 3], removing 1 first would shift the entry at 3 down to
		// 2.
		for (i = removeIndexes.size() - 1; i >= 0; i--)
		{
			// Unboxing to int matters here: List.remove(int) removes by position, while
			// remove(Integer) would search for an equal element.
			int index = removeIndexes.get(i);
			// The uuid, name and type lists are parallel, so the same index must be removed from
			// all three to keep them aligned.
			m_oCreateTargetUuidList.remove(index);
			m_oCreateTargetNameList.remove(index);
			m_oCreateTargetTypeList.remove(index);
		}

		i = 0;
		// check refresh config list
		removeIndexes = new ArrayList<Integer>();
		for (String uuid : m_oRefreshConfigTargetUuidList)
		{
			// This target does not exist in EM
			if (!emUuidSet.contains(uuid))
			{
				removeIndexes.add(i);

				String name = m_oRefreshConfigTargetNameList.get(i);
				String type = m_oRefreshConfigTargetTypeList.get(i);
				m_oCreateTargetNameList.add(name);
				m_oCreateTargetUuidList.add(uuid);
				m_oCreateTargetTypeList.add(type);
			}
			else
			{
				// find the name corresponding to this uuid from em and replace
				m_oRefreshConfigTargetNameList.set(i, emUuidToNameMap.get(uuid));
			}
			i++;
		}

		for (i = removeIndexes.size() - 1; i >= 0; i--)
		{
			int index = removeIndexes.get(i);
			m_oRefreshConfigTargetUuidList.remove(index);
			m_oRefreshConfigTargetNameList.remove(index);
			m_oRefreshConfigTargetTypeList.remove(index);
		}

		i = 0;
		// check refresh status list
		removeIndexes = new ArrayList<Integer>();
		for (String uuid : m_oRefreshStatusTargetUuidList)
		{
			// This target does not exist in EM
			if (!emUuidSet.contains(uuid))
			{
				removeIndexes.add(i);

				String name = m_oRefreshStatusTargetNameList.get(i);
				String type = m_oRefreshStatusTargetTypeList.get(i);

				// If already a create operation exists for this uuid, no point adding it to the create list
				if (!m_oCreateTargetUuidList.contains(uuid))
				{
					m_oCreateTargetNameList.add(name);
					m_oCreateTargetUuidList.add(uuid);
					m_oCreateTargetTypeList.add(type);
				}

			}
			else
			{
				// find the name corresponding to this uuid from em and replace
				m_oRefreshStatusTargetNameList.set(i, emUuidToNameMap.get(uuid));
			}
			i++;
		}

		for (i = removeIndexes.size() - 1; i >= 0; i--)
		{
			int index = removeIndexes.get(i);
			m_oRefreshStatusTargetUuidList.remove(index);
			m_oRefreshStatusTargetNameList.remove(index);
			m_oRefreshStatusTargetTypeList.remove(index);
		}

		i = 0;
		// check delete target list
		removeIndexes = new ArrayList<Integer>();
		for (String uuid : m_oDeleteTargetUuidList)
		{
			// This target does not exist in EM
			if (!emUuidSet.contains(uuid))
			{
				removeIndexes.add(i);
			}
			else
			{
				// find the name corresponding to this uuid from em and replace
				m_oDeleteTargetNameList.set(i, emUuidToNameMap.get(uuid));
			}
			i++;
		}

		for (i = removeIndexes.size() - 1; i >= 0; i--)
		{
			int index = removeIndexes.get(i);
			m_oDeleteTargetUuidList.remove(index);
			m_oDeleteTargetNameList.remove(index);
			m_oDeleteTargetTypeList.remove(index);
		}

		// A target that had a create event but already exists in EM gets both a config and a
		// status refresh.
		if (!appendRefreshTargetNameList.isEmpty())
		{
			m_oRefreshConfigTargetNameList.addAll(appendRefreshTargetNameList);
			m_oRefreshConfigTargetUuidList.addAll(appendRefreshTargetUuidList);
			m_oRefreshConfigTargetTypeList.addAll(appendRefreshTargetTypeList);

			m_oRefreshStatusTargetNameList.addAll(appendRefreshTargetNameList);
			m_oRefreshStatusTargetUuidList.addAll(appendRefreshTargetUuidList);
			m_oRefreshStatusTargetTypeList.addAll(appendRefreshTargetTypeList);

		}
	}

	/**
	 * Check the list of targets that need to be created to see if they already exist
	 * 
	 * @throws Exception
	 */
	void analyzeCreateTargetList() throws Exception
	{
		if (!m_oCreateTargetNameList.isEmpty())
		{
			int i = 0;
			List<Integer> removeIndexes = new ArrayList<Integer>();

			// check for name validity and decode the remaining names
			for (String encodedName : m_oCreateTargetNameList)
			{
				if (SyncUtil.isEmTargetName(encodedName))
				{
					removeIndexes.add(i);
				}
				else
				{
					// Decoding happens in place, so the later name lookup and the job parameters
					// both see decoded names.
					m_oCreateTargetNameList.set(i, SyncUtil.decodeName(encodedName));
				}
				i++;
			}

			removeTargetFromCreateList(removeIndexes);

			// check if targets are already associated with the manager
			List<Target> targetList = getNymTargets(new HashSet<String>(m_oCreateTargetNameList));

			// Targets already exist
			if (!targetList.isEmpty())
			{
				// get the job params
				i = 0;
				removeIndexes = new ArrayList<Integer>();
				for (String targetName : m_oCreateTargetNameList)
				{
					String targetType = m_oCreateTargetTypeList.get(i);
					Target target = new Target(targetName, targetType);

					boolean exist = targetList.contains(target);

					if (exist)
					{
						removeIndexes.add(i);
					}

					i++;
				}

				removeTargetFromCreateList(removeIndexes);
			}

			// Now remove any targets whose uuid is already present in Em
			Map<String, String> uuidToNameMap = getEmTargets(new HashSet<String>(m_oCreateTargetUuidList));

			if (!uuidToNameMap.isEmpty())
			{
				i = 0;
				removeIndexes = new ArrayList<Integer>();
				for (String uuid : m_oCreateTargetUuidList)
				{
					if (uuidToNameMap.keySet().contains(uuid))
					{
						removeIndexes.add(i);
					}
					i++;
				}

				removeTargetFromCreateList(removeIndexes);
			}

		}

	}

	/**
	 * Removes the entries at the given indexes from the create lists
	 * 
	 * @param removeIndexes
	 *            ascending indexes of the entries to remove
	 */
	void removeTargetFromCreateList(List<Integer> removeIndexes)
	{
		for (int i = removeIndexes.size() - 1; i >= 0; i--)
		{
			int index = removeIndexes.get(i);
			m_oCreateTargetUuidList.remove(index);
			m_oCreateTargetNameList.remove(index);
			m_oCreateTargetTypeList.remove(index);
		}
	}

	/**
	 * Creates the job input parameters
	 * 
	 * @throws SQLException
	 */
	void createJobParams() throws SQLException
	{
		// If new targets are to be added, set the create vector params
		if (!m_oCreateTargetUuidList.isEmpty())
		{
			addVectorParams(SyncConstants.PARAM_ADD_TARGET_NAME_LIST, m_oCreateTargetNameList);
			addVectorParams(SyncConstants.PARAM_ADD_TARGET_UUID_LIST, m_oCreateTargetUuidList);
			addVectorParams(SyncConstants.PARAM_ADD_TARGET_TYPE_LIST, m_oCreateTargetTypeList);

			writeOutput("Targets to be created:");
			printTargets(m_oCreateTargetNameList, m_oCreateTargetTypeList);

		}

		if (!m_oRefreshConfigTargetUuidList.isEmpty())
		{
			// This scalar is set only when there are targets to refresh for config.
			addScalarParam(SyncConstants.PARAM_DONT_REFRESH_CONFIG, "true");

			addVectorParams(SyncConstants.PARAM_REFRESH_CONFIG_TARGET_NAME_LIST, m_oRefreshConfigTargetNameList);
			addVectorParams(SyncConstants.PARAM_REFRESH_CONFIG_TARGET_TYPE_LIST, m_oRefreshConfigTargetTypeList);

			writeOutput("Targets to be Refreshed(config):");
			printTargets(m_oRefreshConfigTargetNameList, m_oRefreshConfigTargetTypeList);
		}

		if (!m_oRefreshStatusTargetUuidList.isEmpty())
		{
			addVectorParams(SyncConstants.PARAM_REFRESH_STATUS_TARGET_NAME_LIST, m_oRefreshStatusTargetNameList);
			addVectorParams(SyncConstants.PARAM_REFRESH_STATUS_TARGET_TYPE_LIST, m_oRefreshStatusTargetTypeList);

			writeOutput("Targets to be Refreshed(status):");
			printTargets(m_oRefreshStatusTargetNameList, m_oRefreshStatusTargetTypeList);
		}

		if (!m_oDeleteTargetUuidList.isEmpty())
		{
			addVectorParams(SyncConstants.PARAM_DELETE_TARGET_NAME_LIST, m_oDeleteTargetNameList);
			addVectorParams(SyncConstants.PARAM_DELETE_TARGET_TYPE_LIST, m_oDeleteTargetTypeList);
			writeOutput("Targets to be Deleted:");
			printTargets(m_oDeleteTargetNameList, m_oDeleteTargetTypeList);
		}

		if (!m_oDeleteRepositoryNameList.isEmpty())
		{
			addVectorParams(SyncConstants.PARAM_DELETE_REPOSITORY_NAME_LIST, m_oDeleteRepositoryNameList);
			writeOutput("Repositories to be Deleted:");
			writeOutput(m_oDeleteRepositoryNameList);
		}

		if (!m_oDeleteRepositoryElementNameList.isEmpty())
		{
			addVectorParams(SyncConstants.PARAM_DELETE_REPOSITORY_ELEMENT_NAME_LIST, m_oDeleteRepositoryElementNameList);
			writeOutput("Repository Elements to be Deleted:");
			writeOutput(m_oDeleteRepositoryElementNameList);
		}

		if (!m_oDeleteNetworkUuidList.isEmpty())
		{
			addVectorParams(SyncConstants.PARAM_DELETE_NETWORK_UUID_LIST, m_oDeleteNetworkUuidList);
			writeOutput("Networks to be Deleted (UUID):");
			writeOutput(m_oDeleteNetworkUuidList);
		}

		if (!m_oDeleteStorageUuidList.isEmpty())
		{
			addVectorParams(SyncConstants.PARAM_DELETE_STORAGE_UUID_LIST, m_oDeleteStorageUuidList);
			writeOutput("Stroage servers to be Deleted (UUID):");
			writeOutput(m_oDeleteStorageUuidList);
		}
	}

	/**
	 * Returns a map of Em target uuids and their names
	 * 
	 * @param uuidSet
	 * @return
	 * @throws Exception
	 */
	Map<String, String> getEmTargets(Set<String> uuidSet) throws Exception
	{
		ResultSet rSet = null;

		Map<String, String> emUuidToNameMap = new HashMap<String, String>();

		if (uuidSet == null || uuidSet.isEmpty())
		{
			return emUuidToNameMap;
		}

		try
		{
			List<String> strParams = new ArrayList<String>();
			// Bind order must follow the placeholders :1 to :4 in GET_TARGETS_UNDER_OVMM_SQL; the
			// uuid values are appended after them in the trailing IN list.
			strParams.add(m_oOvmMgrGuid);
			strParams.add("oracle_vm_manager");
			strParams.add("managedBy");
			strParams.add(OVM_TARGET_UUID);

			final int BLOCK_SIZE = 500;

			// The uuids are passed in blocks of at most 500 values for the trailing IN list, so
			// 1200 uuids go as blocks of 500, 500 and 200.
			rSet = SqlHelper.splitAndExecuteQuery(getConnection(), GET_TARGETS_UNDER_OVMM_SQL, strParams,
					new ArrayList<String>(uuidSet), BLOCK_SIZE);

			while (rSet.next())
			{
				String uuid = rSet.getString(1);
				String targetName = rSet.getString(2);
				emUuidToNameMap.put(uuid, targetName);
			}
		}
		catch (Exception e)
		{
			writeError(e.getMessage());
			throw new SQLException("Error getting targets.", e);
		}
		finally
		{
			if (rSet != null)
			{
				// The statement is reached through the result set because it is created inside
				// SqlHelper and not held here.
				JDBCUtil.close(rSet.getStatement(), rSet);
			}
		}

		return emUuidToNameMap;
	}

	/**
	 * Returns a list of targets associated with the ovm manager
	 * 
	 * @param uuidSet
	 *            set of target names
	 * @return List of targets
	 * @throws Exception
	 */
	List<Target> getNymTargets(Set<String> uuidSet) throws Exception
	{
		ResultSet rSet = null;

		List<Target> targetList = new ArrayList<Target>();

		if (uuidSet == null || uuidSet.isEmpty())
		{
			return targetList;
		}

		try
		{
			List<String> strParams = new ArrayList<String>();
			strParams.add(m_oOvmMgrGuid);
			final int BLOCK_SIZE = 500;

			rSet = SqlHelper.splitAndExecuteQuery(getConnection(), GET_NYM_TARGETS_SQL, strParams,
					new ArrayList<String>(uuidSet), BLOCK_SIZE);

			while (rSet.next())
			{
				String targetName = rSet.getString(1);
				String targetType = rSet.getString(2);
				Target target = new Target(targetName, targetType);
				targetList.add(target);
			}
		}
		catch (Exception e)
		{
			writeError(e.getMessage());
			throw new SQLException("Error getting targets.", e);
		}
		finally
		{
			if (rSet != null)
			{
				JDBCUtil.close(rSet.getStatement(), rSet);
			}
		}

		return targetList;
	}

	/**
	 * Add the uuid, name and type to the respective lists for creation
	 * 
	 * @param uuid
	 *            uuid of the object to be created
	 */
	void addCreateTarget(String uuid)
	{
		String type = m_oUuidToTypeMap.get(uuid);
		String name = m_oUuidToNameMap.get(uuid);

		if (!checkIfTargetExists(type, name, uuid))
		{
			m_oCreateTargetUuidList.add(uuid);
			m_oCreateTargetNameList.add(name);
			m_oCreateTargetTypeList.add(type);
		}
		else
		{
			writeOutput("Skipping creation of target " + type + ":" + name + ":" + uuid + " as target uuid exist");
		}

	}

	/**
	 * Add the uuid, name and type to the delete list for deletion
	 * 
	 * @param uuid
	 *            uuid of the object to be deleted
	 */
	void addDeleteTarget(String uuid)
	{
		m_oDeleteTargetUuidList.add(uuid);
		m_oDeleteTargetNameList.add(m_oUuidToNameMap.get(uuid));
		m_oDeleteTargetTypeList.add(m_oUuidToTypeMap.get(uuid));

	}

	/**
	 * Add the uuid, name and type to the refresh list for refresh config
	 * 
	 * @param uuid
	 *            uuid of the object to be refreshed
	 */
	void addRefreshConfigTarget(String uuid)
	{
		m_oRefreshConfigTargetUuidList.add(uuid);
		m_oRefreshConfigTargetNameList.add(m_oUuidToNameMap.get(uuid));
		m_oRefreshConfigTargetTypeList.add(m_oUuidToTypeMap.get(uuid));
	}

	/**
	 * Add the uuid, name and type to the refresh list for refresh status
	 * 
	 * @param uuid
	 *            uuid of the object to be refreshed
	 */
	void addRefreshStatusTarget(String uuid)
	{
		m_oRefreshStatusTargetUuidList.add(uuid);
		m_oRefreshStatusTargetNameList.add(m_oUuidToNameMap.get(uuid));
		m_oRefreshStatusTargetTypeList.add(m_oUuidToTypeMap.get(uuid));
	}

	/**
	 * Maps the ovm object type to the EM target type
	 * 
	 * @param objType
	 *            type of the object from ovm
	 * @return
	 */
	String getObjectTargetType(String objType)
	{
		if (objType.equals(SyncConstants.GVM_TYPE))
		{
			return "oracle_vm_guest";
		}
		else if (objType.equals(SyncConstants.SERVER_TYPE))
		{
			return "oracle_vm_server";
		}
		else if (objType.equals(SyncConstants.SERVER_POOL_TYPE))
		{
			return "oracle_vm_server_pool";
		}
		else if (objType.equals(SyncConstants.ZONE_TYPE))
		{
			return "oracle_vm_zone";
		}
		else if (objType.equals(SyncConstants.REPOSITORY_TYPE) || objType.equals(SyncConstants.REPOSITORY_ELEMENT_TYPE)
				|| objType.equals(NETWORK_TYPE) || objType.equals(STORAGE_TYPE))
		{
			return objType;
		}
		else
		{
			return SyncConstants.UNKNOWN_TYPE;
		}
	}

	/**
	 * Returns the respective name parameter based on the operation
	 * 
	 * @param operation
	 * @return
	 */
	String getNameParameter(String operation)
	{
		if (CREATE.equals(operation))
		{
			return SyncConstants.PARAM_ADD_TARGET_NAME_LIST;
		}
		else if (DELETE.equals(operation))
		{
			return SyncConstants.PARAM_DELETE_TARGET_NAME_LIST;
		}
		else if (REFRESH_STATUS.equals(operation))
		{
			return SyncConstants.PARAM_REFRESH_STATUS_TARGET_NAME_LIST;
		}
		else if (REFRESH_CONFIG.equals(operation))
		{
			return SyncConstants.PARAM_REFRESH_CONFIG_TARGET_NAME_LIST;
		}
		else
		{
			return "UNKOWN_PARAM";
		}
	}

	/**
	 * Returns the respective type parameter based on the operation
	 * 
	 * @param operation
	 * @return
	 */
	String getTypeParameter(String operation)
	{
		if (CREATE.equals(operation))
		{
			return SyncConstants.PARAM_ADD_TARGET_TYPE_LIST;
		}
		else if (DELETE.equals(operation))
		{
			return SyncConstants.PARAM_DELETE_TARGET_TYPE_LIST;
		}
		else if (REFRESH_STATUS.equals(operation))
		{
			return SyncConstants.PARAM_REFRESH_STATUS_TARGET_TYPE_LIST;
		}
		else if (REFRESH_CONFIG.equals(operation))
		{
			return SyncConstants.PARAM_REFRESH_CONFIG_TARGET_TYPE_LIST;
		}
		else
		{
			return "UNKOWN_PARAM";
		}
	}

	/**
	 * Returns the respective uuid parameter based on the operation
	 * 
	 * @param operation
	 * @return
	 */
	String getUuidParameter(String operation)
	{
		if (CREATE.equals(operation))
		{
			return SyncConstants.PARAM_ADD_TARGET_UUID_LIST;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Prints the list of objects
	 * 
	 * @param targetNameList
	 * @param targetTypeList
	 */
	void printTargets(List<String> targetNameList, List<String> targetTypeList)
	{
		int i = 0;
		for (String name : targetNameList)
		{
			writeOutput(name + "," + targetTypeList.get(i));
			i++;
		}
	}

	/**
	 * Checks for the existence of a target with the same type and ovm uuid in OMS
	 * 
	 * @param type
	 * @param name
	 * @param uuid
	 * @return
	 */
	boolean checkIfTargetExists(String type, String name, String uuid)
	{
		PreparedStatement stmt = null;
		ResultSet rset = null;
		try
		{
			stmt = getConnection().prepareStatement(UUID_CHECK_SQL);

			stmt.setString(1, type);
			stmt.setString(2, OVM_TARGET_UUID);
			stmt.setString(3, uuid);

			rset = stmt.executeQuery();
			while (rset.next())
			{
				return true;
			}
		}
		catch (SQLException sqe)
		{
			writeError("Failed to check target existence " + type + ":" + name + ":" + uuid, sqe);
			LOGGER.warn("Failed to check target existence " + type + ":" + name + ":" + uuid, sqe);
			return false;
		}
		finally
		{
			JDBCUtil.close(stmt, rset);
		}
		return false;
	}
}
