/*
 * Removes a composite application's entity during cleanup and, for physical zones, first adjusts
 * its host reservations in MWC_HOST_RESERVATIONS. execute reads the job variables compAppName,
 * isPhysicalZone and cleanupType. For a failed instance it deletes every reservation row of the
 * current request; otherwise it inserts one negative-count row per host, built from the
 * hostsAndInstances and host2OraHomeGuidMap variables that InitializeCleanUpData prepares. The
 * entity delete runs only after the reservation work has finished without an exception.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.cleanup;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

/**
 * Plugin for the composite app entity delete op. Updates the host reservations and deletes the composite app.
 * 
 */
public class DeleteCompositeApp extends CommonComputeStep {

	@Override
	public Object execute(Object[] args) throws ProcedureException {

		try {
			String compApp = getVariableValueAsString("compAppName");
			String zoneType = getVariableValueAsString("isPhysicalZone");

			// Boolean.valueOf yields true only for "true" in any case; a missing or other value
			// leaves the reservations untouched.
			boolean isPhysicalZone = Boolean.valueOf(zoneType);

			writelnDebugMsgToJobLog("Comp App Name : " + compApp + "\nZone Type : " + zoneType);

			EntityManager entMgr = EntityManager.instance();

			if (isPhysicalZone) {
				// A failed instance has its request's rows deleted outright, while a normal delete
				// adds offsetting rows instead.
				if ("FAILED_INSTANCE".equals(getVariableValueAsString("cleanupType"))) {
					cleanupCurrentRequestHostReservations();
				} else {
					updateHostReservations();
				}
			}

			// Delete the composite app.
			ManageableEntity compAppEntity = new ManageableEntity("composite_application_system", compApp);
			writelnDebugMsgToJobLog("Deleting the composite app " + compApp);
			// Because this runs after the reservation step, any exception raised there skips the
			// entity delete.
			entMgr.deleteEntity(getConn(), compAppEntity, false);
			writelnDebugMsgToJobLog("Deleted the composite app successfully.");
		} catch (Exception e) {
			// Every failure, whether from SQL, parsing or the entity delete, is logged with its
			// message before being handed to throwException.
			writeErrMsgToJobLog("Error occured in DeleteCompositeApp : " + e.getMessage() + "\n");
			throwException("Error occured in DeleteCompositeApp", e);
		}

		return null;
	}

	/**
	 * Any failure, including a non-numeric ssaRequestId, is logged and rethrown, so the composite
	 * app delete does not run afterwards.
	 */
	public void cleanupCurrentRequestHostReservations() {
		writelnDebugMsgToJobLog("Deleting failed request's reservations");
		String deleteQuery = "DELETE FROM MWC_HOST_RESERVATIONS WHERE REQUEST_ID = ?";
		PreparedStatement pStmt = null;
		try {
			pStmt = getConn().prepareStatement(deleteQuery);
			pStmt.setInt(1, Integer.parseInt(getVariableValueAsString("ssaRequestId")));
			pStmt.executeUpdate();
			writelnDebugMsgToJobLog("Deleted successfully.");
		} catch (Exception e) {
			writeErrMsgToJobLog("Could not Delete failed request's reservations");
			// The failure is logged and rethrown so the cleanup stops.
			throw new RuntimeException("Could not Delete failed request's reservations", e);
		} finally {
			// Runs on success and on failure, so the statement is released either way.
			JDBCUtil.close(pStmt);
		}
	}

	/**
	 * Each token of hostsAndInstances has the form host:count, e.g. "h1:2,h2:1" inserts rows for
	 * h1 with -2 and h2 with -1.
	 */
	private void updateHostReservations() throws SQLException {
		StringTokenizer hostsAndInstances = new StringTokenizer(getVariableValueAsString("hostsAndInstances"), ",");
		HashMap<String, String> host2OraHomeGuidMap = (HashMap<String, String>) string2Object(getVariableValueAsString("host2OraHomeGuidMap"));
		// Values bind by column position, so the placeholders must follow the table's column
		// order; 'NA', 0, 0 and 'Completed' are fixed for every row.
		String insertStatement = "INSERT INTO MWC_HOST_RESERVATIONS VALUES (?, ?, ?, ?, 'NA', ?, 0, 0, 'Completed',?)";
		while (hostsAndInstances.hasMoreTokens()) {
			String host = hostsAndInstances.nextToken();
			StringTokenizer st = new StringTokenizer(host, ":");
			String hostName = st.nextToken();
			// Negating the count turns it into a release, e.g. "h1:3" gives -3; a token without
			// ":count" makes nextToken throw.
			int instanceCount = 0 - Integer.parseInt(st.nextToken());
			PreparedStatement pStmt = null;
			try {
				String ssaUser = getSsaUser();
				// A null or empty SSA user is stored as "NA".
				if (isNullOrEmpty(ssaUser)) {
					ssaUser = "NA";
				}
				int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
				pStmt = getConn().prepareStatement(insertStatement);
				pStmt.setString(1, ssaUser);
				pStmt.setString(2, hostName);
				pStmt.setInt(3, ssaRequestId);
				// A host missing from the map binds null for the Oracle home GUID.
				pStmt.setString(4, host2OraHomeGuidMap.get(hostName));
				pStmt.setInt(5, instanceCount);
				pStmt.setString(6, "");

				pStmt.executeUpdate();
			} finally {
				// Each row's statement is closed before the next token; a failing insert ends the
				// loop without removing rows inserted earlier.
				if (pStmt != null) {
					pStmt.close();
				}
			}
		}
	}
}
