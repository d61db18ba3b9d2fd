package oracle.sysman.si.extension.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServerUtilTest {

    /** A name with a digit before its last part comes back unchanged. */
    @Test
    public void nameWithNumberedPartsStaysWhole() {
        assertEquals("PS0/FAN1", ServerUtil.normalizeName("PS0/FAN1"));
    }
}
