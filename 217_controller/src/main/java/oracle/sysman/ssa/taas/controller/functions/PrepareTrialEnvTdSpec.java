/*
 * Runs the database procedure MGMT_TAAS_TRIAL.prepare_trial_env_td_spec for the current trial. It
 * uses the connection held by TaasDPContext, binds the trial ID, and closes the statement whether
 * or not the call succeeds.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.sql.CallableStatement;
import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;

/**
 * This class calls the stored procedure that prepares the ENV and TD
 * specification of the trial.
 *
 */
public class PrepareTrialEnvTdSpec extends AbstractTaasFunction {

    /**
     * An anonymous PL/SQL block with a single placeholder. It is filled by parameter name below,
     * not by position.
     */
    private final static String SQL_CALL = "BEGIN MGMT_TAAS_TRIAL.prepare_trial_env_td_spec(?); END;";

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    protected Object execute(Object[] params) throws ProcedureException {

        TrialData trialData = TaasDPContext.getContext().getTrialData();
        CallableStatement stmt = null;

        try {
            Connection conn = TaasDPContext.getContext().getConnection();

            stmt = conn.prepareCall(SQL_CALL);

            // The name p_trial_id must match the formal parameter of the stored procedure;
            // otherwise binding fails and the catch block reports the error.
            stmt.setInt("p_trial_id", trialData.getTrialID().intValue());

            stmt.execute();
        } catch (Exception e) {
            String msg = "Error while preparing specification of ENV and TD. Please check error logs for details.";
            writeToJobOutput(msg, true);
            // The same message goes to the job output and into the ProcedureException, with the
            // SQL cause attached.
            throw new ProcedureException(msg, e);
        } finally {
            // Only the statement is closed here; the context's connection is left open.
            JDBCUtil.close(stmt);
        }

        return "";
    }

}
