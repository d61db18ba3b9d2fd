package oracle.sysman.gcagent.upload;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UploadUtilitiesTest {

    /** A size of -1 is the largest unsigned 64-bit byte count, (2^64 - 1) / 1024 KB. */
    @Test
    public void negativeSizeIsReadAsUnsignedByteCount() {
        assertEquals(Math.pow(2, 54), UploadUtilities.getSizeInKB(-1L), 1.0);
    }
}
