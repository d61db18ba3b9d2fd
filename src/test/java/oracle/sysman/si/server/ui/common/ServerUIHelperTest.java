package oracle.sysman.si.server.ui.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServerUIHelperTest {

    /** A name with a digit before its last part comes back unchanged. */
    @Test
    public void nameWithNumberedPartsStaysWhole() {
        assertEquals("PS0/FAN1", ServerUIHelper.normalizeName("PS0/FAN1"));
    }
}
