package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

public class UpdateFailedRequestStatusStepTest {

    @Test
    public void theEngineRunsTheStepWhichStopsTheProcedureWithTheFailureReason() {
        Object step = new UpdateFailedRequestStatusStep();
        try {
            ((Function) step).execute(new ExecutionContext(), new Object[] { "T2P_DP_FAILURE" });
            fail("the step stops the procedure");
        } catch (ProcedureException e) {
            assertEquals("Stopping execution due to Error in T2P Procedure", e.getMessage());
        }
    }
}
