package oracle.sysman.ssa.dbaas.model.gis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.gis.rsc.GISMsg;

import org.junit.Test;

public class ScheduleParserTest {

    private static final ResourceBundle RB = ResourceBundle.getBundle(GISMsg.class.getName(), Locale.ENGLISH);
    private static final Logger LOG = Logger.getLogger(ScheduleParserTest.class);

    private static String rejected(String schedule) throws Exception {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertNull(schedule, ScheduleParser.parseSchedule(schedule, RB, new PrintStream(err, true), LOG));
        return err.toString();
    }

    @Test
    public void validScheduleGivesASchedule() throws Exception {
        assertNotNull(ScheduleParser.parseSchedule("start_time:2024/02/29 09:30;tz:UTC;grace_period:60", RB,
                                                   System.err, LOG));
    }

    @Test
    public void impossibleDatesAreRefused() throws Exception {
        for (String date : new String[] { "2023/02/29 10:00", "1900/02/29 10:00", "2021/04/31 10:00",
                                          "2021/09/31 10:00", "2021/13/01 10:00", "1899/12/31 10:00", "tomorrow" }) {
            try {
                ScheduleParser.parseSchedule("start_time:" + date, RB, new PrintStream(new ByteArrayOutputStream()), LOG);
                fail(date);
            } catch (Exception e) {
                assertEquals(date, RB.getString("INVALID_DATE"), e.getMessage());
            }
        }
        assertNotNull(ScheduleParser.parseSchedule("start_time:2000/02/29 10:00;tz:UTC", RB, System.err, LOG));
    }

    @Test
    public void badTimeZoneOrGracePeriodIsReportedAndGivesNoSchedule() throws Exception {
        assertEquals(RB.getString("ERROR") + RB.getString("INVALID_TIME"), rejected("start_time:2021/05/01 25:00").trim());
        assertEquals(RB.getString("ERROR") + RB.getString("INVALID_TIME"), rejected("start_time:2021/05/01 24:00").trim());
        assertEquals(RB.getString("ERROR") + RB.getString("INVALID_TIMEZONE"),
                     rejected("start_time:2021/05/01 10:00;tz:Mars/Base").trim());
        assertEquals(RB.getString("ERROR") + RB.getString("INVALID_GRACE_PERIOD"),
                     rejected("start_time:2021/05/01 10:00;grace_period:soon").trim());
    }

    @Test(expected = Exception.class)
    public void missingStartTimeIsAnError() throws Exception {
        ScheduleParser.parseSchedule("tz:UTC;grace_period:5", RB, System.err, LOG);
    }
}
