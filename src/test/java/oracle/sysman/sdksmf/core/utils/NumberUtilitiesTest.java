package oracle.sysman.sdksmf.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilitiesTest {

    @Test
    public void gigabytesAreConvertedToKilobytes() {
        assertEquals(1572864.0, NumberUtilities.convertGBtoKB(1.5), 0);
        assertEquals(Long.valueOf(1049), NumberUtilities.convertGBtoKBLong(0.001));   // 1048.576 rounded
        assertArrayEquals(new long[] { 1049, 2097152 }, NumberUtilities.convertGBToKB(new float[] { 0.001f, 2f }));
    }
}
