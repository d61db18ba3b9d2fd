/*
 * Turns the stored result of one OFT execution into a short status text and records it against the
 * current trial. A NULL result maps to Skipped, and PASSED, FAILED and WARNING map to Success,
 * Failed and Warning. Other values, and a missing execution row, leave the trial data unchanged.
 */
package oracle.sysman.ssa.taas.controller.functions.oft;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;

public class UpdateOFTExecResultLog extends AbstractTaasFunction {

	private static final String SQL_RETRIEVE_EXEC_RESULT = "SELECT RESULT FROM EM_TAAS_OFT_EXEC WHERE EXEC_GUID=?";

	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		try {
			// A null or empty params array raises a runtime exception here, which the catch turns
			// into a ProcedureException.
			String execGUID = (String) params[0];

			this.updateExecugionResultLog(execGUID);
		} catch (Exception e) {
			writeToJobOutput("Error while invoking the " + "UpdateOFTExecResultLog" + ". Please check error logs for details.", true);
			throw new ProcedureException("Error while setting the " + "UpdateOFTExecResultLog" + ".", e);
		}
		return "";
	}

	private void updateExecugionResultLog(String execGUID) throws Exception {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = EMSecurityContext.getConnection();

			stmt = conn.prepareStatement(SQL_RETRIEVE_EXEC_RESULT);
			stmt.setString(1, execGUID);

			rs = stmt.executeQuery();

			// No row for the GUID means nothing is recorded.
			if (rs.next()) {
				String resultLog = null;
				int result = rs.getInt(1);
				// getInt returns 0 for SQL NULL, so wasNull is what separates a missing result
				// from a stored 0.
				if (rs.wasNull()) {
					resultLog = " : Skipped";
				} else {
					// Any result other than the three matched below leaves resultLog null.
					OFTAssetExecution.Result rst = OFTAssetExecution.Result.find(result);
					if (OFTAssetExecution.Result.PASSED.equals(rst)) {
						resultLog = " : Success";
					} else if (OFTAssetExecution.Result.FAILED.equals(rst)) {
						resultLog = " : Failed";
					} else if (OFTAssetExecution.Result.WARNING.equals(rst)) {
						resultLog = " : Warning";
					}
				}

				if (resultLog != null) {
					TrialData trialData = TaasDPContext.getContext().getTrialData();
					// For example, a RESULT value that find maps to FAILED sends " : Failed" for
					// the current trial ID.
					TrialUtils.updateTrialExecData(trialData.getTrialID(), resultLog, false, true);
				}
			}
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

}
