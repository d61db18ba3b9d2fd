/*
 * Base procedure function that loads the state later steps on an OFT execution need: the trial
 * data, the execution GUID from the first parameter, and whether its results zip is flagged as too
 * large. Subclasses call execute first and then read these protected fields.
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

public class UpdateOFTExecData extends AbstractTaasFunction {

	private static final String SQL_RETRIEVE_RESULTS_TOO_LARGE = "SELECT RESULTS_ZIP_TOO_LARGE FROM EM_TAAS_OFT_EXEC WHERE EXEC_GUID=?";

	/**
	 * Marks a results path stored on the test-driver host; subclasses strip it before use.
	 */
	protected static final String LOCAL_RESULT_PREFIX = "<LOCAL>";

	/**
	 * Set by execute; null until execute has run.
	 */
	protected TrialData trialData;

	/**
	 * True only when RESULTS_ZIP_TOO_LARGE holds exactly 1 for this execution.
	 */
	protected boolean isTooLarge = false;

	protected String execGUID;

	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		// A missing GUID fails before any context or database access.
		if (params == null || params.length < 1) {
			writeToJobOutput("Error while trying to retrieving exec GUID from empty input parameter for UpdateOFTExecData.", true);
			throw new ProcedureException("Error while trying to retrieving exec GUID from empty input parameter for UpdateOFTExecData.");
		}

		try {
			this.trialData = TaasDPContext.getContext().getTrialData();

			this.execGUID = (String) params[0];
			this.isTooLarge = this.isResultsZipTooLarge(this.execGUID);
		} catch (Exception e) {
			writeToJobOutput("Error while invoking the " + "UpdateOFTExecData" + ". Please check error logs for details.", true);
			throw new ProcedureException("Error while setting the " + "UpdateOFTExecData" + ".", e);
		}
		return "";
	}

	/**
	 * Reads only the first matching row; no row gives false, and a NULL column reads as 0 through
	 * getLong, so it also gives false.
	 */
	private boolean isResultsZipTooLarge(String execGuid) throws Exception {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = EMSecurityContext.getConnection();
			stmt = conn.prepareStatement(SQL_RETRIEVE_RESULTS_TOO_LARGE);
			stmt.setString(1, execGuid);
			rs = stmt.executeQuery();

			if (rs.next()) {
				long tooLarge = rs.getLong(1);
				return tooLarge == 1;
			}
			return false;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

}
