/*
 * Populates monitoring metrics for the trial's environment by calling
 * MGMT_TAAS_TRIAL.populate_taas_trial_metrics. It picks a target GUID from the trial's environment
 * details, binds it together with the trial ID, and executes the call. A trial without an
 * environment is skipped.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.sql.CallableStatement;
import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;

/**
 * This class sets up monitoring metrics
 * for the ENV referenced for the trial.
 */
public class PrepareTrialMonitoringMetrics extends AbstractTaasFunction {

    /**
     * Two placeholders, bound by name below as p_sys_target_guid and p_trial_id.
     */
    private final static String SQL_CALL = "BEGIN MGMT_TAAS_TRIAL.populate_taas_trial_metrics(?,?); END;";

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    protected Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();
        CallableStatement stmt = null;

        try {
            // With no environment, the method writes a non-error note and returns before any
            // statement is prepared; stmt stays null when the finally block runs.
            if (trialData.getEnvironmentDetails().isNoEnv()) {
                writeToJobOutput("No Environment associated with this trial. Skipping preparing monitoring metrics.", false);
                return "";
            }

            String sysGuid = null;

            // A system environment supplies its system GUID; any other environment supplies its
            // assembly instance's target GUID.
            if (trialData.getEnvironmentDetails().isSystem()) {
                sysGuid = trialData.getEnvironmentDetails().getSystemGUID();
            } else {
                sysGuid = trialData.getEnvironmentDetails().getAssemblyInstanceTargetGUID();
            }

            Connection conn = TaasDPContext.getContext().getConnection();

            stmt = conn.prepareCall(SQL_CALL);

            // Both names must match the stored procedure's formal parameters. The GUID may be null
            // if the chosen getter returns null.
            stmt.setString("p_sys_target_guid", sysGuid);
            stmt.setInt("p_trial_id", trialData.getTrialID().intValue());

            stmt.execute();

        } catch (Exception e) {
            String msg = "Error while preparing Trial Monitoring metrics. Please check error logs for details.";
            writeToJobOutput(msg, true);
            throw new ProcedureException(msg, e);
        } finally {
            // The statement is closed on success, on failure and on the early return; the
            // connection is not closed here.
            JDBCUtil.close(stmt);
        }

        return "";
    }

}
