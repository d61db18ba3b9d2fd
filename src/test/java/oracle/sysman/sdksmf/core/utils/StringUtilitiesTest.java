package oracle.sysman.sdksmf.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StringUtilitiesTest {

    @Test
    public void joinEscapeAndDurationText() {
        assertEquals("a,b,c", StringUtilities.join(",", new String[] { "a", "b", "c" }));
        assertEquals("a\\.b\\.c", StringUtilities.escapeChar("a.b\\.c", '.'));
        assertEquals("2 minutes and 5 seconds.\n", StringUtilities.getMinutesAndSeconds(1000, 126500));
    }

    @Test
    public void elapsedTimeIsWrittenOutAndNeedsALaterEnd() throws Exception {
        String format = "yyyy-MM-dd HH:mm:ss";
        assertEquals("1 hour, 2 minutes, 5 seconds", StringUtilities.getElapsedTime("2020-01-01 10:00:00", "2020-01-01 11:02:05", format));
        assertNull(StringUtilities.getElapsedTime("2020-01-01 10:00:00", "2020-01-01 10:00:00", format));
    }
}
