/*
 * Stores a start time for the current trial's session. It takes the current time and subtracts the
 * local time zone's offset at that instant before saving it.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.sql.Timestamp;
import java.util.Calendar;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;

/**
 * Updates the trial with the session start time,
 * shifted by the local time zone offset.
 */
public class SaveCustomTrialBeginTime extends AbstractTaasFunction {


    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    protected Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();


        try {
            long time = System.currentTimeMillis();
            // The offset includes daylight saving at this instant. Example: at 14:00 local in a
            // UTC+2 zone, the offset is 7,200,000 ms, so the stored Timestamp shows 12:00 in the
            // local zone, which is the UTC clock time.
            long offset = Calendar.getInstance().getTimeZone().getOffset(time);
            Timestamp timestamp = new Timestamp((time - offset));
            // The update goes through TrialUtils, keyed by the trial data from the context.
            TrialUtils.updateSessionStartTime(trialData, timestamp);
        } catch (Exception e) {
            // The job-output text and the exception text differ slightly, but both point to the
            // error logs.
            writeToJobOutput("Error updating trial with Load Test session Details. Please check error logs for details.", true);
            throw new ProcedureException("Error updating trial with session Details. Please check error logs for details.", e);
        }

        return "";
    }

}
