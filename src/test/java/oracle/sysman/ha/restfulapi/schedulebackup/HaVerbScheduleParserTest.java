package oracle.sysman.ha.restfulapi.schedulebackup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.sch.Schedule;

import org.junit.Test;

public class HaVerbScheduleParserTest {

    // J075.5: a weekly backup schedule runs on the days asked for, from its start time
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

    // J073.2: an hourly interval repeats every so many minutes, a daily one every so many days
    @Test
    public void intervalInHoursIsAMinuteInterval() throws Exception {
        Schedule schedule = HaVerbScheduleParser.parseSchedule(
            "startTime:2999/01/05 10:00:00;timeZone:UTC;repeatFrequency:INTERVAL;repeatEvery:12h;");
        assertEquals(2, schedule.getFrequencyCode());
        assertEquals(720, schedule.getInterval());
        assertEquals(3, HaVerbScheduleParser.parseSchedule(
            "startTime:2999/01/05 10:00:00;timeZone:UTC;repeatFrequency:INTERVAL;repeatEvery:2d;").getFrequencyCode());
    }
}
