package oracle.sysman.sdksmf.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilitiesTest {

    @Test
    public void joinEscapeAndDurationText() {
        assertEquals("a,b,c", StringUtilities.join(",", new String[] { "a", "b", "c" }));
        assertEquals("a\\.b\\.c", StringUtilities.escapeChar("a.b\\.c", '.'));
        assertEquals("2 minutes and 5 seconds.\n", StringUtilities.getMinutesAndSeconds(1000, 126500));
    }
}
