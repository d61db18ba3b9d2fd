package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;

/**
 * Command implementation that fetches string list of OLV target objects corresponding
 * to a particular target type like datacenter, cluster, server or guest from the EM repository
 * that are associated with a particular OLV manager.
 * Thus this commands piggy backs on the information stored in EM repository.
 */
public class GetOlvTargetsCmd extends AbstractVTOlvCommand {

	/**
	 * The four queries differ only in member_target_type and share one positional parameter, the
	 * manager name. The inner join drops members that have no OLVMTargetUuid property.
	 */
	private static final String DATACENTER_SQL = "SELECT f.member_target_name," + 
			  " f.member_target_type," + 
			  " p.property_value target_uuid" + 
			  " FROM mgmt$target_flat_members f," + 
			  " mgmt_target_properties p" + 
			  " WHERE f.aggregate_target_name = ?" + 
			  " AND f.aggregate_target_type = 'oracle_vt_olv_manager'" + 
			  " AND f.member_target_type = 'oracle_vt_olv_datacenter'" + 
			  " AND f.member_target_guid = p.target_guid"+
			  " AND p.property_name='OLVMTargetUuid'";


	private static final String CLUSTER_SQL = "SELECT f.member_target_name," + 
			  " f.member_target_type," + 
			  " p.property_value target_uuid" + 
			  " FROM mgmt$target_flat_members f," + 
			  " mgmt_target_properties p" + 
			  " WHERE f.aggregate_target_name = ?" + 
			  " AND f.aggregate_target_type = 'oracle_vt_olv_manager'" + 
			  " AND f.member_target_type = 'oracle_vt_olv_cluster'" + 
			  " AND f.member_target_guid = p.target_guid"+
			  " AND p.property_name='OLVMTargetUuid'";

	private static final String SERVER_SQL = "SELECT f.member_target_name," + 
			  " f.member_target_type," + 
			  " p.property_value target_uuid" + 
			  " FROM mgmt$target_flat_members f," + 
			  " mgmt_target_properties p" + 
			  " WHERE f.aggregate_target_name = ?" + 
			  " AND f.aggregate_target_type = 'oracle_vt_olv_manager'" + 
			  " AND f.member_target_type = 'oracle_vt_olv_server'" + 
			  " AND f.member_target_guid = p.target_guid"+
			  " AND p.property_name='OLVMTargetUuid'";

	private static final String GUEST_SQL = "SELECT f.member_target_name," + 
			  " f.member_target_type," + 
			  " p.property_value target_uuid" + 
			  " FROM mgmt$target_flat_members f," + 
			  " mgmt_target_properties p" + 
			  " WHERE f.aggregate_target_name = ?" + 
			  " AND f.aggregate_target_type = 'oracle_vt_olv_manager'" + 
			  " AND f.member_target_type = 'oracle_vt_olv_guest'" + 
			  " AND f.member_target_guid = p.target_guid"+
			  " AND p.property_name='OLVMTargetUuid'";

	//Linked hashmap to maintain insertion order.
	Map<String, String> membersMap = new LinkedHashMap<String, String>();

	protected String paramOlvMgrName = "";
	protected String paramOlvMgrType = "";

	/**
	 * Runs on every execute; put overwrites the same four keys, so repeated runs leave the map
	 * unchanged.
	 */
	protected void initMembersMap() {
		membersMap.put("oracle_vt_olv_datacenter", DATACENTER_SQL);
		membersMap.put("oracle_vt_olv_cluster", CLUSTER_SQL);
		membersMap.put("oracle_vt_olv_server", SERVER_SQL);
		membersMap.put("oracle_vt_olv_guest", GUEST_SQL);
	}
	/**
	 * Executes the command. Fetches input data from EM repository and updates Job parameters 
	 * 
	 * @param cmdParams Map containing the input Job parameters
	 * @return final job status to be set for this job step.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected int[] executeVTOlvCommand(HashMap cmdParams) {

		initMembersMap();
		try {
			String paramSyncTargetType =
				(String) cmdParams.get("sync_target_type");

			if (paramSyncTargetType == null) {
				writeOutput("Sync target type cannot be null");
				LOGGER.error("Sync target type cannot be null");
				return new int[]{
					4, 2
				};
			}

			paramOlvMgrName = (String) cmdParams.get("targetName");
			if (paramOlvMgrName == null) {
				writeOutput("OLV Manager name cannot be null");
				LOGGER.error("OLV Manager name cannot be null");
				return new int[]{
					4, 2
				};
			}

			paramOlvMgrType = (String) cmdParams.get("targetType");
			if (paramOlvMgrType == null) {
				writeOutput("OLV Manager type cannot be null");
				LOGGER.error("OLV Manager type cannot be null");
				return new int[]{
					4, 2
				};
			}

			//fetch EM targets
			List<String> emTargetNameList = new ArrayList<String>();
			List<String> emTargetUuidList = new ArrayList<String>();

			// An unknown sync type gives a null SQL from the map; prepareStatement then fails, and
			// the catch returns {4, 1}.
			getEmTargetsDetailFromRepos(membersMap.get(paramSyncTargetType), paramOlvMgrName, emTargetNameList, emTargetUuidList);

			writeOutput("List of targets of type " + paramSyncTargetType + " fetched from EM repository:");

			// Parameters are added only when at least one target is found, so later steps must
			// treat absent lists as empty.
			if (emTargetNameList == null || emTargetNameList.size() == 0)
				writeOutput("No targets of type " + paramSyncTargetType + " available in EM.");
			else {
				for(String targetName : emTargetNameList)
					writeOutput(targetName);
				
				//Create parameters for job steps
				addVectorParams("em_target_name_list", emTargetNameList);
    		    addVectorParams("em_target_uuid_list", emTargetUuidList);
			}
			return new int[]{5, 0};

		} catch (Exception e) {
			writeOutput(e.getMessage());
			// Unlike the sibling commands, the failure is only written to output and is not
			// logged.
			return new int[]{4, 1};
		}
	}

	/**
	 * Returns a list of targets of specified type from EM repos that are associated with a particular OLV manager.
	 * Target names and target uuids are added to the given lists.
	 */
	protected void getEmTargetsDetailFromRepos(String sql, String ovmMgrName, List<String> emTargetNameList, List<String> emTargetUuidList) throws Exception {

		PreparedStatement stmt = null;
	    ResultSet resultSet = null;
	    Connection conn = getConnection();

	    try {

			stmt = conn.prepareStatement(sql);

			stmt.setString(1, ovmMgrName);

			resultSet = stmt.executeQuery();
			if (resultSet != null) {
				while (resultSet.next()) {
					String targetName = resultSet.getString(1);
					// Column 3 is read because the query selects name, type, uuid; the two lists
					// stay index-aligned one row at a time.
					String targetUuid = resultSet.getString(3);
					emTargetNameList.add(targetName);
					emTargetUuidList.add(targetUuid);
				}
			}

		} finally {
			JDBCUtil.close(stmt, resultSet);
		}
	  }	 
}
