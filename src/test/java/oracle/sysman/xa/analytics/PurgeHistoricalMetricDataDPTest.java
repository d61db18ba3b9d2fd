package oracle.sysman.xa.analytics;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The purge procedure's first time window. */
public class PurgeHistoricalMetricDataDPTest {

    @Test
    public void aWeeklyWindowEndsSixDaysAfterItsStart() {
        Calendar start = new GregorianCalendar(2024, Calendar.JANUARY, 20, 10, 30);
        Calendar end = new GregorianCalendar(2024, Calendar.MARCH, 1);
        Calendar weekEnd = new GregorianCalendar(2024, Calendar.JANUARY, 26, 23, 59, 59);
        weekEnd.set(Calendar.MILLISECOND, 999);

        assertEquals(weekEnd.getTime(), new PurgeHistoricalMetricDataDP().getAdjustedEndTimeForInterval(start.getTime(), end.getTime(), 168));
    }
}
