/*
 * Detaches the workload of a schema request by deleting the deployment size association rows for
 * its parent request, then removes that parent's artifact table entry. In the emcli flow the
 * parent id is parsed from ssaParentRequestId; from the portal it is looked up from the cleanup
 * request id.
 */
package oracle.sysman.ssa.dbaas.model.sch.func.cleanup;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;

public class SchaasDetachWorkload extends SchaasAbstractComputeStep {
	
	//. Instance Variables
	private BigDecimal m_parentRequestId = null;
	
	public SchaasDetachWorkload() {
		
		super(SchaasDetachWorkload.class, DP_CONTEXT.CLEANUP, true);
	}

	/**
	 * Main driver method.
	 * <p/>
	 * Detach workload of the schema request.
	 */
	@Override
	public void executeStep() throws ProcedureException {

		fetchParentRequestId();
		writeDebugMsgToJobLog("\nAbout to detach workload of Schema Request");
		detachWorkload();
		writeDebugMsgToJobLog("\nDetach work load for Schema Request completed Successfully");	
		// Relies on fetchParentRequestId having set m_parentRequestId, so it must stay after the
		// call above.
		removeArtifactTableEntry(m_parentRequestId.toString());
	}
	
	private void fetchParentRequestId() throws ProcedureException {
		if(isEmcliFlow) {
			// BigDecimal's String constructor throws NumberFormatException if the text is not a
			// decimal number.
			m_parentRequestId = new BigDecimal(ssaParentRequestId);
		} else {
			try {
				writeErrMsgToJobLog("\nTrying to fecth parent request id using cleanup request id");
				m_parentRequestId = getParentRequestId(getRequestData().getRequestId());
			} catch (SQLException e) {
				getLogger().severe("Not able to detach workloads. " + e.getMessage() + "\n", e);
				throwError("Not able to detach workloads. " + e.getMessage());
			}
		}
	}

	/**
	 * Delete the entries in the SSA_DBAAS_REQ_DEPL_SIZE_ASSOC table for the parent request id
	 * of the schema request.
	 */
	private void detachWorkload() throws ProcedureException {

		BigDecimal parentRequestId = null;
		final Connection conn = getConn();
		
		// Resolves the parent id by the same two-way rule as fetchParentRequestId, but on its own
		// rather than reading m_parentRequestId.
		if(isEmcliFlow) {
			parentRequestId = new BigDecimal(ssaParentRequestId);
		} else {
			try {
				writeErrMsgToJobLog("\nTrying to fecth parent request id using cleanup request id");
				parentRequestId = getParentRequestId(getRequestData().getRequestId());
			} catch (SQLException e) {
				getLogger().severe("Not able to detach workloads. " + e.getMessage() + "\n", e);
				throwError("Not able to detach workloads. " + e.getMessage());
			}
		}
		writeDebugMsgToJobLog("Parent request id :" + parentRequestId);
		PreparedStatement pstmt = null;
		try {
			// Removes every row for that request id; if none match, the delete succeeds and
			// changes nothing.
			final String sql = "DELETE SSA_DBAAS_REQ_DEPL_SIZE_ASSOC where request_id=?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setBigDecimal(1, parentRequestId);
			pstmt.execute();
		} catch (SQLException e) {
			getLogger().severe("Not able to detach workloads. " + e.getMessage() + "\n", e);
			throwError("Not able to detach workloads. " + e.getMessage());
		}
		finally {
			// Runs in finally, so the statement is closed whether the delete succeeds or fails.
			JDBCUtil.close(pstmt);
		}
		
	}
}
