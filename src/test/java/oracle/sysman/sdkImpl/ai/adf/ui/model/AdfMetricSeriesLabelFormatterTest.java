package oracle.sysman.sdkImpl.ai.adf.ui.model;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Each series of the ADF performance chart is labelled by the last part of its label (its column). */
public class AdfMetricSeriesLabelFormatterTest {

    @Test
    public void eachSeriesIsLabelledByItsColumn() {
        Map<String, Map<String, String>> labels = new HashMap<String, Map<String, String>>();
        labels.put("s1", series("server1", "AM Pool", "Available"));
        labels.put("s2", series("server1", "AM Pool", "In use"));

        Map<String, String> shown = new AdfMetricSeriesLabelFormatter().formatFilteredLabels(labels).getLabels();

        Map<String, String> expected = new HashMap<String, String>();
        expected.put("s1", "Available");
        expected.put("s2", "In use");
        assertEquals(expected, shown);
    }

    private static Map<String, String> series(String target, String metric, String column) {
        Map<String, String> m = new HashMap<String, String>();
        m.put("target", target);
        m.put("metric", metric);
        m.put("column", column);
        return m;
    }
}
