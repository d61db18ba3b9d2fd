package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ViDmTargetDataValidationUtilTest {

    @Test
    public void serversGivenByAddressRangeOrHostNameAreAcceptedAndMalformedOnesRefused() {
        assertTrue(ViDmTargetDataValidationUtil.validateServers("10.0.0.5\nvs1.example.com\n10.0.0.10-12"));
        assertFalse(ViDmTargetDataValidationUtil.validateServers("10.0.0.5\nbad host!"));
        assertFalse(ViDmTargetDataValidationUtil.validateServers("10.0.0.12-10"));
    }
}
