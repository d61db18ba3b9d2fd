/*
 * Removes a virtual server first from OVM Manager through adminOperMgr, then deletes its
 * "oracle_vm_server" target in EM. OVM error code 3000 is tolerated, so the EM deletion still
 * runs; any other OVM error returns {4,4} and the EM target is kept. The job's result pairs are
 * {5,0} on success, {4,7} for SQL errors and {4,2} for entity errors.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class DeregisterVSCommand extends VirtualServerCommand {

	@Override
	protected int[] doVirtualServerOperation() {
		// misc variables
		Connection jobOwnerConnection = null;
		jobOwnerConnection = getConnection();
		boolean ret = false;
		try {
			try {
				// first delete the VS from the OVM side
				ret = deregisterOVMServer(virtualServerUuid);
			} catch (EMOVMCommunicationServiceException eoex) {
				int errorCode = eoex.getErrorCode();
				// Check if the server already has been deleted.
				if (3000 != errorCode) {
					writeError("Error while deleting Virtual Server "
							+ virtualServerName + " in OVM ");
					writeError(eoex);
					return new int[] { 4, 4 };
				}
				// The output reports a failure, yet ret is set to true below, so the EM target is
				// still removed.
				writeOutput("Failed to delete the Virtual Server in OVM.");
				LOGGER.error("Failed to delete the Virtual Server in OVM. Please check if the Virtual Server exists on the OVM side.");
				// Now try and delete the server from EM side.
				ret = true;
			}
			if (ret) {
				writeOutput("Deleting the Virtual Server from EM side...");
				// now delete the object from EM side
				deregisterEMServer(virtualServerName, jobOwnerConnection);
				
				writeOutput("Virtual Server target "+ virtualServerName + " has been successfully deleted from EM");
				return new int[] { 5, 0 };
			} else {
				writeOutput("Failed to delete Virtual Server "+ virtualServerName + " in OVM ");
				return new int[] { 4, 4 };
			}
		} catch (SQLException se) {
			// Raised only by the EM deletion, which runs after the OVM side has been handled, so
			// EM may still hold the target.
			writeError("SQL error: " + se.getMessage());
			return new int[] { 4, 7 };
		} catch (EntityException ee) {
			writeError("Invalid type: " + ee.getMessage());
			return new int[] { 4, 2 };
		}
	}
	
	/**
	 * Remove the server from OVM manager. 
	 * @param serverUUID
	 * @return always true
	 * @throws EMOVMCommunicationServiceException 
	 */
	private Boolean deregisterOVMServer(String serverUUID) throws EMOVMCommunicationServiceException {
		OVMBean result = new OVMBean();
		// A null result skips both output lines, but the method still returns true.
		result = adminOperMgr.deregisterVirtualServer(serverUUID);
		if (result != null) {
			writeOutput("Virtual Server target "
					+ virtualServerName
					+ " has been successfully deleted from OVM Manager");
		writeOutput(result);
		}
		return true;
	}

	private void deregisterEMServer(String serverName, Connection conn)
			throws SQLException, InvalidEntityException,
			InsufficientPrivilegesException, InvalidPropertyException,
			EntityException {

		// The target type is fixed as "oracle_vm_server"; only the name comes from the caller.
		ManageableEntity serverTarget = new ManageableEntity("oracle_vm_server",
				serverName);

		EntityManager entityManager = EntityManager.instance();
		entityManager.deleteEntity(conn, serverTarget, false);
	}

}
