package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

import org.junit.Test;

public class ExponentRegressionImplTest {

    @Test
    public void fitsAGrowthSeries() {
        // y = 2 * 3^x
        ExponentRegressionImpl r = new ExponentRegressionImpl(new double[] { 6, 18, 54, 162 },
                                                              new double[] { 1, 2, 3, 4 }, 95);
        assertArrayEquals(new double[] { 2, 3 }, r.besFitParameters(), 1e-9);
        PointEstimateResult e = r.estimate(new VariableDataPoint(5));
        assertEquals(486, e.getBestFit(), 1e-6);
        assertEquals(486, e.getLowBound(), 1e-6);
    }

    @Test(expected = Error.class)
    public void zeroValuesAreRefused() {
        new ExponentRegressionImpl(new double[] { 1, 0, 4 }, new double[] { 1, 2, 3 }, 95);
    }
}
