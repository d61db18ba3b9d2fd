/*
 * Outer procedure step that creates the load balancer targets by calling the inherited
 * prepareLbrHostList between two debug log lines, and returns an empty string on success.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.soaaas.func.LbrComputeBase;

/**
 * An EM DP step to perform the below activities:
 * 
 * 1. Initialize the Data step
 * 
 */
public class InitializeDataStep extends LbrComputeBase {

    public InitializeDataStep() {
        super();
    }

    @Override
    public Object execute(Object[] params) throws ProcedureException {
        try {
            writelnDebugMsgToJobLog("Creating load balancer targets");
            prepareLbrHostList();
            writelnDebugMsgToJobLog("Load balancer targets created successfully");
            return "";
        } catch (Exception e) {
            // Any failure, checked or runtime, becomes a ProcedureException that carries the
            // cause's localized message, so the procedure stops at this step.
            throw new ProcedureException("Error while initializing the DP: " + e.getLocalizedMessage(), e);
        }
    }
}
