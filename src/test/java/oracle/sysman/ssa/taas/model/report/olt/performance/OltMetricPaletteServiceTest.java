package oracle.sysman.ssa.taas.model.report.olt.performance;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.metricPalette.MetricNode;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricNode;

import org.junit.Test;

public class OltMetricPaletteServiceTest {

    // J218.8: in the load-test metric palette a section lists its counters first, then its instance folders in order
    @Test
    public void sectionListsCountersThenSortedInstances() {
        TaasMetricNode root = new TaasMetricNode("Load tests", true, "root");
        TaasMetricNode script = new TaasMetricNode("login", true, "script", root);
        TaasMetricNode section = new TaasMetricNode("Pages", true, "section", script);
        new TaasMetricNode("Page b", true, "b", section);
        new TaasMetricNode("Page Count", false, "count", section);
        new TaasMetricNode("Page a", true, "a", section);

        new OltMetricPaletteService().sortOltMetricsTree(root);

        List<String> labels = new ArrayList<String>();
        for (MetricNode node : section.getChildren()) {
            labels.add(node.getLabel());
        }
        assertEquals("[Page Count, Page a, Page b]", labels.toString());
    }
}
