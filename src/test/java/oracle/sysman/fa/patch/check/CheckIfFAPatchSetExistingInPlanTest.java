package oracle.sysman.fa.patch.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.patch.check.CheckContext;
import oracle.sysman.emInternalSDK.core.patch.check.CheckManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

public class CheckIfFAPatchSetExistingInPlanTest {

    private static ListValue<ScalarValue> list(String... values) {
        ListValue<ScalarValue> list = new ListValue<ScalarValue>();
        for (String v : values) {
            ScalarValue s = new ScalarValue();
            s.setActualValue(v);
            list.add(s);
        }
        return list;
    }

    /** A patch set among the homes' patches fails the check with its text and the patch id. */
    @Test
    public void reportsPatchSetOfAHomeBeingPatched() throws Exception {
        ExecutionContext ctx = new ExecutionContext();
        Target host = ctx.getExecutionData().getTargetList("hostBeingPatched").createTarget("host1", "host");
        TargetList homes = new TargetList();
        Target home = homes.createTarget("home1", "oracle_home");
        home.setProperty("patchIDs", list("111", "222"));
        home.setProperty("patchTypes", list("PATCHSET", "PATCH"));
        host.setProperty("homeBeingPatched", homes);

        CheckContext checkCtx = CheckManager.getCheckContext(null, "user", ctx);
        checkCtx.addParam("ctx", ctx);
        final List<String> errors = new ArrayList<String>();
        new CheckIfFAPatchSetExistingInPlan() {
            @Override
            public void addErrorMsg(String errorMsg) {
                errors.add(errorMsg);
            }
        }.doChecking(checkCtx);

        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).startsWith("The 111 patch sets were found in the patch plan."));
    }
}
