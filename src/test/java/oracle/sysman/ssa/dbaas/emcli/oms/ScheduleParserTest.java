package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.logging.Logger;

import org.junit.Test;

/** The maintenance schedule: a start time past the last hour or minute of the day is refused. */
public class ScheduleParserTest {

    private static final ResourceBundle RB = ResourceBundle.getBundle(SsaDbaasOMSSideMsg.class.getName(), Locale.ENGLISH);

    @Test
    public void hour24AndMinute60AreRefused() throws Exception {
        for (String time : new String[] { "24:00", "10:60" }) {
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            assertNull(time, ScheduleParser.parseSchedule("start_time:2021/05/01 " + time, RB, new PrintStream(err, true),
                                                          Logger.getLogger(ScheduleParserTest.class)));
            assertEquals(time, RB.getString("ERROR") + RB.getString("INVALID_TIME"), err.toString().trim());
        }
    }
}
