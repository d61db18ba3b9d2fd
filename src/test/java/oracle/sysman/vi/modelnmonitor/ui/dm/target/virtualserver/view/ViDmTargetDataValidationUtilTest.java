package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ViDmTargetDataValidationUtilTest {

    /** Servers to register are refused when one is given twice, whatever its case, or a line is empty. */
    @Test
    public void serverGivenTwiceOrAnEmptyLineIsRefused() {
        assertTrue(ViDmTargetDataValidationUtil.validateServers("vs1.example.com\nvs2.example.com"));
        assertFalse(ViDmTargetDataValidationUtil.validateServers("vs1.example.com\nVS1.example.com"));
        assertFalse(ViDmTargetDataValidationUtil.validateServers("vs1.example.com\n \nvs2.example.com"));
    }

    /** A server pasted twice, once with a trailing space or carriage return, is refused as given twice. */
    @Test
    public void serverGivenTwiceWithTrailingBlanksIsRefused() {
        assertFalse(ViDmTargetDataValidationUtil.validateServers("vs1.example.com\nvs1.example.com "));
        assertFalse(ViDmTargetDataValidationUtil.validateServers("vs1.example.com\r\nvs1.example.com"));
    }
}
