package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

import org.junit.Test;

public class NlogNRegressionImplTest {

    @Test
    public void fitsANLogNSeriesAndBoundsNoisyEstimates() {
        double[] x = { 1, 2, 3, 4, 5, 6, 7, 8 };
        double[] y = new double[x.length];
        double[] noisy = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            y[i] = 4 + 0.5 * x[i] + 2 * x[i] * Math.log(x[i]);
            noisy[i] = y[i] + (i % 2 == 0 ? 0.3 : -0.3);
        }
        NlogNRegressionImpl exact = new NlogNRegressionImpl(y, x, 95);
        assertArrayEquals(new double[] { 4, 0.5, 2 }, exact.besFitParameters(), 1e-6);
        assertEquals(100.0, exact.goodnessOfFit(), 1e-9);
        assertEquals(4 + 5 + 20 * Math.log(10), exact.estimate(new VariableDataPoint(10)).getBestFit(), 1e-6);

        NlogNRegressionImpl r = new NlogNRegressionImpl(noisy, x, 95);
        assertTrue(r.goodnessOfFit() < 100 && r.goodnessOfFit() > 99);
        assertTrue(r.modelConfidence() > 95);
        PointEstimateResult e = r.estimate(new VariableDataPoint(10));
        assertTrue(e.getLowBound() < e.getBestFit() && e.getBestFit() < e.getHighBound());
    }

    @Test(expected = Error.class)
    public void nonPositiveXIsRefused() {
        new NlogNRegressionImpl(new double[] { 1, 2, 3 }, new double[] { 0, 1, 2 }, 95);
    }
}
