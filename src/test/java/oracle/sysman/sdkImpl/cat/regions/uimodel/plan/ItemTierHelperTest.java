package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourDef;

import org.junit.Test;

public class ItemTierHelperTest {

    @Test
    public void tierThresholdsAreReadFromAndWrittenToRangeExpressions() {
        List<Float> thresholds = new ArrayList<Float>();
        for (String expr : new String[] { "{x}<5.0", "5.0<={x}<10.0", "{x}>=10.0", "{X}>=10", "{x}<abc", null })
            ItemTierHelper.parseThreshValues(expr, thresholds);
        assertEquals(Arrays.asList(5f, 10f), thresholds);

        List<Float> unsorted = new ArrayList<Float>(Arrays.asList(100f, 20f, 50f));
        assertEquals(Arrays.asList("{x}<20.0", "20.0<={x}<50.0", "50.0<={x}<100.0", "{x}>=100.0"),
                     ItemTierHelper.generateRangeExpression(unsorted));
    }

    private static PeakHourDef peak(int days, int from, int to) {
        PeakHourDef d = new PeakHourDef();
        d.setWeekdays(days);
        d.setFromHour(from);
        d.setToHour(to);
        return d;
    }

    @Test
    public void peakHourRatioIsTheShareOfTheWeek() {
        int workdays = PeakHourDef.MONDAY | PeakHourDef.TUESDAY | PeakHourDef.WEDNESDAY | PeakHourDef.THURSDAY
            | PeakHourDef.FRIDAY;
        assertEquals(40f / 168, ItemTierHelper.calculatePeakHourRatio(Arrays.asList(peak(workdays, 9, 17))), 1e-6);
        // Saturday and Sunday are both counted
        assertEquals(48f / 168, ItemTierHelper.calculatePeakHourRatio(
            Arrays.asList(peak(PeakHourDef.SATURDAY | PeakHourDef.SUNDAY, 0, 24))), 1e-6);
        assertEquals(0f, ItemTierHelper.calculatePeakHourRatio(new ArrayList<PeakHourDef>()), 0);
        // overlapping definitions: Monday 9 to 20 and the other workdays 9 to 17
        assertEquals(43f / 168, ItemTierHelper.calculatePeakHourRatio(
            Arrays.asList(peak(workdays, 9, 17), peak(PeakHourDef.MONDAY, 12, 20))), 1e-6);
    }
}
