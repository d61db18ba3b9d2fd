package oracle.sysman.vi.nimbulaintegration.pojo;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

import org.junit.Test;

public class EMNimbulaIntegrationServiceTest {

    /** A manager id with no implementation is reported with its id once, followed by the cause. */
    @Test
    public void unknownManagerIsReportedOnce() {
        try {
            EMNimbulaIntegrationService.getInstance().getClientManager("VolumeManager");
            fail("no manager is registered as VolumeManager");
        } catch (IntegrationException e) {
            String message = e.getMessage();
            assertTrue(message, message.startsWith("Integration Error : Error Code = '999998' Description = [Failed to create Manager VolumeManager instance.  Cause = '"));
        }
    }
}
