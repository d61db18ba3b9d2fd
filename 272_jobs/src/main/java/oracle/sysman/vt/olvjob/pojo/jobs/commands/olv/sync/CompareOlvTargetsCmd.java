package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

import java.sql.Connection;
import java.sql.Timestamp;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;

/**
 * Command implementation that compares two sets of data - a set of target names and uuids
 * from OLV Manager and and a set of target names and uuids from EM repository and determines -
 * which target object to create,
 * and which target objects to refresh and which target objects to delete.
 * It then creates job parameters accordingly to carry lists of targets to be deleted, refreshed and created.
 */
public class CompareOlvTargetsCmd extends AbstractVTOlvCommand {
	/**
	 * Executes the command. Fetches target data from EM repository, compares it with the
	 * OLV Manager data in the job parameters and sets the resulting job parameters.
	 *
	 * @param cmdParams Map containing the input Job parameters
	 * @return final job status to be set for this job step.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected int[] executeVTOlvCommand(HashMap cmdParams) {

		// Any exception raised below, including a repository query failure, is caught at the end
		// and turned into status {4, 1}, so no partial parameter set is reported as success.
		try {
			// Fetch parameters
			String[] output = new String[1];
			// Names and uuids arrive as two parallel arrays; the comparison loop pairs them by
			// position, so index i of one must describe the same OLV object as index i of the
			// other.
			String paramOlvTargetNames[] =
				CommandHelper.getStringArrayParam(cmdParams, "sync_target_name_list",
					output);

			String paramOlvTargetUuids[] =
				CommandHelper.getStringArrayParam(cmdParams, "sync_target_uuid_list",
					output);

			String paramSyncTargetType =
				(String) cmdParams.get("sync_target_type");

			// A missing sync type or manager name ends the step with {4, 2} before any repository
			// access, which differs from the {4, 1} returned for runtime failures.
			if (paramSyncTargetType == null) {
				writeError("Sync target type cannot be null");
				LOGGER.error("Sync target type cannot be null");
				return new int[]{
					4, 2
				};
			}

			String paramOlvMgrName = (String) cmdParams.get("targetName");
			if (paramOlvMgrName == null) {
				writeOutput("OLV Manager name cannot be null");
				LOGGER.error("OLV Manager name cannot be null");
				return new int[]{
					4, 2
				};
			}

			//fetch EM targets
			//Map's key is EM target uuid and value is a list of associated EM target names
			Map<String, ArrayList<String>> emUuidToNameMap = 
				new HashMap<String, ArrayList<String>>();
			
			//list of NYM EM targets
			List<String> emNymTargetNameList = new ArrayList<String>();

			// Fills both collections in place; each EM name lands either in the uuid map or in the
			// NYM list, never in both.
			getEmTargetsDetailFromRepos(paramSyncTargetType, paramOlvMgrName, emUuidToNameMap, emNymTargetNameList);

			writeOutput("List of targets of type " + paramSyncTargetType +
				" fetched from EM repository:");

			if(emUuidToNameMap.size() == 0)
				writeOutput("No targets of type " + paramSyncTargetType +
						" available in EM.");
			else {
				for(List<String> targetNameList : emUuidToNameMap.values())
					for(String targetName : targetNameList)
						writeOutput(targetName);
			}

			writeOutput("List of NYM targets of type " + paramSyncTargetType +
					" fetched from EM repository:");

			if(emNymTargetNameList == null || emNymTargetNameList.size() == 0)
				writeOutput("No NYM targets of type " + paramSyncTargetType +
						" available in EM.");
			else {
				for(String targetName : emNymTargetNameList)
					writeOutput(targetName);
			}

			// A null or zero-length name array counts as empty; the uuid array is not checked, so
			// it is assumed to be null or empty exactly when the names are.
			boolean emptyOlvTargetList =
				(paramOlvTargetNames == null || paramOlvTargetNames.length == 0);
			boolean emptyEmTargetList = (emUuidToNameMap.size() == 0);
			boolean emptyEmNymTargetList = (emNymTargetNameList == null || emNymTargetNameList.isEmpty());

			writeOutput("Comparing targets of type " + paramSyncTargetType);

			// Nothing on either side: success with no parameters at all, so later steps see no
			// add, refresh or delete list.
			if (emptyOlvTargetList && emptyEmTargetList) {
				writeOutput(
					"Both EM and OLV Manager contains no data for the given type.");
				return new int[]{
					5, 0
				};
			}

			//If there are no new targets in OLV Manager - delete all targets in EM repository
			if (emptyOlvTargetList) {
				List<String> emTargetNameList = new ArrayList<String>();
				for(List<String> targetNameList : emUuidToNameMap.values())
					for(String targetName : targetNameList)
						emTargetNameList.add(targetName);
				addVectorParams("delete_target_name_list",
					emTargetNameList);
				writeOutput("List of targets to be deleted:");
				printCollection(emTargetNameList);
				return new int[]{
					5, 0
				};
			}

			//If there are no targets in EM repository
			//create target objects corresponding to all targets in OLV Manager
			if (emptyEmTargetList && emptyEmNymTargetList) {
				addVectorParams("add_target_name_list",
					paramOlvTargetNames);
				addVectorParams("add_target_uuid_list",
					paramOlvTargetUuids);
				writeOutput("List of targets to be created:");
				printCollection(Arrays.asList(paramOlvTargetNames));
				return new int[]{
					5, 0
				};
			}

			// Counter that keeps paramOlvTargetNames[i] aligned with the current uuid; it must
			// advance once per loop pass in both branches.
			int i = 0;
			List<String> addTargetNameList = new ArrayList<String>();
			List<String> addTargetUuidList = new ArrayList<String>();
			List<String> refreshTargetNameList = new ArrayList<String>();
			List<String> deleteTargetNameList = new ArrayList<String>();

			// execute algorithm to find out what are the targets to add, refresh and remove
			for (String ovmTargetUuid : paramOlvTargetUuids) {

				// The matched entry is removed from the map so that whatever remains after the
				// loop is exactly the set of EM targets with no OLV counterpart.
				if (emUuidToNameMap.containsKey(ovmTargetUuid)) {
					//Found a target in EM repository with the uuid of the target in OLV Manager.
					List<String> targetNames =
						emUuidToNameMap.remove(ovmTargetUuid);
					//The first name is refreshed; if multiple targets share the uuid,
					//the remaining ones are deleted as duplicates
					String emTargetName = targetNames.remove(0);
					// A renamed object is still refreshed under its EM name, not recreated,
					// because matching is by uuid only.
					if (!emTargetName.equals(paramOlvTargetNames[i]))
						writeOutput(
							"Object name got changed in OLV Manager. EM target name=" +
								emTargetName + " , OLV object name=" +
								paramOlvTargetNames[i]);

					refreshTargetNameList.add(emTargetName);

					// For example, three EM targets sharing one uuid give one refresh and two
					// deletes, and the message reports 3.
					if (!targetNames.isEmpty()) {
						deleteTargetNameList.addAll(targetNames);
						int numTargets = targetNames.size();
						writeOutput("There are " + (numTargets+1) + " targets available in EM repository for the uuid " +
							 ovmTargetUuid + ".");
						writeOutput("Sync will preseve target " +
							emTargetName + " which has the oldest creation date."); 
						writeOutput("The following duplicate targets will be removed:");
						for(String name : targetNames)
							writeOutput(name);
					}
				} else
				{ //not found in EM repository, then create
					addTargetNameList.add(paramOlvTargetNames[i]);
					addTargetUuidList.add(ovmTargetUuid);
				}
				i++;
			}

			//check if the targets selected for create operation already exist as NYM targets of the same type
			//in EM. If yes then those targets should be ignored
			if (addTargetNameList.size() != 0) {
				// Indexes are collected in ascending order during the scan so that removal can
				// happen afterwards without disturbing the iteration.
				int j = 0;
				List<Integer> ignoreIndexes = new ArrayList<Integer>();
				for (String ovmTargetName : addTargetNameList) {
					// Each NYM name is removed once it matches, so it can absorb only one OLV
					// name; a second identical name would still be created.
					if (emNymTargetNameList.remove(ovmTargetName))
						ignoreIndexes.add(j);
					j++;
				}

				if (!ignoreIndexes.isEmpty()) {
					writeOutput("List of targets to be ignored:");
					// for all the  indexes that are to be removed
					for (int index = ignoreIndexes.size() - 1; index >= 0;
							index--) {
						// Unboxed to int on purpose: List.remove(Integer) would remove by value,
						// not by position.
						int tempIndex = ignoreIndexes.get(index);
						String targetNameToIgnore =
							addTargetNameList.remove(tempIndex);
						addTargetUuidList.remove(tempIndex);
						writeOutput(targetNameToIgnore);
					}
				}
			}

			//If there are targets that are to be created set those in the list
			if (addTargetNameList.size() != 0) {
				addVectorParams("add_target_name_list",
					addTargetNameList);
				addVectorParams("add_target_uuid_list",
					addTargetUuidList);
				writeOutput("List of targets to be created:");
				printCollection(addTargetNameList);
			}

			if (refreshTargetNameList.size() != 0) {
				addVectorParams("refresh_target_name_list",
					refreshTargetNameList);
				writeOutput("List of targets to be refreshed:");
				printCollection(refreshTargetNameList);
			}

			// Leftover map entries are uuids that OLV no longer reports, so all their names are
			// deleted together with the duplicates found above.
			if (deleteTargetNameList.size() != 0 || emUuidToNameMap.size() != 0) {
				for(List<String> targets : emUuidToNameMap.values())
					deleteTargetNameList.addAll(targets);

				addVectorParams("delete_target_name_list",
					deleteTargetNameList);
				writeOutput("List of targets to be deleted:");
				printCollection(deleteTargetNameList);
			}

			return new int[]{5, 0};

		} catch (Exception e) {
			writeOutput(e.getMessage());
			LOGGER.error(e.getMessage(), e);
			return new int[]{4, 1};
		}
	}

	/**
	 * Queries OLV Target data for the given sync type from EM repository.
	 * Parameters returned from this function:
	 * 		emUuidToNameMap - map of OLV target uuid to target names.
	 * 	
	 * 		The map's key is EM target Uuid and the value is a list of EM target names
	 * 		whose first entry is the target with the oldest creation date.
	 * 	
	 * 		emNymTargetNameList - names of targets that have no uuid.
	 */
	protected void getEmTargetsDetailFromRepos(String syncTargetType, String ovmMgrName,
			                                   Map<String, ArrayList<String>> emUuidToNameMap, List<String> emNymTargetNameList ) throws Exception {

		//Map's key is target uuid and value is the creation date of target with the uuid 
		Map<String, Timestamp> emUuidToMinDateMap = new HashMap<String, Timestamp>(); 
		PreparedStatement stmt = null;
	    ResultSet resultSet = null;
	    Connection conn = getConnection();

	    final String GET_TARGETS_UNDER_OVMM_SQL =
		    "SELECT s.entity_name,s.entity_type,p.property_value target_uuid,s.load_timestamp created_on " + 
		    " FROM gc_manageable_entities d, gc_agent_assoc_instances i, gc_manageable_entities s, mgmt_target_properties p " +
		    "WHERE d.entity_name=:1 AND d.entity_type=:2 " + 
		    "AND i.assoc_type=:3 AND s.entity_type=:4 " + 
		    "AND p.property_name(+)=:5 " + 
		    "AND i.dest_me_guid=d.entity_guid " + 
		    "AND i.source_me_guid =s.entity_guid " +
		    "AND s.entity_guid=p.target_guid(+)";
	    
	    try {

			stmt = conn.prepareStatement(GET_TARGETS_UNDER_OVMM_SQL);

			stmt.setString(1, ovmMgrName);
			stmt.setString(2, "oracle_vt_olv_manager");
			stmt.setString(3, "managedBy");
			stmt.setString(4, syncTargetType);
			stmt.setString(5, "OLVTargetUuid");
			

			resultSet = stmt.executeQuery();
			if (resultSet != null) {
				while (resultSet.next()) {
					String targetName = resultSet.getString(1);
					// The entity type column is read but not used.
					resultSet.getString(2);
					String targetUuid = resultSet.getString(3);
					Timestamp createdOn = resultSet.getTimestamp(4);
					if (targetUuid != null && !targetUuid.isEmpty()) {
						ArrayList<String> nameList = emUuidToNameMap.get(targetUuid);
						if(nameList == null) {
							nameList = new ArrayList<String>();
							emUuidToNameMap.put(targetUuid, nameList);
						}

						Timestamp minDate = emUuidToMinDateMap.get(targetUuid);
						// A strictly older date moves the name to the front; ties and later dates
						// append, so the first name is the oldest seen. A null createdOn on a
						// later row makes compareTo throw.
						if(minDate == null || minDate.compareTo(createdOn) > 0) {
							minDate = createdOn;
							emUuidToMinDateMap.put(targetUuid, minDate);
							nameList.add(0, targetName);
						} else
							nameList.add(targetName);
						
					} else
						emNymTargetNameList.add(targetName);
				}
			}

		} finally {
			// Closes the statement and result set only; the connection from getConnection() is
			// left open.
			JDBCUtil.close(stmt, resultSet);
		}
	  }	
	
	  private void printCollection(Collection<String> collection) {
		    for (String member : collection)
		    	writeOutput(member);
      }
}
