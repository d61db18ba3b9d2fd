/*
 * Finds the datacenter, cluster, server and guest targets associated with a named OLV manager. It
 * sorts them into four per-type lists and publishes those lists as vector job parameters, writing
 * a count and the names of each type to the job output. `executeVTOlvCommand` delegates to
 * `GetMembersAndGenerateJobParams`, which is also reused by a subclass after its own checks.
 * `getMembers` must run before the lists are published, because the lists are instance state that
 * it fills.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.provision;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;

public class GetOlvManagerMembersCmd extends AbstractVTOlvCommand {

	/**
	 * Each list starts empty per instance and only grows; `getMembers` appends to it and
	 * `GetMembersAndGenerateJobParams` reads it afterward.
	 */
	List<String> datacenterList = new ArrayList<String>();
	List<String> clusterList = new ArrayList<String>();
	List<String> serverList = new ArrayList<String>();
	List<String> guestList = new ArrayList<String>();

	@Override
	protected int[] executeVTOlvCommand(HashMap cmdParams) {

		return GetMembersAndGenerateJobParams(cmdParams);
	}

	/**
	 * Reads the manager name from `targetName` and returns {4, 2} if it is absent. It returns {4,
	 * 1} with the exception message on failure and {5, 0} on success.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected int[] GetMembersAndGenerateJobParams(HashMap cmdParams) {
		try {
			String paramOvmMgrName = (String) cmdParams.get("targetName");
			if (paramOvmMgrName == null) {
				this.writeOutput("OVM Manager name cannot be null");
				this.LOGGER.error("OVM Manager name cannot be null");
				return new int[] { 4, 2 };
			}

			getMembers(paramOvmMgrName);

			// Lists of every type are published even when empty, so later steps always receive all
			// four parameters.
			this.addVectorParams("datacenter_list", datacenterList);
			this.addVectorParams("cluster_list", clusterList);
			this.addVectorParams("server_list", serverList);
			this.addVectorParams("guest_list", guestList);
			this.writeOutput("List of entities to be deregistered.");
			
			this.writeOutput("Datacenter:");
			this.writeOutput("Number of datacenter targets=" + datacenterList.size());
			this.writeOutput(datacenterList);
			
			this.writeOutput("Cluster:");
			this.writeOutput("Number of cluster targets=" + clusterList.size());
			this.writeOutput(clusterList);
			
			this.writeOutput("Server:");
			this.writeOutput("Number of server targets=" + serverList.size());
			this.writeOutput(serverList);
			
			this.writeOutput("Guest VM:");
			this.writeOutput("Number of guest VM targets=" + guestList.size());
			this.writeOutput(guestList);
			
			this.writeOutput("Initialization succeeded.");
		} catch (Exception e) {
			this.writeOutput(e.getMessage());
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}

	// Sorts the members managed by the given OLV manager into the per-type lists
	private void getMembers(String olvMgrName) throws SQLException {
		// This joins the association table twice through the entity table: the manager is the
		// destination of a `managedBy` association, and each source entity is a member.
		String OLVM_MEMBERS_SQL = "SELECT s.entity_name, s.entity_type " + "FROM gc_manageable_entities d, gc_agent_assoc_instances i, gc_manageable_entities s " + "WHERE d.entity_type=? " + "AND d.entity_name=? " + "AND i.assoc_type=? " + "AND i.dest_me_guid=d.entity_guid " + "AND i.source_me_guid=s.entity_guid";
		PreparedStatement stmt = null;
		ResultSet rSet = null;

		try {
			stmt = getConnection().prepareStatement(OLVM_MEMBERS_SQL);
			stmt.setString(1, "oracle_vt_olv_manager");
			stmt.setString(2, olvMgrName);
			stmt.setString(3, "managedBy");
			rSet = stmt.executeQuery();
			while (rSet.next()) {
				String memberName = rSet.getString(1);
				String memberType = rSet.getString(2);
				// Rows whose type matches none of the four literals are read but dropped.
				if ("oracle_vt_olv_datacenter".equals(memberType)) {
					datacenterList.add(memberName);
				} else if ("oracle_vt_olv_cluster".equals(memberType)) {
					clusterList.add(memberName);
				} else if ("oracle_vt_olv_server".equals(memberType)) {
					serverList.add(memberName);
				} else if ("oracle_vt_olv_guest".equals(memberType)) {
					guestList.add(memberName);
				}

			}
		} catch (SQLException e) {
			this.writeError(e.getMessage());
			// The original SQLException is kept as the cause after its message is written to the
			// job error output.
			throw new SQLException("Error getting ovm manager uuid.", e);
		} finally {
			JDBCUtil.close(stmt, rSet);
		}
	}
}
