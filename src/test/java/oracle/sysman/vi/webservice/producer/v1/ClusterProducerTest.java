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

    /** 252's TargetProducer queries: a target's metric columns, latest values and metric groups, and a metric's raw series; {@code EPOCH} is the time in milliseconds they read. */
    private static final String EPOCH = "(collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000",
        COLUMNS = "select a.num_keys as NUM, a.metric_column_name as NAME, a.metric_column_id as ID, a.metric_column_label as LABEL, b.metric_category_name as CATEGORY "
            + "from gc_metric_columns_target a, gc$metric_categories b where a.entity_type = b.target_type and a.type_meta_ver = b.type_version and a.metric_group_name = b.metric_name "
            + "and a.metric_column_name = b.metric_column and a.entity_guid = hextoraw(?)",
        LATEST = "select a.metric_column_id as ID, a.value as VALUE, (a.last_" + EPOCH.substring(1) + " as EPOCH from gc$metric_latest a where a.metric_key_id = 0 and a.entity_guid = hextoraw(?)",
        GROUPS = "select a.metric_group_name as NAME, a.metric_group_id as ID, a.metric_group_label as LABEL, b.metric_category_name as CATEGORY from gc$metric_groups_target a, gc$metric_categories b "
            + "where a.entity_type = b.target_type and a.type_meta_ver = b.type_version and a.metric_group_name = b.metric_name and a.is_in_all_metrics_page = 1 and a.entity_guid = hextoraw(?)";

    private static String values(JsonNode metric) {
        return metric.get("name").getTextValue() + " " + metric.get("label").getTextValue() + " " + metric.get("category").getTextValue() + " "
            + metric.get("latestValue").getTextValue() + " " + metric.get("links").get(0).get("href").getTextValue();
    }

    /** GET a cluster's metrics and one of them: each metric is written with what the repository holds for it on the cluster (name, label, category, latest value) and its own link; the repository answers the metric columns and latest values of the cluster in the path (and the metric asked) only. */
    @Test
    public void aClustersMetricsAreWrittenWithTheirValues() throws Exception {
        final Object[] column = {"ID", "5", "NAME", "cpuUtil", "LABEL", "CPU Utilization", "CATEGORY", "Load"}, latest = {"ID", "5", "VALUE", "42.5", "EPOCH", 1000L};
        SiteProducerTest.repository(new Object[] {COLUMNS, Arrays.asList("0C2D"), column}, new Object[] {COLUMNS + " and a.metric_column_id = ?", Arrays.asList("0C2D", 5), column},
            new Object[] {LATEST, Arrays.asList("0C2D"), latest}, new Object[] {LATEST + " and metric_column_id = ?", Arrays.asList("0C2D", 5), latest});
        ClusterProducer producer = new ClusterProducer();
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/metrics");
        JsonNode metrics = new ObjectMapper().readTree((String) producer.getMetrics("0C2D").getEntity());
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/metrics/5");
        JsonNode metric = new ObjectMapper().readTree((String) producer.getMetric("0C2D", "5").getEntity());

        assertEquals("cpuUtil CPU Utilization Load 42.5 /em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/0C2D/metrics/5", values(metrics.get("items").get(0)));
        assertEquals(values(metrics.get("items").get(0)), values(metric));
    }

    /** GET a cluster's metric groups and a metric's keys: each group is written with what the repository holds for it (name, label, category), each key with its metric's name and label and its own id, key parts and latest value, each with its link; the repository answers the groups of the cluster in the path, and the column and latest keyed values of the metric asked, only. */
    @Test
    public void aClustersMetricGroupsAndKeysAreWrittenWithTheirValues() throws Exception {
        SiteProducerTest.repository(new Object[] {GROUPS, Arrays.asList("0C2D"), new Object[] {"NAME", "Load", "ID", "7", "LABEL", "Load Summary", "CATEGORY", "Capacity"}},
            new Object[] {"select a.metric_column_name as NAME, a.metric_column_id as ID, a.metric_column_label as LABEL from gc_metric_columns_target a where a.entity_guid = hextoraw(?) and a.metric_column_id = ?",
                Arrays.asList("0C2D", 5), new Object[] {"NAME", "fsUsed", "ID", "5", "LABEL", "FS Used"}},
            new Object[] {"select  a.metric_key_id as KEYID, trim(a.key_part_1) as PARTNAME1, trim(a.key_part_2) as PARTNAME2, trim(a.key_part_3) as PARTNAME3, trim(a.key_part_4) as PARTNAME4, "
                + "trim(a.key_part_5) as PARTNAME5, trim(a.key_part_6) as PARTNAME6, trim(a.key_part_7) as PARTNAME7, a.value as VALUE, (a.last_" + EPOCH.substring(1) + " as EPOCH "
                + "from gc$metric_latest a where a.entity_guid = hextoraw(?) and a.metric_column_id = ?", Arrays.asList("0C2D", "5"), new Object[] {"KEYID", "11", "PARTNAME1", "/u01", "VALUE", "42"}});
        ClusterProducer producer = new ClusterProducer();
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/metricgroups");
        JsonNode group = new ObjectMapper().readTree((String) producer.getMetricGroups("0C2D").getEntity()).get("items").get(0);
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/metrics/5/keys");
        JsonNode key = new ObjectMapper().readTree((String) producer.getKeyedMetrics("0C2D", "5").getEntity()).get("items").get(0);

        assertEquals("Load Load Summary Capacity /em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/0C2D/metricgroups/7", group.get("name").getTextValue() + " "
            + group.get("label").getTextValue() + " " + group.get("category").getTextValue() + " " + group.get("links").get(0).get("href").getTextValue());
        assertEquals("11 fsUsed FS Used /u01 42 /em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/0C2D/metrics/5/keys/11", key.get("id").getTextValue() + " " + key.get("metricName").getTextValue()
            + " " + key.get("label").getTextValue() + " " + key.get("partNames").get(0).getTextValue() + " " + key.get("latestValue").getTextValue() + " " + key.get("links").get(0).get("href").getTextValue());
    }

    /** GET the keys of a metric the cluster has no column for: the answer is not found. */
    @Test
    public void keysOfAMetricTheClusterLacksAreNotFound() throws Exception {
        SiteProducerTest.repository();
        ClusterProducer producer = new ClusterProducer();
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/metrics/9/keys");

        assertEquals(404, producer.getKeyedMetrics("0C2D", "9").getStatus());
    }

    /** GET a cluster metric's raw series between two times: the series holds the values and times the repository holds for that metric of the cluster in that window, with the window and its count; the repository answers the raw series of the cluster, metric and window asked only. */
    @Test
    public void aMetricsRawSeriesIsWrittenWithItsDataPoints() throws Exception {
        SiteProducerTest.repository(new Object[] {"select value as V, " + EPOCH + " as T from gc$metric_values a, gc_manageable_entities b where a.entity_type = b.entity_type and a.entity_name = b.entity_name and b.entity_guid = hextoraw(?) "
            + "and metric_column_id = ? and " + EPOCH + " >= ? and " + EPOCH + "<= ?", Arrays.asList("0C2D", 5, 1000L, 5000L), new Object[] {"V", "42.5", "T", 2000L}, new Object[] {"V", "43", "T", 4000L}});
        ClusterProducer producer = new ClusterProducer();
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/metrics/5/raw");
        JsonNode series = new ObjectMapper().readTree((String) producer.getRawMetricSeries("0C2D", "5", 1000L, 5000L).getEntity());

        assertEquals("2 1000 5000 2000=42.5 4000=43", series.get("count").getIntValue() + " " + series.get("startEpoch").getLongValue() + " " + series.get("endEpoch").getLongValue() + " "
            + series.get("series").get(0).get("t").getLongValue() + "=" + series.get("series").get(0).get("v").getTextValue() + " "
            + series.get("series").get(1).get("t").getLongValue() + "=" + series.get("series").get(1).get("v").getTextValue());
    }

    /** GET a cluster's configurations and properties: each is written with the value the repository holds for it on the cluster and its own link; the repository answers the configurations and properties of the cluster in the path only. */
    @Test
    public void aClustersConfigurationsAndPropertiesAreWrittenWithTheirLinks() throws Exception {
        SiteProducerTest.repository(new Object[] {"select a.config_key, a.config_value from vi_entity_admin_config a where a.entity_target_guid = hextoraw(?) ", Arrays.asList("0C2D"),
                new Object[] {"CONFIG_KEY", "dns server", "CONFIG_VALUE", "dns1"}},
            new Object[] {"select property_name, property_value from gc$target_properties where target_guid = hextoraw(?)", Arrays.asList("0C2D"), new Object[] {"PROPERTY_NAME", "Version", "PROPERTY_VALUE", "2.0.4"}});
        ClusterProducer producer = new ClusterProducer();
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/configurations");
        JsonNode configuration = new ObjectMapper().readTree((String) producer.getConfigurations("0C2D").getEntity()).get("items").get(0);
        producer.uriInfo = SiteProducerTest.path("clusters/0C2D/properties");
        JsonNode property = new ObjectMapper().readTree((String) producer.getProperties("0C2D").getEntity()).get("items").get(0);

        assertEquals("dns1 /em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/0C2D/configurations/dns+server canonical",
            configuration.get("value").getTextValue() + " " + configuration.get("links").get(0).get("href").getTextValue() + " " + configuration.get("links").get(0).get("rel").getTextValue());
        assertEquals("2.0.4 /em/websvcs/restful/extws/virtualization/infrastructure/v1/clusters/0C2D/properties/Version",
            property.get("value").getTextValue() + " " + property.get("links").get(0).get("href").getTextValue());
    }
}
