package oracle.sysman.vt.commondp.pojo.functions.deployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

/** The deployment request step reads its optional product properties only where the procedure was given them. */
public class InitRequestTest {

    @Test
    public void withoutProductPropertiesTheStepGoesOnToItsTargets() {
        ExecutionContext ctx = new ExecutionContext();
        for (final String name : new String[] {"request_name", "assembly_instance_name", "creating_application", "created_by"}) {
            ScalarValue value = new ScalarValue();
            value.setActualValue("x");
            ctx.getExecutionData().setValue(new VariableDef() { public String getName() { return name; } }, value);
        }
        try {
            new InitRequest().execute(ctx, new Object[0]);
            fail("no target given");
        } catch (ProcedureException e) {
            assertEquals("Targets can not be null.", e.getCause().getMessage());
        }
    }
}
