package oracle.sysman.etl.objectstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

/** Selecting object names of a dataset listing, as a reader of the store does it. */
public class FiltersTest {

    private EMDatasetInfo info;
    private List<ObjectName> listing;

    private ObjectName name(String guid, String hour, String file) {
        return new ObjectName("ns", "bucket", EMObjectStoreUtils.generateObjectPath(info, Paths.get("root"), null, guid, null,
                EMObjectStoreUtils.toUTC("2024-03-05T" + hour + ":00:00Z"), ChronoField.HOUR_OF_DAY, Paths.get(file)));
    }

    private static List<String> guidHours(List<ObjectName> names) {
        return names.stream().map(o -> EMObjectStoreUtils.getComponents(o).get("guid") + "@" + EMObjectStoreUtils.getComponents(o).get("pHour")
                                        + "/" + o.getFileName()).collect(Collectors.toList());
    }

    private static Set<String> set(String... v) {
        return new HashSet<>(Arrays.asList(v));
    }

    @Before
    public void setUp() throws Exception {
        String json = "{\"collectionFrequency\":\"HOUR_OF_DAY\",\"columnNames\":[\"TARGET_GUID\",\"METRIC\",\"VALUE\"],\"columnTypes\":[\"VARCHAR\",\"VARCHAR\",\"NUMERIC\"]," +
            "\"datasetVersion\":\"1\",\"datasetName\":\"cpu\",\"targetType\":\"host\",\"targetGuids\":[\"G1\",\"G2\"]," +
            "\"consumer\":\"OPSI\",\"objectNameOptions\":[\"useConsumerInPath\"],\"emid\":\"em1\"}";
        info = EMObjectStoreUtils.readMetadata(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        listing = new ArrayList<>(Arrays.asList(name("G1", "10", "a.gz"), name("G1", "11", "a.gz"), name("G1", "11", "b.gz"),
                                                name("G2", "10", "a.gz"), name("G3", "12", "a.gz")));
        listing.add(new ObjectName("ns", "bucket", Paths.get("root/consumer=OPSI/emid=em1/rollup=hourly/tt=host/ds=cpu/ds-version=1/pYear=2024/pMonth=03/pDay=05/pHour=12/metadata.json")));
    }

    @Test
    public void newestObjectPerTargetUnderDatasetPrefix() throws Exception {
        List<ObjectName> prefixes = Collections.singletonList(new ObjectName("ns", "bucket",
                Paths.get("root/consumer=OPSI/emid=em1/rollup=hourly/tt=host/ds=cpu/ds-version=1/pYear=2024/pMonth=03/pDay=05")));
        List<ObjectName> under = Filters.filterObjectNames(listing, prefixes);
        assertEquals(6, under.size());
        List<ObjectName> targets = Filters.filterByGUID(under, set("G1", "G2"));
        // G3 goes, the metadata object (no guid) stays
        assertEquals(5, targets.size());
        List<ObjectName> data = targets.stream().filter(Filters::isData).collect(Collectors.toList());
        assertEquals(Arrays.asList("G1@11/b.gz", "G2@10/a.gz"), guidHours(Filters.filterWithLimit(data, true, 1)));
        assertEquals(Arrays.asList("G1@10/a.gz", "G2@10/a.gz", "G1@11/a.gz"),
                     guidHours(Filters.deduplicate(data, Comparator.naturalOrder())));
    }

    @Test
    public void prefixMatchesWholePathElements() throws Exception {
        ObjectName o = new ObjectName("ns", "b", Paths.get("a/bc/x.gz"));
        assertFalse(Filters.filter(o, new ObjectName("ns", "b", Paths.get("a/b"))));
        assertTrue(Filters.filter(o, new ObjectName("ns", "b", Paths.get("a/bc"))));
        assertEquals(listing, Filters.filterObjectNames(listing, new ArrayList<>()));
        try {
            Filters.filterObjectNames(listing, null);
            fail("null prefixes accepted");
        } catch (EMObjectStoreInvalidArgumentException expected) {
            // required argument
        }
    }

    @Test
    public void finestGranularityTrimsOnlyHourAndMinute() {
        assertEquals(2, Filters.filterFinestGranularity(listing, 2, ChronoField.HOUR_OF_DAY).size());
        assertEquals(1, Filters.filterFinestGranularity(listing, 0, ChronoField.MINUTE_OF_HOUR).size());
        assertEquals(listing.size(), Filters.filterFinestGranularity(listing, 2, ChronoField.DAY_OF_MONTH).size());
    }

    @Test
    public void limitTakesOneObjectPerTargetAndBasenameAtHourGranularity() {
        List<ObjectName> basenames = listing.stream().filter(Filters::isData).map(o -> new ObjectName("ns", "bucket", o.getPath().getParent()))
                                            .distinct().collect(Collectors.toList());
        List<ObjectName> picked = Filters.limit(listing, basenames, Comparator.reverseOrder(), 1, ChronoField.HOUR_OF_DAY);
        assertEquals(Arrays.asList("G3@12/a.gz", "G1@11/b.gz", "G2@10/a.gz"), guidHours(picked));
    }

    @Test
    public void rowFiltersFromMergedTargetAndColumnFilters() throws Exception {
        Map<String, Set<String>> columns = new HashMap<>();
        columns.put("METRIC", set("cpu", null));
        Map<String, Set<String>> merged = Filters.merge(set("G1", "G9"), columns, info);
        assertEquals(set("G1"), merged.get(Filters.TARGET_GUID_COLUMN));
        Map<Integer, Set<String>> byIndex = Filters.columnIndexFilter(merged, info.getColumnNames());
        assertTrue(Filters.filter(Arrays.asList("G1", "cpu", "5"), byIndex));
        assertTrue(Filters.filter(Arrays.asList("G1", "", "5"), byIndex));   // null filter value matches ""
        assertFalse(Filters.filter(Arrays.asList("G2", "cpu", "5"), byIndex));
        assertFalse(Filters.filter(Arrays.asList("G1"), byIndex));           // short row
        assertTrue(Filters.filter(Arrays.asList("x"), (Map<Integer, Set<String>>) null));
        assertNull(Filters.columnIndexFilter(Collections.singletonMap("NOPE", set("a")), info.getColumnNames()));

        // no known target, empty target filter, unknown or empty column: all rejected
        List<Object[]> bad = Arrays.asList(new Object[] {set("G9"), null}, new Object[] {set(), null},
                new Object[] {null, Collections.singletonMap("NOPE", set("a"))}, new Object[] {null, Collections.singletonMap("METRIC", set())});
        for (Object[] b : bad) {
            try {
                @SuppressWarnings("unchecked")
                Map<String, Set<String>> c = (Map<String, Set<String>>) b[1];
                @SuppressWarnings("unchecked")
                Set<String> t = (Set<String>) b[0];
                Filters.merge(t, c, info);
                fail("accepted " + Arrays.toString(b));
            } catch (EMObjectStoreInvalidArgumentException expected) {
                // invalid filter
            }
        }
    }
}
