package oracle.sysman.ha.gds.ui.webservice.dao;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Demo-data (JSON) answers of the sharded-DB queries, as DataDistributionService asks them in test mode. */
public class JSONDataLayerTest {

    private static String path;

    private static String shard(String name, String guid, int num, double size, String chunks, String services) {
        return "{\"region_name\":\"east\",\"shardspace_name\":\"ss1\",\"shardgroup_name\":\"sg1\",\"name\":\"" + name
                + "\",\"role\":\"PRIMARY\",\"primary\":\"Y\",\"entity_name\":\"sdb_" + name + "\",\"entity_guid\":\"" + guid
                + "\",\"database_num\":" + num + ",\"data_size\":" + size + ",\"no_of_chunks\":" + num
                + ",\"chunks\":{" + chunks + "},\"services\":{" + services + "}}";
    }

    @BeforeClass
    public static void writeDemoFile() throws Exception {
        String json = "{\"type\":\"SYSTEM\",\"items\":["
                + shard("sh1", "G1", 1, 10.5,
                        "\"1\":{\"tablespace_name\":\"TS1\",\"size\":5.0,\"throughput\":1.0},"
                      + "\"2\":{\"tablespace_name\":\"TS2\",\"size\":1.0,\"throughput\":9.0}",
                        "\"oltp\":{\"throughput\":3.0,\"servicetime\":2.0,\"avg_active_sessions\":1.0},"
                      + "\"rpt\":{\"throughput\":4.0,\"servicetime\":5.0,\"avg_active_sessions\":1.0}") + ","
                + shard("sh2", "G2", 2, 20.0,
                        "\"3\":{\"tablespace_name\":\"TS3\",\"size\":2.0,\"throughput\":2.0}",
                        "\"oltp\":{\"throughput\":8.0,\"servicetime\":1.0,\"avg_active_sessions\":2.0}")
                + "]}";
        File f = File.createTempFile("sdbdemo", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        path = f.getPath();
    }

    private static HashMap<String, Object> page(String sort, String order) {
        HashMap<String, Object> p = new HashMap<String, Object>();
        p.put("sort", sort);
        p.put("order", order);
        p.put("limit", 10);
        p.put("offset", 0);
        return p;
    }

    private static GenericResultSet run(String query, HashMap<String, Object> params) throws Exception {
        return new SDBDataLayerFactory().getDataLayer("JSON").executeQuery(path, query, params);
    }

    private static List<String> col(GenericResultSet rs, int i) throws Exception {
        List<String> out = new ArrayList<String>();
        while (rs.next()) out.add(rs.getString(i));
        return out;
    }

    @Test
    public void configDetailsGiveOneRowPerShardWithChunkCount() throws Exception {
        GenericResultSet rs = run("GET_SDB_CONFIG_DETAILS", new HashMap<String, Object>());
        assertTrue(rs.next());
        assertEquals("SYSTEM", rs.getString(1));
        assertEquals("sh1", rs.getString(6));
        assertEquals(2, rs.getInt(8));
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(8));
        assertFalse(rs.next());
    }

    @Test
    public void shardsAreSortedAndPagedBySortColumn() throws Exception {
        assertEquals(java.util.Arrays.asList("sh2", "sh1"), col(run("GET_SDB_SHARDS", page("sizeInGB", "DESC")), 3));
        HashMap<String, Object> p = page("sizeInGB", "ASC");
        p.put("offset", 1);
        assertEquals(java.util.Arrays.asList("sh2"), col(run("GET_SDB_SHARDS", p), 3));
        // an integer column (chunk count) is a valid sort column too
        assertEquals(java.util.Arrays.asList("sh1", "sh2"), col(run("GET_SDB_SHARDS", page("chunksCount", "DESC")), 3));
    }

    @Test
    public void throughputChartSumsServicesOrTakesTheNamedOne() throws Exception {
        GenericResultSet rs = run("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT", page("throughput", "DESC"));
        assertTrue(rs.next());
        assertEquals("sh2", rs.getString(1));
        assertEquals(8.0f, rs.getFloat(2), 0.001);
        assertTrue(rs.next());
        assertEquals(7.0f, rs.getFloat(2), 0.001);
        HashMap<String, Object> p = page("throughput", "DESC");
        p.put("service_name", "rpt");
        rs = run("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE", p);
        assertTrue(rs.next());
        assertEquals("sh1", rs.getString(1));
        assertEquals(4.0f, rs.getFloat(2), 0.001);
        assertFalse(rs.next());
    }

    @Test
    public void chunkSummaryOfNamedShardSortsBySizeOrThroughput() throws Exception {
        HashMap<String, Object> p = page("sizeInGB", "DESC");
        p.put("database_name", "sh1");
        assertEquals(java.util.Arrays.asList("1", "2"), col(run("GET_SDB_SHARD_CHUNK_SUMMARY", p), 1));
        p.put("sort", "throughput");
        assertEquals(java.util.Arrays.asList("2", "1"), col(run("GET_SDB_SHARD_CHUNK_SUMMARY", p), 1));
        p.put("sort", "sizeInGB");
        assertEquals(java.util.Arrays.asList("TS1", "TS2"), col(run("GET_SDB_SHARD_TABLESPACE_SUMMARY", p), 1));
    }

    @Test
    public void servicesAreDistinctAndUnknownQueryOrMissingFileGiveNull() throws Exception {
        List<String> services = col(run("GET_SDB_SERVICES_DETAILS", new HashMap<String, Object>()), 1);
        java.util.Collections.sort(services);
        assertEquals(java.util.Arrays.asList("oltp", "rpt"), services);
        assertNull(run("NO_SUCH_QUERY", new HashMap<String, Object>()));
        assertNull(new JSONDataLayer().executeQuery("/nonexistent/sdb.json", "GET_SDB_CONFIG_DETAILS", new HashMap<String, Object>()));
    }
}
