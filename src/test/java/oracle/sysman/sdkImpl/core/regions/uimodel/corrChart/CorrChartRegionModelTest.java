package oracle.sysman.sdkImpl.core.regions.uimodel.corrChart;

import static org.junit.Assert.assertEquals;

import oracle.sysman.core.model.corrChart.ChartPanelCustomState;

import org.junit.Test;

/** The chart's custom state is the one saved for the region's own target. */
public class CorrChartRegionModelTest {

    @Test
    public void customStateIsTheOneSavedForTheTarget() {
        CorrChartRegionModel model = new CorrChartRegionModel();
        model.setTargetName("host2");
        model.setTargetType("host");
        String xml = CorrChartRegionModel.setTargetCustomStateXML(null, "host1", "host", "<chart a=\"1\"/>");
        model.setCustomStateXML(CorrChartRegionModel.setTargetCustomStateXML(xml, "host2", "host", "<chart a=\"2\"/>"));

        assertEquals("<chart a=\"2\"/>", ((ChartPanelCustomState) model.getCustomState()).getXML());
    }
}
