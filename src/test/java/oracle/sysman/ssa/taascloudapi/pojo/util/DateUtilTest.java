package oracle.sysman.ssa.taascloudapi.pojo.util;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilTest
{
    private TimeZone saved;

    @Before
    public void localZone ()
    {
        saved = TimeZone.getDefault ();
        TimeZone.setDefault (TimeZone.getTimeZone ("GMT+02:00"));
    }

    @After
    public void restoreZone ()
    {
        TimeZone.setDefault (saved);
    }

    /** REST entities give dates as ISO 8601 in GMT; requests send them back in the same form. */
    @Test
    public void isoTextRoundTrip () throws Exception
    {
        Date d = DateUtil.parseISO8601DateString ("2017-02-08T15:54:22+0000");
        assertEquals (1486569262000L, d.getTime ());
        assertEquals ("2017-02-08T15:54:22+0000", DateUtil.formateISO8601Date (d));
        assertEquals ("2017-02-08T15:54:22+0000", DateUtil.formateISO8601DateToUtcString (d));
        assertEquals (d, DateUtil.parseISO8601DateString ("2017-02-08T17:54:22+0200"));
        assertNull (DateUtil.formateISO8601Date (null));
    }

    @Test (expected = ParseException.class)
    public void textWithoutZoneIsRejectedByIsoParse () throws Exception
    {
        DateUtil.parseISO8601DateString ("2017-02-08T15:54:22");
    }

    @Test
    public void zonelessTextIsTakenAsUtc () throws Exception
    {
        Date d = DateUtil.parseISO8601DateStringWithoutTimeZone ("2017-02-21T11:00:00", Locale.US);
        assertEquals ("2017-02-21T11:00:00+0000", DateUtil.formateISO8601Date (d));
        DateUtil.convertDateFromSystemTimezoneToUtcTimezone (d, Locale.US);
        assertEquals ("2017-02-21T09:00:00+0000", DateUtil.formateISO8601Date (d));
        assertEquals ("2017-02-21T11:00:00+0000", DateUtil.formateUtcDateToUtcString (d));
    }

    /** Formatting a date for UTC output leaves the caller's date as it was, so formatting it again gives the same text. */
    @Test
    public void utcFormatLeavesTheDateAlone ()
    {
        Date d = new Date (1486569262000L);
        String first = DateUtil.formateISO8601UTCDate (d);
        assertEquals (1486569262000L, d.getTime ());
        assertEquals (first, DateUtil.formateISO8601UTCDate (d));
    }
}
