package oracle.sysman.si.extension.repository;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class SiAbstractRepositoryTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); }

    /** The weekly tick after a Wednesday is the start of the next week of the session's locale, a Monday in the UK. */
    @Test
    public void nextWeeklyTickIsTheNextWeeksFirstDay() throws Exception {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        day.setTimeZone(utc);
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.UK);
        EMExecutionContext.setExecutionContext(ctx);
        assertEquals("2024-05-20 00:00", day.format(SiAbstractRepository.PERIOD.WEEK.nextTick(day.parse("2024-05-15 13:45"), utc)));
    }
}
