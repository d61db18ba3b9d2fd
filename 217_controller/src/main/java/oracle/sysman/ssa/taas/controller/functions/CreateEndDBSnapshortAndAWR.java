/*
 * Takes the closing database snapshot for a trial, produces an AWR report from the begin snapshot
 * to this one, and stores the report with the trial. Progress goes to the trial's execution record
 * as a message followed by a status suffix. Failures inside the work are reported to job output
 * and to the trial record, and the method still returns an empty string, so AWR problems do not
 * stop the calling procedure.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.AWRUtil;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;

public class CreateEndDBSnapshortAndAWR extends AbstractTaasFunction {

    @Override
    public Object execute(final Object[] params) throws ProcedureException {
        final TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            // Connection details come from the trial's request; if this fails, everything below is
            // skipped through the catch.
            final AWRUtil.DBInfo dbInfo = TrialUtils.retrieveDBInfoFromRequest(trialData);
            TrialUtils.updateTrialExecData(trialData.getTrialID(),
                            "Initiating the ending snapshot of database", true, false);
            // The begin snapshot id is read from a procedure variable; a missing or non-numeric
            // value makes parseInt throw, which lands in the catch and skips the AWR.
            final int beginSnapId = Integer.parseInt(getVariableValueAsString("beginSnapId"));
            final int endSnapId = AWRUtil.createSnapshot(dbInfo);
            // a snapshot id of -1 means the snapshot could not be created
            if (endSnapId != -1) {
                TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Succeeded", false, true);
                
                //call AWRUtil.generateAWR
                TrialUtils.updateTrialExecData(trialData.getTrialID(),
                                "Generating AWR report", true, false);
                // The report spans beginSnapId to endSnapId, so the end snapshot must exist before
                // this call; for example, begin 101 and end 105 cover the interval between those
                // two snapshots.
                final String awrReport = AWRUtil.generateAWR(dbInfo, beginSnapId, endSnapId);

                //store this report
                final TestConsoleDAO tcDao = new TestConsoleDAO();
                // The report is stored under the trial id with the database URL and both snapshot
                // ids, so it can be tied back to its range.
                tcDao.createAwrInfo(trialData.getTrialID(), 
                                dbInfo.getUrl(), beginSnapId, endSnapId, awrReport);
                TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Succeeded", false, true);
            }
        } catch (Exception e) {
            writeToJobOutput("Error while performing database snapshot."
                        + " AWR operations will be skipped. "
                        + "Please check error logs for details.", true);
            // This status update has its own try, so a failure while recording the failure is only
            // logged and does not escape execute.
            try {
                TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Failed (AWR will be skipped)", false, true);
            } catch (Exception e1) {
                LOGGER.severe("Error while generating the AWR for " + trialData.getTrialID(), e1);
            }
        }
        return "";

    }

}
