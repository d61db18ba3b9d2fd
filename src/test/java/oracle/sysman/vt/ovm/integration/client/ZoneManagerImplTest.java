package oracle.sysman.vt.ovm.integration.client;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.beans.zone.EMZone;

import org.junit.After;
import org.junit.Test;

public class ZoneManagerImplTest {

    @After
    public void clear() {
        EMOVMIntegrationContext.removeContext();
    }

    @Test
    public void createZonePassesTheZoneAsASerializableParameter() throws Exception {
        EMOVMIntegrationContext.setEMAgentReadContext("GUID1", "https://manager.example:7002", "UUID1", "admin", "pw", null, false);
        EMZone zone = new EMZone();
        try {
            new ZoneManagerImpl().createZone(zone);
            fail("no virtual-machine manager answers here");
        } catch (EMOVMCommunicationServiceException e) {
            // 1050: "One or more params were not found to be serializable (EMZone)"
            assertNotEquals(e.getMessage(), 1050, e.getErrorCode());
        }
    }
}
