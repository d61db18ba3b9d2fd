package oracle.sysman.emas.mwc.soaaas.func;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SOAaaSUtilTest {

    /** The start-up argument check the SOA service template validation runs. */
    @Test
    public void acceptsJvmOptionsWithMaxHeapAboveMinHeap() {
        assertTrue(SOAaaSUtil.validateServerStartUpArguments("-Xms1g  -Xmx2g -Dapp.debug=true -server"));
        assertTrue(SOAaaSUtil.validateServerStartUpArguments(""));
        assertTrue(SOAaaSUtil.validateServerStartUpArguments(null));
        assertTrue(SOAaaSUtil.validateServerStartUpArguments("-Xms256m -Xmx512m"));
    }

    @Test
    public void rejectsNonJvmOptionAndMaxHeapBelowMinHeap() {
        assertFalse(SOAaaSUtil.validateServerStartUpArguments("-Xms1g verbose"));
        assertFalse(SOAaaSUtil.validateServerStartUpArguments("-Xms4g -Xmx2g"));
        assertFalse(SOAaaSUtil.validateServerStartUpArguments("-Xmx2g -Xms4g"));
        assertFalse(SOAaaSUtil.validateServerStartUpArguments("-Xmx"));
        assertFalse(SOAaaSUtil.validateServerStartUpArguments("- -server"));
    }

    @Test
    public void hexStringRoundTripAndOddLengthPadding() {
        byte[] data = { 0x00, 0x7f, (byte) 0x80, (byte) 0xff, 0x1a };
        String hex = SOAaaSUtil.byteArrayToAsciiString(data);
        assertEquals("007f80ff1a", hex);
        assertArrayEquals(data, SOAaaSUtil.asciiStringToByteArray(hex.toUpperCase()));
        assertArrayEquals(new byte[] { 0x0a, (byte) 0xbc }, SOAaaSUtil.asciiStringToByteArray("abc"));
    }
}
