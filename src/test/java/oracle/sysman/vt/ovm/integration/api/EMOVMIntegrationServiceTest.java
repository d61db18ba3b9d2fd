package oracle.sysman.vt.ovm.integration.api;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class EMOVMIntegrationServiceTest {

    @After
    public void clear() {
        EMOVMIntegrationContext.removeContext();
    }

    /** In an OMS write context the test manager is the one the managers' table names for that mode. */
    @Test
    public void theTestManagerOfAWriteContextIsTheOneOfTheTable() throws Exception {
        EMOVMIntegrationContext.setOMSWriteContext("manager1", "oracle_vm_manager", "https://manager1.example:7002", "0004fb0000010000bb",
            "admin", "pw", null, false, false, null, false);
        EMOVMIntegrationService service = EMOVMIntegrationService.getInstance();

        assertEquals(service.getManagerById("test").getClass(), service.getTestManager().getClass());
    }
}
