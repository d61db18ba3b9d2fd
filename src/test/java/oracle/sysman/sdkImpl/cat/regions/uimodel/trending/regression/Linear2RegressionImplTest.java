package oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression;

import static org.junit.Assert.assertEquals;

import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.TEstimateUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;

import org.junit.Test;

public class Linear2RegressionImplTest {

    /** At the regressors' means the bound is t times the residual error over root n: y = 1 + 2x + 3x^2 plus residuals with e'e = 180. */
    @Test
    public void boundAtTheMeanIsTheStandardErrorOfTheMean() {
        double[] x = { 1, 2, 3, 4, 5, 6 };
        double[] e = { -5, 7, 4, -4, -7, 5 };
        double[] xx = new double[x.length];
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            xx[i] = x[i] * x[i];
            y[i] = 1 + 2 * x[i] + 3 * xx[i] + e[i];
        }
        PointEstimateResult p = new Linear2RegressionImpl(y, x, xx, 95).estimate(new VariableDataPoint(3.5, 91.0 / 6));
        assertEquals(1 + 2 * 3.5 + 3 * 91.0 / 6, p.getBestFit(), 1e-9);
        assertEquals(TEstimateUtil.t(95, 3) * Math.sqrt(180.0 / 6 / 6), p.getHighBound() - p.getBestFit(), 1e-9);
    }
}
