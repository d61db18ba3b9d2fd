package oracle.sysman.vi.modelnmonitor.ui.virtualplatform.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.vi.modelnmonitor.model.perf.VirtPlatformMetricData;
import oracle.sysman.vi.modelnmonitor.model.perf.VirtPlatformPerfDataBean;

import org.junit.Test;

/** Averages of the collected values and the chart band each platform falls into. */
public class VirtPlatformPerfRegionModelTest {

    private static void add(VirtPlatformMetricData m, double... values) {
        for (double v : values) {
            m.setMetricAggregate(m.getMetricAggregate() + v);
            m.incrementNoOfEntries();
        }
    }

    @Test
    public void averagesArePutIntoBandsOf25PercentAnd50ForTheVcpuRatio() {
        VirtPlatformPerfDataBean vp = new VirtPlatformPerfDataBean();
        add(vp.getCpuMetricInfo(), 40, 60);      // 50.00 -> on the edge, lower band
        add(vp.getMemMetricInfo(), 50.5);        // above the edge
        add(vp.getVcpuSRatioMetricInfo(), 120, 180);
        // network: no values collected

        new VirtPlatformPerfRegionModel().computeAveragesAndBands(Arrays.asList(vp));

        assertEquals(50.0, vp.getCpuMetricInfo().getAverageMetricValue(), 1e-9);
        assertEquals(1, vp.getCpuMetricInfo().getBand());
        assertEquals(2, vp.getMemMetricInfo().getBand());
        assertEquals(0.0, vp.getNetworkMetricInfo().getAverageMetricValue(), 0);
        assertEquals(0, vp.getNetworkMetricInfo().getBand());
        assertEquals(150.0, vp.getVcpuSRatioMetricInfo().getAverageMetricValue(), 1e-9);
        assertEquals(2, vp.getVcpuSRatioMetricInfo().getBand());
    }

    @Test
    public void fullUtilisationStaysInTheTopBand() {
        VirtPlatformPerfDataBean vp = new VirtPlatformPerfDataBean();
        add(vp.getCpuMetricInfo(), 100);
        add(vp.getVcpuSRatioMetricInfo(), 250);
        new VirtPlatformPerfRegionModel().computeAveragesAndBands(Arrays.asList(vp));
        assertEquals(3, vp.getCpuMetricInfo().getBand());
        assertEquals(4, vp.getVcpuSRatioMetricInfo().getBand());
    }

    @Test
    public void aVcpuRatioAbove250GoesIntoTheLastBand() {
        VirtPlatformPerfDataBean vp = new VirtPlatformPerfDataBean();
        add(vp.getVcpuSRatioMetricInfo(), 300);
        new VirtPlatformPerfRegionModel().computeAveragesAndBands(Arrays.asList(vp));
        assertEquals(4, vp.getVcpuSRatioMetricInfo().getBand());
    }
}
