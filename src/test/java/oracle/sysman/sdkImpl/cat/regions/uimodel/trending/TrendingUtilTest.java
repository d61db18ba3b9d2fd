package oracle.sysman.sdkImpl.cat.regions.uimodel.trending;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartSettings;

import org.junit.Test;

public class TrendingUtilTest {

    private static List<Object[]> rows(String series, double... ys) {
        List<Object[]> rows = new ArrayList<Object[]>();
        for (int i = 0; i < ys.length; i++)
            rows.add(new Object[] { Double.valueOf(i + 1), series, Double.valueOf(ys[i]) });
        return rows;
    }

    private static TrendingChartSettings numberSettings(String model) {
        TrendingChartSettings s = new TrendingChartSettings();
        s.setXColType(TrendConstants.NUMBER_X_COL_TYPE);
        s.setTrendingType(model);
        s.setForecastPoints(2);
        return s;
    }

    @Test
    public void quadraticTrendOfOneSeriesIsFittedAndForecast() throws Exception {
        // y = 1 + 2x + 3x^2 for "cpu"; "mem" rows must be left out of the fit and of the output
        List<Object[]> data = rows("cpu", 6, 17, 34, 57, 86);
        data.addAll(rows("mem", 100, 0, 100, 0, 100));
        TrendingChartSettings s = numberSettings(TrendConstants.QUADRATIC_MODEL);
        s.setTrendedSeriesLabel("cpu");

        TrendingChartResult r = TrendingUtil.generateTrendedChartResults(data, s);

        assertArrayEquals(new double[] { 1, 2, 3 }, r.getBestFitParameters(), 1e-6);
        assertEquals(100.0, r.getGoodnessOfFit(), 1e-6);
        assertEquals(100.0, r.getModelConfidence(), 1e-6);
        List<Object[]> out = r.getTrendingChartData();
        // 5 original rows + 5 x (trend, high, low) + 2 forecast x (trend, high, low)
        assertEquals(5 + 15 + 6, out.size());
        Object[] lastForecast = out.get(out.size() - 3);
        assertEquals(7.0, lastForecast[0]);
        assertEquals("Trending_Chart", lastForecast[1]);
        assertEquals(1 + 2 * 7 + 3 * 49, (Double) lastForecast[2], 1e-6);
    }

    @Test
    public void dateAxisForecastKeepsTheMeanDaySpacing() throws Exception {
        List<Object[]> data = new ArrayList<Object[]>();
        long day = 24L * 3600 * 1000;
        long start = new java.text.SimpleDateFormat("yyyyMMdd").parse("20260101").getTime();
        for (int i = 0; i < 4; i++)
            data.add(new Object[] { new java.util.Date(start + 2 * i * day), "s", Double.valueOf(10 + i) });
        TrendingChartSettings s = new TrendingChartSettings();
        s.setForecastPoints(1);
        s.setHighBoundaryOn(false);
        s.setLowBoundaryOn(false);

        List<Object[]> out = TrendingUtil.generateTrendedChartResults(data, s).getTrendingChartData();

        Object[] forecast = out.get(out.size() - 1);
        assertEquals(new java.util.Date(start + 8 * day), forecast[0]);
        // x is fitted as yyyyMMdd numbers (about 2e7), which costs the closed-form sums some precision
        assertEquals(14.0, (Double) forecast[2], 0.5);
    }

    /** Ten daily points fitted on their dates (yyyyMMdd) give the quadratic trend and forecast of the same points on 1..10. */
    @Test
    public void quadraticTrendOnADateAxisIsTheLeastSquaresFit() throws Exception {
        double[] ys = { 50.4, 52.8, 57.2, 60.6, 66.0, 69.6, 75.6, 79.6, 86.4, 90.8 };
        long start = new java.text.SimpleDateFormat("yyyyMMdd").parse("20261201").getTime();
        List<Object[]> dated = new ArrayList<Object[]>();
        for (int i = 0; i < ys.length; i++)
            dated.add(new Object[] { new java.util.Date(start + i * 24L * 3600 * 1000), "s", Double.valueOf(ys[i]) });
        TrendingChartSettings s = numberSettings(TrendConstants.QUADRATIC_MODEL);
        s.setXColType(TrendConstants.DATE_X_COL_TYPE);

        TrendingChartResult onDates = TrendingUtil.generateTrendedChartResults(dated, s);
        TrendingChartResult onNumbers = TrendingUtil.generateTrendedChartResults(rows("s", ys), numberSettings(TrendConstants.QUADRATIC_MODEL));

        assertEquals(onNumbers.getGoodnessOfFit(), onDates.getGoodnessOfFit(), 1e-6);
        assertEquals(onNumbers.getModelConfidence(), onDates.getModelConfidence(), 1e-6);
        List<Object[]> a = onDates.getTrendingChartData(), b = onNumbers.getTrendingChartData();
        assertEquals((Double) b.get(b.size() - 3)[2], (Double) a.get(a.size() - 3)[2], 1e-6);
    }

    /** A series column of numbers is matched by the label's text. */
    @Test
    public void numericSeriesCellsAreMatchedByTheLabel() throws Exception {
        List<Object[]> data = rows("x", 3, 5, 7);
        for (Object[] row : data)
            row[1] = Integer.valueOf(7);
        TrendingChartSettings s = numberSettings("linear");
        s.setTrendedSeriesLabel("7");

        assertArrayEquals(new double[] { 1, 2 }, TrendingUtil.generateTrendedChartResults(data, s).getBestFitParameters(), 1e-6);
    }

    /** A row with no date is left out of the fit instead of failing the trend. */
    @Test
    public void aRowWithoutADateIsLeftOut() throws Exception {
        List<Object[]> data = new ArrayList<Object[]>();
        long start = new java.text.SimpleDateFormat("yyyyMMdd").parse("20260101").getTime();
        for (int i = 0; i < 4; i++)
            data.add(new Object[] { new java.util.Date(start + i * 24L * 3600 * 1000), "s", Double.valueOf(10 + i) });
        data.add(2, new Object[] { null, "s", Double.valueOf(99) });
        TrendingChartSettings s = numberSettings(TrendConstants.QUADRATIC_MODEL);
        s.setXColType(TrendConstants.DATE_X_COL_TYPE);

        assertEquals(100.0, TrendingUtil.generateTrendedChartResults(data, s).getGoodnessOfFit(), 1e-6);
    }

    @Test
    public void tooFewRowsOrBadSettingsAreRejected() throws Exception {
        assertNull(TrendingUtil.generateTrendedChartResults(rows("a", 1, 2), numberSettings("linear")));
        // three rows, but only two of the trended series
        List<Object[]> mixed = rows("a", 1, 2);
        mixed.addAll(rows("b", 5));
        TrendingChartSettings onlyA = numberSettings("linear");
        onlyA.setTrendedSeriesLabel("a");
        assertNull(TrendingUtil.generateTrendedChartResults(mixed, onlyA));

        TrendingChartSettings badConf = numberSettings("linear");
        badConf.setConfidence(100);
        TrendingChartSettings noForecast = numberSettings("linear");
        noForecast.setForecastPoints(0);
        TrendingChartSettings dateAxis = numberSettings("linear");
        dateAxis.setXColType(TrendConstants.DATE_X_COL_TYPE);
        List<Object[]> textY = rows("a", 1, 2, 3);
        textY.get(0)[2] = "n/a";
        for (Object[] c : Arrays.asList(new Object[] { badConf, rows("a", 1, 2, 3), "Invalid Confidence" },
                new Object[] { noForecast, rows("a", 1, 2, 3), "Invalid forecasting point number" },
                new Object[] { dateAxis, rows("a", 1, 2, 3), "Unmatched X column value" },
                new Object[] { numberSettings("linear"), textY, "Invalid Data" })) {
            try {
                @SuppressWarnings("unchecked")
                List<Object[]> d = (List<Object[]>) c[1];
                TrendingUtil.generateTrendedChartResults(d, (TrendingChartSettings) c[0]);
                fail("expected " + c[2]);
            } catch (Exception e) {
                assertEquals(c[2], e.getMessage());
            }
        }
    }
}
