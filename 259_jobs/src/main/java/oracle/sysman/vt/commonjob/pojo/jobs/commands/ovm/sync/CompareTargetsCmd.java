/*
 * Compares the targets an OVM Manager reports for one target type with those registered in the
 * repository, and publishes the work to be done as add, refresh, update-asset and delete lists
 * through addVectorParams. executeVTCommand reads two parallel arrays, target names and UUIDs,
 * which are matched by index. getEmTargetsDetailFromRepos fills a map from UUID to repository
 * target names, with the oldest first, and a separate list of targets that have no UUID property
 * (the NYM list). Reported UUIDs found in the map become refreshes, and any extra names under the
 * same UUID become deletes. UUIDs not found become adds, unless a NYM target already has that
 * name. Map entries left unmatched are deleted.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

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
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class CompareTargetsCmd extends AbstractVTCommand {

  @Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    try {
      //Work with this uuids
      String[] output = new String[1];
      String[] paramOvmTargetNames =
          CommandHelper.getStringArrayParam(cmdParams,
                                            SyncConstants.PARAM_SYNC_TARGET_NAME_LIST,
                                            output);
      String[] paramOvmTargetUuids =
          CommandHelper.getStringArrayParam(cmdParams,
                                            SyncConstants.PARAM_SYNC_TARGET_UUID_LIST,
                                            output);

      // The target type and manager name are required. The name and UUID arrays are optional, and
      // an empty name array means OVM reports nothing.
      String paramSyncTargetType =
          (String) cmdParams.get(SyncConstants.PARAM_SYNC_TARGET_TYPE);

      if (paramSyncTargetType == null) {
        writeError("Sync target type cannot be null");
        LOGGER.error("Sync target type cannot be null");
        return new int[] { 4, 2 };
      }

      String paramOvmMgrName = (String) cmdParams.get("targetName");

      if (paramOvmMgrName == null) {
          writeOutput("OVM Manager name cannot be null");
          LOGGER.error("OVM Manager name cannot be null");
          return new int[] {4, 2};
      }

      //Work with this UUID to name list
      Map<String, ArrayList<String>> emUuidToNameMap = new HashMap<String, ArrayList<String>>();
      List<String> emNymTargetNameList = new ArrayList<String>();
      // Both collections are filled in place by this call, so they must be created empty just
      // before it.
      getEmTargetsDetailFromRepos(paramSyncTargetType, paramOvmMgrName, emUuidToNameMap, emNymTargetNameList);
      
      writeOutput("List of targets of type " + paramSyncTargetType +
                  " fetched from EM repository:");
      if (emUuidToNameMap.size() == 0) {
        writeOutput("No targets of type " + paramSyncTargetType +
                    " available in EM.");
      } else {
        for (List<String> targetNameList : emUuidToNameMap.values()) {
          for (String targetName : targetNameList) {
            writeOutput(targetName);
          }
        }
      }

      writeOutput("List of NYM targets of type " + paramSyncTargetType + 
          " fetched from EM repository:");
      if (emNymTargetNameList == null || emNymTargetNameList.size() == 0) {
        writeOutput("No NYM targets of type " + paramSyncTargetType +
            " available in EM.");
      } else {
        for (String targetName : emNymTargetNameList) {
          writeOutput(targetName);
        }
      }
      // Check the target list from OVM is empty.
      boolean emptyOvmTargetList =
        paramOvmTargetNames == null || paramOvmTargetNames.length == 0;

      // Check the target list from EM is empty.
      boolean emptyEmTargetList = emUuidToNameMap.size() == 0;
      // Empty checks use the name array for OVM and the UUID map for EM. NYM targets are tracked
      // separately because they can only suppress adds, never be deleted.
      boolean emptyEmNymTargetList = emNymTargetNameList == null || emNymTargetNameList.isEmpty();
      writeOutput("Comparing targets of type " + paramSyncTargetType);

      // If both empty, do nothing
      if (emptyOvmTargetList && emptyEmTargetList) {
          writeOutput("Both EM and OVM Manager contains no data for the given type.");
          return new int[] { 5, 0 };
      // OVM list is empty, so delete all items on EM
      } else if (emptyOvmTargetList) {
          // Flattens every name under every UUID, duplicates included, into one delete list. NYM
          // targets are not part of the map, so they are never deleted.
          List<String> emTargetNameList = new ArrayList<String>();
          for (List<String> targetNameList : emUuidToNameMap.values()) {
            for (String targetName : targetNameList) {
              emTargetNameList.add(targetName);
            }
          }
          addVectorParams(SyncConstants.PARAM_DELETE_TARGET_NAME_LIST,
                          emTargetNameList);
          writeOutput("List of targets to be deleted:");
          printCollection(emTargetNameList);
          return new int[] { 5, 0 };
      // EM/NYM list is empty. So, create all OVM items on EM
      } else if (emptyEmTargetList && emptyEmNymTargetList) {
          //To-Create
          addVectorParams(SyncConstants.PARAM_ADD_TARGET_NAME_LIST,
                          paramOvmTargetNames);
          addVectorParams(SyncConstants.PARAM_ADD_TARGET_UUID_LIST,
                          paramOvmTargetUuids);
          writeOutput("List of targets to be created:");
          printCollection(Arrays.asList(paramOvmTargetNames));
          return new int[] { 5, 0 };
      }
      //Else Both list will have values so can be handled one by one.
      int i = 0;
      List<String> addTargetNameList = new ArrayList<String>();
      List<String> addTargetUuidList = new ArrayList<String>();
      List<String> refreshTargetNameList = new ArrayList<String>();
      List<String> deleteTargetNameList = new ArrayList<String>();
      List<String> updateAssetList = new ArrayList<String>();
      // i walks paramOvmTargetNames in step with the UUID array, so both arrays must have the same
      // order and at least as many names as UUIDs.
      for (String ovmTargetUuid : paramOvmTargetUuids) {
        //If exists
        if (emUuidToNameMap.containsKey(ovmTargetUuid)) {
          
          //Get uuid from list and remove from main map
          List<String> targetNames = emUuidToNameMap.remove(ovmTargetUuid);

          //Check to-be-added target for duplication in EM
          // The oldest target comes first in the list and is preserved
          String emTargetName = targetNames.remove(0);
          
          // A differing name is only logged. The EM name is the one kept and refreshed, so a
          // rename in OVM does not rename the EM target.
          if (!emTargetName.equals((paramOvmTargetNames[i]))) {
            writeOutput("Object name got changed in OVM Manager. EM target name=" + emTargetName + " , OVM object name=" +paramOvmTargetNames[i] );
          }
          //To-Refresh
          refreshTargetNameList.add(emTargetName);
          
          //If all the target names are same, only refresh the list, don't update assets.
          //If there are duplicate targets, then update the assets as well and then refresh
          if (!targetNames.isEmpty()) {
              //To-Delete old duplicate targets on EM
              deleteTargetNameList.addAll(targetNames);

              int numTargets = targetNames.size();
              writeOutput("There are " + (numTargets + 1)
                          + " targets available in EM repository for the uuid "
                          + ovmTargetUuid + ".");
              writeOutput("Sync will preseve target " + emTargetName + " which has the oldest creation date."  );
              // updateAssetList gets exactly one entry for each refresh entry, in the same order,
              // so the two published lists line up by index. "true" marks a UUID that had
              // duplicates.
              updateAssetList.add(Boolean.toString(Boolean.TRUE));
              writeOutput("The following duplicate targets will be removed:");
              for (String name : targetNames) {
                  writeOutput(name);
              }
          } else {
              //Not to update asset if no duplicate targets in EM
              updateAssetList.add(Boolean.toString(Boolean.FALSE));
          }
        }
        //Else to-be-created
        else {
          addTargetNameList.add(paramOvmTargetNames[i]);
          addTargetUuidList.add(ovmTargetUuid);
        }
        i++;
      }
      
      if (addTargetNameList.size() != 0) {
          //Now remove the name-uuid pairs and check the name in NYM table
          i = 0;
          List<Integer> ignoreIndexes = new ArrayList<Integer>();
          for (String ovmTargetName : addTargetNameList) {
              // Removing from the NYM list consumes one matching name per add, so a single NYM
              // target cannot suppress two adds of the same name.
              if (emNymTargetNameList.remove(ovmTargetName)) {
                  ignoreIndexes.add(i);
              }
              i++;
          }
          
          // Add logging for the items to be ignored.
          if (!ignoreIndexes.isEmpty()) {
              writeOutput("List of targets to be ignored:");
              // Indexes were collected in ascending order and are removed from the end, so each
              // removal leaves the earlier indexes valid. Example: adds [x, y, z] with NYM [y, z]
              // give indexes [1, 2]; removing 2 and then 1 leaves [x], and its UUID stays aligned.
              for (int j=ignoreIndexes.size()-1; j>=0; j--) {
                  int removeIndex = ignoreIndexes.get(j);
                  String targetNameToIgnore = addTargetNameList.remove(removeIndex);
                  addTargetUuidList.remove(removeIndex);
                  writeOutput(targetNameToIgnore);
              }
          }
      }
      
      if (addTargetNameList.size() != 0) {
          //To-Create
          addVectorParams(SyncConstants.PARAM_ADD_TARGET_NAME_LIST,
                          addTargetNameList);
          addVectorParams(SyncConstants.PARAM_ADD_TARGET_UUID_LIST,
                          addTargetUuidList);
          writeOutput("List of targets to be created:");
          printCollection(addTargetNameList);
      }

      // The refresh and update-asset lists are published together, so a job step reading one can
      // rely on the other being present.
      if (refreshTargetNameList.size() != 0) {
          //To-Refresh
          addVectorParams(SyncConstants.PARAM_REFRESH_TARGET_NAME_LIST,
                          refreshTargetNameList);
          writeOutput("List of targets to be refreshed:");
          printCollection(refreshTargetNameList);
          //Also build the update asset list
          addVectorParams(SyncConstants.PARAM_UPDATE_ASSET_LIST,
                          updateAssetList);
      }

      // Whatever is still in the map is a UUID that OVM no longer reports. All of its names join
      // the duplicates already queued for deletion.
      if (deleteTargetNameList.size() != 0 || emUuidToNameMap.size() != 0) {
          //To-Delete: remaining names in EM
          for (List<String> targets : emUuidToNameMap.values()) {
              deleteTargetNameList.addAll(targets);
          }
          addVectorParams(SyncConstants.PARAM_DELETE_TARGET_NAME_LIST,
                          deleteTargetNameList);
          writeOutput("List of targets to be deleted:");
          printCollection(deleteTargetNameList);
      }

      return new int[] { 5, 0 };

    } catch (Exception e) {
      // Any exception, for example from the repository query, is written and logged and ends with
      // {4,1}, while missing parameters end with {4,2}.
      writeOutput(e.getMessage());
      LOGGER.error(e.getMessage(), e);
      return new int[] { 4, 1 };
    }
  }

  /**
   * Lists every target of the given type linked to the named OVM Manager by a managedBy
   * association, along with its OVMTargetUuid property and load timestamp. The outer joins on the
   * property table keep targets that lack the property; these arrive with a null UUID.
   */
  protected void getEmTargetsDetailFromRepos(String syncTargetType, String ovmMgrName,
          Map<String, ArrayList<String>> emUuidToNameMap, List<String> emNymTargetNameList) throws Exception {

      Map<String, Timestamp> emUuidToMinDateMap = new HashMap<String, Timestamp>();

      PreparedStatement stmt = null;
      ResultSet resultSet = null;
      Connection conn = getConnection();

      String GET_TARGETS_UNDER_OVMM_SQL = 
         "SELECT s.entity_name,s.entity_type,p.property_value target_uuid,"+
         "s.load_timestamp created_on "+ 
         " FROM gc_manageable_entities d, gc_agent_assoc_instances i, gc_manageable_entities s, mgmt_target_properties p"
         + " WHERE d.entity_name=:1 AND d.entity_type=:2 AND i.assoc_type=:3 AND s.entity_type=:4 AND p.property_name(+)=:5 AND "
         + "i.dest_me_guid=d.entity_guid AND i.source_me_guid =s.entity_guid AND s.entity_guid=p.target_guid(+)"; 
          
 
      try {
          stmt = conn.prepareStatement(GET_TARGETS_UNDER_OVMM_SQL);
          stmt.setString(1, ovmMgrName);
          stmt.setString(2, "oracle_vm_manager");
          stmt.setString(3, "managedBy");
          stmt.setString(4, syncTargetType);
          stmt.setString(5, "OVMTargetUuid");
          resultSet = stmt.executeQuery();
          if (resultSet != null) {
              while (resultSet.next()) {
                  String targetName = resultSet.getString(1);
                  resultSet.getString(2);
                  String targetUuid = resultSet.getString(3);
                  Timestamp createdOn = resultSet.getTimestamp(4);
                  // A target with no UUID cannot be matched by UUID, so it goes only to the NYM
                  // list, to be matched later by name.
                  if (targetUuid == null || targetUuid.isEmpty()) {
                      emNymTargetNameList.add(targetName);
                      continue;
                  }
                  ArrayList<String> nameList = emUuidToNameMap.get(targetUuid);
                  if (nameList == null) {
                      nameList = new ArrayList<String>();
                      emUuidToNameMap.put(targetUuid, nameList);
                  }
                  
                  // Keep the oldest target at the head of the list
                  Timestamp minDate = emUuidToMinDateMap.get(targetUuid);
                  // Only a timestamp strictly older than the oldest seen so far goes to the head;
                  // anything else is appended. Example: for one UUID, rows A(5), B(3), C(7) give
                  // [A], then [B, A], then [B, A, C]. The head is always the oldest, but the rest
                  // keep arrival order.
                  if (minDate == null || minDate.compareTo(createdOn) > 0) {
                      minDate = createdOn;
                      emUuidToMinDateMap.put(targetUuid, minDate);
                      nameList.add(0, targetName);
                  } else {
                      nameList.add(targetName);
                  }
              }
          }
      } finally {
          JDBCUtil.close(stmt, resultSet);
      }
  }

	/**
	 * Writes each member as its own output line.
	 */
	private void printCollection(Collection<String> collection) {
		for (String member : collection) {
			writeOutput(member);
		}
	}
}
