package oracle.sysman.ha.restfulapi.schedulebackup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;

import org.junit.Test;

public class HaVerbScheduleParserTest {

    // A weekly backup schedule runs on the days asked for, from its start time
    @Test
    public void weeklyScheduleKeepsItsDays() throws Exception {
        Schedule schedule = HaVerbScheduleParser.parseSchedule(
            "startTime:2999/01/05 10:00:00;timeZone:UTC;repeatFrequency:WEEKLY;days:1,3;");
        assertEquals(4, schedule.getFrequencyCode());
        assertArrayEquals(new int[] { 1, 3 }, schedule.getDays());
        assertEquals(java.sql.Timestamp.valueOf("2999-01-05 10:00:00"), schedule.getStartTime());
        assertEquals("UTC", schedule.getTimeZoneInfo().getTimezoneRegion());
        assertEquals(3, HaVerbScheduleParser.parseSchedule(
            "startTime:2999/01/05 10:00:00;timeZone:offset:2;repeatFrequency:WEEKLY;days:1;").getTimeZoneInfo().getTimezoneType());
    }

    // An hourly interval repeats every so many minutes, a daily one every so many days
    @Test
    public void intervalInHoursIsAMinuteInterval() throws Exception {
        Schedule schedule = HaVerbScheduleParser.parseSchedule(
            "startTime:2999/01/05 10:00:00;timeZone:UTC;repeatFrequency:INTERVAL;repeatEvery:12h;");
        assertEquals(2, schedule.getFrequencyCode());
        assertEquals(720, schedule.getInterval());
        assertEquals(3, HaVerbScheduleParser.parseSchedule(
            "startTime:2999/01/05 10:00:00;timeZone:UTC;repeatFrequency:INTERVAL;repeatEvery:2d;").getFrequencyCode());
    }

    // a start two hours in the past of a zone that is a calendar day ahead of the server is refused
    @Test
    public void pastStartInZoneADayAheadIsRefused() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            fmt.setTimeZone(TimeZone.getTimeZone("Etc/GMT-12"));
            String start = fmt.format(new Date(System.currentTimeMillis() - 2 * 3600 * 1000L));
            try {
                HaVerbScheduleParser.parseSchedule("startTime:" + start + ";timeZone:Etc/GMT-12;");
                fail("past start time accepted: " + start);
            } catch (IllegalArgumentException expected) {
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
