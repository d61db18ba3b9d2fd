package oracle.sysman.fmw.provisioning.client;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import oracle.sysman.fmw.provisioning.client.api.MovePlanHandler;
import oracle.sysman.fmw.provisioning.client.bean.FmwProvisioningInput;
import oracle.sysman.fmw.provisioning.client.soa.impl.SoaMovePlanHandler;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlanManipulator;
import oracle.sysman.fmw.provisioning.client.wcp.impl.PortalMovePlanHandler;

import org.junit.Test;

/** A move plan update finds the handler of each product it is given. */
public class BaseFmwProvisioningOperationTest {

    @Test
    public void soaAndPortalProductsGetTheirMovePlanHandlers() throws Exception {
        Map<String, MovePlanHandler> handlers = new MovePlanManipulator(new FmwProvisioningInput("cloneDomain"))
            .getMovePlanHandlers(Arrays.asList("SOA", "WCP", "OSB"));

        assertEquals(2, handlers.size());
        assertEquals(SoaMovePlanHandler.class, handlers.get("SOA").getClass());
        assertEquals(PortalMovePlanHandler.class, handlers.get("WCP").getClass());
    }
}
