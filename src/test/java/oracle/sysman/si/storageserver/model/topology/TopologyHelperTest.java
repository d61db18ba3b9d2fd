package oracle.sysman.si.storageserver.model.topology;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;

import org.junit.Test;

public class TopologyHelperTest {

    private static Map<String, Number> perfMetrics(String name, String type, HwTargetMetric... metrics) {
        HwTopoTarget tgt = new HwTopoTarget();
        tgt.setTargetName(name);
        tgt.setTargetType(type);
        Map<String, String> uiNames = new HashMap<String, String>();
        uiNames.put("instance_efficiencycpu_time_pct", "CPU");
        uiNames.put("memory_usagetotal_memory", "Memory");
        uiNames.put("wait_bottlenecksuserio_wait_cnt", "IO Waits");
        TopologyHelper.setPerfMetricsForTgt(tgt, Arrays.asList(metrics), uiNames);
        return tgt.getMetrics() == null ? null : new TreeMap<String, Number>(tgt.getMetrics());
    }

    /** A target takes only its own metrics, not those of another target of its type. */
    @Test
    public void onlyTheTargetsOwnMetricsAreSet() {
        assertEquals("{oracle_databasedb1CPU=10.0}", String.valueOf(perfMetrics("db1", "oracle_database",
                new HwTargetMetric("db1", "oracle_database", "instance_efficiency", "cpu_time_pct", "10"),
                new HwTargetMetric("db2", "oracle_database", "instance_efficiency", "cpu_time_pct", "20"))));
    }

    /** A RAC database's skipped memory group does not stop the metrics listed after it. */
    @Test
    public void metricsAfterASkippedRacGroupAreSet() {
        assertEquals("{rac_databaserac1IO Waits=3.0}", String.valueOf(perfMetrics("rac1", "rac_database",
                new HwTargetMetric("rac1", "rac_database", "memory_usage", "total_memory", "64"),
                new HwTargetMetric("rac1", "rac_database", "wait_bottlenecks", "userio_wait_cnt", "3"))));
    }
}
