package oracle.sysman.si.virtplatform.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SiVirtPlatformUiConstantsTest {

    /** A VLDC virtual service gets its own label, not the unknown marker. */
    @Test
    public void theVldcServiceTypeHasItsLabel() {
        assertEquals("Virtual Logical Domain Channel",
                SiVirtPlatformUiConstants.VIRTUAL_SERVICE_TYPES.get(SiVirtPlatformUiConstants.LDOM_VLDC_TYPE));
    }
}
