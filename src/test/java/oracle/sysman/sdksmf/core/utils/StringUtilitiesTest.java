package oracle.sysman.sdksmf.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import oracle.sysman.emSDK.util.jdk.DateTimeDuration;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.junit.Test;

public class StringUtilitiesTest {

    @Test
    public void joinEscapeAndDurationText() {
        assertEquals("a,b,c", StringUtilities.join(",", new String[] { "a", "b", "c" }));
        assertEquals("a\\.b\\.c", StringUtilities.escapeChar("a.b\\.c", '.'));
        assertEquals("2 minutes and 5 seconds.\n", StringUtilities.getMinutesAndSeconds(1000, 126500));
    }

    @Test
    public void escapeLeavesOtherBackslashesAlone() {
        assertEquals("C:\\dir\\a\\.txt", StringUtilities.escapeChar("C:\\dir\\a.txt", '.'));
    }

    @Test
    public void elapsedTimeIsWrittenOutAndNeedsALaterEnd() throws Exception {
        String format = "yyyy-MM-dd HH:mm:ss";
        // the platform's duration text of the 3725 seconds between them
        assertEquals(new DateTimeDuration(3725, NLSUtil.getClientLocale()).getLongDuration(),
                     StringUtilities.getElapsedTime("2020-01-01 10:00:00", "2020-01-01 11:02:05", format));
        assertNull(StringUtilities.getElapsedTime("2020-01-01 10:00:00", "2020-01-01 10:00:00", format));
    }

    /** A volume's GMT timestamp shows in the server's zone in the client's medium date and time form. */
    @Test
    public void gmtTimestampShowsInTheServerZone() throws Exception {
        SimpleDateFormat gmt = new SimpleDateFormat("yyyyMMddHHmmss");
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        DateFormat local = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, NLSUtil.getClientLocale());
        TimeZone zone = TimeZone.getDefault();
        assertEquals(local.format(gmt.parse("20200301123000")) + " " + zone.getDisplayName(zone.inDaylightTime(gmt.parse("20200301123000")), TimeZone.SHORT, NLSUtil.getClientLocale()),
                     StringUtilities.formatDate("20200301123000", "yyyyMMddHHmmss"));
    }
}
