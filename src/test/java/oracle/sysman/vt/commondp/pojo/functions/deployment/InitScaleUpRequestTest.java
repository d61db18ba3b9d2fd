package oracle.sysman.vt.commondp.pojo.functions.deployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;

import org.junit.After;
import org.junit.Test;

public class InitScaleUpRequestTest {

    @After
    public void clear() {
        VirtualizationContext.removeContext();
    }

    /** A preferred VMs variable that holds no value counts as an empty list: the step goes on to look up the tier's deployment request. */
    @Test
    public void aPreferredVmsVariableWithoutValueIsTakenAsEmpty() {
        ExecutionContext context = new ExecutionContext();
        ExecutionData data = context.getExecutionData();
        String[][] vars = {{"request_name", "grow"}, {"tier_instance_name", "tier1"}, {"creating_application", "VT"},
            {"created_by", "SYSMAN"}, {"num_scaleup", "1"}};
        for (String[] var : vars) {
            ScalarValue value = new ScalarValue();
            value.setActualValue(var[1]);
            data.setValue(InitScaleDownRequestTest.variable(var[0]), value);
        }
        data.setValue(InitScaleDownRequestTest.variable("preferred_vms_to_start"), null);
        data.getTargetList("targetTier").createTarget("tier1", "oracle_tier_instance");
        try {
            new InitScaleUpRequest().execute(context, null);
            fail("a tier without its deployment request gives no request");
        } catch (ProcedureException e) {
            assertEquals("Error while validating the metadata: Unable to find assembly deployment request for Tier Instance tier1", e.getMessage());
        }
    }
}
