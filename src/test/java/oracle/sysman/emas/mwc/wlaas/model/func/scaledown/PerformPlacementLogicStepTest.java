package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

public class PerformPlacementLogicStepTest {

    @Test
    public void theEngineRunsTheStepOnItsExecutionDataAndAScaleDownOfAnEmptyClusterIsRefused() {
        ExecutionContext ctx = new ExecutionContext();
        ScalarValue n = new ScalarValue();
        n.setActualValue("1");
        ctx.getExecutionData().setValue(variable("numberOfServers"), n);
        ScalarValue domain = new ScalarValue();
        domain.setActualValue("/Farm_d1/d1");
        ctx.getExecutionData().setValue(variable("DOMAIN_TARGET_NAME"), domain);
        Object step = new PerformPlacementLogicStep();
        try {
            ((Function) step).execute(ctx, new Object[0]);
            fail("no server would be left");
        } catch (ProcedureException e) {
            assertEquals("Error Identifying Servers", e.getMessage());
            assertEquals("Atleast one server should be present in the cluster post scaledown operation", e.getCause().getMessage());
        }
    }

    private static oracle.sysman.emSDK.core.job.procedure.VariableDef variable(final String name) {
        return new oracle.sysman.emSDK.core.job.procedure.VariableDef() { public String getName() { return name; } };
    }
}
