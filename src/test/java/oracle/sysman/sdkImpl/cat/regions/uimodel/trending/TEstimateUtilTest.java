package oracle.sysman.sdkImpl.cat.regions.uimodel.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TEstimateUtilTest {

    @Test
    public void twoSidedQuantilesMatchTheStudentTTable() {
        assertEquals(12.7062, TEstimateUtil.t(95, 1), 1e-4);
        assertEquals(2.3060, TEstimateUtil.t(95, 8), 1e-4);
        assertEquals(2.7500, TEstimateUtil.t(99, 30), 1e-4);
        assertEquals(1.6464, TEstimateUtil.t(90, 1000), 1e-4);
    }

    @Test
    public void confidenceIsTheInverseOfTheQuantileAndSymmetric() {
        assertEquals(50.0, TEstimateUtil.p(1, 1), 1e-9);   // Cauchy: P(|T| < 1) = 1/2
        assertEquals(0.0, TEstimateUtil.p(0, 5), 1e-12);
        assertEquals(100.0, TEstimateUtil.p(Double.POSITIVE_INFINITY, 5), 0);
        assertEquals(TEstimateUtil.p(2.5, 7), TEstimateUtil.p(-2.5, 7), 1e-12);
        assertEquals(80.0, TEstimateUtil.p(TEstimateUtil.t(80, 12), 12), 1e-6);
    }

    @Test
    public void noDegreesOfFreedomGiveNaN() {
        assertTrue(Double.isNaN(TEstimateUtil.t(95, 0)));
        assertTrue(Double.isNaN(TEstimateUtil.p(2, 0)));
    }
}
