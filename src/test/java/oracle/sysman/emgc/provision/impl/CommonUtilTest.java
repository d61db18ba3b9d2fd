package oracle.sysman.emgc.provision.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class CommonUtilTest {

    @Test
    public void compressZRoundTripOfLargeData() throws Exception {
        byte[] data = new byte[10000];
        new Random(7).nextBytes(data);
        for (int i = 0; i < 5000; i++) {
            data[i] = (byte) ('a' + i % 5);
        }
        byte[] packed = CommonUtil.compressZ(data);
        assertTrue(CommonUtil.isCompressedZ(packed));
        assertArrayEquals(data, CommonUtil.uncompressZ(packed));
    }

    @Test
    public void decompressAcceptsRawDeflateAndZlib() throws Exception {
        byte[] data = "provisioning provisioning provisioning".getBytes("UTF-8");
        assertArrayEquals(data, CommonUtil.decompress(CommonUtil.compress(data, true)));
        assertArrayEquals(data, CommonUtil.decompress(CommonUtil.compress(data, false)));
        assertFalse(CommonUtil.isCompressedZ(data));
        assertNull(CommonUtil.uncompressZ(data));
    }

    /** The library's own hex form: bytes below zero are written as 127 - b, and read back the same way. */
    @Test
    public void md5HashAndHexRoundTrip() throws Exception {
        // MD5("abc") = 900150983cd24fb0d6963f7d28e17f72 in standard hex
        assertEquals("EF0150E73CAD4FCFA9E93F7D289E7F72", CommonUtil.MD5hash("abc"));
        assertNull(CommonUtil.MD5hash(null));
        byte[] bytes = { 0, 65, 127, -1, -128 };
        assertEquals("00417F80FF", CommonUtil.hex(bytes));
        assertArrayEquals(bytes, CommonUtil.unHex2Bytes("00417f80ff"));
        String[] words = { "boot", "dhcp server" };
        assertArrayEquals(words, CommonUtil.unHex2StringArray(CommonUtil.hex(words)));
    }

    @Test
    public void base64MatchesJdkEncodingWithPadding() throws Exception {
        for (String s : new String[] { "a", "ab", "abc", "any carnal pleas" }) {
            byte[] b = s.getBytes("UTF-8");
            String enc = CommonUtil.encodeBase64(b);
            assertEquals(java.util.Base64.getEncoder().encodeToString(b), enc);
            assertArrayEquals(b, CommonUtil.decodeBase64(enc));
        }
    }

    @Test(expected = Exception.class)
    public void base64RejectsLengthNotMultipleOfFour() throws Exception {
        CommonUtil.decodeBase64("YWJ");
    }
}
