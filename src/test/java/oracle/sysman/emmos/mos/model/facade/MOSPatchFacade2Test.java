package oracle.sysman.emmos.mos.model.facade;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;

import org.junit.Test;

/** J032.3: a plan made from a template is handed through the plan handler to 029's plan creation, whose refusal comes back. */
public class MOSPatchFacade2Test {

    @Test
    public void aPlanFromATemplateReachesThePlanCreation() {
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null);
        try {
            new MOSPatchFacade2().createPatchPlanFromTemplate(conn, "ABCD", "plan1", Arrays.asList("T1"));
            fail("a plan was made from a template the repository does not hold");
        } catch (MOSException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("createPlanFromTemplate"));
        }
    }
}
