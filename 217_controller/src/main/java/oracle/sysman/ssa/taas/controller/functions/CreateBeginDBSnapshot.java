/*
 * Checks whether the trial's environment has an Oracle database and, if it does, takes the AWR
 * snapshot that opens the trial. The snapshot id is stored in the beginSnapId variable and
 * awrEnabled is set to true. Each step's text in the trial log is followed by a result such as ":
 * Available". Any failure is reported and swallowed, so the job goes on with AWR skipped.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.AWRUtil;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

public class CreateBeginDBSnapshot extends AbstractTaasFunction {

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		TrialData trialData = TaasDPContext.getContext().getTrialData();

		try {
			TrialUtils.updateTrialExecData(
					trialData.getTrialID(),
					"Determining the availability of Oracle Database in the Evironment",
					true, false);
			AWRUtil.DBInfo dbInfo = TrialUtils.retrieveDBInfoFromRequest(trialData);

			if (dbInfo == null) {

				writeToJobOutput(
						"Could not determine any DB component in the environment. AWR related steps will be skipped.",
						false);
				TrialUtils.updateTrialExecData(trialData.getTrialID(),
						": Not available (AWR will be skipped)", false, true);
			} else {
				TrialUtils.updateTrialExecData(trialData.getTrialID(),
						": Available", false, true);
				TrialUtils
						.updateTrialExecData(trialData.getTrialID(),
								"Initiating the beginning snapshot of database",
								true, false);
				int beginSnapId = AWRUtil.createSnapshot(dbInfo);
				// On a -1 id, neither variable is set and no result is appended to the trial log
				// after the snapshot step.
				if (beginSnapId != -1) {
					this.setScalarData("beginSnapId", beginSnapId + "");
					this.setScalarData("awrEnabled", "true");
					TrialUtils.updateTrialExecData(trialData.getTrialID(),
							": Succeeded", false, true);
				}
			}
		} catch (Exception e) {
			writeToJobOutput(
					"Error while performing database check and snapshot. AWR operations will be skipped. Please check error logs for details.",
					true);
			try {
				TrialUtils.updateTrialExecData(trialData.getTrialID(),
						": Failed (AWR will be skipped)", false, true);
			} catch (Exception e1) {
				LOGGER.severe(
						"Error while upating the trial status for trial with id "
								+ trialData.getTrialID(), e1);
			}
		}

		// Returns an empty string in every case, since no exception is rethrown.
		return "";
	}

}
