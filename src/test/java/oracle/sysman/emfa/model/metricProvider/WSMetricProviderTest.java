package oracle.sysman.emfa.model.metricProvider;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;

import org.junit.Test;

/** A page's metric query for a target whose rows the session already fetched is answered from the cache. */
public class WSMetricProviderTest {

    @Test
    public void cachedRowsAnswerTheQuery() {
        List<Map<String, Object>> rows = Collections.singletonList(Collections.<String, Object>singletonMap("avgResponse", 42));
        MetricCache cache = new MetricCache();
        cache.put(Arrays.asList("fusion_apps_server", "server1", "Response"), rows);
        WSMetricProvider provider = new WSMetricProvider();
        provider.setCacheObject(cache);
        MetricQueryInput query = new MetricQueryInput("Response", Arrays.asList("avgResponse"), null);
        query.addTarget("server1", "fusion_apps_server");
        provider.addMetricParams(query);

        provider.queryMetrics();

        assertEquals(rows, provider.getMetricRows("Response", "server1", "fusion_apps_server"));
    }
}
