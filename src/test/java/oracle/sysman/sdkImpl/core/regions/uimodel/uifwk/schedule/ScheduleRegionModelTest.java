package oracle.sysman.sdkImpl.core.regions.uimodel.uifwk.schedule;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.Date;

import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;

import org.junit.Test;

/** A daily schedule keeps the "repeat until" date chosen on the schedule region. */
public class ScheduleRegionModelTest {

    @Test
    public void aCustomEndDateIsKeptInTheSchedule() {
        Timestamp start = Timestamp.valueOf("2026-12-20 10:00:00");
        Schedule schedule = new Schedule(3, 1, start, Timestamp.valueOf("2026-12-27 10:00:00"), null, null, new TimeZoneInfo("America/New_York"));
        ScheduleRegionModel region = new ScheduleRegionModel();
        region.initializeModelBean(schedule);
        Date until = Timestamp.valueOf("2027-01-31 10:00:00");
        region.setEndDate(until);

        region.prepareData();

        ScheduleRegionModel reopened = new ScheduleRegionModel();
        reopened.initializeModelBean(schedule);
        assertEquals(ScheduleRegionModel.REPEAT_UNTIL_CUSTOM, reopened.getRepeatUntilType());
        assertEquals(until.getTime(), reopened.getEndDate().getTime());
    }

    /** Where immediate repeating is supported, a daily job that starts now stays daily. */
    @Test
    public void aJobStartingNowKeepsItsRepeat() {
        Schedule schedule = new Schedule(3, 1, Timestamp.valueOf("2026-12-20 10:00:00"), null, null, null, new TimeZoneInfo("America/New_York"));
        ScheduleRegionModel region = new ScheduleRegionModel();
        region.initializeModelBean(schedule);
        region.setImmediateRepeatingSupported(true);
        region.setRepeatType("BY_DAY");
        region.setScheduleType(ScheduleRegionModel.START_NOW);

        region.prepareData();

        assertEquals(3, region.getSchedule().getFrequencyCode());
    }
}
