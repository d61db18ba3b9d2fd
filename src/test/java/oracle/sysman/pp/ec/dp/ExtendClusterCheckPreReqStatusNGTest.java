package oracle.sysman.pp.ec.dp;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

/** A failed prerequisite run sets the procedure's RUN_FIX_VARIFY variable for the fix-up steps. */
public class ExtendClusterCheckPreReqStatusNGTest {

    @Test
    public void failedRunAsksForFixUp() throws Exception {
        ExecutionContext ctx = new ExecutionContext();
        new ExtendClusterCheckPreReqStatusNG().execute(ctx, new Object[] {"Failed"});
        assertEquals("true", ((ScalarValue) ctx.getExecutionData().getVar("RUN_FIX_VARIFY").getValue()).getActualValue());
    }
}
