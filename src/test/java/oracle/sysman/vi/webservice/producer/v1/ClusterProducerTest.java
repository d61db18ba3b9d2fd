package oracle.sysman.vi.webservice.producer.v1;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.After;
import org.junit.Test;

public class ClusterProducerTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
    }

    private static String values(JsonNode metric) {
        return metric.get("name").getTextValue() + " " + metric.get("label").getTextValue() + " " + metric.get("category").getTextValue() + " "
            + metric.get("latestValue").getTextValue() + " " + metric.get("links").get(0).get("href").getTextValue();
    }

    /** GET a cluster's metrics and one of them: each metric is written with what the repository holds for it on the cluster (name, label, category, latest value) and its own link; the repository answers the metric columns and latest values of the cluster in the path (and the metric asked) only. */
    @Test
    public void aClustersMetricsAreWrittenWithTheirValues() throws Exception {
        final Object[] column = {"ID", "5", "NAME", "cpuUtil", "LABEL", "CPU Utilization", "CATEGORY", "Load"}, latest = {"ID", "5", "VALUE", "42.5", "EPOCH", 1000L};
        SiteProducerTest.repository(new Object[] {"select a.num_keys", Arrays.asList("0C2D"), column}, new Object[] {"select a.num_keys", Arrays.asList("0C2D", 5), column},
            new Object[] {"select a.metric_column_id as ID, a.value", Arrays.asList("0C2D"), latest}, new Object[] {"select a.metric_column_id as ID, a.value", Arrays.asList("0C2D", 5), latest});
        ClusterProducer producer = new ClusterProducer();
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/metrics");
        JsonNode metrics = new ObjectMapper().readTree((String) producer.getMetrics("0C2D").getEntity());
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/metrics/5");
        JsonNode metric = new ObjectMapper().readTree((String) producer.getMetric("0C2D", "5").getEntity());

        assertEquals("cpuUtil CPU Utilization Load 42.5 /em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/0C2D/metrics/5", values(metrics.get("items").get(0)));
        assertEquals(values(metrics.get("items").get(0)), values(metric));
    }
}
