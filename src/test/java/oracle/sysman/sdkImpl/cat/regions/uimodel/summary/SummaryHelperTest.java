package oracle.sysman.sdkImpl.cat.regions.uimodel.summary;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;

import oracle.jbo.domain.Number;

import org.junit.Test;

public class SummaryHelperTest
{
    /** Week 1 of the weekly aggregation starts on the first of January, week 2 a week later. */
    @Test
    public void weeksStartOnTheFirstOfJanuary() throws Exception
    {
        Calendar week1 = SummaryHelper.getStartDateOfPeriod("weekly", "2013.01");
        Calendar week2 = SummaryHelper.getStartDateOfPeriod("weekly", "2013.02");
        assertEquals(0, week1.get(Calendar.MONTH));
        assertEquals(1, week1.get(Calendar.DAY_OF_MONTH));
        assertEquals(8, week2.get(Calendar.DAY_OF_MONTH));
    }

    /** On a server whose default locale writes a decimal comma, the difference of two charges is still worked out. */
    @Test
    public void chargeDifferenceUnderADecimalCommaLocale()
    {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(2.25f, SummaryHelper.getChargeDiff(new Number(10.25), new Number(12.5)), 1e-6);
            assertEquals(0.18f, SummaryHelper.getPercentDiff(new Number(10.25), new Number(12.5)), 1e-6);
        } finally {
            Locale.setDefault(saved);
        }
    }
}
