package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

import org.junit.Test;

public class PostProcessingStepTest {

    @Test
    public void theStepReadsTheHostsScaledDownFromTheSerializedMap() throws Exception {
        HashMap<String, Integer> countPerHost = new HashMap<String, Integer>();
        countPerHost.put("host1.example", 1);
        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "DOMAIN_TARGET_NAME", "/Farm_d1/d1");
        set(ctx, "ssaTargetName", "app1");
        set(ctx, "ssaTargetType", "composite_application_system");
        set(ctx, "scaleDownCountPerHost", WlaasUtil.object2String(countPerHost));

        assertEquals("", ((Function) new PostProcessingStep()).execute(ctx, new Object[0]));
    }

    private static void set(ExecutionContext ctx, final String name, String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, v);
    }
}
