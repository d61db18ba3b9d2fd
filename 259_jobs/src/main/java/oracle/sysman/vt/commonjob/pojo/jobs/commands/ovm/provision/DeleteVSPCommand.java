package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerPoolCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;

/**
 * Job command that deletes a virtual server pool, first in OVM and then as an EM target.
 */
public class DeleteVSPCommand extends VirtualServerPoolCommand {

	/**
	 * Retrieve a list of member virtual servers and guest VMs and store them in job parameters
	 * 
	 * @throws SQLException
	 */
	protected void addMemberTargets() throws SQLException {
		// init arrays of member targets and types
		List<String> memberTargetNames = new ArrayList<String>();
		List<String> memberTargetTypes = new ArrayList<String>();

		// Both member queries read from this job-owner connection before the pool is deleted, so
		// the member list is captured while the associations still exist.
		Connection conn = getConnection();

		ResultSet rSet = null;
		PreparedStatement stmt = null;
		String sql = "SELECT target_name, target_type FROM vt_vs_vsp_assoc WHERE parent_target_name = ? AND parent_target_type = ?";

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, virtualServerPoolName);
			stmt.setString(2, virtualServerPoolTargetType);
			rSet = stmt.executeQuery();
			while (rSet.next()) {
				memberTargetNames.add(rSet.getString("target_name"));
				memberTargetTypes.add(rSet.getString("target_type"));
			}
		} finally {
			// The variables are reset so that the second query does not see a closed statement
			// from the first.
			JDBCUtil.close(stmt, rSet);
			rSet = null;
			stmt = null;
		}
		sql = "SELECT target_name, target_type FROM vt_gvm_vsp_assoc WHERE parent_target_name = ? AND parent_target_type = ?";

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, virtualServerPoolName);
			stmt.setString(2, virtualServerPoolTargetType);
			rSet = stmt.executeQuery();
			while (rSet.next()) {
				memberTargetNames.add(rSet.getString("target_name"));
				memberTargetTypes.add(rSet.getString("target_type"));
			}
		} finally {
			JDBCUtil.close(stmt, rSet);
		}

		// Names and types are parallel arrays; index i of one matches index i of the other, with
		// virtual servers first and guest VMs after.
		Parameter[] params = new Parameter[2];
		params[0] = new Parameter("member_target_names",
				memberTargetNames.toArray(new String[0]));
		params[1] = new Parameter("member_target_types",
				memberTargetTypes.toArray(new String[0]));

		getCommandManager().addJobParams(params);
	}

	@Override
	protected int[] doVirtualServerPoolOperation() {

		// misc variables
		Connection jobOwnerConnection = null;

		jobOwnerConnection = getConnection();
		boolean ret = false;
		try {
			// Members are stored as job parameters before any deletion, because the association
			// rows may be gone once the pool is deleted.
			addMemberTargets();
			try {
				// first delete the VSP from the OVM side
				ret = deleteOVMServerPool(virtualServerPoolUuid);
			} catch (EMOVMCommunicationServiceException eoex) {
				int errorCode = eoex.getErrorCode();
				// Check if the pool already has been deleted.
				if (3003 != errorCode) {
					writeOutput("Error while deleting Virtual Server Pool "
							+ virtualServerPoolName + " in OVM "
							+ eoex.getMessage());
					// Code pairs follow the job's convention; {5,0} is success and {4,x} is a
					// failure whose second value tells the failing stage.
					return new int[] { 4, 4 };
				}
				// Error code 3003 is treated as "pool already gone in OVM", so the EM cleanup
				// still runs.
				writeOutput("Failed to delete the Virtual Server Pool in OVM.");
				LOGGER.error("Failed to delete the Virtual Server Pool in OVM. Please check if the Virtual Server Pool exists on the OVM side.");
				// Now try and delete the server pool from EM side.
				ret = true;
			}
			if (ret) {
				writeOutput("Deleting the Virtual Server Pool from EM side...");
				// now delete the object from EM side
				deleteEMServerPool(virtualServerPoolName, jobOwnerConnection);
				writeOutput("Virtual Server Pool target "
						+ virtualServerPoolName
						+ " has been successfully deleted");
				return new int[] { 5, 0 };
			} else {
				writeOutput("Failed to delete Virtual Server Pool  "
						+ virtualServerPoolName + " in OVM ");
				return new int[] { 4, 4 };
			}
		} catch (SQLException se) {
			writeError("SQL error: " + se.getMessage());
			return new int[] { 4, 7 };
		} catch (EntityException ee) {
			writeError("Invalid type: " + ee.getMessage());
			return new int[] { 4, 2 };
		}
	}
	
	/**
	 * Delete the server pool from OVM manager, after removing all its servers.
	 * @param serverPoolName
	 * @return always true
	 * @throws EMOVMCommunicationServiceException 
	 */
	private Boolean deleteOVMServerPool(String serverPoolName) throws EMOVMCommunicationServiceException {
		// Servers are removed before the pool is deleted, so the pool is empty when it is deleted;
		// any failure surfaces as an exception, not as a false return.
		writeOutput(adminOperMgr.removeAllServersFromPool(serverPoolName));
		writeOutput(adminOperMgr.deleteServerPool(serverPoolName));
		return true;
	}


	/**
	 * Delete the server pool target from EM
	 * 
	 * @param servePoolrName
	 * @param conn
	 * @throws SQLException
	 * @throws InvalidEntityException
	 * @throws InsufficientPrivilegesException
	 * @throws InvalidPropertyException
	 * @throws EntityException
	 */
	
	private void deleteEMServerPool(String servePoolrName, Connection conn)
			throws SQLException, InvalidEntityException,
			InsufficientPrivilegesException, InvalidPropertyException,
			EntityException {

		ManageableEntity serverpoolTarget = new ManageableEntity(
				"oracle_vm_server_pool", servePoolrName);

		EntityManager entityManager = EntityManager.instance();
		entityManager.deleteEntity(conn, serverpoolTarget, false);
	}
}
