/*
 * Moves one OFT execution row to a new status given as a string parameter, but only from the
 * status that the transition expects. RUNNING and SKIPPED require SCHEDULED, COMPLETED, ERROR and
 * STOPPED require RUNNING, and SCHEDULED is set unless the row is SKIPPED or STOPPED. A status
 * code that find does not recognise is ignored.
 */
package oracle.sysman.ssa.taas.controller.functions.oft;

import java.sql.Connection;
import java.sql.PreparedStatement;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;

public class UpdateExecStatus extends AbstractTaasFunction {

	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		try {

			// Expects params[0] as the execution GUID and params[1] as the numeric status text.
			if (params == null || params.length < 2) {
				writeToJobOutput("Invalid amount of parameters detected for procedure UpdateExecStatus.", true);
				throw new ProcedureException("Invalid amount of parameters detected for procedure UpdateExecStatus.");
			}

			String execGUID = (String) params[0];
			String newStatus = (String) params[1];

			// A non-numeric status throws NumberFormatException, which the catch wraps into a
			// ProcedureException.
			Integer status = Integer.valueOf(newStatus);
			this.updateStatus(execGUID, status);
		} catch (Exception e) {
			writeToJobOutput("Error while invoking the " + "UpdateExecStatus" + ". Please check error logs for details.", true);
			throw new ProcedureException("Error while setting the " + "UpdateExecStatus" + ".", e);
		}
		return "";
	}

	private void updateStatus(String execGUID, int status) throws Exception {
		OFTAssetExecution.Status newStatus = OFTAssetExecution.Status.find(status);
		// An unknown code leaves the row untouched and reports success.
		if (newStatus == null) {
			// nothing to do
			return;
		}

		OFTAssetExecution.Status prevStatus = null;

		// prevStatus stays null only for SCHEDULED, which takes the else branch below, so getValue
		// is never called on null.
		switch (newStatus) {
		case SCHEDULED:
			break;
		case RUNNING:
		case SKIPPED:
			prevStatus = OFTAssetExecution.Status.SCHEDULED;
			break;
		case COMPLETED:
		case ERROR:
		case STOPPED:
			prevStatus = OFTAssetExecution.Status.RUNNING;
			break;
		default:
			throw new Exception("Not supported execution status");
		}

		PreparedStatement stmt = null;
		try {
			Connection conn = EMSecurityContext.getConnection();
			// The STATUS condition makes the update conditional: sending COMPLETED for a row still
			// SCHEDULED matches zero rows and raises no error.
			if (OFTAssetExecution.Status.SCHEDULED != newStatus) {
				stmt = conn.prepareStatement("UPDATE EM_TAAS_OFT_EXEC SET STATUS=? WHERE EXEC_GUID=? AND STATUS=?");
				stmt.setInt(1, status);
				stmt.setString(2, execGUID);
				stmt.setInt(3, prevStatus.getValue());
			} else {
				// Rescheduling is allowed from any status except SKIPPED and STOPPED.
				stmt = conn.prepareStatement("UPDATE EM_TAAS_OFT_EXEC SET STATUS=? WHERE EXEC_GUID=? AND STATUS<>? AND STATUS<>?");
				stmt.setInt(1, status);
				stmt.setString(2, execGUID);
				stmt.setInt(3, OFTAssetExecution.Status.SKIPPED.getValue());
				stmt.setInt(4, OFTAssetExecution.Status.STOPPED.getValue());
			}
			stmt.execute();
		} finally {
			JDBCUtil.close(stmt);
		}
	}

}
