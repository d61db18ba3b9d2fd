package oracle.sysman.sdkImpl.cat.regions.uimodel.charge;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;

import org.junit.Test;

public class ChargeUtilTest {

    @Test
    public void yearlyRateIsSpreadOverTheTwelveMonthsFromTheDatesMonth() {
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(2023, Calendar.MARCH, 15, 12, 0);
        java.sql.Date date = new java.sql.Date(cal.getTimeInMillis());

        // March 2023 to February 2024 holds 366 days
        assertEquals(1.0f, ChargeUtil.convertRate(366f, date, TimeUnit.Yearly, TimeUnit.Daily), 1e-6f);
    }
}
