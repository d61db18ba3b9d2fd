package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.TEstimateUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

import org.junit.Test;

public class Linear1RegressionImplTest {

    private static final double[] X = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

    @Test
    public void fitsTheSampleSeriesWithConfidenceBounds() {
        double[] y = { 5, 28, 33, 50, 44, 68, 73, 70, 92, 100 };
        Linear1RegressionImpl l = new Linear1RegressionImpl(y, X, 95);

        assertArrayEquals(new double[] { 3.6, 9.581818 }, l.besFitParameters(), 1e-6);
        assertEquals(95.2267, l.goodnessOfFit(), 1e-4);
        assertEquals(99.99986, l.modelConfidence(), 1e-5);
        PointEstimateResult e = l.estimate(new VariableDataPoint(12));
        assertEquals(118.581818, e.getBestFit(), 1e-6);
        assertEquals(e.getBestFit() - e.getLowBound(), e.getHighBound() - e.getBestFit(), 1e-9);
        double width95 = e.getHighBound() - e.getLowBound();
        l.setConfidence(99);
        PointEstimateResult e99 = l.estimate(new VariableDataPoint(12));
        assertTrue(e99.getHighBound() - e99.getLowBound() > width95);
    }

    @Test
    public void significanceDependsOnTheSlopeAgainstItsErrorNotOnScale() {
        double[] y = { 5, 28, 33, 50, 44, 68, 73, 70, 92, 100 };
        double[] small = new double[y.length];
        for (int i = 0; i < y.length; i++)
            small[i] = y[i] / 1000;
        assertEquals(new Linear1RegressionImpl(y, X, 95).modelConfidence(),
                     new Linear1RegressionImpl(small, X, 95).modelConfidence(), 1e-9);
        // an exact line is certain; a trendless zig-zag is not
        assertEquals(100.0, new Linear1RegressionImpl(new double[] { 3, 5, 7, 9 }, new double[] { 1, 2, 3, 4 }, 95)
                     .modelConfidence(), 1e-9);
        assertTrue(new Linear1RegressionImpl(new double[] { 1, 9, 1, 9, 1, 9 }, new double[] { 1, 2, 3, 4, 5, 6 }, 95)
                   .modelConfidence() < 70);
    }

    /** At the mean x the bound is t times the residual error over root n: y = 2 + 3x plus residuals with e'e = 84. */
    @Test
    public void boundAtTheMeanIsTheStandardErrorOfTheMean() {
        double[] x = { 1, 2, 3, 4, 5, 6 };
        double[] e = { 5, -1, -4, -4, -1, 5 };
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++)
            y[i] = 2 + 3 * x[i] + e[i];
        PointEstimateResult p = new Linear1RegressionImpl(y, x, 95).estimate(new VariableDataPoint(3.5));
        assertEquals(12.5, p.getBestFit(), 1e-9);
        assertEquals(TEstimateUtil.t(95, 4) * Math.sqrt(84.0 / 6 / 6), p.getHighBound() - p.getBestFit(), 1e-9);
    }

    @Test(expected = Error.class)
    public void differentLengthsAreRefused() {
        new Linear1RegressionImpl(new double[] { 1, 2, 3 }, new double[] { 1, 2 }, 95);
    }
}
