/*
 * Records a load test session for the current trial. It takes the session name from the first
 * parameter, computes the start time shifted by the local zone offset, and saves the name and then
 * the time through TrialUtils.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.sql.Timestamp;
import java.util.Calendar;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * Updates the trial with the load test session name
 * and the session start time.
 */
public class SaveOLTSessionDetail extends AbstractTaasFunction {


    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    protected Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();


        try {
            // params must hold a String at index 0. A missing or non-String value throws inside
            // the try block and is wrapped as a ProcedureException.
            String sessionName = (String) params[0];
            long time = System.currentTimeMillis();
            // Example: at UTC-5 the offset is -18,000,000 ms, so five hours are added; at 09:00
            // local the stored value shows 14:00.
            long offset = Calendar.getInstance().getTimeZone().getOffset(time);
            Timestamp timestamp = new Timestamp((time - offset));
            // The name is saved before the start time, so a failure in the second call comes after
            // the first call has already run.
            TrialUtils.updateSessionName(trialData, sessionName);
            TrialUtils.updateSessionStartTime(trialData, timestamp);
        } catch (Exception e) {
            writeToJobOutput("Error updating trial with Load Test session Details. Please check error logs for details.", true);
            throw new ProcedureException("Error updating trial with session Details. Please check error logs for details.", e);
        }

        return "";
    }

}
