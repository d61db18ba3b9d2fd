/*
 * Extends the execution data step by uploading an execution's results from the test-driver host.
 * After the parent loads the GUID, trial data and too-large flag, it reads the stored results zip
 * path and, only for paths marked local, hands the host name, the target's credential and the path
 * to OftTestConsoleManager for upload.
 */
package oracle.sysman.ssa.taas.controller.functions.oft;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;

public class UpdateOFTExecResultData extends UpdateOFTExecData {

	/**
	 * Rows with a NULL path are filtered out, so no row means nothing to upload.
	 */
	private static final String SQL_RETRIEVE_ZIP_RESULTS_RFS_PATH = "SELECT RESULTS_ZIP_RFS_PATH FROM EM_TAAS_OFT_EXEC WHERE EXEC_GUID=? AND RESULTS_ZIP_RFS_PATH IS NOT NULL";

	@Override
	protected Object execute(Object[] params) throws ProcedureException {
		// Must run first: it sets execGUID, trialData and isTooLarge, and it throws on missing
		// parameters before any upload.
		super.execute(params);

		try {
			this.uploadDataFromTDInstance();
		} catch (Exception e) {
			writeToJobOutput("Error while invoking the " + "UpdateOFTExecResultData" + ". Please check error logs for details.", true);
			throw new ProcedureException("Error while setting the " + "UpdateOFTExecResultData" + ".", e);
		}
		return "";
	}

	private void uploadDataFromTDInstance() throws Exception {
		PreparedStatement stmt = null;
		ResultSet rs = null;

		// Uses the first credential of the first "targetHost" target; an empty target list or
		// credential map throws here, and the caller wraps that error.
		EMCredentialReference srcHostCredRef = (EMCredentialReference) ((Target) this.getExecuteData().getTargetList("targetHost").getValues().get(0))
				.getCredentials().values().iterator().next();

		try {
			Connection conn = EMSecurityContext.getConnection();
			stmt = conn.prepareStatement(SQL_RETRIEVE_ZIP_RESULTS_RFS_PATH);
			stmt.setString(1, this.execGUID);
			rs = stmt.executeQuery();

			// Only the first row is used.
			if (rs.next()) {
				String zipResultPath = rs.getString(1);
				this.uploadZipResultBlob(srcHostCredRef, conn, this.execGUID, zipResultPath);
			}
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	private void uploadZipResultBlob(EMCredentialReference srcHostCredRef, Connection conn, String execGuid, String zipResultPath) throws Exception {
		// only results stored on the test driver host are uploaded
		if (zipResultPath != null && zipResultPath.startsWith(LOCAL_RESULT_PREFIX)) {
			// For example "<LOCAL>/tmp/r.zip" becomes "/tmp/r.zip".
			zipResultPath = zipResultPath.substring(LOCAL_RESULT_PREFIX.length());
			if (this.isTooLarge) {
				zipResultPath = null; // upload without the zip file
			}
			String remoteHostName = this.trialData.getTestDriverDetails().getHostName();
			// A null zipResultPath here comes only from the too-large flag.
			OftTestConsoleManager.uploadZipResultBlobFromRemoteAgent(remoteHostName, srcHostCredRef, conn, execGuid, zipResultPath);
		}
	}
}
