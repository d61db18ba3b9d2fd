package oracle.sysman.etl.objectstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.sql.JDBCType;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Dataset description: metadata JSON read and validated, object and metadata paths made from it. */
public class EMObjectStoreUtilsTest {

    private static final String METADATA =
        "{\"collectionFrequency\":\"HOUR_OF_DAY\",\"columnNames\":[\"TARGET_GUID\",\"METRIC\",\"VALUE\"]," +
        "\"columnKeys\":[\"TARGET_GUID\",\"METRIC\"],\"columnTypes\":[\"VARCHAR\",\"VARCHAR\",\"NUMERIC\"]," +
        "\"datasetSource\":\"repo\",\"datasetVersion\":\"1\",\"datasetName\":\"cpu\",\"targetType\":\"host\"," +
        "\"targetGuids\":[\"G1\",\"G2\"],\"consumer\":\"OPSI\",\"objectNameOptions\":[\"useConsumerInPath\"]," +
        "\"emid\":\"em1\",\"somethingNew\":1}";

    private static EMDatasetInfo read(String json) throws Exception {
        return EMObjectStoreUtils.readMetadata(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void metadataIsReadAndNamesObjectPaths() throws Exception {
        EMDatasetInfo info = read(METADATA);
        assertEquals("cpu", info.getDatasetName());
        assertEquals(ChronoField.HOUR_OF_DAY, info.getCollectionFrequency());
        assertEquals(Arrays.asList(JDBCType.VARCHAR, JDBCType.VARCHAR, JDBCType.NUMERIC), info.getColumnTypes());
        assertEquals(EM_OBJECTSTORE_CONSUMER.OPSI, info.getConsumer());
        assertEquals(Arrays.asList("G1", "G2"), Arrays.asList(info.getTargetGuids().toArray()));

        ZonedDateTime t = EMObjectStoreUtils.toUTC("2024-03-05T07:08:09Z");
        assertEquals(Paths.get("root/consumer=OPSI/emid=em1/rollup=hourly/tt=host/ds=cpu/ds-version=1/pYear=2024/pMonth=03/pDay=05/pHour=07/guid=G1/f.gz"),
                     EMObjectStoreUtils.generateObjectPath(info, Paths.get("root"), null, "G1", null, t, ChronoField.HOUR_OF_DAY, Paths.get("f.gz")));
        assertEquals(Paths.get("metadata/consumer=OPSI/tt=host/ds=cpu/ds-version=1/emid=em1/guid=G2/metadata.json"),
                     EMObjectStoreUtils.generateMetadataPath(info, null, "G2"));
        // 10:00 .. 12:30 hourly -> three time paths
        List<java.nio.file.Path> hours = EMObjectStoreUtils.generateTimePaths(EMObjectStoreUtils.toUTC("2024-03-05T10:00:00Z"),
                EMObjectStoreUtils.toUTC("2024-03-05T12:30:00Z"), ChronoField.HOUR_OF_DAY);
        assertEquals(3, hours.size());
        assertEquals(Paths.get("pYear=2024/pMonth=03/pDay=05/pHour=12"), hours.get(2));
    }

    @Test
    public void datasetBuiltFromObjectNameIsIncomplete() throws Exception {
        EMDatasetInfo info = read(METADATA);
        ObjectName o = new ObjectName("ns", "b", EMObjectStoreUtils.generateObjectPath(info, Paths.get("root"), null, "G1", null,
                EMObjectStoreUtils.toUTC("2024-03-05T07:00:00Z"), ChronoField.DAY_OF_MONTH, Paths.get("x.gz")));
        EMDatasetInfo fromName = new EMDatasetInfoBuilder().from(o).build();
        assertTrue(fromName.isIncomplete());
        assertEquals("cpu", fromName.getDatasetName());
        assertEquals("host", fromName.getTargetType());
        assertEquals(EM_OBJECTSTORE_CONSUMER.OPSI, fromName.getConsumer());
        assertEquals("G1", EMObjectStoreUtils.extractTargetGuid(o));
    }

    @Test
    public void invalidMetadataIsRejected() throws Exception {
        String noName = METADATA.replace("\"datasetName\":\"cpu\",", "");
        String[][] cases = {
                {noName, "withDatasetName missing "},
                {METADATA.replace("\"columnKeys\":[\"TARGET_GUID\",\"METRIC\"]", "\"columnKeys\":[\"HOST\"]"), // key not a column
                 "columnKeys not a subset of columnNames "},
                {noName.replace("\"columnKeys\":[\"TARGET_GUID\",\"METRIC\"]", "\"columnKeys\":[\"HOST\"]"),
                 "withDatasetName missing ,columnKeys not a subset of columnNames "} };
        for (String[] bad : cases) {
            try {
                read(bad[0]);
                fail("accepted " + bad[0]);
            } catch (EMObjectStoreInvalidArgumentException expected) {
                // rejected by the builder checks, which it names
                assertEquals(bad[1], expected.getMessage());
            }
        }
        try {
            read(METADATA.replace("\"OPSI\"", "\"NOBODY\""));
            fail("unknown consumer accepted");
        } catch (com.fasterxml.jackson.databind.JsonMappingException expected) {
            // unknown consumer value
        }
    }

    @Test
    public void timePathsCoverEveryHourOfTheSpan() throws Exception {
        // 10:40 .. 11:20 crosses an hour: both hours are searched
        List<java.nio.file.Path> hours = EMObjectStoreUtils.generateTimePaths(EMObjectStoreUtils.toUTC("2024-03-05T10:40:00Z"),
                EMObjectStoreUtils.toUTC("2024-03-05T11:20:00Z"), ChronoField.HOUR_OF_DAY);
        assertEquals(Arrays.asList(Paths.get("pYear=2024/pMonth=03/pDay=05/pHour=10"), Paths.get("pYear=2024/pMonth=03/pDay=05/pHour=11")), hours);
        // end hours before start: nothing to search
        assertTrue(EMObjectStoreUtils.generateTimePaths(EMObjectStoreUtils.toUTC("2024-03-05T12:00:00Z"),
                EMObjectStoreUtils.toUTC("2024-03-05T09:00:00Z"), ChronoField.HOUR_OF_DAY).isEmpty());
        // end minutes before start: the hour before start is not searched
        assertEquals(Arrays.asList(Paths.get("pYear=2024/pMonth=03/pDay=05/pHour=12")), EMObjectStoreUtils.generateTimePaths(
                EMObjectStoreUtils.toUTC("2024-03-05T12:10:00Z"), EMObjectStoreUtils.toUTC("2024-03-05T11:50:00Z"), ChronoField.HOUR_OF_DAY));
    }

    @Test
    public void requireNonNullRejectsNullAndNullElements() throws Exception {
        EMObjectStoreUtils.requireNonNull(Arrays.asList("a"), "m");
        for (Object bad : new Object[] {null, Arrays.asList("a", null)}) {
            try {
                EMObjectStoreUtils.requireNonNull(bad, "m");
                fail("accepted " + bad);
            } catch (EMObjectStoreInvalidArgumentException expected) {
                // null object or null element
            }
        }
    }
}
